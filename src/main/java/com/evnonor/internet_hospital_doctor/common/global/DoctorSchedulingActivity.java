/*
 * Hosts the doctor scheduling web page and adds a native header with an add button, two date
 * fields and a search button. Dates chosen in the pickers are kept only as text in tvStartDate and
 * tvEndDate. Searching reads that text back and passes it to the loaded page by running a
 * JavaScript call instead of reloading. The page can ask to open the add-schedule screen through a
 * custom-scheme link that hookUrl intercepts. When a RefreshHourListH5 event arrives, the same
 * search is run again after a 500 ms delay, and onDestroy cancels any delayed run still pending.
 */
package com.evnonor.internet_hospital_doctor.common.global;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.evnonor.framework.FrameworkConfig;
import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.event.RefreshHourListH5;
import com.evnonor.internet_hospital_doctor.common.mvp.IRepoModel;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPModel;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogHourSearchDateTimePicker;
import com.evnonor.internet_hospital_doctor.doctor.view.AddSchedulingActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sj.mblog.L;

public class DoctorSchedulingActivity extends WebViewActivity {

    /**
     * Number of parts a date string must split into on "-" before it is parsed into a Calendar.
     */
    private static final int KEY_DATE_DIVIDE = 3;
    private static final String KEY_SCHEME = "edoctorarrange";
    private static final String KEY_ARGS = "weekFirstDay";
    private IRepoModel mModel;


    public static void launcher(Context context) {
        context.startActivity(new Intent(context, DoctorSchedulingActivity.class));
    }

    /**
     * Needed for onRefreshHourListH5 to receive events through the base class's event bus
     * handling.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mModel = new MVPModel();
        webView.getSettings().setAllowFileAccess(true);
        // Installed before requestH5 so every navigation from the schedule page goes through
        // hookUrl.
        webView.setWebViewClient(new CustomWebViewClient() {
            //低版本重写该方法
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Custom-scheme links stop here; every other URL is loaded in this WebView, and
                // true is returned either way.
                if (hookUrl(url)) {
                    return true;
                }
                L.e(url);
                webView.loadUrl(url);
                return true;
            }

            //sdk>=24 7.0
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest
                    request) {
                // API 24+ variant that shares the same hook-then-load logic.
                String url = request.getUrl().toString();
                if (hookUrl(url)) {
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }

        });
        // The first load of the page comes before the header views are set up; those views only
        // affect the native controls.
        requestH5();
        tvHeadRightText.setText("新增");
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvTitle.setText("排班");
        // The search bar is hidden by default in the shared layout and is shown only on this
        // screen.
        findViewById(R.id.search_head).setVisibility(View.VISIBLE);
        // The add button always opens the add-schedule screen with today's date and true, while
        // the page-driven path in hookUrl passes false.
        tvHeadRightText.setOnClickListener(v -> {

            //频繁点击后不显示
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            AddSchedulingActivity.launcher(this,
                    DateFormatUtils.getStringDate(new Date()),
                    true
            );
        });

        // The start picker is limited by the current end date so the chosen start cannot fall
        // after it.
        tvStartDate.setOnClickListener(v -> {

            //频繁点击后不显示
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            DialogHourSearchDateTimePicker dialogDate = new DialogHourSearchDateTimePicker();

            // Trimmed text is used, so a field holding only spaces counts as empty.
            String endTime = this.tvEndDate.getText().toString().trim();


            //默认从今天开始
            if (TextUtils.isEmpty(endTime)) {
                // With no end date the picker starts at today and no range is set.
                dialogDate.setDateTime(new Date());
            } else {

                //可选范围的起点
                Calendar startCalendar = Calendar.getInstance();
                // Fixed lower bound of the start picker's range.
                startCalendar.set(2000, Calendar.JANUARY, 1);

                //不能晚于结束时间
                Calendar endCalendar = Calendar.getInstance();
                String[] temp;
                String end;

                end = endTime;
                // Date text is expected as year-month-day; for example, text with three parts and
                // a month of 3 becomes Calendar month index 2 because Calendar months count from
                // 0.
                temp = end.split("-");
                if (temp.length == KEY_DATE_DIVIDE) {
                    // If the text does not split into exactly three parts, endCalendar keeps the
                    // current time; non-numeric parts would make Integer.valueOf throw.
                    endCalendar.set(Integer.valueOf(temp[0]), Integer.valueOf(temp[1]) - 1, Integer.valueOf(temp[2]));
                }

                // The picker opens on the end date itself, which is also the upper bound of its
                // range.
                dialogDate.setDateTime(endCalendar.getTime());
                dialogDate.setRangeDate(startCalendar, endCalendar);
            }

            dialogDate.setCyclic(false);
            // Only the formatted date the picker returns is written into the start field.
            dialogDate.setOnConfirmListener((date, day, time) -> {
                this.tvStartDate.setText(date);

            });
            dialogDate.show(getSupportFragmentManager(), "start_date");
        });


        tvEndDate.setOnClickListener(v -> {

            //频繁点击后不显示
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            DialogHourSearchDateTimePicker dialogDate = new DialogHourSearchDateTimePicker();

            // Mirrors the start picker: the current start date becomes the lower bound of the end
            // picker.
            String startTime = this.tvStartDate.getText().toString().trim();

            //默认从今天开始
            if (TextUtils.isEmpty(startTime)) {
                dialogDate.setDateTime(new Date());
            } else {

                //不能往前选
                Calendar startCalendar = Calendar.getInstance();
                String[] temp;
                String start;


                start = startTime;
                temp = start.split("-");
                if (temp.length == KEY_DATE_DIVIDE) {
                    // Same three-part parsing with a zero-based month; a malformed start leaves
                    // startCalendar at the current time.
                    startCalendar.set(Integer.valueOf(temp[0]), Integer.valueOf(temp[1]) - 1, Integer.valueOf(temp[2]));
                }

                //未来的某一天
                Calendar endCalendar = Calendar.getInstance();
                // Fixed far-future upper bound, so only the lower side of the end range is
                // limited.
                endCalendar.set(2098, Calendar.DECEMBER, 31);

                // Unlike the start picker, the range is set before the initial date here, and the
                // picker opens on the start date.
                dialogDate.setRangeDate(startCalendar, endCalendar);
                dialogDate.setDateTime(startCalendar.getTime());
            }
            dialogDate.setCyclic(false);

            dialogDate.setOnConfirmListener((date, day, time) -> {
                this.tvEndDate.setText(date);

            });

            dialogDate.show(getSupportFragmentManager(), "start_end");
        });

        // A manual search requires both dates; see checkSearchStatus.
        stSearch.setOnClickListener(v -> {

            //频繁点击后不显示
            if (CheckDoubleClick.isFastDoubleClick()) {
                return;
            }

            checkSearchStatus();
        });

    }


    /**
     * Delayed refresh used by onRefreshHourListH5; it reads the fields when it runs, not when it
     * is posted, and skips the empty-field checks that checkSearchStatus makes.
     */
    private final Runnable delayedRunnable = () -> {
        String start = tvStartDate.getText().toString().trim();
        String end = tvEndDate.getText().toString().trim();
        requestSearch(start, end);
    };

