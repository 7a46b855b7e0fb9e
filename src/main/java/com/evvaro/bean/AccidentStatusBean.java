/*
 * Holds a parsed response that carries, next to whatever BaseBean contributes, a list of GjBean
 * records. Each record is a flat set of fields with one getter and setter pair apiece and no logic
 * between them. Values flow one way: they are stored through the setters and read back through the
 * getters. No method checks, converts or copies a value, so a field keeps exactly what was last
 * stored, including null.
 */
package com.evvaro.bean;

import java.util.List;

/**
 * 事故进度类
 */

public class AccidentStatusBean extends BaseBean {


    /**
     * Null until setGj is called, so code that iterates getGj needs a null check first. The setter
     * stores the given list reference itself, so later changes made to that list are visible
     * through getGj.
     */
    private List<GjBean> gj;

    public List<GjBean> getGj() {
        return gj;
    }

    public void setGj(List<GjBean> gj) {
        this.gj = gj;
    }

    /**
     * Static nested, so an entry can be created without an outer AccidentStatusBean instance; each
     * instance is one element of gj.
     */
    public static class GjBean {

        /**
         * Every field except id is a String, so starttime and endtime are kept as raw text.
         * Comparing or sorting by them needs parsing by the caller, and text that does not parse
         * will fail there, not here.
         */
        private String endtime;
        private String phone;
        private String bz;
        private String cxrq;
        private String byx4;
        private String byx2;
        private String byx3;
        private String byx5;
        private String sqtype;
        /**
         * id is a primitive int, so an entry whose id was never set reads as 0 rather than null,
         * and 0 cannot be told apart from a real id of 0.
         */
        private int id;
        private String lpsqd;
        private String username;
        private String userid;
        private String idcard;
        private String wxname;
        private String starttime;
        private String fwrq;
        private String fwdd;
        private String shrq;
        private String shren;
        private String wxphone;
        private String state;
        private String tjfs;
        /**
         * The nine picture fields are separate members rather than an array. Code that shows all
         * of them must call the getters from picone through picnine one by one, and any that were
         * never set return null.
         */
        private String picone;
        private String pictwo;
        private String picthree;
        private String picfour;
        private String picfive;
        private String picsix;
        private String picseven;
        private String piceight;
        private String picnine;

        /**
         * Accessors appear in a different order from the field declarations. Each getter and
         * setter is tied to its field by name only, so reordering them has no effect.
         */
        public String getPicfour() {
            return picfour;
        }

        public void setPicfour(String picfour) {
            this.picfour = picfour;
        }

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getWxname() {
            return wxname;
        }

        public void setWxname(String wxname) {
            this.wxname = wxname;
        }

        public String getBz() {
            return bz;
        }

        public void setBz(String bz) {
            this.bz = bz;
        }

        public String getCxrq() {
            return cxrq;
        }

        public void setCxrq(String cxrq) {
            this.cxrq = cxrq;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getByx2() {
            return byx2;
        }

        public void setByx2(String byx2) {
            this.byx2 = byx2;
        }

        public String getByx3() {
            return byx3;
        }

        public void setByx3(String byx3) {
            this.byx3 = byx3;
        }

        public String getByx4() {
            return byx4;
        }

        public void setByx4(String byx4) {
            this.byx4 = byx4;
        }

        public String getByx5() {
            return byx5;
        }

        public void setByx5(String byx5) {
            this.byx5 = byx5;
        }

        public String getPicsix() {
            return picsix;
        }

        public void setPicsix(String picsix) {
            this.picsix = picsix;
        }

        public String getPicone() {
            return picone;
        }

        public void setPicone(String picone) {
            this.picone = picone;
        }

        public String getSqtype() {
            return sqtype;
        }

        public void setSqtype(String sqtype) {
            this.sqtype = sqtype;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getPicfive() {
            return picfive;
        }

        public void setPicfive(String picfive) {
            this.picfive = picfive;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getLpsqd() {
            return lpsqd;
        }

        public void setLpsqd(String lpsqd) {
            this.lpsqd = lpsqd;
        }

        public String getPicseven() {
            return picseven;
        }

        public void setPicseven(String picseven) {
            this.picseven = picseven;
        }

        public String getPiceight() {
            return piceight;
        }

        public void setPiceight(String piceight) {
            this.piceight = piceight;
        }

        public String getFwrq() {
            return fwrq;
        }

        public void setFwrq(String fwrq) {
            this.fwrq = fwrq;
        }

        public String getTjfs() {
            return tjfs;
        }

        public void setTjfs(String tjfs) {
            this.tjfs = tjfs;
        }

        public String getPicthree() {
            return picthree;
        }

        public void setPicthree(String picthree) {
            this.picthree = picthree;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getFwdd() {
            return fwdd;
        }

        public void setFwdd(String fwdd) {
            this.fwdd = fwdd;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getPicnine() {
            return picnine;
        }

        public void setPicnine(String picnine) {
            this.picnine = picnine;
        }

        public String getShrq() {
            return shrq;
        }

        public void setShrq(String shrq) {
            this.shrq = shrq;
        }

        public String getPictwo() {
            return pictwo;
        }

        public void setPictwo(String pictwo) {
            this.pictwo = pictwo;
        }

        public String getShren() {
            return shren;
        }

        public void setShren(String shren) {
            this.shren = shren;
        }

        public String getWxphone() {
            return wxphone;
        }

        public void setWxphone(String wxphone) {
            this.wxphone = wxphone;
        }
    }
}
