package com.evnonor.internet_hospital_doctor.patients;

import android.support.v7.widget.RecyclerView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.patientmanagement.view.PatientDetailActivity;
import org.junit.Test;
import stubserver.Store;

public class DebugTest extends PatientBase {
    @Test
    public void dump() {
        Store.Patient p = addPatient("郑十", addGroup("慢病"), true);
        addRemark(p, "血压偏高，注意复查");
        PatientDetailActivity detail = PatientDetailTest.openDetail(p);
        pause(3000);
        System.out.println("DUMP " + texts(detail.getWindow().getDecorView()));
        RecyclerView rv = list(detail, R.id.rv_notes);
        System.out.println("DUMP count=" + rv.getAdapter().getItemCount() + " children=" + rv.getChildCount() + " h=" + rv.getHeight() + " vis=" + rv.getVisibility()+ " parentH=" + ((android.view.View) rv.getParent()).getHeight());
    }
}
