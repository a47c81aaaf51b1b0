/*
 * Backs the doctor service list with a fetch and a batch change, both delegated to the user
 * service as Observables that return ResDoctorServer.
 */
package com.evnonor.internet_hospital_doctor.doctor.model;

import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ReqChangeDoctorServer;
import com.evnonor.internet_hospital_doctor.common.repo.userbean.ResDoctorServer;
import com.evnonor.internet_hospital_doctor.doctor.contract.DoctorServerContract;

import io.reactivex.Observable;

import java.util.List;

/**
 * @描述: 医生服务列表
 */
public class DoctorServerModel extends MVPModel  implements DoctorServerContract.Model {
    @Override
    public Observable<ResDoctorServer> getDoctorServer(String doctor_id) {
        // Fetches the list through the user service's getDoctorServerList, which takes no
        // arguments.
        return getUserService().getDoctorServerList();
    }

    @Override
    public Observable<ResDoctorServer> changeDoctorServer(List<ReqChangeDoctorServer> reqChangeDoctorServer) {
        // The whole list of change requests is sent in one call, and the updated list comes back
        // as ResDoctorServer.
        return getUserService().changeDoctorServer(reqChangeDoctorServer);
    }
}
