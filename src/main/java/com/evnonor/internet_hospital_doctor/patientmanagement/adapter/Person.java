package com.evnonor.internet_hospital_doctor.patientmanagement.adapter;

/**
 * Child type named by PatientItem's expandable base. Patient rows never have children, so it
 * carries no data.
 */
public class Person {
}
