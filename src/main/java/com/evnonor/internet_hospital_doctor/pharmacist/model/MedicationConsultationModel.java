/*
 * Loads a medication consultation by int id and applies an order operation with a reason, both
 * through the inherited home service. Operations go through orderOperationFromConsultation rather
 * than the extended-order call, and both methods return ResMedicationConsultation.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResMedicationConsultation;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.MedicationConsultation;

import io.reactivex.Observable;

public class MedicationConsultationModel extends MVPModel implements MedicationConsultation.Model {
    @Override
    public Observable<ResMedicationConsultation> getMedicationConsultation(int id) {
        return getHomeService().getMedicationConsultation(id);
    }

    @Override
    public Observable<ResMedicationConsultation> orderOperation(String id ,String operation, String reason) {
        return getHomeService().orderOperationFromConsultation(id,operation,reason);
    }
}
