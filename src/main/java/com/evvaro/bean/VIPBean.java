/*
 * Wraps a single HyglBean record, not a list, on top of BaseBean. HyglBean is a flat field holder
 * with getters and setters and no logic. id, hyye and userid are primitive ints, so absent values
 * read as 0. byx3, hdm and username are Object and need a type check before use.
 */
package com.evvaro.bean;

public class VIPBean extends BaseBean {

    /**
     * Null until setHygl is called, so getHygl() needs a null check before its getters are used.
     */
    private HyglBean hygl;

    public HyglBean getHygl() {
        return hygl;
    }

    public void setHygl(HyglBean hygl) {
        this.hygl = hygl;
    }

    public static class HyglBean {

        private String byx2;
        private String byx1;
        private Object byx3;
        private String byx4;
        private String byx5;
        private String code;
        private String endtime;
        private Object hdm;
        /**
         * An int, so an unset value and a true 0 look the same, and a value with a fractional part
         * cannot be stored.
         */
        private int hyye;
        private int id;
        private String starttime;
        private int userid;
        /**
         * Typed Object, so text must be obtained by checking its runtime type, or through toString
         * after a null check.
         */
        private Object username;

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getHyye() {
            return hyye;
        }

        public void setHyye(int hyye) {
            this.hyye = hyye;
        }

        public Object getUsername() {
            return username;
        }

        public void setUsername(Object username) {
            this.username = username;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public Object getHdm() {
            return hdm;
        }

        public void setHdm(Object hdm) {
            this.hdm = hdm;
        }

        public String getByx1() {
            return byx1;
        }

        /**
         * The parameter is spelled byX1 but is assigned to byx1; the accessor pair is
         * getByx1/setByx1.
         */
        public void setByx1(String byX1) {
            this.byx1 = byX1;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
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

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getByx5() {
            return byx5;
        }

        public void setByx5(String byx5) {
            this.byx5 = byx5;
        }
    }
}
