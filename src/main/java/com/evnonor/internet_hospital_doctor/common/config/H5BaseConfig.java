/*
 * Holds the H5 page URLs the app opens. Some are complete pages, some are prefixes that need an id
 * appended, and two are format templates.
 */
package com.evnonor.internet_hospital_doctor.common.config;

public class H5BaseConfig {

    public final static String ARRANGEMENTS_PAGE_URL = "https://h5.example/html5/#/doctorApp/pages/arrangements";
    /**
     * Prefix ending in "id=" that needs the id appended. It is not final, so it can be reassigned
     * at runtime.
     */
    public static String AUDIT_DETAIL ="https://h5.example/html5/#/doctorApp/pages/auditDetail?id=";
    //隐私与条款
    public final static String PRIVACY_STATEMENT_PAGE = "https://h5.example/html5/static/privacy.htm?client_name=示例客户端";
    /**
     * Format template: String.format(PAGE_URL_MEDICAL_RECORD, 5, "ab") yields
     * "...caseHistoryDetail?id=5&prescription_id=ab".
     */
    public final static String PAGE_URL_MEDICAL_RECORD = "https://h5.example/html5/#/doctorApp/pages/caseHistoryDetail?id=%d&prescription_id=%s";
    //知识
    public final static String CONTENT_DETAIL_PAGE = "https://h5.example/html5/#/doctorApp/pages/knowledge/article?genre=%d&id=%s";
    // H5基础路径
    public static final String H5_BASE_URL = "http://h5-test.example:8036";
    //咨询平台
    public final static String CONSULTING_PLATFORM_PAGE = "https://h5.example/html5/#/doctorApp/pages/question/index";
    /**
     * Prefix ending in "order_id=" that needs the order id appended.
     */
    public static final String PAGE_URL = "https://h5.example/html5/#/doctorApp/pages/caseHistoryDetail?order_id=";

}
