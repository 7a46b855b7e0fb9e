/*
 * Adds a single String field, bxdh, to whatever BaseBean holds.
 */
package com.evvaro.bean;

public class YYBean extends  BaseBean{

    private String bxdh;

    public String getBxdh() {
        return bxdh;
    }

    public void setBxdh(String bxdh) {
        this.bxdh = bxdh;
    }
}
