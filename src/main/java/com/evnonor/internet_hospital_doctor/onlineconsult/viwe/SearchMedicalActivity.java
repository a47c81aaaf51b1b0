/*
 * Lets a doctor search a diagnosis dictionary and hand one entry back to the calling screen. A
 * caller starts it through launcher with a default type, and initData picks the west or Chinese
 * tab from that type. Each edit to the search field restarts a 500 ms timer. When the timer fires,
 * the presenter is asked to search with the field text and with the type read from the visible
 * underline, and its reply arrives in show. Tapping a result puts the entry and the current type
 * into the result intent and closes the screen, while switching tabs clears the list and searches
 * again.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evnonor.framework.util.ImeUtil;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.App;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResSearchMedicalDict;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.SearchMedicalDictAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchMedicalContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchMedicalPresenter;

import java.util.ArrayList;
import java.util.List;

public class SearchMedicalActivity extends MVPActivityImpl<SearchMedicalPresenter> implements SearchMedicalContract.View,
        BaseQuickAdapter.OnItemClickListener, TextWatcher {

    /**
     * These view fields are filled, and later nulled, by SearchMedicalActivity_ViewBinding, which
     * is why they are package-private.
     */
    ImageView ivBack;
    TextView tvTitle;
    ClearableEditText etSearch;
    RecyclerView rvSearchResult;
    TextView tvEastMedical;
    View lineEastMedical;
    TextView tvChineseMedical;
    View lineChineseMedical;

    private SearchMedicalDictAdapter adapter;

    /**
     * Tab currently styled. It starts at the west code, so changeShow with the west code does
     * nothing until another tab has been chosen.
     */
    private int nowShowTag = CHECK_TYPE_EAST_MEDICAL;
    //默认打开页面显示的类型
    private int defaultShowTag;
    /**
     * Result extra keys set in onItemClick: KEY_DICT carries the chosen entry and
     * KEY_DIAGNOSIS_TYPE carries the tab type.
     */
    public static final String KEY_DICT = "ict_item";
    public static final String KEY_DIAGNOSIS_TYPE = "key_diagnosis_type";
    /**
     * Debounce delay in milliseconds, used by postDelayed in doSearch.
     */
    private static final int SEARCH_INTERVAL_TIME = 500;
    /**
     * 西医
     */
    private static final int CHECK_TYPE_EAST_MEDICAL = Mapping.DIANOSIS_TYPE.WEST.getCode();
    /**
     * 中医
     */
    private static final int CHECK_TYPE_CHINESE_MEDICAL = Mapping.DIANOSIS_TYPE.CHINESE.getCode();

    /**
     * @param activity
     * @param requestCode
     * @param type 默认显示的诊断类型
     */
    public static void launcher(Activity activity, int requestCode, int type) {
        Intent intent = new Intent(activity, SearchMedicalActivity.class);
        // The extra name must match the one read in initData, and the result reaches the caller's
        // onActivityResult under requestCode.
        intent.putExtra("bundle_key_type", type);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_medical;
    }

    @Override
    protected SearchMedicalPresenter createPresenter() {
        return new SearchMedicalPresenter();
    }

    @Override
    protected void initView() {
        super.initView();
        if (App.isDebug()) {
            tvTitle.setText(SearchMedicalActivity.class.getSimpleName());
        } else {
            tvTitle.setText("添加诊断");
        }
        adapter = new SearchMedicalDictAdapter();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // The activity is its own watcher: onTextChanged clears the list when the field empties,
        // and afterTextChanged schedules the debounced search.
        etSearch.addTextChangedListener(this);
        //RecyclerView进入滑动状态时隐藏键盘
        rvSearchResult.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only the start of a user drag hides the keyboard; settling scrolls leave it
                // alone.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    ImeUtil.hideSoftKeyboard(SearchMedicalActivity.this, recyclerView);
                }
            }
        });
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // A missing extra falls back to the west code.
        defaultShowTag = intent.getIntExtra("bundle_key_type", Mapping.DIANOSIS_TYPE.WEST.getCode());
        // Any value other than 0 and the west code selects the Chinese tab. On the west branch,
        // changeShow returns at once because nowShowTag already holds that code, so the tabs keep
        // their inflated styling and no search is scheduled.
        if (defaultShowTag != 0 && defaultShowTag != Mapping.DIANOSIS_TYPE.WEST.getCode()) {
            changeShow(CHECK_TYPE_CHINESE_MEDICAL);
        } else {
            changeShow(CHECK_TYPE_EAST_MEDICAL);
        }

    }

    /**
     * The tab type is derived from the underline's visibility rather than nowShowTag. Only the
     * underline's own visibility flag is checked, so a hidden or detached window does not change
     * the result.
     */
    private int getCheckTypeMedical() {
        return lineEastMedical.getVisibility() == View.VISIBLE ? CHECK_TYPE_EAST_MEDICAL : CHECK_TYPE_CHINESE_MEDICAL;
    }

    @Override
    public void show(List<ResSearchMedicalDict.DataBean> list) {
        // A reply that lands after the field was cleared does not fill the list again.
        if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            return;
        }
        // On an empty reply a toast is raised 150 dp. setNewData below still runs with the empty
        // list, so earlier rows are cleared too.
        if (list.isEmpty()) {
            Toast toast = Toast.makeText(this, "此诊断不存在", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, -DensityUtils.dp2px(this, 150.0F));
            toast.show();
        }
        adapter.setNewData(list);
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row is read from the adapter's current data, so position indexes the list last given
        // to setNewData or replaceData.
        ResSearchMedicalDict.DataBean dataBean = (ResSearchMedicalDict.DataBean) baseQuickAdapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra(KEY_DICT, dataBean);
        // The type is read from the underline at tap time. changeShow empties the list on every
        // tab change, so this matches the tab the rows were searched under.
        intent.putExtra(KEY_DIAGNOSIS_TYPE, getCheckTypeMedical());
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Rows are cleared at once when the field empties. The debounced run skips blank text and
        // would otherwise leave old results in place.
        if (s.length() == 0) {
            List<ResSearchMedicalDict.DataBean> list = new ArrayList<>();
            adapter.replaceData(list);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This fires on every edit, including a clear; the runnable filters out blank text.
        doSearch();
    }

    private void doSearch() {
        // Removing before posting keeps at most one pending search. For example, three letters
        // typed 200 ms apart trigger a single search 500 ms after the third letter.
        etSearch.removeCallbacks(selectKeyRunnable);
        etSearch.postDelayed(selectKeyRunnable, SEARCH_INTERVAL_TIME);
    }

    private final Runnable selectKeyRunnable = new Runnable() {
        @Override
        public void run() {
            // Whitespace-only input is skipped. A non-blank query is sent untrimmed, with the type
            // read when the timer fires rather than when the key was typed.
            if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                return;
            }
            mPresenter.searchMedicalDict(etSearch.getText().toString(), getCheckTypeMedical());
        }
    };

    /**
     * Click target for the two tab containers and the back button, wired to debounced listeners by
     * the binding class.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_east_medical:
                changeShow(CHECK_TYPE_EAST_MEDICAL);
                break;
            case R.id.ll_chinese_medical:
                changeShow(CHECK_TYPE_CHINESE_MEDICAL);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending search before teardown so the runnable cannot call the presenter after
        // the screen is destroyed; the check covers etSearch being null.
        if (etSearch != null && selectKeyRunnable != null) {
            etSearch.removeCallbacks(selectKeyRunnable);
        }
        super.onDestroy();
    }

    private void changeShow(int code) {
        // Tapping the active tab again does nothing, so the list and the query are not reset.
        if (nowShowTag == code) {
            return;
        }
        nowShowTag = code;
        // Old results belong to the other type, so they are dropped before the restyle.
        adapter.replaceData(new ArrayList<>());
        boolean isshowEast = nowShowTag == CHECK_TYPE_EAST_MEDICAL;
        tvEastMedical.setTextColor(ContextCompat.getColor(this, isshowEast ? R.color.color_1773FC : R.color.color_575757));
        // INVISIBLE rather than GONE keeps the underline's space. getCheckTypeMedical reads this
        // visibility to find the active type.
        lineEastMedical.setVisibility(isshowEast ? View.VISIBLE : View.INVISIBLE);
        tvChineseMedical.setTextColor(ContextCompat.getColor(this, isshowEast ? R.color.color_575757 : R.color.color_1773FC));
        lineChineseMedical.setVisibility(isshowEast ? View.INVISIBLE : View.VISIBLE);
        // Runs the current query again under the new type after the debounce delay.
        doSearch();
    }
}
