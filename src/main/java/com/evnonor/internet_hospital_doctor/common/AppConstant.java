/*
 * Holds app-wide constants: request header value, dialog timeout, empty-text markers, server token
 * error codes, user types, order and prescription status codes, input lengths and bundle keys.
 * Every field is final except isNotificationAlert, which is a mutable static shared across the
 * process.
 */
package com.evnonor.internet_hospital_doctor.common;

public class AppConstant {
    public static final String PHONE_TYPE_HEADER = "android";
    /**
     * SetSignWebViewActivity passes this as the loading-dialog timeout. Its unit is whatever
     * showLoadingTextDialog expects.
     */
    public static final long HTTP_TIMEOUT = 15_000_000L;
    public static final String DOWNLOAD_URL = "";
    //<!--无数据时显示的文字-->
    public static final String EMPTY_CONTENT = "无";

    public static final String EMPTY_STR = "";
    public static final String KEY_ZERO = "0";

    public static final int KEY_MAN = 1;

    /**
     * Four server result codes that share the TOKEN_INVALID prefix.
     */
    public static final int TOKEN_INVALID_1 = 500001;
    public static final int TOKEN_INVALID_2 = 500002;
    public static final int TOKEN_INVALID_3 = 500003;
    public static final int TOKEN_INVALID_4 = 500004;

    public static final int KEY_USER_TYPE_DOCTOR = 1;//医
    public static final int KEY_USER_TYPE_PHARMACIST = 2;//药
    public static final int KEY_USER_TYPE_NURSE = 3;//护理


    /**
     * Codes 1 to 6 match Mapping.ORDER_STATUS. Code 7 is labelled refunding here, whereas
     * Mapping.ORDER_STATUS uses 7 for cancelled and 8 for refunding.
     */
    public static final int ORDER_STATUS_TO_BE_PAID = 1;//待支付
    public static final int ORDER_STATUS_TO_BE_TREATED = 2;//待处理
    public static final int ORDER_STATUS_HAVE_IN_HAND = 3;//咨询中
    public static final int ORDER_STATUS_REFUSE = 4;//已拒绝
    public static final int ORDER_STATUS_COMPLETE = 5;//已完成
    public static final int ORDER_STATUS_REFUND = 6;//已退款
    public static final int ORDER_STATUS_IN_REFUND = 7;//退款中
    public static final long SPLASH_TIME = 500;
    /**
     * A writable static, so any code can change it, and the value lasts for the life of the
     * process.
     */
    public static boolean isNotificationAlert = false;


    public static final int KEY_WAIT = 1;
    public static final int KEY_COMPLETE = 2;
    public static final int KEY_REFUSE = 3;
    public static final int KEY_EDIT = 4;

    /**
     * A full-width semicolon, which is different from the ASCII ';'.
     */
    public static final String KEY_DIAGNOSIS_SEPARATE = "；";
    public static final int KEY_PRESCRIPTION_CATEGORY_WEST = 1;
    public static final int KEY_PRESCRIPTION_CATEGORY_EAST = 2;

    public static final int KEY_STATUS_CREATE = 1;//创建
    public static final int KEY_STATUS_EDIT = 2;//编辑
    public static final int KEY_STATUS_COMPLETE = 3;//结果

    public static final int PRESCRIPTION_MAX_DIAGNOSIS = 3;//诊断个数

    /**
     * Password length 8 and phone number length 11.
     */
    public static final int KEY_PWD_LEN=8;
    public static final int KEY_PHONE_LEN=11;

    public static final String BUNDLE_KEY_ID="bundle_key_id";
    public static final String BUNDLE_KEY_TYPE="bundle_key_type";
    public static final String BUNDLE_KEY_DATA="bundle_key_data";


    public static final String DOWNLOAD_PHOTO_PATH= "/DCIM/InternetHospital";//系统相册下面 相册路径

}
