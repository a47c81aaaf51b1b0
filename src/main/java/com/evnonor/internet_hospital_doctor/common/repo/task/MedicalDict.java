/*
 * Declares an empty class with no fields or methods.
 */
package com.evnonor.internet_hospital_doctor.common.repo.task;

public class MedicalDict {
}
