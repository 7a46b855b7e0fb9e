/*
 * Holds a success flag, a message and four int counters, each with a getter and setter and nothing
 * else.
 */
package com.evvaro.bean;

/**
 * 主页信息实体类
 */

public class MasterCastBean {

    private boolean success;
    private String msg;
    /**
     * The counters are primitives, so one that was never set reads 0, the same as a real zero; a
     * caller cannot tell the two cases apart from this class.
     */
    private int plsl;
    private int jrdd;
    private int jrsr;
    private int bydd;

    public int getJrdd() {
        return jrdd;
    }

    public void setJrdd(int jrdd) {
        this.jrdd = jrdd;
    }

    public int getJrsr() {
        return jrsr;
    }

    public void setJrsr(int jrsr) {
        this.jrsr = jrsr;
    }

    public int getBydd() {
        return bydd;
    }

    public void setBydd(int bydd) {
        this.bydd = bydd;
    }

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

    public int getPlsl() {
        return plsl;
    }

    public void setPlsl(int plsl) {
        this.plsl = plsl;
    }
}
