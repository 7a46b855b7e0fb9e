/*
 * Carries a reply with a msg text, a success flag and a list of GjBean records, and extends no
 * base class. GjBean is a flat holder in which only cph and shrq are String. Every other field, id
 * included, is typed Object, so readers must check and cast each value. No method holds logic:
 * each getter returns the field its setter last stored.
 */
package com.evvaro.bean;

import java.util.List;

public class UpplateDataBean {

    private String msg;
    /**
     * A primitive boolean defaults to false, so a bean whose success was never set reads as a
     * failure.
     */
    private boolean success;
    /**
     * Null until setGj is called. The setter stores the given list itself without copying, and an
     * empty list and a missing one stay distinct.
     */
    private List<GjBean> gj;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<GjBean> getGj() {
        return gj;
    }

    public void setGj(List<GjBean> gj) {
        this.gj = gj;

    }


    public static class GjBean {

        private Object bdh;
        private Object byx1;
        private Object byx2;
        private Object byx3;
        private Object byx4;
        private Object byx5;
        /**
         * Typed Object here, unlike the int ids in the other beans. Comparing or sorting by id
         * therefore needs a type check and a cast, or a toString after a null check.
         */
        private Object id;
        private Object endtime;
        private Object createtime;
        /**
         * cph and shrq are the only String fields, so they are the only ones that can be read
         * without a cast.
         */
        private String cph;
        private Object shren;
        private String shrq;
        private Object clbm;
        private Object state;
        private Object cltp;
        private Object userid;

        public Object getBdh() {
            return bdh;
        }

        public void setBdh(Object bdh) {
            this.bdh = bdh;
        }

        public Object getByx1() {
            return byx1;
        }

        public void setByx1(Object byx1) {
            this.byx1 = byx1;
        }

        public Object getByx2() {
            return byx2;
        }

        public void setByx2(Object byx2) {
            this.byx2 = byx2;
        }

        public Object getByx3() {
            return byx3;
        }

        public void setByx3(Object byx3) {
            this.byx3 = byx3;
        }

        public Object getByx4() {
            return byx4;
        }

        public void setByx4(Object byx4) {
            this.byx4 = byx4;
        }

        public Object getByx5() {
            return byx5;
        }

        public void setByx5(Object byx5) {
            this.byx5 = byx5;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getEndtime() {
            return endtime;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public Object getShren() {
            return shren;
        }

        public void setShren(Object shren) {
            this.shren = shren;
        }

        public String getShrq() {
            return shrq;
        }

        public void setShrq(String shrq) {
            this.shrq = shrq;
        }

        public Object getClbm() {
            return clbm;
        }

        public void setClbm(Object clbm) {
            this.clbm = clbm;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public Object getCltp() {
            return cltp;
        }

        public void setCltp(Object cltp) {
            this.cltp = cltp;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }
    }
}
