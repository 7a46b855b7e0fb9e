/*
 * Holds a list of XfjlBean records on top of BaseBean. Each record is a flat holder with plain
 * accessors and no logic. byx1 to byx5 are typed Object and need a type check before use. content,
 * type, username and xfrq are String, and id, money and userid are int.
 */
package com.evvaro.bean;

import java.util.List;

public class XFJLBean extends BaseBean {

    /**
     * Null until setXfjl is called. The setter stores the given list itself, so getXfjl returns
     * that same instance.
     */
    private List<XfjlBean> xfjl;

    public List<XfjlBean> getXfjl() {
        return  xfjl;
    }

    public void setXfjl(List<XfjlBean> xfjl) {
        this.xfjl = xfjl;
    }

    public static class XfjlBean {

        private Object byx1;
        private Object byx2;
        private Object byx3;
        private Object byx4;
        private Object byx5;
        private String content;
        private int id;
        /**
         * An int, so amounts with a fractional part cannot be stored here, and an unset value
         * reads as 0.
         */
        private int money;
        /**
         * A String, so comparing it against a constant needs equals, since == checks identity.
         */
        private String type;
        private int userid;
        private String username;
        private String xfrq;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public Object getByx1() {
            return byx1;
        }

        public void setByx1(Object byx1) {
            this.byx1 = byx1;
        }

        public int getUserid() {
            return userid;
        }

        public void setUserid(int userid) {
            this.userid = userid;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public Object getByx2() {
            return byx2;
        }

        public void setByx2(Object byx2) {
            this.byx2 = byx2;
        }

        public String getXfrq() {
            return xfrq;
        }

        public void setXfrq(String xfrq) {
            this.xfrq = xfrq;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
