/*
 * Requires paged response types to supply the numeric result code and description text that
 * HttpPageSubscriber reads.
 */
package com.evnonor.internet_hospital_doctor.common.http;

public abstract class BasePageEntity {

    protected abstract String getEntityDesc();

    protected abstract int getEntityCode();

}
