/*
 * Base of the server's JSON answers: every answer bean extends it and reads success and msg
 * through these two getters.
 */
package com.evvaro.bean;

import java.io.Serializable;

/**
 * The common answer of the server: {"success": true|false, "msg": "..."}. Serializable, so the
 * Serializable beans that extend it keep these fields too.
 */
public class BaseBean implements Serializable {

    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
