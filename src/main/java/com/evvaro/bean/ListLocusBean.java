/*
 * Holds a list response: a success flag, a message and a guiji list of GuijiBean entries, each a
 * flat set of fields with getter and setter pairs. success is a primitive boolean, so it reads
 * false until set, which looks the same as an explicit failure. guiji is null until setGuiji runs,
 * and the setter keeps the given list reference rather than a copy.
 */
package com.evvaro.bean;

import java.util.List;

/**
 * 车辆履历实体类
 */

public class ListLocusBean {

    private String msg;
    private boolean success;
    private List<GuijiBean> guiji;

    /**
     * The getter is named isSuccess rather than getSuccess, following the JavaBeans pattern for
     * primitive booleans, so tools that follow that pattern see the property as success.
     */
    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<GuijiBean> getGuiji() {
        return guiji;
    }

    public void setGuiji(List<GuijiBean> guiji) {
        this.guiji = guiji;
    }

    /**
     * Most fields are Object, so their stored type is fixed only at runtime. Only id, cph, userid,
     * byx1 and byx2 have concrete types; the rest need an instanceof check before any cast.
     */
    public static class GuijiBean {

        private Object byx4;
        private int id;
        private Object byx3;
        private Object byx5;
        private Object cltp;
        private String cph;
        private Object bdh;
        /**
         * createtime and endtime are Object, so ordering entries by time needs a type check and a
         * conversion first.
         */
        private Object createtime;
        private Object clbm;
        private String userid;
        private String byx2;
        private String byx1;
        private Object shren;
        private Object shrq;
        private Object state;
        private Object endtime;

        public Object getEndtime() {
            return endtime;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        public Object getCltp() {
            return cltp;
        }

        public void setCltp(Object cltp) {
            this.cltp = cltp;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getByx1() {
            return byx1;
        }

        public void setByx1(String byx1) {
            this.byx1 = byx1;
        }

        public String getByx2() {
            return byx2;
        }

        public void setByx2(String byx2) {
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

        public Object getBdh() {
            return bdh;
        }

        public void setBdh(Object bdh) {
            this.bdh = bdh;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public Object getClbm() {
            return clbm;
        }

        public void setClbm(Object clbm) {
            this.clbm = clbm;
        }

        public String getCph() {
            return cph;
        }

        public void setCph(String cph) {
            this.cph = cph;
        }

        public Object getShrq() {
            return shrq;
        }

        public void setShrq(Object shrq) {
            this.shrq = shrq;
        }

        public Object getShren() {
            return shren;
        }

        public void setShren(Object shren) {
            this.shren = shren;
        }
    }
}
