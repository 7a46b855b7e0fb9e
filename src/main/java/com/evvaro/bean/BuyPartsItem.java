/*
 * One purchased-item record made only of fields with getter and setter pairs. It implements
 * Serializable so instances can be written and read with Java serialization. No method validates
 * or converts a value.
 */
package com.evvaro.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding or
 * removing a field changes that value, and copies serialized before the change can no longer be
 * read.
 */
public class BuyPartsItem implements Serializable {

    private int id;
    /**
     * price is text while pjnum and pjid are ints, so any arithmetic on price needs the caller to
     * parse it first. The int fields read as 0 when unset.
     */
    private String price;
    private String wxid;
    private String byx1;
    private int pjnum;
    private String byx2;
    private int byx3;
    private int byx4;
    private int pjid;
    private int byx5;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getWxid() {
        return wxid;
    }

    public void setWxid(String wxid) {
        this.wxid = wxid;
    }

    public String getByx1() {
        return byx1;
    }

    public void setByx1(String byx1) {
        this.byx1 = byx1;
    }

    public int getPjnum() {
        return pjnum;
    }

    public void setPjnum(int pjnum) {
        this.pjnum = pjnum;
    }

    public String getByx2() {
        return byx2;
    }

    public void setByx2(String byx2) {
        this.byx2 = byx2;
    }

    public int getByx3() {
        return byx3;
    }

    public void setByx3(int byx3) {
        this.byx3 = byx3;
    }

    public int getByx4() {
        return byx4;
    }

    public void setByx4(int byx4) {
        this.byx4 = byx4;
    }

    public int getPjid() {
        return pjid;
    }

    public void setPjid(int pjid) {
        this.pjid = pjid;
    }

    public int getByx5() {
        return byx5;
    }

    public void setByx5(int byx5) {
        this.byx5 = byx5;
    }
}
