package com.evvaro.bean;

/**
 * 报修单实体类
 */

public class BxdBean extends BaseBean {
}
