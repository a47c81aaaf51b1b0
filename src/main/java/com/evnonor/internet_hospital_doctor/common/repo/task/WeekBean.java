/*
 * Public mutable holder of two strings, currentDate and week, plus a select flag defaulting to
 * false.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class WeekBean {
    public String currentDate;
    public String week;
    public boolean select;
}
