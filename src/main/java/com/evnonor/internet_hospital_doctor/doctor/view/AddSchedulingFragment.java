/*
 * Edits the time slots of one scheduled day, shown as RecyclerView rows through
 * IncreaseTimeAdapter; each row holds a start time, an end time and a source count. The host,
 * which must be an AddSchedulingActivity, calls setArrangeList after the view exists to load a
 * day. That call builds a fresh adapter and wires row clicks to two lazily created hour pickers,
 * which only accept a start earlier than the end. Each edit is reported to the activity through
 * updateIsEditor. The activity reads results back with checkDataIsComplete, getCurrentAdapterData
 * and getCurrentDate.
 */
package com.evnonor.internet_hospital_doctor.doctor.view;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.evnonor.framework.util.ToastUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResWeekDetail;
import com.evnonor.internet_hospital_doctor.common.util.CheckDoubleClick;
import com.evnonor.internet_hospital_doctor.common.widget.dialog.DialogHoursRegionPicker;
import com.evnonor.internet_hospital_doctor.doctor.adapter.IncreaseTimeAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import sj.mblog.L;

public class AddSchedulingFragment extends Fragment {

    /**
     * Cap on rows per day, enforced only when the add button is pressed.
     */
    public static final int KEY_MAX_ITEM = 20;
    /**
     * Minute text that is mapped to zero when a stored time is parsed back.
     */
    private static final String KEY_MIN = "00";

    @BindView(R.id.ll_hours)
    LinearLayout llHours;
    @BindView(R.id.rv_hours)
    RecyclerView rvHours;
    @BindView(R.id.rl_add_hours)
    FrameLayout rlAddHours;
    @BindView(R.id.ll_add_hours)
    LinearLayout llAddHours;
    @BindView(R.id.ll_root)
    RelativeLayout llRoot;
    @BindView(R.id.fl_empty)
    FrameLayout flEmpty;
    @BindView(R.id.ns_content)
    NestedScrollView nsContent;
    Unbinder unbinder;

    /**
     * Created on first use and then reused. Their listeners read clickPosition at the moment a
     * time is chosen, so they write to the row clicked last.
     */
    private DialogHoursRegionPicker startDateDialog;
    private DialogHoursRegionPicker endDateDialog;

    /**
     * Initial hour and minute for the pickers. updateCurrentDate sets them to the present time
     * only when the day being edited is today; otherwise they keep their last values, starting at
     * 0.
     */
    private int hour = 0;
    private int minute = 0;
    /**
     * Row index of the latest row click, reset to 0 whenever a new day is loaded.
     */
    private int clickPosition;

    /**
     * Day being edited; it stays null until setArrangeList runs.
     */
    private ResWeekDetail.ArrangeList arrangeList;

