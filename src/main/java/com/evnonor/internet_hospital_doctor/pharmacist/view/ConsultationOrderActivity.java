/*
 * Hosts five ConsultationOrderFragment pages in a swipeable view pager with a sliding tab strip,
 * one page per state filter, each titled from mTabTitleArray by position. A tap on the back view,
 * wired up by the binding class, closes the activity.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ConsultationOrderActivity extends AppCompatActivity {


    /**
     * The order must match the fragments added in onCreate, because the adapter pairs titles and
     * pages by index.
     */
    private final String[] mTabTitleArray = {"全 部", "问诊中", "已拒绝", "已完成","已退款"};
    ImageView ivBack;
    TextView tvTitle;
    SlidingTabLayout slPrescription;
    NoScrollViewPager viewPager;

    public static void launcher(Context context){
        Intent intent = new Intent(context, ConsultationOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consultation_order);
        // Must follow setContentView, so that the bound ids already exist in the window's views.
        ButterKnife.bind(this);

        tvTitle.setText("我的诊单");
        List<Fragment> fragments = new ArrayList<>();
        // The first tab passes an empty state and the other four pass their codes; each fragment
        // hands its state unchanged to MyOrderPresenter.
        fragments.add(ConsultationOrderFragment.newInstance(""));
        fragments.add(ConsultationOrderFragment.newInstance("3"));
        fragments.add(ConsultationOrderFragment.newInstance("4"));
        fragments.add(ConsultationOrderFragment.newInstance("5"));
        fragments.add(ConsultationOrderFragment.newInstance("6"));
        ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragments, mTabTitleArray);
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the tab count keeps every page alive, so switching tabs does not tear
        // down a page's view.
        viewPager.setOffscreenPageLimit(mTabTitleArray.length);
        slPrescription.setViewPager(viewPager);
        viewPager.setNoScroll(false);
        viewPager.setDisableScrollAnimator(false);
    }

    public void onViewClicked() {
        finish();
    }

}
