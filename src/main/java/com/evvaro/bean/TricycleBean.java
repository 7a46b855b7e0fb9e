/*
 * Describes a list reply: TricycleBean adds one list of ListBean records to what BaseBean holds.
 * Each ListBean is a flat set of fields with plain getters and setters and no logic. Most fields
 * are String and id is an int. The fields cc, lnjg, tp, byx4 and byx5 are typed Object, so their
 * runtime type depends on whatever filled them.
 */
package com.evvaro.bean;

import java.util.List;

/**
 ByX2	行驶路程
 ByX1	累计路程
 ByX3	允许乘载人数
 id	主键
 fdlx	发动机类型
 dj	电池
 cltype	车辆类型
 cc	额定功率
 xhlc	续航里程
 dc	电池容量
 lnjg	外形轮廓及主要尺寸
 ynjg	车身结构
 lts	轮胎型号
 tp	照片路径
 */

public class TricycleBean extends BaseBean{

    /**
     * Null until set. setList keeps the given list itself and getList returns it, so callers share
     * one list with the bean.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String byx2;
        private String byx1;
        private String byx3;
        /**
         * A primitive int, so a record built without an id reads as 0 rather than null.
         */
        private int id;
        private String fdlx;
        private String dj;
        private String cltype;
        /**
         * Typed Object, so callers must test the runtime type with instanceof before casting. A
         * direct cast to String fails with ClassCastException if anything else was stored.
         */
        private Object cc;
        private String xhlc;
        private String dc;
        private Object lnjg;
        private String ynjg;
        private String lts;
        private Object tp;
        /**
         * byx4 and byx5 are Object while byx1 to byx3 are String, so code looping over the byx
         * fields cannot treat them alike.
         */
        private Object byx4;
        private Object byx5;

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

        public String getDc() {
            return dc;
        }

        public void setDc(String dc) {
            this.dc = dc;
        }

        public String getYnjg() {
            return ynjg;
        }

        public void setYnjg(String ynjg) {
            this.ynjg = ynjg;
        }

        public Object getLnjg() {
            return lnjg;
        }

        public void setLnjg(Object lnjg) {
            this.lnjg = lnjg;
        }

        public Object getTp() {
            return tp;
        }

        public void setTp(Object tp) {
            this.tp = tp;
        }

        public String getByx2() {
            return byx2;
        }

        public void setByx2(String byx2) {
            this.byx2 = byx2;
        }

        public String getByx1() {
            return byx1;
        }

        public void setByx1(String byx1) {
            this.byx1 = byx1;
        }

        public String getByx3() {
            return byx3;
        }

        public void setByx3(String byx3) {
            this.byx3 = byx3;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getFdlx() {
            return fdlx;
        }

        public void setFdlx(String fdlx) {
            this.fdlx = fdlx;
        }

        public String getDj() {
            return dj;
        }

        public void setDj(String dj) {
            this.dj = dj;
        }

        public String getCltype() {
            return cltype;
        }

        public void setCltype(String cltype) {
            this.cltype = cltype;
        }

        public Object getCc() {
            return cc;
        }

        public void setCc(Object cc) {
            this.cc = cc;
        }

        public String getXhlc() {
            return xhlc;
        }

        public void setXhlc(String xhlc) {
            this.xhlc = xhlc;
        }

        public String getLts() {
            return lts;
        }

        public void setLts(String lts) {
            this.lts = lts;
        }
    }
}
