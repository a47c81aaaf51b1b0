/*
 * Forwards each consultation-instrument call unchanged to the service from the inherited
 * getHomeService. Each method returns that Observable without subscribing, so nothing runs until a
 * caller subscribes.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.task.EmptyResponse;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqInstrument;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResInstrument;
import com.evnonor.internet_hospital_doctor.pharmacist.contract.AdvisoryInstrument;

import io.reactivex.Observable;

public class AdvisoryInstrumentModel extends MVPModel implements AdvisoryInstrument.Model {

    /**
     * The body is sent as given; the presenter sets only the pharmacist advice on it for a save.
     */
    @Override
    public Observable<EmptyResponse> saveConsultInstrument(int medicationConsultId, ReqInstrument instrument) {
        return getHomeService().saveConsultInstrument(medicationConsultId,instrument);
    }

    @Override
    public Observable<ResInstrument> getConsultInstrument(int medicationConsultId) {
        return getHomeService().getConsultInstrument(medicationConsultId);
    }

    /**
     * Takes the same body type as a save, but the presenter also sets the encrypted CA password on
     * it before calling.
     */
    @Override
    public Observable<EmptyResponse> signConsultInstrument(int medicationConsultId, ReqInstrument instrument) {
        return getHomeService().signConsultInstrument(medicationConsultId,instrument);
    }
}
