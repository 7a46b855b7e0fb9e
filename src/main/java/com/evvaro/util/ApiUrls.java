/*
 * Central table of server addresses: each constant is the base address plus a fixed path. The
 * constants are computed once, when the class is first loaded, so the evvaro.server property must
 * be set before any code touches ApiUrls.
 */
package com.evvaro.util;

/**
 * Server addresses. Every URL is built from one base address, the setting "evvaro.server"
 * (a system property); its default is the stand-in server on this machine's loopback.
 */
public class ApiUrls {
    public static final String BASE_URL = System.getProperty("evvaro.server", "http://127.0.0.1:8088/");
    /**
     * Image paths from the server, such as a part's picture or an offer's byx5, are appended to
     * this prefix, giving BASE_URL + images/ + path.
     */
    public static final String IMAGE_BASE_URL = BASE_URL + "images/";
    /**
     * A second name for the same prefix; both always hold the same string.
     */
    public static final String imageBaseUrl = IMAGE_BASE_URL;
    /** WeChat Pay's unified-order service: the setting "wx.unifiedorder", default its stand-in on this machine. */
    public static final String WX_UNIFIED_ORDER_URL = System.getProperty("wx.unifiedorder", BASE_URL + "pay/unifiedorder");

    public static final String ACCEPT_ORDER_URL = BASE_URL + "api/accept_order";
    public static final String ACCIDENT_STATUS = BASE_URL + "api/accident_status";
    public static final String ACTIVITY_LIST_URL = BASE_URL + "api/activity_list";
    public static final String ACTIVITY_PAY_URL = BASE_URL + "api/activity_pay";
    public static final String APPLY_SUBMIT = BASE_URL + "api/apply_submit";
    public static final String BUY_PARTS_URL = BASE_URL + "api/buy_parts";
    public static final String CART_URL = BASE_URL + "api/cart";
    public static final String CAR_CODE = BASE_URL + "api/car_code";
    public static final String CAR_INFO_URL = BASE_URL + "api/car_info";
    public static final String CAR_LOCATE = BASE_URL + "api/car_locate";
    public static final String EDIT_PASSWORD = BASE_URL + "api/edit_password";
    public static final String FAVORABLE = BASE_URL + "api/favorable";
    public static final String FINISH_INFO = BASE_URL + "api/finish_info";
    public static final String GET_AUTH_CODE = BASE_URL + "api/get_auth_code";
    public static final String LOGIN_URL = BASE_URL + "api/login";
    /**
     * MASTER_CAST and MASTER_CAST_URL are one address under two names, as are MESSAGE_LIST and
     * MESSAGE_URL, and VIP_INFO_URL and VIP_URL.
     */
    public static final String MASTER_CAST = BASE_URL + "api/master_cast";
    public static final String MASTER_CAST_URL = BASE_URL + "api/master_cast";
    public static final String MASTER_ORDER_LIST = BASE_URL + "api/master_order_list";
    public static final String MASTER_RECEIVING = BASE_URL + "api/master_receiving";
    public static final String MESSAGE_LIST = BASE_URL + "api/message_list";
    public static final String MESSAGE_URL = BASE_URL + "api/message_list";
    public static final String ORDER_REPAIR = BASE_URL + "api/order_repair";
    public static final String ORIGINAL_SUBMIT_URL = BASE_URL + "api/original_submit";
    public static final String REGISTER = BASE_URL + "api/register";
    public static final String RENEW_URL = BASE_URL + "api/renew";
    public static final String RENT_APPLY_URL = BASE_URL + "api/rent_apply";
    public static final String REPAIRS_INFO_URL = BASE_URL + "api/repairs_info";
    public static final String REPAIR_SUBMIT = BASE_URL + "api/repair_submit";
    public static final String REPORT_URL = BASE_URL + "api/report";
    public static final String RESERVATION_URL = BASE_URL + "api/reservation";
    public static final String RUN_LOCUS = BASE_URL + "api/run_locus";
    public static final String TRICYCLE_LIST_URL = BASE_URL + "api/tricycle_list";
    public static final String UPDATE_USER_INFO = BASE_URL + "api/update_user_info";
    public static final String UP_PLATE_DATA = BASE_URL + "api/up_plate_data";
    public static final String VIP_ACTIVATE_URL = BASE_URL + "api/vip_activate";
    public static final String VIP_INFO_URL = BASE_URL + "api/vip";
    public static final String VIP_PAY_URL = BASE_URL + "api/vip_pay";
    public static final String VIP_URL = BASE_URL + "api/vip";
    public static final String WARRANTY_INFO_URL = BASE_URL + "api/warranty_info";
    /**
     * Served by the app's own server under BASE_URL, unlike WX_UNIFIED_ORDER_URL, which follows
     * BASE_URL only when wx.unifiedorder is unset.
     */
    public static final String WX_PAY_CONFIRM_URL = BASE_URL + "api/wx_pay_confirm";
    public static final String XFJL_URL = BASE_URL + "api/xfjl";
    /**
     * These last two names are camel case but are built in the same way as the others.
     */
    public static final String submitRepairUrl = BASE_URL + "api/submit_repair";
    public static final String trackingListUrl = BASE_URL + "api/tracking_list";
}
