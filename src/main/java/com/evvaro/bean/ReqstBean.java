/*
 * Holds a list of HdlbBean activity entries on top of what BaseBean carries. Both the wrapper and
 * the nested class implement Serializable, so a response can be written with Java serialization.
 * The list travels with it only if the runtime List class stored through setHdlb is itself
 * serializable.
 */
package com.evvaro.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 车辆活动实体类
 */

public class ReqstBean extends BaseBean implements Serializable {


    /**
     * Null until setHdlb runs; the setter keeps the given list reference, so later changes to that
     * list are seen through getHdlb.
     */
    private List<HdlbBean> hdlb;

    public List<HdlbBean> getHdlb() {
        return hdlb;
    }

    public void setHdlb(List<HdlbBean> hdlb) {
        this.hdlb = hdlb;
    }

    /**
     * No serialVersionUID is declared in either class, so adding or removing a field changes the
     * derived identifier, and entries serialized before the change fail to read.
     */
    public static class HdlbBean implements Serializable {

        private String endtime;//活动结束时间
        private String starttime;//活动开始时间
        private Object byx5;
        private String cxtp;//活动图片
        private int id;
        /**
         * type is a String while yhtype is Object, so only type can be compared as text directly;
         * yhtype needs an instanceof check before use.
         */
        private String type;
        private Object yhtype;
        private Object byx3;
        private Object byx4;
        private String byx1;//活动地点
        private Object byx2;
        private String hdmc;//活动名称
        /**
         * The amount is held as text, so arithmetic needs parsing first, and malformed text fails
         * at that point rather than when it is stored here.
         */
        private String cxprice;//金额
        private String hdnr;//活动内容

        public String getEndtime() {
            return endtime;
        }

        public void setEndtime(String endtime) {
            this.endtime = endtime;
        }

        public String getStarttime() {
            return starttime;
        }

        public void setStarttime(String starttime) {
            this.starttime = starttime;
        }

        public String getHdmc() {
            return hdmc;
        }

        public void setHdmc(String hdmc) {
            this.hdmc = hdmc;
        }

        public String getByx1() {
            return byx1;
        }

        public void setByx1(String byx1) {
            this.byx1 = byx1;
        }

        public Object getByx2() {
            return byx2;
        }

        public void setByx2(Object byx2) {
            this.byx2 = byx2;
        }

        public String getCxprice() {
            return cxprice;
        }

        public void setCxprice(String cxprice) {
            this.cxprice = cxprice;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public Object getByx5() {
            return byx5;
        }

        public void setByx5(Object byx5) {
            this.byx5 = byx5;
        }

        public String getCxtp() {
            return cxtp;
        }

        public void setCxtp(String cxtp) {
            this.cxtp = cxtp;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public Object getYhtype() {
            return yhtype;
        }

        public void setYhtype(Object yhtype) {
            this.yhtype = yhtype;
        }

        public String getHdnr() {
            return hdnr;
        }

        public void setHdnr(String hdnr) {
            this.hdnr = hdnr;
        }
    }
}
