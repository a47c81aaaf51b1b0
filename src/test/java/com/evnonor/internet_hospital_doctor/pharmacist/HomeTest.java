package com.evnonor.internet_hospital_doctor.pharmacist;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.UserManager;
import com.evnonor.internet_hospital_doctor.common.config.DefaultConfigManager;
import com.evnonor.internet_hospital_doctor.common.global.ConsultingPlatformActivity;
import com.evnonor.internet_hospital_doctor.doctor.view.AuthenticationInformationActivity;
import com.evnonor.internet_hospital_doctor.im.SysMsgCacheManager;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistMineFragment;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistOrderActivity;
import com.evnonor.internet_hospital_doctor.pharmacist.view.PharmacistTaskFragment;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;

import org.junit.Test;

import stubserver.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** P1-P3, P22-P23: the pharmacist home, its workbench, task dashboard and mine tab. */
public class HomeTest extends PharmBase {

    @Test
    public void homeLoadsPrescriptionConfigAndLatestSystemMessage() {
        pharmacist();
        pendingAudit(doctor(), "赵一", "过敏性鼻炎");
        PharmacistMainActivity main = launch(PharmacistMainActivity.class);
        waitUntil("config and message", () -> !SharedConfig.empty()
                && SysMsgCacheManager.get().getLastUnReadSystemMsg(main) != null);
        assertEquals("新的处方待审核", SysMsgCacheManager.get().getLastUnReadSystemMsg(main).getTitle());
        assertFalse(DefaultConfigManager.getInstance().getUsage().isEmpty());
    }

    private static final class SharedConfig {
        static boolean empty() {
            try {
                return DefaultConfigManager.getInstance().getFreqConfig().isEmpty();
            } catch (RuntimeException e) {
                return true;
            }
        }
    }

    @Test
    public void unqualifiedPharmacistIsSentToVerification() {
        signIn(2);
        PharmacistMainActivity main = launch(PharmacistMainActivity.class);
        NoScrollViewPager pager = main.findViewById(R.id.view_pager);
        assertEquals(3, pager.getCurrentItem());
        tab(main, 0);
        assertEquals(3, pager.getCurrentItem());
        assertTrue(dialogShows(main, "showUserCertificationDialog", "身份认证未完成"));
        clickInDialog(main, "showUserCertificationDialog", R.id.btn_positive);
        follow(AuthenticationInformationActivity.class);
    }

    @Test
    public void workbenchShowsClinicAndSwitchesToConsultations() {
        Store.User me = pharmacist();
        PharmacistMainActivity main = launch(PharmacistMainActivity.class);
        tab(main, 1);
        PharmacistStudioFragment studio = fragment(main, PharmacistStudioFragment.class);
        assertTrue(texts(studio.getView()).contains(me.name + "药师诊所"));
        tap(studio.getView().findViewById(R.id.rl_plat));
        follow(ConsultingPlatformActivity.class);
        tap(studio.getView().findViewById(R.id.fl_medication_consultation));
        assertEquals(0, ((NoScrollViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        PharmacistTaskFragment task = fragment(main, PharmacistTaskFragment.class);
        assertEquals(1, ((NoScrollViewPager) task.getView().findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void dashboardCountsAndTogglesWorkStatus() {
        Store.User me = pharmacist();
        Store.User dr = doctor();
        pendingAudit(dr, "钱二", "胃炎");
        PharmacistMainActivity main = launch(PharmacistMainActivity.class);
        PharmacistTaskFragment task = fragment(main, PharmacistTaskFragment.class);
        View root = task.getView();
        waitUntil("header", () -> texts(root).contains(me.name) && texts(root).contains("钱二"));
        TextView status = root.findViewById(R.id.tv_current_status);
        assertEquals("接诊中", status.getText().toString());
        tap(status);
        waitUntil("status off", () -> "休息中".equals(status.getText().toString()));
        assertEquals(0, me.status);
    }

    @Test
    public void mineShowsCountersAndOpensMyAudits() {
        pharmacist();
        PharmacistMainActivity main = launch(PharmacistMainActivity.class);
        tab(main, 3);
        PharmacistMineFragment mine = fragment(main, PharmacistMineFragment.class);
        waitUntil("profile", () -> texts(mine.getView()).contains("已认证"));
        tap(mine.getView().findViewById(R.id.rl_audit));
        follow(PharmacistOrderActivity.class);
    }
}
