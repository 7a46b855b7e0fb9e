/*
 * Holds a list response of repair-order entries: a success flag, a message and a list of the
 * nested BxdBean type. Only the nested type implements Serializable, so a single entry can be
 * written with Java serialization while the wrapper cannot. No method converts or validates; each
 * getter returns what was stored.
 */
package com.evvaro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 报修单
 */

public class RepairsInfoBean {
    private String msg;
    private boolean success;
    /**
     * BxdBean here resolves to the nested RepairsInfoBean.BxdBean, because a member type shadows
     * the top-level com.evvaro.bean.BxdBean of the same package. Code elsewhere that names the
     * top-level class gets a different, unrelated type that cannot be stored in this list.
     */
    private List<BxdBean> bxd;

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

    public List<BxdBean> getBxd() {
        return bxd;
    }

    public void setBxd(List<BxdBean> bxd) {
        this.bxd = bxd;
    }


    /**
     * Static nested, so entries exist without a wrapper instance and can be serialized on their
     * own. No serialVersionUID is declared, so changing the fields changes the derived identifier
     * and entries serialized earlier no longer read.
     */
    public static class BxdBean implements Serializable {

        /**
         * The Object-typed fields wxjg, byx1, byx3, byx4, wxr, jsr, jszt and wxzt hold whatever
         * runtime type was stored; cast them only after an instanceof check.
         */
        private Object  wxjg;
        private int plxx;
        private Object byx1;
        /**
         * state and plxx are ints and read 0 when unset, while wxzt and jszt are Object and can be
         * null, so the two groups are checked differently.
         */
        private int state;
        private String gzup;
        private String byx2;
        private Object byx3;
        private Object byx4;
        private String byx5;
        private Object wxr;
        private String jsrq;
        private String bxcp;
        private Object jsr;
        private String bxgz;
        private int id;
        private Object jszt;
        private String bxze;
        private String bxrq;
        private String bxdh;
        private Object wxzt;
        private String bxr;
        private String byx6;
        private String byx7;
        private String byx8;
        private String bxdz;//报修地址
        private String phone;//联系电话


        public String getBxdz() {
            return bxdz;
        }

        public void setBxdz(String bxdz) {
            this.bxdz = bxdz;
        }

        public Object getWxjg() {
            return wxjg;
        }

        public void setWxjg(Object wxjg) {
            this.wxjg = wxjg;
        }

        public int getPlxx() {
            return plxx;
        }

        public void setPlxx(int plxx) {
            this.plxx = plxx;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public Object getByx1() {
            return byx1;
        }

        public void setByx1(Object byx1) {
            this.byx1 = byx1;
        }

        public int getState() {
            return state;
        }

        public void setState(int state) {
            this.state = state;
        }

        public String getGzup() {
            return gzup;
        }

        public void setGzup(String gzup) {
            this.gzup = gzup;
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

        public String getByx5() {
            return byx5;
        }

        public void setByx5(String byx5) {
            this.byx5 = byx5;
        }

        public Object getWxr() {
            return wxr;
        }

        public void setWxr(Object wxr) {
            this.wxr = wxr;
        }

        public String getJsrq() {
            return jsrq;
        }

        public void setJsrq(String jsrq) {
            this.jsrq = jsrq;
        }

        public String getBxcp() {
            return bxcp;
        }

        public void setBxcp(String bxcp) {
            this.bxcp = bxcp;
        }

        public Object getJsr() {
            return jsr;
        }

        public void setJsr(Object jsr) {
            this.jsr = jsr;
        }

        public String getBxgz() {
            return bxgz;
        }

        public void setBxgz(String bxgz) {
            this.bxgz = bxgz;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getJszt() {
            return jszt;
        }

        public void setJszt(Object jszt) {
            this.jszt = jszt;
        }

        public String getBxze() {
            return bxze;
        }

        public void setBxze(String bxze) {
            this.bxze = bxze;
        }

        public String getBxrq() {
            return bxrq;
        }

        public void setBxrq(String bxrq) {
            this.bxrq = bxrq;
        }

        public String getBxdh() {
            return bxdh;
        }

        public void setBxdh(String bxdh) {
            this.bxdh = bxdh;
        }

        public Object getWxzt() {
            return wxzt;
        }

        public void setWxzt(Object wxzt) {
            this.wxzt = wxzt;
        }

        public String getBxr() {
            return bxr;
        }

        public void setBxr(String bxr) {
            this.bxr = bxr;
        }

        public String getByx6() {
            return byx6;
        }

        public void setByx6(String byx6) {
            this.byx6 = byx6;
        }

        public String getByx7() {
            return byx7;
        }

        public void setByx7(String byx7) {
            this.byx7 = byx7;
        }

        public String getByx8() {
            return byx8;
        }

        public void setByx8(String byx8) {
            this.byx8 = byx8;
        }
    }
}
