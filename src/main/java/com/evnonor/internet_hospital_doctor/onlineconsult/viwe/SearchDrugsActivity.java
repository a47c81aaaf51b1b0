/*
 * Searches drugs by name within one category and returns the chosen drug to the caller as an
 * activity result. The category is fixed by the launcher: 3 from launcherSearchEast, 1 from
 * launcherSearchWest. initData reads it. Typing is debounced by 500 ms, and each non-empty query
 * goes to the presenter. setDisposable stores a Disposable, which is disposed before the next
 * query is sent, and results arrive through showDrugsInfo. Tapping a result puts it under
 * KEY_DRUG, sets RESULT_OK and finishes.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jakewharton.rxbinding2.widget.RxTextView;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.DrugsInfo;
import com.evnonor.internet_hospital_doctor.common.util.DensityUtils;
import com.evnonor.internet_hospital_doctor.common.widget.clearableedittext.ClearableEditText;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.SearchUrugsAdapter;
import com.evnonor.internet_hospital_doctor.onlineconsult.contract.SearchDrugsInfoContract;
import com.evnonor.internet_hospital_doctor.onlineconsult.presenter.SearchDrugsInfoPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchDrugsActivity extends MVPActivityImpl<SearchDrugsInfoPresenter>
        implements SearchDrugsInfoContract.View, BaseQuickAdapter.OnItemClickListener {
    ImageView ivBack;
    TextView tvTitle;
    ClearableEditText etSearch;
    RecyclerView rvSearchResult;

    /**
     * Public so the calling activity can read the chosen drug from the result intent under
     * KEY_DRUG.
     */
    public static final String KEY_DRUG = "KEY_DRUG";
    public static final String KEY_CATEGORY = "KEY_CATEGORY";

    private SearchUrugsAdapter adapter;
    private Disposable subscription;
    /**
     * Stays 0 if the activity is started without KEY_CATEGORY, and is then sent as "0".
     */
    private int searchCategory = 0;

    /**
     * Both launchers use startActivityForResult, so the caller's requestCode comes back with the
     * chosen drug.
     */
    public static void launcherSearchEast(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchDrugsActivity.class);
        intent.putExtra(KEY_CATEGORY, 3);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void launcherSearchWest(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SearchDrugsActivity.class);
        intent.putExtra(KEY_CATEGORY, 1);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected SearchDrugsInfoPresenter createPresenter() {
        return new SearchDrugsInfoPresenter();
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // Falls back to 0 when the extra is absent.
        searchCategory = intent.getIntExtra(KEY_CATEGORY, 0);
    }

    @Override
    protected void initView() {
        tvTitle.setText("添加药品");

        adapter = new SearchUrugsAdapter();
        rvSearchResult.setLayoutManager(new LinearLayoutManager(this));
        rvSearchResult.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // textChangeEvents also emits the current text on subscribe, and the empty check below
        // skips that first, empty value. debounce emits off the main thread, so observeOn brings
        // the handler back before it touches the view and the presenter.
        mPresenter.addSubscription(RxTextView.textChangeEvents(etSearch)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(action -> {
                    // Reads the live text from the field instead of the event, trimmed, so input
                    // of spaces only sends nothing.
                    String key = etSearch.getText().toString().trim();
                    if (TextUtils.isEmpty(key)) {
                        return;
                    }
                    // The stored Disposable from the previous query is disposed before a new
                    // request is started.
                    if (subscription != null) {
                        subscription.dispose();
                    }
                    // The category is sent as a string, so 3 becomes "3".
                    mPresenter.searchDrugsInfo(key, "" + searchCategory);
                }));
    }

    @Override
    public void showDrugsInfo(List<DrugsInfo.DataBean> result) {
        // An empty result shows a toast centred horizontally and shifted 150dp upward.
        if (result.isEmpty()) {
            Toast toast = Toast.makeText(this, "此药品不存在", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER_HORIZONTAL, 0, -DensityUtils.dp2px(this, 150));
            toast.show();
        }
        // Runs even for an empty result, which clears the previous query's rows.
        adapter.setNewData(result);
    }

    @Override
    public void setDisposable(Disposable subscription) {
        this.subscription = subscription;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public void onViewClicked() {
        finish();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter's raw data list is cast back to DrugsInfo.DataBean, the type this adapter is
        // filled with in showDrugsInfo.
        DrugsInfo.DataBean drug = (DrugsInfo.DataBean) adapter.getData().get(position);
        Intent intent = new Intent();
        intent.putExtra(KEY_DRUG, drug);
        // The caller gets the drug in onActivityResult under the requestCode passed to the
        // launcher.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_search_drugs;
    }
}
