/*
 * One drug line of a prescription item, sent or received as a flat bean. Most fields are Strings
 * whose getters return "" instead of null, so callers can concatenate or call isEmpty without null
 * checks. group_id, dose_total and the two unit-type fields are primitives that read 0 when never
 * set. Field declarations sit among or after the accessors, which Java allows without changing
 * behavior.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class AddDrugsItem {
    /**
     * drug_id : only455766229266333696
     * number : 1
     * usage : 口服
     * dose_onetime : 2
     * dose_unit : DT4
     * freq : 3.0
     * days_of_medication : 15
     * special_requirements :
     */

    private int group_id;
    /**
     * Kept as a String, so an id like the one in the sample comment is not truncated by numeric
     * parsing.
     */
    private String drug_id;
    /**
     * Quantity is stored as text such as "1", so any arithmetic on it needs parsing by the caller.
     */
    private String number;

    public int getGroup_id() {
        return group_id;
    }

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public String getDrug_id() {

        // Null maps to "" only on read: setDrug_id(null) still stores null, and getDrug_id() then
        // returns "".
        return drug_id == null ? "" : drug_id;
    }

    public void setDrug_id(String drug_id) {
        this.drug_id = drug_id;
    }

    public String getNumber() {
        return number == null ? "" : number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getUsage() {
        return usage == null ? "" : usage;
    }

    public void setUsage(String usage) {
        this.usage = usage;
    }

    public String getDose_onetime() {
        return dose_onetime == null ? "" : dose_onetime;
    }

    public void setDose_onetime(String dose_onetime) {
        this.dose_onetime = dose_onetime;
    }

    /**
     * dose_total is a double, so it cannot be null; an unset value reads back as 0.0, not "".
     */
    public void setDose_total(double dose_total) {
        this.dose_total = dose_total;
    }

    public double getDose_total() {
        return dose_total;
    }

    public int getSingle_unit_type() {
        return single_unit_type;
    }

    public void setSingle_unit_type(int single_unit_type) {
        this.single_unit_type = single_unit_type;
    }

    public int getTotal_unit_type() {
        return total_unit_type;
    }

    public void setTotal_unit_type(int total_unit_type) {
        this.total_unit_type = total_unit_type;
    }

    /**
     * Neither unit-type int appears in the sample comment; both read 0 unless a setter or the
     * converter fills them.
     */
    private  int single_unit_type;
    private  int total_unit_type;
    public String getDose_daily() {
        return dose_daily == null ? "" : dose_daily;
    }

    public void setDose_daily(String dose_daily) {
        this.dose_daily = dose_daily;
    }

    public String getDose_unit() {
        return dose_unit == null ? "" : dose_unit;
    }

    public void setDose_unit(String dose_unit) {
        this.dose_unit = dose_unit;
    }

    public String getFreq() {
        return freq == null ? "" : freq;
    }

    public void setFreq(String freq) {
        this.freq = freq;
    }

    public String getDays_of_medication() {
        return days_of_medication == null ? "" : days_of_medication;
    }

    public void setDays_of_medication(String days_of_medication) {
        this.days_of_medication = days_of_medication;
    }

    public String getSpecial_requirements() {
        return special_requirements == null ? "" : special_requirements;
    }

    public void setSpecial_requirements(String special_requirements) {
        this.special_requirements = special_requirements;
    }

    private String usage;
    private String dose_onetime;
    private String dose_daily;
    private String dose_unit;
    private double dose_total;
    /**
     * The sample value "3.0" stays a String, so "3" and "3.0" are different values to any string
     * comparison.
     */
    private String freq;
    private String days_of_medication;
    private String special_requirements;



}
