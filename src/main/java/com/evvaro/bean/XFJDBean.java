/*
 * Holds a list of LiBean records on top of BaseBean. Both the outer bean and LiBean implement
 * Serializable, so an instance can go through Java object serialization. Each LiBean is a flat
 * holder with plain accessors. bxze and byx6 are doubles and id is an int. Six fields are typed
 * Object and the remaining fifteen are String.
 */
package com.evvaro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and previously serialized forms then fail with
 * InvalidClassException on read. Java serialization also writes a superclass's fields only if that
 * superclass is itself Serializable.
 */
public class XFJDBean extends BaseBean  implements Serializable{

    /**
     * Serializing the bean walks this list, so the List implementation stored here must itself be
     * serializable, as ArrayList is.
     */
    private List<LiBean> li;

    public List<LiBean> getLi() {
        return li;
    }

    public void setLi(List<LiBean> li) {
        this.li = li;
    }

    /**
     * LiBean must stay Serializable on its own, because the outer class implementing the interface
     * does not cover nested classes.
     */
    public static class LiBean implements Serializable{

        private String bxcp;
        private String bxdh;
        private String bxdz;
        private String bxgz;
        private String bxr;
        private String bxrq;
        private double bxze;
        private String byx1;
        private String byx2;
        /**
         * Object fields are serialized with whatever value they hold at the time. A value that
         * does not implement Serializable makes writeObject throw NotSerializableException.
         */
        private Object byx3;
        private String byx4;
        private Object byx5;
        /**
         * bxze and byx6 are doubles defaulting to 0.0. Binary floating point cannot hold most
         * decimal fractions exactly, so sums over them can pick up small rounding errors.
         */
        private double byx6;
        private String gzup;
        /**
         * A primitive int, so an unset id reads as 0.
         */
        private int id;
        private String jsr;
        private String jsrq;
        private Object jszt;
        private String phone;
        private Object plxx;
        private String state;
        private Object wxjg;
        private String wxr;
        private Object wxzt;

        public void setByx6(double byx6) {
            this.byx6 = byx6;
        }

        public double getByx6() {
            return byx6;
        }

        public Object getWxjg() {
            return wxjg;
        }

        public void setWxjg(Object wxjg) {
            this.wxjg = wxjg;
        }

        public String getBxdz() {
            return bxdz;
        }

        public void setBxdz(String bxdz) {
            this.bxdz = bxdz;
        }

        public Object getPlxx() {
            return plxx;
        }

        public void setPlxx(Object plxx) {
            this.plxx = plxx;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getByx1() {
            return byx1;
        }

        public void setByx1(String byx1) {
            this.byx1 = byx1;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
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

        public String getByx4() {
            return byx4;
        }

        public void setByx4(String byx4) {
            this.byx4 = byx4;
        }

        public String getWxr() {
            return wxr;
        }

        public void setWxr(String wxr) {
            this.wxr = wxr;
        }

        public String getJsrq() {
            return jsrq;
        }

        public void setJsrq(String jsrq) {
            this.jsrq = jsrq;
        }

        public Object getByx5() {
            return byx5;
        }

        public void setByx5(Object byx5) {
            this.byx5 = byx5;
        }

        public String getJsr() {
            return jsr;
        }

        public void setJsr(String jsr) {
            this.jsr = jsr;
        }

        public String getBxcp() {
            return bxcp;
        }

        public void setBxcp(String bxcp) {
            this.bxcp = bxcp;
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

        public double getBxze() {
            return bxze;
        }

        public void setBxze(double bxze) {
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
    }
}
