/*
 * Carries no fields, so subscribers react only to its type.
 */
package com.evnonor.internet_hospital_doctor.common.event;

public class RefreshDraftList {
}
