/*
 * Holds a reply with two parts: one BdBean record in bd and a list of LpsqBean records in lpsq, on
 * top of whatever BaseBean carries. Both nested types are flat holders whose getters return what
 * their setters stored, with no checks or conversions. The two types share some field names with
 * different types. userid is a String in BdBean but an int in LpsqBean, and state is Object in
 * BdBean but a String in LpsqBean. Values therefore cannot be copied between them without
 * conversion.
 */
package com.evvaro.bean;

import java.util.List;

public class WdbdBean extends BaseBean {

    /**
     * bd and lpsq are set independently, so either may be null while the other is present. Callers
     * must check each before use.
     */
    private BdBean bd;
    /**
     * The setter keeps the caller's list itself, so later changes made through getLpsq are seen by
     * the bean.
     */
    private List<LpsqBean> lpsq;

    public BdBean getBd() {
        return bd;
    }

    public void setBd(BdBean bd) {
        this.bd = bd;
    }

    public List<LpsqBean> getLpsq() {
        return lpsq;
    }

    public void setLpsq(List<LpsqBean> lpsq) {
        this.lpsq = lpsq;
    }

    public static class BdBean {

        /**
         * byx1 is the only String among the byx fields of BdBean. byx2 to byx5 are Object and need
         * a type check before a cast.
         */
        private String byx1;
        private Object byx2;
        private Object byx3;
        private Object byx4;
        private Object byx5;
        private String endtime;
        /**
         * A primitive int, so an unset id reads as 0.
         */
        private int id;
        private String starttime;
        /**
         * Object here while LpsqBean.state is a String, so the two cannot be compared with equals
         * without first converting this one.
         */
        private Object state;
        /**
         * A String here while LpsqBean.userid is an int. Matching the two needs Integer.parseInt
         * or String.valueOf, and parseInt throws NumberFormatException on non-numeric or null
         * text.
         */
        private String userid;
        private String bdh;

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

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getByx1() {
            return byx1;
        }

        public void setByx1(String byx1) {
            this.byx1 = byx1;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public Object getState() {
            return state;
        }

        public void setState(Object state) {
            this.state = state;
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

        public String getBdh() {
            return bdh;
        }

        public void setBdh(String bdh) {
            this.bdh = bdh;
        }
    }

    public static class LpsqBean {

        /**
         * LpsqBean fields mix String, int and Object, and only the String and int ones can be read
         * without a cast.
         */
        private Object byx2;
        private Object byx3;
        private Object byx4;
        private Object byx5;
        private Object bz;
        private String cxrq;
        /**
         * endtime and starttime are Object here, while BdBean keeps them as String, so the same
         * kind of value needs a type check in this type only.
         */
        private Object endtime;
        private Object fwdd;
        private Object fwrq;
        /**
         * id and userid are ints and read as 0 when unset.
         */
        private int id;
        private String idcard;
        private String lpsqd;
        private Object phone;
        /**
         * Of the nine pic fields, picone, pictwo and picthree are String while picfour to picnine
         * are Object. Code looping over all nine must check each one's type.
         */
        private Object piceight;
        private Object picfive;
        private Object picfour;
        private Object picnine;
        private String picone;
        private Object picseven;
        private Object picsix;
        private String picthree;
        private String pictwo;
        private String shren;
        private String shrq;
        private String sqtype;
        private Object starttime;
        /**
         * Kept as a String, so comparisons against it should use equals rather than ==, since ==
         * tests identity.
         */
        private String state;
        private Object tjfs;
        private int userid;
        private String username;
        private Object wxname;
        private Object wxphone;

        public Object getEndtime() {
            return endtime;
        }

        public void setEndtime(Object endtime) {
            this.endtime = endtime;
        }

        /**
         * Returns Object, so a caller wanting text must check instanceof String before casting, or
         * the cast throws ClassCastException.
         */
        public Object getPicfour() {
            return picfour;
        }

        public void setPicfour(Object picfour) {
            this.picfour = picfour;
        }

        public Object getWxname() {
            return wxname;
        }

        public void setWxname(Object wxname) {
            this.wxname = wxname;
        }

        public Object getPhone() {
            return phone;
        }

        public void setPhone(Object phone) {
            this.phone = phone;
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

        public Object getBz() {
            return bz;
        }

        public void setBz(Object bz) {
            this.bz = bz;
        }

        public String getCxrq() {
            return cxrq;
        }

        public void setCxrq(String cxrq) {
            this.cxrq = cxrq;
        }

        public Object getFwdd() {
            return fwdd;
        }

        public void setFwdd(Object fwdd) {
            this.fwdd = fwdd;
        }

        public Object getFwrq() {
            return fwrq;
        }

        public void setFwrq(Object fwrq) {
            this.fwrq = fwrq;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getLpsqd() {
            return lpsqd;
        }

        public void setLpsqd(String lpsqd) {
            this.lpsqd = lpsqd;
        }

        public Object getPiceight() {
            return piceight;
        }

        public void setPiceight(Object piceight) {
            this.piceight = piceight;
        }

        public Object getPicfive() {
            return picfive;
        }

        public void setPicfive(Object picfive) {
            this.picfive = picfive;
        }


        public Object getPicnine() {
            return picnine;
        }

        public void setPicnine(Object picnine) {
            this.picnine = picnine;
        }

        public String getPicone() {
            return picone;
        }

        public void setPicone(String picone) {
            this.picone = picone;
        }

        public Object getPicseven() {
            return picseven;
        }

        public void setPicseven(Object picseven) {
            this.picseven = picseven;
        }

        public Object getPicsix() {
            return picsix;
        }

        public void setPicsix(Object picsix) {
            this.picsix = picsix;
        }

        public String getPicthree() {
            return picthree;
        }

        public void setPicthree(String picthree) {
            this.picthree = picthree;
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

        public String getShrq() {
            return shrq;
        }

        public void setShrq(String shrq) {
            this.shrq = shrq;
        }

        public String getSqtype() {
            return sqtype;
        }

        public void setSqtype(String sqtype) {
            this.sqtype = sqtype;
        }

        public Object getStarttime() {
            return starttime;
        }

        public void setStarttime(Object starttime) {
            this.starttime = starttime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public Object getTjfs() {
            return tjfs;
        }

        public void setTjfs(Object tjfs) {
            this.tjfs = tjfs;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getWxphone() {
            return wxphone;
        }

        public void setWxphone(Object wxphone) {
            this.wxphone = wxphone;
        }
    }
}
