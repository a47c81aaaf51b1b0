package com.evnonor.internet_hospital_doctor.pharmacist;

import com.evnonor.internet_hospital_doctor.pharmacist.view.PrescriptionAuditsActivity;

import org.junit.Test;

import stubserver.Store;

public class ProbeTest extends PharmBase {
    @Test
    public void probe() {
        Store.User ph = pharmacist();
        Store.User dr = doctor();
        int auditId = pendingAudit(dr, "王五", "急性上呼吸道感染");
        PharmacistMainActivity main = launch(PharmacistMainActivity.class);
        waitUntil("home", () -> shows(main, "王五"));
        dump(main);
        PrescriptionAuditsActivity a = launch(PrescriptionAuditsActivity.class, PrescriptionAuditsActivity_launch(auditId));
        waitUntil("detail", () -> shows(a, "急性上呼吸道感染"));
        dump(a);
    }

    private static android.content.Intent PrescriptionAuditsActivity_launch(int id) {
        return new android.content.Intent(app(), PrescriptionAuditsActivity.class).putExtra("AUDIT_ID", String.valueOf(id));
    }
}
