package com.evnonor.internet_hospital_doctor.im;

import android.view.View;
import android.view.ViewGroup;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class PushTest extends ImTestBase {

    /** C31, C32, C28: the device is registered and bound at login; a pushed notice lights the unread dots until read. */
    @Test
    public void pushedNoticeIsUnreadUntilTheSystemMessagesAreOpened() {
        MainActivity main = startLoggedIn();
        CloudPushService push = PushServiceFactory.getCloudPushService();
        assertNotNull(push.getDeviceId());
        assertEquals(String.valueOf(doctor.id), push.getAccount());
        book(newPatient("孙七"));

        View messageTab = ((ViewGroup) main.findViewById(R.id.nav_view)).getChildAt(2);
        View tabDot = ((ViewGroup) messageTab).getChildAt(1);
        assertEquals(View.GONE, tabDot.getVisibility());
        assertTrue(push.deliverNotification(String.valueOf(doctor.id), "p1", "新订单", "您有新的图文问诊订单", null, false));
        idle();
        assertEquals(View.VISIBLE, tabDot.getVisibility());

        messageTab.performClick();
        View itemDot = main.findViewById(R.id.unread_msg_number);
        waitUntil("system message row", () -> itemDot.getVisibility() == View.VISIBLE);
        click(main, R.id.cl_item_sys_msg);
        follow(SystemMsgListActivity.class);
        assertEquals(View.GONE, tabDot.getVisibility());
    }
}