    /**
     * Shows a toast and stops at the first empty field, start first, so requestSearch is only
     * reached with both dates present.
     */
    private void checkSearchStatus() {
        String start = tvStartDate.getText().toString().trim();
        String end = tvEndDate.getText().toString().trim();

        if (TextUtils.isEmpty(start)) {
            ToastUtil.showToast(DoctorSchedulingActivity.this, "请选择开始时间");
            return;
        }
        if (TextUtils.isEmpty(end)) {
            ToastUtil.showToast(DoctorSchedulingActivity.this, "请选择结束时间");
            return;
        }
        requestSearch(start, end);
    }

    private void requestH5() {
        L.e("刷新h5");
        String mUrl = "https://h5.hospital.example/html5/#/doctorApp/pages/arrangements";
        loadUrl(mUrl);
    }

    private void requestSearch(String start, String end) {
        // Start and end are inserted verbatim into the single-quoted query string passed to the
        // page's appPageUpdate function.
        String m = "javascript:appPageUpdate({query:'start=%s&end=%s'})";
        String js = String.format(m, start, end);
        // A javascript: URL runs the call inside the current page instead of navigating, so the
        // schedule page stays loaded.
        webView.loadUrl(js);
    }

    //监听Url 处理Url
    private boolean hookUrl(String url) {
        // Any URL with this scheme returns true below, whether or not it holds a usable parameter.
        if (url.startsWith(KEY_SCHEME + "://")) {
            Uri uri = Uri.parse(url);
            if ("edoctorarrange".equals(uri.getScheme())) {
                Set<String> keys = uri.getQueryParameterNames();
                if (keys.iterator().hasNext()) {
                    String key = keys.iterator().next();
                    String value = uri.getQueryParameter(key);
                    if (KEY_ARGS.equals(key)) {
                        //开启排班
                        AddSchedulingActivity.launcher(this, value, false);
                    }
                }
            }
            return true;
        }
        return false;
    }

    /**
     * The search rerun is posted 500 ms later on the framework handler instead of running at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshHourListH5(RefreshHourListH5 refreshHourListH5) {
        FrameworkConfig.getConfig().getHandler().postDelayed(delayedRunnable, 500);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (delayedRunnable != null) {
            // Removes a pending delayed search so it cannot run against the views of a destroyed
            // activity.
            FrameworkConfig.getConfig().getHandler().removeCallbacks(delayedRunnable);
        }
    }
}
