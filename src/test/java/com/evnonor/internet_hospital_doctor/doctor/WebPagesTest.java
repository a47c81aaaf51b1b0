package com.evnonor.internet_hospital_doctor.doctor;

import android.content.Intent;
import android.webkit.WebView;

import com.evnonor.internet_hospital_doctor.MainActivity;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.ExitContentDetail;
import com.evnonor.internet_hospital_doctor.common.global.ConsultingPlatformActivity;
import com.evnonor.internet_hospital_doctor.common.global.ContentDetailActivity;
import com.evnonor.internet_hospital_doctor.publishcontent.PublishBaseActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The H5 pages of the consulting platform and of a health article (D33, D35). */
public class WebPagesTest extends DoctorTest {

    @Test
    public void consultingPlatformFollowsPageTitle() throws Exception {
        doctor(true);
        MainActivity main = launch(MainActivity.class);
        tapText(main.findViewById(R.id.nav_view), "工作台");
        tap(main, R.id.rl_plat);
        ConsultingPlatformActivity platform = follow(ConsultingPlatformActivity.class);
        WebView web = platform.findViewById(R.id.webView);
        assertEquals("https://h5.hospital.example/html5/#/doctorApp/pages/question/index", shadowOf(web).getLastLoadedUrl());
        Object bridge = shadowOf(web).getJavascriptInterface("jsBridge");
        Method change = bridge.getClass().getMethod("pageTitleChange", String.class);
        change.invoke(bridge, "问答广场");
        idle();
        assertEquals("问答广场", text(platform, R.id.tv_title));
    }

    @Test
    public void articleDetailOpensEditorAndClosesAfterIt() {
        doctor(true);
        Intent intent = new Intent(app(), ContentDetailActivity.class)
                .putExtra(ContentDetailActivity.EXTRA_CONTENT_ID, "c42").putExtra(ContentDetailActivity.EXTRA_TYPE, 3);
        ContentDetailActivity detail = launch(ContentDetailActivity.class, intent);
        WebView web = detail.findViewById(R.id.webView);
        assertEquals("https://h5.hospital.example/html5/#/doctorApp/pages/knowledge/article?genre=3&id=c42", shadowOf(web).getLastLoadedUrl());
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "edit://?id=c42"));
        Intent edit = shadowOf(app()).getNextStartedActivity();
        assertEquals(PublishBaseActivity.class.getName(), edit.getComponent().getClassName());
        EventBus.getDefault().post(new ExitContentDetail());
        assertTrue(detail.isFinishing());
    }
}
