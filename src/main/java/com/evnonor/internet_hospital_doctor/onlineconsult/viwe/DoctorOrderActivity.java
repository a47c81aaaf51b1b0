/*
 * Lists the doctor's orders under six tabs, each a MyOrderFragment for one status filter: none
 * (all), pending, interrogation, complete, rejected and refunded. The fragments sit in a pager
 * that is linked to a sliding tab strip. The adapter pairs fragments and titles by index, so
 * tabTitleArray and the fragment list must keep the same order and length.
 */
package com.evnonor.internet_hospital_doctor.onlineconsult.viwe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.Mapping;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class DoctorOrderActivity extends AppCompatActivity {

  @BindView(R.id.iv_back)
  ImageView ivBack;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.sl_prescription)
  SlidingTabLayout slPrescription;
  @BindView(R.id.viewPager)
  NoScrollViewPager viewPager;

  /**
   * Index 0 is the unfiltered "all" tab; the rest follow the same status order as the fragments
   * built in onCreate.
   */
  private final String[] tabTitleArray = new String[]{"全部",
      Mapping.ORDER_STATUS.PENDING.getName(), Mapping.ORDER_STATUS.INTERROGATION.getName(),
      Mapping.ORDER_STATUS.COMPLETE.getName(), Mapping.ORDER_STATUS.REJECTED.getName(),
      Mapping.ORDER_STATUS.REFUNDED.getName()};



  public static void launcher(Context mContext) {
    mContext.startActivity(new Intent(mContext, DoctorOrderActivity.class));
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_my_order);
    ButterKnife.bind(this);
    tvTitle.setText("我的诊单");
    List<Fragment> fragmentList = new ArrayList<>();
    // A null status means no filter. Only this first tab is flagged to load data immediately; the
    // others keep their default.
    MyOrderFragment fragmentAll = MyOrderFragment.newInstance(null);
    fragmentAll.setNeedLoadDataNow(true);
    fragmentList.add(fragmentAll);
    // Status codes are passed as strings, e.g. the pending tab gets String.valueOf of PENDING's
    // code.
    fragmentList.add(MyOrderFragment.newInstance(String.valueOf(Mapping.ORDER_STATUS.PENDING.getCode())));
    fragmentList.add(MyOrderFragment.newInstance(String.valueOf(Mapping.ORDER_STATUS.INTERROGATION.getCode())));
    fragmentList.add(MyOrderFragment.newInstance(String.valueOf(Mapping.ORDER_STATUS.COMPLETE.getCode())));
    fragmentList.add(MyOrderFragment.newInstance(String.valueOf(Mapping.ORDER_STATUS.REJECTED.getCode())));
    fragmentList.add(MyOrderFragment.newInstance(String.valueOf(Mapping.ORDER_STATUS.REFUNDED.getCode())));

    ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList, tabTitleArray);
    viewPager.setAdapter(viewPagerAdapter);
    // With the limit equal to the tab count (six), every page stays alive once created instead of
    // being rebuilt when the user swipes away and back.
    viewPager.setOffscreenPageLimit(tabTitleArray.length);
    // Linking the tab strip after the adapter is set lets it build one tab per title.
    slPrescription.setViewPager(viewPager);
    viewPager.setNoScroll(false);
    viewPager.setDisableScrollAnimator(false);
  }

  /**
   * The back icon closes the screen.
   */
  @OnClick(R.id.iv_back)
  public void onViewClicked() {
    finish();
  }
}
