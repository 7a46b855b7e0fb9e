/*
 * Answer holding the parts list of one repair order, read through getList.
 */
package com.evvaro.bean;

import java.util.List;

/**
 * The parts used in one repair order: {"success": ..., "list": [BuyPartsItem, ...]}.
 */
public class BuyPartsBean extends BaseBean {

    private List<BuyPartsItem> list;

    public List<BuyPartsItem> getList() {
        return list;
    }
}