    /**
     * Null until setArrangeList creates it, so the add button's onClick must not run before a day
     * is loaded.
     */
    private IncreaseTimeAdapter addTimeAdapter;
    private InputMethodManager inputMethodManager;
    /**
     * Date text passed in by setArrangeList and compared as text with today's yyyy-MM-dd string.
     */
    private String currentDate;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_scheduling, container, false);
        // The unbinder is kept so onDestroyView can clear the bound view fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views, so setArrangeList must not be called again until a new view is
        // created.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_add_hours})
    public void onClick(View view) {
        // Returns early when CheckDoubleClick reports a fast repeat.
        if (CheckDoubleClick.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_add_hours:
                // With 20 rows already present, the add is refused with a toast. With 19 rows, the
                // 20th may still be added.
                if (addTimeAdapter.getData().size() >= KEY_MAX_ITEM) {
                    showToast("一天最多添加" + KEY_MAX_ITEM + "条排班记录");
                    return;
                }
                checkItemHours();
                break;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached here so hideKeyboard can skip its call when this method never ran.
        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);

    }

    /**
     * Returns false if any row fails its own completeness test. With no adapter or no rows it
     * returns true.
     */
    public boolean checkDataIsComplete() {
        if (null != addTimeAdapter) {
            List<ResWeekDetail.TimeSlot> timeSlotList = addTimeAdapter.getData();
            for (ResWeekDetail.TimeSlot timeSlot : timeSlotList) {
                if (!timeSlot.dataIsComplete()) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 判断新增之前，是否填好了当前item的数据
     */
    private void checkItemHours() {
        // Only the last row is checked, because each add appends after it. An empty list skips the
        // checks, so the first row can always be added.
        if (!addTimeAdapter.getData().isEmpty()) {
            ResWeekDetail.TimeSlot timeSlot = addTimeAdapter.getData().get(addTimeAdapter.getData().size() - 1);
            if (TextUtils.isEmpty(timeSlot.getStart())) {
                showToast("请输入开始时间");
                return;
            }
            if (TextUtils.isEmpty(timeSlot.getEnd())) {
                showToast("请输入结束时间");
                return;
            }
            if (TextUtils.isEmpty(timeSlot.getSource_num())) {
                showToast("请输入号源");
                return;
            }
        }

        // New rows are flagged as updated and appended, then updateIsEditor reports the change to
        // the activity.
        ResWeekDetail.TimeSlot timeSlot = new ResWeekDetail.TimeSlot();
        timeSlot.setIs_update(true);
        addTimeAdapter.addData(timeSlot);
        updateIsEditor();
    }


    public void setArrangeList(String currentDate, ResWeekDetail.ArrangeList arrangeList) {
        this.arrangeList = arrangeList;
        this.currentDate = currentDate;
        // Reset because the new day's rows start fresh, and an old index could point past them.
        clickPosition = 0;
        if (arrangeList.isIs_add()) {
            rlAddHours.setVisibility(View.VISIBLE);
        } else {
            rlAddHours.setVisibility(View.GONE);
        }
        // Installs a new adapter before loading rows, so the previous day's rows are dropped
        // rather than merged.
        configAddHours();

        List<ResWeekDetail.TimeSlot> timeSlots;
        // When adding is allowed, an empty day gets one blank editable row so the user has a row
        // to fill. Otherwise the empty view is shown instead of the list.
        if (arrangeList == null || arrangeList.getTime_slot().isEmpty()) {
            timeSlots = new ArrayList<>();
            ResWeekDetail.TimeSlot timeSlot = new ResWeekDetail.TimeSlot();
            if (arrangeList.isIs_add()) {
                timeSlot.setIs_update(true);
                timeSlots.add(timeSlot);
                nsContent.setVisibility(View.VISIBLE);
                flEmpty.setVisibility(View.GONE);
                llHours.setVisibility(View.VISIBLE);
            } else {
                nsContent.setVisibility(View.GONE);
                flEmpty.setVisibility(View.VISIBLE);
                llHours.setVisibility(View.GONE);
            }
        } else {
            // A day that has slots uses the ArrangeList's own TimeSlot objects, so edits made
            // through the adapter act on those objects.
            timeSlots = arrangeList.getTime_slot();
            nsContent.setVisibility(View.VISIBLE);
            flEmpty.setVisibility(View.GONE);
            llHours.setVisibility(View.VISIBLE);
        }
        addTimeAdapter.addData(timeSlots);
    }

    private void hideKeyboard() {
        if (null != inputMethodManager) {
            // Hides the soft keyboard from the decor window so a source-count field being typed in
            // does not stay open over the picker.
            inputMethodManager.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    private void configAddHours() {
        // Runs once per setArrangeList call, and each run installs a new adapter with new
        // listeners.
        rvHours.setLayoutManager(new LinearLayoutManager(getContext()));
        addTimeAdapter = new IncreaseTimeAdapter(getContext());
        rvHours.setAdapter(addTimeAdapter);

        // Typing in a row's source field writes the text straight into that row's TimeSlot.
        // Negative positions are ignored.
        addTimeAdapter.setEditTextChangeListener((position, content) -> {
            if (position < 0) {
                return;
            }
            updateIsEditor();
            L.e("号源 ->>: " + content);
            addTimeAdapter.getData().get(position).setSource_num(content);
        });
        addTimeAdapter.setViewClick((position, viewId) -> {
            // Stored before the switch because the picker listeners read it later, when a time is
            // chosen.
            clickPosition = position;
            hideKeyboard();
            switch (viewId) {
                case R.id.iv_delete_time:
                    // The activity is told of the edit before the row is removed.
                    updateIsEditor();
                    addTimeAdapter.remove(clickPosition);
                    break;
                case R.id.tv_start_time:
                    if (startDateDialog == null) {
                        startDateDialog = new DialogHoursRegionPicker();
                        startDateDialog.setOnAddressSelectListener((selectHour, selectMinute, selectSecond) -> {
                            updateIsEditor();
                            // The time is stored as the hour and minute joined by a colon, and it
                            // is later split back on that colon.
                            String time = selectHour + ":" + selectMinute;
                            L.d("select:" + time);
                            ResWeekDetail.TimeSlot timeSlot = addTimeAdapter.getData().get(clickPosition);
                            // With no end time yet, any start is accepted; otherwise the start
                            // must be strictly earlier. With an end of 10:30, a start of 10:15 is
                            // kept, while 10:30 or 11:00 only shows a toast and leaves the row
                            // unchanged.
                            if (TextUtils.isEmpty(timeSlot.getEnd())) {
                                setDateToItem(time, timeSlot);
                            } else {
                                String[] times = timeSlot.getEnd().split(":");
                                Integer endHour = Integer.valueOf(times[0]);
                                Integer endMinute = Integer.valueOf(times[1]);
                                if (KEY_MIN.equals(times[1])) {
                                    endMinute = 0;
                                }
                                if (Integer.valueOf(selectHour) > endHour) {
                                    showToast("开始时间不能大于等于结束时间");
                                } else if (Integer.valueOf(selectHour).intValue() == endHour.intValue()) {
                                    if (Integer.valueOf(selectMinute).intValue() == endMinute.intValue()) {
                                        showToast("开始时间不能大于等于结束时间");
                                    } else if (Integer.valueOf(selectMinute) > endMinute) {
                                        showToast("开始时间不能大于等于结束时间");
                                    } else {
                                        setDateToItem(time, timeSlot);
                                    }
                                } else {
                                    setDateToItem(time, timeSlot);
                                }
                            }
                        });
                    }
                    // Refreshes hour and minute first, so on today's day the picker opens at the
                    // present time; isSameDay tells the picker whether that is the case.
                    boolean isSameDay = updateCurrentDate();
                    startDateDialog.showPickerView(getActivity(),
                            ((AddSchedulingActivity) getActivity()).getRootView(), hour, minute, isSameDay);
                    break;

                case R.id.tv_end_time:
                    if (endDateDialog == null) {
                        endDateDialog = new DialogHoursRegionPicker();
                        endDateDialog.setOnAddressSelectListener((selectHour, selectMinute, selectSecond) -> {
                            updateIsEditor();

                            String time = selectHour + ":" + selectMinute;
                            L.d("select:" + time);
                            ResWeekDetail.TimeSlot timeSlot = addTimeAdapter.getData().get(clickPosition);
                            // Mirror of the start check. With no start, any end is accepted. With
                            // a start of 09:00, an end of 09:30 or 10:00 is kept, while 09:00 or
                            // 08:45 is refused with a toast.
                            if (TextUtils.isEmpty(timeSlot.getStart())) {
                                setEndDateToItem(time, timeSlot);
                            } else {
                                String[] times = timeSlot.getStart().split(":");
                                Integer beginHour = Integer.valueOf(times[0]);
                                Integer beginMinute = Integer.valueOf(times[1]);
                                if (KEY_MIN.equals(times[1])) {
                                    beginMinute = 0;
                                }
                                if (Integer.valueOf(selectHour) > beginHour) {
                                    setEndDateToItem(time, timeSlot);
                                } else if (Integer.valueOf(selectHour).intValue() == beginHour.intValue()) {
                                    if (Integer.valueOf(selectMinute).intValue() == beginMinute.intValue()) {
                                        showToast("结束时间不能小于等于开始时间");
                                    } else if (Integer.valueOf(selectMinute) > beginMinute) {
                                        setEndDateToItem(time, timeSlot);
                                    } else {
                                        showToast("结束时间不能小于等于开始时间");
                                    }
                                } else {
                                    showToast("结束时间不能小于等于开始时间");
                                }
                            }
                        });
                    }
                    boolean isSameDay2 = updateCurrentDate();
                    endDateDialog.showPickerView(getActivity(),
                            ((AddSchedulingActivity) getActivity()).getRootView(), hour, minute, isSameDay2);
                    break;
            }
        });
    }

    /**
     * 更新当前日期的时间
     */
    private boolean updateCurrentDate() {
        // Formats now with the same yyyy-MM-dd pattern used in the comparison. If the edited day
        // is today and the time is 14:05, hour becomes 14 and minute becomes 5.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String today = sdf.format(calendar.getTime());
        if (TextUtils.equals(today, currentDate)) {
            hour = calendar.get(Calendar.HOUR_OF_DAY);
            minute = calendar.get(Calendar.MINUTE);
        }
        return TextUtils.equals(today, currentDate);
    }

    private void setEndDateToItem(String date, ResWeekDetail.TimeSlot timeSlot) {
        timeSlot.setEnd(date);
        // Redraws only the clicked row so the new time shows.
        addTimeAdapter.notifyItemChanged(clickPosition);
    }

    private void setDateToItem(String date, ResWeekDetail.TimeSlot timeSlot) {
        timeSlot.setStart(date);
        addTimeAdapter.notifyItemChanged(clickPosition);
    }

    private void showToast(String msg) {
        ToastUtil.showToast(getContext(), msg);
    }


    /**
     * Returns the rows that have at least one of start, end or source count filled. A row with
     * only a start time is kept, while a wholly blank row is dropped.
     */
    public List<ResWeekDetail.TimeSlot> getCurrentAdapterData() {
        List<ResWeekDetail.TimeSlot> dataArray = new ArrayList<>();
        if (null != addTimeAdapter) {
            List<ResWeekDetail.TimeSlot> tempSlot = addTimeAdapter.getData();
            for (ResWeekDetail.TimeSlot timeSlot : tempSlot) {
                if (TextUtils.isEmpty(timeSlot.getStart())
                        && TextUtils.isEmpty(timeSlot.getEnd())
                        && TextUtils.isEmpty(timeSlot.getSource_num())) {
                    continue;
                }
                dataArray.add(timeSlot);
            }
        }
        return dataArray;
    }

    /**
     * Requires the host to be an AddSchedulingActivity; any other host makes the cast fail.
     */
    private void updateIsEditor() {
        ((AddSchedulingActivity) getActivity()).updateIsEditor();
    }

    /**
     * Reads the loaded day's own arrange date rather than the currentDate field, and returns an
     * empty string before any day is loaded.
     */
    public String getCurrentDate() {
        if (null != arrangeList) {
            return arrangeList.getArrange_date();
        }
        return "";
    }

}
