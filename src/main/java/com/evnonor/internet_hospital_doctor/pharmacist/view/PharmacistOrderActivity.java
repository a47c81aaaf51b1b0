/*
 * Shows the pharmacist's prescription audits as four swipeable tabs: all, pending, complete and
 * rejected. Each tab is an AuditPrescriptionsFragment given a status code as a string, with an
 * empty string for the unfiltered tab. The titles in tabTitleArray and the fragments in
 * fragmentList are matched by index through ViewPagerAdapter, so both must keep the same order.
 */
package com.evnonor.internet_hospital_doctor.pharmacist.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PharmacistOrderActivity extends AppCompatActivity {

    /**
     * The first title is fixed text, and the other three come from the same status entries used
     * for the fragments below, in the same order.
     */
    private final String[] tabTitleArray = {"全  部", Mapping.PHARMACIST_ORDER_STATUS.PENDING.getName(),
            Mapping.PHARMACIST_ORDER_STATUS.COMPLETE.getName(), Mapping.PHARMACIST_ORDER_STATUS.REJECTED.getName()};

    ImageView ivBack;
    TextView tvTitle;
    SlidingTabLayout slPrescription;
    NoScrollViewPager viewPager;

    /**
     * Starts from whatever context is passed in; PharmacistMineFragment passes its own getContext.
     */
    public static void launcher(Context context) {
        Intent intent = new Intent(context, PharmacistOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pharmacist_order);
        ButterKnife.bind(this);
        tvTitle.setText("我的审方");

        List<Fragment> fragmentList = new ArrayList<>();
        // An empty status string is used for the unfiltered tab. Every tab passes false as the
        // second argument.
        fragmentList.add(AuditPrescriptionsFragment.newInstance("", false));
        fragmentList.add(AuditPrescriptionsFragment.newInstance(String.valueOf(Mapping.PHARMACIST_ORDER_STATUS.PENDING.getCode()), false));
        fragmentList.add(AuditPrescriptionsFragment.newInstance(String.valueOf(Mapping.PHARMACIST_ORDER_STATUS.COMPLETE.getCode()), false));
        fragmentList.add(AuditPrescriptionsFragment.newInstance(String.valueOf(Mapping.PHARMACIST_ORDER_STATUS.REJECTED.getCode()), false));
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleArray);
        viewPager.setAdapter(viewPagerAdapter);
        // The limit equals the tab count (4), so all pages stay alive and switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(tabTitleArray.length);
        slPrescription.setViewPager(viewPager);

        // Swiping between pages stays enabled and the page-change animation is kept.
        viewPager.setNoScroll(false);
        viewPager.setDisableScrollAnimator(false);
    }

    /**
     * Called by the back icon's listener in the binding class; it simply closes the screen.
     */
    public void onViewClicked() {
        finish();
    }
}
