/*
 * Empty class with no fields or methods, so it carries no data.
 */
package com.evnonor.internet_hospital_doctor.im.bean;

public class MsgEventBean {

}
