/*
 * Activity where a doctor views and edits one week of scheduling. A seven-column grid of days sits
 * above a pager of seven AddSchedulingFragment pages, one page per day. Week data is requested
 * through the presenter's getWeekDetail, and showWeekDetail rebuilds the pages, refills the grid
 * and, after a delay, hands each day's arrange list to its fragment. weekCount tracks how far past
 * the current week the user has moved, from 0 to KEY_MAX_WEEK, and isEditor decides whether
 * leaving a week first offers to save. checkAllData validates every page, builds a ReqWeekInfo and
 * submits it with a save-type key; the entry callbacks clear isEditor and complete the week
 * switch.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.content.Context;
import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.allen.library.SuperTextView;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DateUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqWeekInfo;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.repo.task.WeekBean;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.util.DateFormatUtils;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.CommonDialogConfirm;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogConfirm;
import com.evnonor.internet_hospital_doctor.doctor.adapter.WeekAdapter;
import com.evnonor.internet_hospital_doctor.doctor.contract.AddSchedulingContract;
import com.evnonor.internet_hospital_doctor.doctor.presenter.AddSchedulingPresenter;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class AddSchedulingActivity extends MVPActivityImpl<AddSchedulingPresenter> implements AddSchedulingContract.View {
    private static final String TAG = "AddSchedulingActivity";

    /**
     * Starts this screen. weekId becomes both extWeek and the first week requested in initData.
     * multipleMode controls whether the week bar is shown and which title is used.
     */
    public static void launcher(Context activity,String weekId,boolean multipleMode){
        Intent intent = new Intent(activity, AddSchedulingActivity.class);
        intent.putExtra(KEY_WEEK_ID, weekId);
        intent.putExtra(MULTIPLE_MODE, multipleMode);
        activity.startActivity(intent);
    }

    private static final String KEY_WEEK_ID = "week_id";
    private static final String MULTIPLE_MODE = "multiple_mode";//是否是多选模式

    private final boolean mDraft = true;// 是否是草稿
    /**
     * Set by updateIsEditor, overwritten by the flag passed to showWeekDetail, and cleared by the
     * three entry callbacks. While true, the previous, current and next week actions show a save
     * prompt before switching.
     */
    private boolean isEditor = false;// 当前周是否有未保存的编辑
    /**
     * Copied from is_commit of the last loaded week detail. While true, onBackPressed asks before
     * finishing instead of closing at once.
     */
    private boolean history = true;// 是否有历史记录
    public static final String KEY_SUBMIT_WEEK = "submit_week";//提交的类型   
    /**
     * Save-type keys are passed through checkAllData to submitArrangement. The current, next and
     * previous keys come from the matching navigation dialogs. KEY_SAVE_CURRENT_WEEK comes from
     * the submit button and the back-press dialog.
     */
    public static final String KEY_CURRENT_WEEK = "current_week"; //本周
    public static final String KEY_NEXT_WEEK = "ext_week"; //下周
    public static final String KEY_PREVIOUS_WEEK = "previous_week"; //上周
    public static final String KEY_SAVE_CURRENT_WEEK = "save_current_week"; //保存  不切换
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_head_right_text)
    TextView tvHeadRightText;
    @BindView(R.id.view_line)
    View lineView;

    @BindView(R.id.rv_week)
    RecyclerView rvWeek;
    @BindView(R.id.cl_week)
    ConstraintLayout clWeek;
    @BindView(R.id.view_line_2)
    View viewLien2;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;

    @BindView(R.id.tv_previous_week)
    TextView tvPreviousWeek;
    @BindView(R.id.tv_week)
    TextView tvWeek;
    @BindView(R.id.tv_next_week)
    TextView tvNextWeek;
    @BindView(R.id.st_copy)
    SuperTextView stCopy;



    /**
     * Holds the WeekBeans of the displayed week. Its data is the date source for showNextWeek,
     * showPreviousWeek, requestCopy and updateWeekSelectStatus.
     */
    private WeekAdapter weekAdapter;
    //当前  是哪一周  0 表示 是本周  1 表示 下周 ,2表示下下周.
    private int weekCount = 0;
    /**
     * Upper bound for weekCount. A next-week click at this value only shows a toast, so offsets 0
     * through 3 are reachable.
     */
    private static final int KEY_MAX_WEEK = 3;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Seven pages. Index i matches grid day i and arrange_list entry i. initFragment refills the
     * list with new instances.
     */
    private final List<Fragment> fragmentList = new ArrayList<>();

    /**
     * The week id from the intent. switchCurrentWeek reloads it, and showWeekDetail uses it to
     * pick the initially selected day by matching it against each day's currentDate.
     */
    private String extWeek;
    /**
     * Starts equal to extWeek. It is the id the week-error dialog reloads.
     */
    private String selectWeekId;
    private boolean multiple;

    @Override
    protected AddSchedulingPresenter createPresenter() {
        return new AddSchedulingPresenter();
    }

    @Override
    protected void initView() {
        // Builds the pages, header styling and the day grid. The pager adapter itself is only set
        // when week detail arrives in showWeekDetail.
        super.initView();
        initFragment();
        configBaseView();
        configWeekData();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        extWeek = intent.getStringExtra(KEY_WEEK_ID);
        multiple = intent.getBooleanExtra(MULTIPLE_MODE, false);
        selectWeekId = extWeek;
        // The week navigation bar is shown only in multiple mode. Single mode shows the detail
        // title and hides it.
        View view = findViewById(R.id.view_week);
        if (multiple) {
            view.setVisibility(View.VISIBLE);
            tvTitle.setText(getResources().getString(R.string.add_scheduling_title));
        } else {
            tvTitle.setText(getResources().getString(R.string.add_scheduling_detail));
            view.setVisibility(View.GONE);
        }
        tvHeadRightText.setText(getResources().getString(R.string.lebel_submit));

        requestWeekDetail(selectWeekId);
    }

    /**
     * Every week load goes through here with "0" as the first argument. On the navigation paths,
     * weekId is a date string produced by DateFormatUtils.getStringDate.
     */
    private void requestWeekDetail(String weekId) {
        mPresenter.getWeekDetail("0", weekId);
    }

    /**
     * Clears the list and adds seven new fragments. showWeekDetail calls this again, so each
     * loaded week gets fresh pages and the previous instances leave the list.
     */
    private void initFragment() {
        fragmentList.clear();
        AddSchedulingFragment fragment1;
        AddSchedulingFragment fragment2;
        AddSchedulingFragment fragment3;
        AddSchedulingFragment fragment4;
        AddSchedulingFragment fragment5;
        AddSchedulingFragment fragment6;
        AddSchedulingFragment fragment7;
        fragment1 = new AddSchedulingFragment();
        fragment2 = new AddSchedulingFragment();
        fragment3 = new AddSchedulingFragment();
        fragment4 = new AddSchedulingFragment();
        fragment5 = new AddSchedulingFragment();
        fragment6 = new AddSchedulingFragment();
        fragment7 = new AddSchedulingFragment();
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        fragmentList.add(fragment6);
        fragmentList.add(fragment7);

    }


    private void configWeekData() {
        // Seven columns put one full week on a single row, aligned with the seven pager pages.
        rvWeek.setLayoutManager(new GridLayoutManager(this, 7));
        weekAdapter = new WeekAdapter();
        rvWeek.setAdapter(weekAdapter);
        // Tapping a day selects it and turns the pager to the page at the same index.
        weekAdapter.setOnItemClickListener((adapter, view, weekSelectPosition) -> updateWeekSelectStatus(weekSelectPosition));

    }

    /**
     * Makes the selection exclusive: every bean is cleared, then only the tapped one is set.
     * weekSelectPosition must be within the adapter data. The pager index matches it because both
     * hold seven entries.
     */
    private void updateWeekSelectStatus(int weekSelectPosition) {
        List<WeekBean> data = weekAdapter.getData();
        for (WeekBean datum : data) {
            datum.select = false;
        }
        WeekBean currentWeekSelect = data.get(weekSelectPosition);
        currentWeekSelect.select = true;
        weekAdapter.notifyDataSetChanged();
        viewPager.setCurrentItem(weekSelectPosition);
    }

    private void configBaseView() {
        tvHeadRightText.setVisibility(View.VISIBLE);
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
        tvWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
    }

    /**
     * Fills the grid with the week containing today. It makes no request; switchCurrentWeek
     * requests extWeek afterwards.
     */
    private void showCurrentWeek() {
        List<WeekBean> currentWeekList = getCurrentWeek(new Date());
        weekAdapter.setNewData(currentWeekList);
    }

    /**
     * Takes the last grid day, moves one day forward with getNextDay, rebuilds the grid for the
     * week containing that day and returns that day as a string. The day after the last entry of
     * one week is the first day of the following week, so the grid advances by exactly one week.
     * An empty grid or a parse failure returns "", which actionNextWeek treats as no move.
     */
    private String showNextWeek() {
        List<WeekBean> data = weekAdapter.getData();
        if (!data.isEmpty()) {
            WeekBean weekBean = data.get(data.size() - 1);
            String currentDate = weekBean.currentDate;
            // currentDate must be in yyyy-MM-dd form. Any other form throws ParseException here
            // and the method falls through to return "".
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            Date time = null;
            try {
                time = formatter.parse(currentDate);
                Date nextDay = DateFormatUtils.getNextDay(time);
                List<WeekBean> currentWeekList = getCurrentWeek(nextDay);
                weekAdapter.setNewData(currentWeekList);
                return DateFormatUtils.getStringDate(nextDay);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return "";
    }


    /**
     * Steps one day before the first grid day, rebuilds the grid for that earlier week and
     * requests detail using that week's Monday. The grid must not be empty, since get(0) is read
     * without a check. If the date cannot be parsed, nothing changes. The returned list is always
     * empty and callers ignore it.
     */
    private List<WeekBean> showPreviousWeek() {
        List<WeekBean> list = new ArrayList<>();
        WeekBean weekBean = weekAdapter.getData().get(0);
        String first_date = weekBean.currentDate;
        Date date = DateFormatUtils.getDataByString(first_date);
        if (date != null) {
            Date dateBefore = DateUtil.getDateBefore(date, 1);
            List<WeekBean> currentWeekList = getCurrentWeek(dateBefore);
            weekAdapter.setNewData(currentWeekList);

            Date thisWeekMonday = DateFormatUtils.getThisWeekMonday(dateBefore);
            String stringDate = DateFormatUtils.getStringDate(thisWeekMonday);
            requestWeekDetail(stringDate);
        }
        return list;
    }

    /**
     * Resolves the week string for the date, then expands it into day beans. A parse failure
     * returns an empty list, which empties the grid wherever the result is used.
     */
    private List<WeekBean> getCurrentWeek(Date date) {
        List<WeekBean> list = new ArrayList<>();
        String currentWeek = DateFormatUtils.getCurrentWeek(date);
        try {
            list = DateFormatUtils.getWeekListByDate(currentWeek);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * Refreshes button states from weekCount. At 0, previous is disabled and grey. Above 0, next
     * turns grey once weekCount reaches KEY_MAX_WEEK.
     */
    private void checkWeekStatus() {
        // At week 0 the next button's styling is not touched here. switchCurrentWeek restyles it
        // after this call.
        if (weekCount == 0) { //本周
            tvPreviousWeek.setEnabled(false);
            tvPreviousWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
            tvPreviousWeek.setTextColor(ContextCompat.getColor(this, R.color.color_adb3be));
            tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
            tvWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));

        } else {
            tvPreviousWeek.setEnabled(true);
            if (weekCount < KEY_MAX_WEEK) {
                tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
                tvNextWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
                tvWeek.setEnabled(true);
            } else {
                tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
                tvNextWeek.setTextColor(ContextCompat.getColor(this, R.color.color_adb3be));
            }
        }


    }


    @OnClick({R.id.iv_back, R.id.tv_previous_week, R.id.tv_week, R.id.tv_next_week, R.id.tv_head_right_text, R.id.st_copy})
    public void onClick(View view) {
        // Rapid repeat taps on any of these views are dropped before dispatch.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_previous_week://上一周
                displayPreviousWeekDialog();
                break;
            case R.id.tv_week://本周
                displayCurrentWeekDialog();
                break;
            case R.id.tv_next_week://下一周
                // At the limit the user stays on the current week and no dialog is shown, even
                // with unsaved edits.
                if (weekCount == KEY_MAX_WEEK) {
                    showToast(R.string.add_scheduling_maximum_deadline);
                    return;
                }
                // Unsaved edits trigger a save prompt; otherwise the move happens immediately.
                if (isEditor) {
                    showCheckNextWeekDialog();
                } else {
                    actionNextWeek();
                }
                break;
            case R.id.tv_head_right_text://提交
                // showDialog is true, so the user confirms in displaySubmitDialog before anything
                // is sent.
                checkAllData(true, KEY_SAVE_CURRENT_WEEK);
                break;

            case R.id.st_copy:
                requestCopy();
                break;
            default:
                break;
        }
    }

    /**
     * showPreviousWeek must run before the decrement because it reads the grid that is still
     * showing. At weekCount 0 there is no move, but the styling below still runs and
     * checkWeekStatus then restores the disabled previous button.
     */
    private void switchToPreviousWeek() {
        if (weekCount >= 1) {
            showPreviousWeek();
            weekCount--;
        }
        tvPreviousWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        tvPreviousWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvNextWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));

        checkWeekStatus();
    }

    /**
     * Resets the offset to 0 and reloads extWeek, not today's week. The grid first shows today's
     * week, and showWeekDetail then replaces it with the week of the returned first_date.
     */
    private void switchCurrentWeek() {
        showCurrentWeek();
        weekCount = 0;
        checkWeekStatus();
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_blue);
        tvWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        tvNextWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvNextWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        requestWeekDetail(extWeek);
    }



    /**
     * Sends the first grid date for the copy request. With an empty grid nothing is sent. The
     * reply arrives in requestCopySucceed or copyWeekDetailError.
     */
    private void requestCopy() {
        if (!weekAdapter.getData().isEmpty()) {
            WeekBean weekBean = weekAdapter.getData().get(0);
            String currentDate = weekBean.currentDate; //该日期为 周日期   给后台
            mPresenter.copyArrangements(currentDate);
        }
    }

    private void displayCurrentWeekDialog() {
        // Already on the current week, so there is nothing to switch to.
        if (weekCount == 0) return;
        // The right button validates and submits with KEY_CURRENT_WEEK and does not move here. The
        // left button switches at once, and the edits are not sent.
        if (isEditor) {
            CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                    .title(getResources().getString(R.string.dialog_scheduling_save_title))
                    .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                    .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                    .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit))
                    .outsideCancelable(true)
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View view) {
                            super.buttonRight(view);
                            checkAllData(false, KEY_CURRENT_WEEK);
                        }

                        @Override
                        public void buttonLeft(View view) {
                            super.buttonLeft(view);
                            switchCurrentWeek();

                        }
                    })
                    .build();
            dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
        } else {
            switchCurrentWeek();
        }
    }

    private void displayPreviousWeekDialog() {
        // Unlike the current-week action, there is no weekCount check here; switchToPreviousWeek
        // handles offset 0 itself. The right button submits with KEY_PREVIOUS_WEEK, and the left
        // button switches without saving.
        if (isEditor) {
            CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                    .title(getResources().getString(R.string.dialog_scheduling_save_title))
                    .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                    .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                    .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit))
                    .outsideCancelable(true)
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View view) {
                            super.buttonRight(view);
                            checkAllData(false, KEY_PREVIOUS_WEEK);
                        }

                        @Override
                        public void buttonLeft(View view) {
                            super.buttonLeft(view);
                            switchToPreviousWeek();
                        }
                    })
                    .build();
            dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
        } else {
            switchToPreviousWeek();
        }
    }

    /**
     * The right button submits with KEY_NEXT_WEEK, after which entryNextWeek advances the week.
     * The left button moves forward without saving.
     */
    private void showCheckNextWeekDialog() {
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit))
                .outsideCancelable(true)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        checkAllData(false, KEY_NEXT_WEEK);
                    }

                    @Override
                    public void buttonLeft(View view) {
                        super.buttonLeft(view);
                        actionNextWeek();

                    }
                })
                .build();
        dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Confirming shows the copied week with isEditor true, so the copy counts as unsaved edits
     * until submitted. The left button leaves the displayed week unchanged.
     */
    private void copyWeekDetailDialog(ResWeekDetail.DataBean copyBean) {
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.dialog_copy_scheduling_title))
                .content(getResources().getString(R.string.dialog_copy_scheduling_content))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_right_label))
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        super.buttonRight(view);
                        showWeekDetail(copyBean, true);

                    }
                })
                .build();
        dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    /**
     * Only a non-empty date from showNextWeek leads to a request and an incremented weekCount. An
     * empty grid or a bad date leaves everything as it was.
     */
    private void actionNextWeek() {
        String nextWeek = showNextWeek();
        if (!TextUtils.isEmpty(nextWeek)) {
            requestWeekDetail(nextWeek);
            updateNextWeekStatus();
        }
    }

    /**
     * The increment comes before checkWeekStatus so the grey next-button styling applies as soon
     * as the offset reaches KEY_MAX_WEEK. For example, moving from offset 2 to 3 greys the next
     * button.
     */
    private void updateNextWeekStatus() {
        weekCount++;
        tvWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        tvPreviousWeek.setBackgroundResource(R.drawable.shape_round_rect_week_gray);
        tvPreviousWeek.setTextColor(ContextCompat.getColor(this, R.color.color_1773FC));
        checkWeekStatus();
    }


    //周详情请求失败
    @Override
    public void getWeekDetailError(int ret, String errMsg) {
        // An empty or null message is ignored without a toast.
        if (!TextUtils.isEmpty(errMsg)) {
            showToast(errMsg);
        }
    }


    /**
     * 显示详细 数据
     * isEditor 是否处于编辑状态
     *
     * @param weekDetail
     */
    @Override
    public void showWeekDetail(ResWeekDetail.DataBean weekDetail, boolean isEditor) {
        // isEditor is assigned even when weekDetail is null. Fresh server data and copied data
        // therefore set it differently through the same path.
        this.isEditor = isEditor;
        if (weekDetail != null) {
            this.history = weekDetail.isIs_commit();
            // Submission is offered only for weeks whose is_commit flag is set; the copy button
            // follows is_copy.
            tvHeadRightText.setVisibility(weekDetail.isIs_commit() ? View.VISIBLE : View.GONE);
            stCopy.setVisibility(weekDetail.isIs_copy() ? View.VISIBLE : View.GONE);
            String first_date = weekDetail.getFirst_date();
            // Returns early, before the fragments are rebuilt, so the pager keeps its pages.
            if (TextUtils.isEmpty(first_date)) {
                showToast("周日期为空");
                return;
            }
            initFragment();
            int selectPage = 0;
            try {
                // The grid is rebuilt from first_date. If parsing fails, the old grid stays and
                // selectPage remains 0.
                List<WeekBean> weekListByDate = DateFormatUtils.getWeekListByDate(first_date);
                weekAdapter.setNewData(weekListByDate);
                for (int i = 0; i < weekListByDate.size(); i++) {
                    WeekBean weekBean = weekListByDate.get(i);
                    // The first day whose currentDate equals extWeek becomes the selected page.
                    // For example, a match on the third day gives selectPage 2; no match leaves
                    // the first day selected.
                    if (TextUtils.equals(extWeek,weekBean.currentDate)) {
                        selectPage = i;
                        break;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // A new adapter over the freshly built fragmentList, with one placeholder title per
            // page.
            viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, new String[]{"0", "0", "0", "0", "0", "0", "0"});
            viewPager.setAdapter(viewPagerAdapter);
            // A limit of seven keeps every page alive, so checkAllData can read all seven
            // fragments even if the user never opened them.
            viewPager.setOffscreenPageLimit(7);
            viewPager.setNoScroll(true);
            viewPager.setDisableScrollAnimator(false);
            updateWeekSelectStatus(selectPage);
            // Data is pushed after a 500 ms delay so the new fragments have time to be attached
            // first. arrange_list entry i goes to fragment i, so the list must hold at most seven
            // entries.
            viewPager.postDelayed(() -> {
                for (int i = 0; i < weekDetail.getArrange_list().size(); i++) {
                    ResWeekDetail.ArrangeList arrangeList = weekDetail.getArrange_list().get(i);
                    AddSchedulingFragment addSchedulingFragment = (AddSchedulingFragment) fragmentList.get(i);
                    addSchedulingFragment.setArrangeList(arrangeList.getArrange_date(), arrangeList);
                }
            }, 500);
        } else {
            showToast(R.string.global_request_error);
        }

        hideLoadingTextDialog();

    }


    @Override
    public void submitArrangementError(int code, String msg) {
        // KEY_WEEK_INFO_ERROR opens the blocking reload dialog. Any other code shows the message
        // if there is one.
        if (KEY_WEEK_INFO_ERROR == code) {
            displayWeekErrorDialog();
        } else {
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg);
            }
        }

    }

    /**
     * Codes compared against the code passed to the submit and copy error callbacks.
     */
    private static final int KEY_WEEK_INFO_EMPTY = 400415;
    private static final int KEY_WEEK_INFO_ERROR = 400464;

    /**
     * 周数据  过期
     *
     * @param code
     * @param msg
     */
    @Override
    public void copyWeekDetailError(int code, String msg) {
        // The empty code shows a fixed message, the error code opens the reload dialog, and any
        // other code shows the server message.
        if (KEY_WEEK_INFO_EMPTY == code) {
            showToast(R.string.add_scheduling_week_empty);
        } else if (KEY_WEEK_INFO_ERROR == code) {
            displayWeekErrorDialog();
        } else {
            showToast(msg);
        }
    }

    /**
     * The dialog cannot be dismissed by touching outside it. Confirming reloads selectWeekId, the
     * week the screen was opened with, and leaves weekCount unchanged.
     */
    private void displayWeekErrorDialog() {
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_scheduling_info_error))
                .positiveMenuText(getResources().getString(R.string.dialog_right_label))
                .outsideCancelable(false)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        requestWeekDetail(selectWeekId);
                    }

                    @Override
                    public void buttonLeft(View view) {

                    }
                })
                .build();
        dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }

    @Override
    public void requestCopySucceed(ResWeekDetail.DataBean dataBean) {
        copyWeekDetailDialog(dataBean);
    }

    @Override
    public void entryNextWeek(ResWeekDetail data) {
        // Edits are treated as saved even when data is null. In that case, though, the week does
        // not move.
        isEditor = false;
        if (data != null) {
            ResWeekDetail.DataBean dataBean = data.getData();
            if (dataBean != null) {
                // Increments the offset and restyles the buttons, then requests the Monday after
                // the saved week's first_date.
                updateNextWeekStatus();
                String first_date = dataBean.getFirst_date();
                Date dateByString = DateFormatUtils.getDataByString(first_date);
                Date nextWeekMonday = DateFormatUtils.getNextWeekMonday(dateByString);
                String stringDate = DateFormatUtils.getStringDate(nextWeekMonday);
                requestWeekDetail(stringDate);
            }
        }
    }

    @Override
    public void entryCurrentWeek() {
        isEditor = false;
        switchCurrentWeek();
    }

    @Override
    public void entryPreviousWeek() {
        isEditor = false;
        switchToPreviousWeek();
    }

    /**
     * 检查排班用户输入的信息  有没漏填
     */
    public void checkAllData(boolean showDialog, String saveType) {
        boolean allComplete = true;//当前页面，必须，必填内容
        // The loop stops at the first incomplete page.
        for (int i = 0; i < fragmentList.size(); i++) {
            AddSchedulingFragment fragment = (AddSchedulingFragment) fragmentList.get(i);
            if (!fragment.checkDataIsComplete()) {//必填内容的输入
                allComplete = false;
                break;
            }
        }

        if (!allComplete) {
            showToast(R.string.add_scheduling_invalid);
        } else {
            ReqWeekInfo reqWeekInfo = new ReqWeekInfo();
            List<ReqWeekInfo.ReqArrangeList> reqArrangeLists = new ArrayList<>();
            // Every submission from this screen is marked as a draft.
            reqWeekInfo.is_draft = true;//是否是草稿
            for (int i = 0; i < fragmentList.size(); i++) {
                AddSchedulingFragment fragment = (AddSchedulingFragment) fragmentList.get(i);
                ReqWeekInfo.ReqArrangeList reqArrangeList = new ReqWeekInfo.ReqArrangeList();
                String currentDate = fragment.getCurrentDate();
                // A page without a date aborts the whole submission, including pages already
                // collected.
                if (TextUtils.isEmpty(currentDate)) {
                    showToast("数据异常，没有找到日期");
                    return;
                } else {
                    reqArrangeList.setArrange_date(currentDate);
                }

                List<ResWeekDetail.TimeSlot> currentAdapterData = fragment.getCurrentAdapterData();
                List<ReqWeekInfo.ReqTimeSlots> reqTimeSlotsList = new ArrayList<>();
                // Each fragment's time slots are copied field by field into request objects:
                // start, end and source count.
                for (ResWeekDetail.TimeSlot timeSlot : currentAdapterData) {
                    ReqWeekInfo.ReqTimeSlots reqTimeSlots = new ReqWeekInfo.ReqTimeSlots();
                    reqTimeSlots.setStart(timeSlot.getStart());
                    reqTimeSlots.setEnd(timeSlot.getEnd());
                    reqTimeSlots.setSource_num(timeSlot.getSource_num());
                    reqTimeSlotsList.add(reqTimeSlots);
                }
                reqArrangeList.setTime_slot(reqTimeSlotsList);
                reqArrangeLists.add(reqArrangeList);
            }

            // Slots from all days are flattened into one list so the zero check covers the whole
            // week.
            List<ReqWeekInfo.ReqTimeSlots> allSlots = new ArrayList<>();
            for (ReqWeekInfo.ReqArrangeList allReqArrangeList : reqArrangeLists) {
                List<ReqWeekInfo.ReqTimeSlots> timeSlot = allReqArrangeList.getTime_slot();
                allSlots.addAll(timeSlot);
            }

            for (ReqWeekInfo.ReqTimeSlots allSlot : allSlots) {
                int sourceNum = Integer.valueOf(allSlot.getSource_num()).intValue();
                // A single slot with a zero source count on any day blocks the submission.
                if (sourceNum == 0) {
                    showToast(R.string.add_scheduling_source_zero);
                    return;
                }
            }

            if (showDialog) {
                displaySubmitDialog(reqWeekInfo, reqArrangeLists, saveType);
            } else {
                reqWeekInfo.setArrange_list(reqArrangeLists);
                // The first day's date is passed alongside the request. reqArrangeLists is
                // non-empty here because it has one entry per fragment.
                mPresenter.submitArrangement(reqWeekInfo, reqArrangeLists.get(0).getArrange_date(), saveType);
            }

        }

    }

    /**
     * The arrange list is attached to the request only when the user confirms. The left button
     * sends nothing and keeps the edits.
     */
    private void displaySubmitDialog(ReqWeekInfo reqWeekInfo, List<ReqWeekInfo.ReqArrangeList> reqArrangeLists, String key) {
        CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                .title(getResources().getString(R.string.dialog_scheduling_save_title))
                .content(getResources().getString(R.string.dialog_submit_scheduling))
                .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                .positiveMenuText(getResources().getString(R.string.dialog_right_label))
                .outsideCancelable(true)
                .callback(new BaseDialogFragment.BaseDialogCallback() {
                    @Override
                    public void buttonRight(View view) {
                        reqWeekInfo.setArrange_list(reqArrangeLists);
                        mPresenter.submitArrangement(reqWeekInfo, reqArrangeLists.get(0).getArrange_date(), key);
                    }

                    @Override
                    public void buttonLeft(View view) {

                    }
                })
                .build();
        dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
    }


    /**
     * Marks the displayed week as having unsaved edits, so the week navigation actions prompt to
     * save first.
     */
    public void updateIsEditor() {
        isEditor = true;
    }

    /**
     * Exposes the root layout to code that needs a parent view in this screen.
     */
    public RelativeLayout getRootView() {
        return llRoot;
    }


    @Override
    public void onBackPressed() {
        // When history is false, the screen closes without a prompt. Otherwise, the right button
        // submits with KEY_SAVE_CURRENT_WEEK and does not finish here, while the left button
        // finishes without saving.
        if (!history) {
            finish();
        } else {
            CommonDialogConfirm dialogConfirm = new CommonDialogConfirm.Builder()
                    .title(getResources().getString(R.string.dialog_scheduling_save_title))
                    .content(getResources().getString(R.string.dialog_submit_scheduling_content))
                    .negativeMenuText(getResources().getString(R.string.dialog_left_label))
                    .positiveMenuText(getResources().getString(R.string.dialog_submit_scheduling_submit))
                    .outsideCancelable(true)
                    .callback(new BaseDialogFragment.BaseDialogCallback() {
                        @Override
                        public void buttonRight(View view) {
                            checkAllData(false, KEY_SAVE_CURRENT_WEEK);
                        }

                        @Override
                        public void buttonLeft(View view) {
                            finish();

                        }
                    })
                    .build();
            dialogConfirm.show(getSupportFragmentManager(), DialogConfirm.class.getSimpleName());
        }

    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_add_scheduling;
    }
}
