/*
 * Wraps one CarBean together with a cph string, on top of what BaseBean carries. Both classes only
 * store and return values: getCar and getCph give back whatever the setters last stored, or null
 * if they were never called.
 */
package com.evvaro.bean;

/**
 * 车辆信息实体类
 */

public class CarInfoBean extends BaseBean {


    /**
     * Null until setCar runs, so getCar().getId() throws NullPointerException on an instance that
     * was never filled.
     */
    private CarBean car;
    private String cph;

    public CarBean getCar() {
        return car;
    }

    public void setCar(CarBean car) {
        this.car = car;
    }

    public String getCph() {
        return cph;
    }

    public void setCph(String cph) {
        this.cph = cph;
    }

    /**
     * Several fields are typed Object, so their runtime type is whatever was stored. Callers must
     * check with instanceof before casting, or a ClassCastException follows.
     */
    public static class CarBean {

        private String byx1;
        private Object byx2;
        private String ctype;
        private Object byx3;
        private Object zbq;
        private Object byx4;
        /**
         * id is the only primitive field here; when unset it reads as 0, not null.
         */
        private int id;
        private Object byx5;
        private String clbm;
        private String cjh;
        private String userid;
        private Object byx6;
        private Object ghrq;

        public Object getGhrq() {
            return ghrq;
        }

        public void setGhrq(Object ghrq) {
            this.ghrq = ghrq;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getClbm() {
            return clbm;
        }

        public void setClbm(String clbm) {
            this.clbm = clbm;
        }

        public String getCjh() {
            return cjh;
        }

        public void setCjh(String cjh) {
            this.cjh = cjh;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public Object getByx2() {
            return byx2;
        }

        public void setByx2(Object byx2) {
            this.byx2 = byx2;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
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

        public Object getByx6() {
            return byx6;
        }

        public void setByx6(Object byx6) {
            this.byx6 = byx6;
        }

        public Object getZbq() {
            return zbq;
        }

        public void setZbq(Object zbq) {
            this.zbq = zbq;
        }

        /**
         * byx1 is a String, unlike byx2 to byx6, which are Object, so it is the only one of them
         * callers can use as text without a cast.
         */
        public void setByx1(String byx1) {
            this.byx1 = byx1;
        }

        public String getByx1() {
            return byx1;
        }
    }
}
