/*
 * Hosts a three-page publishing flow for a video knowledge item: a cover and text editor page, a
 * video page and a column-selection page, held in a pager that cannot be swiped. When started with
 * a content id, it asks the presenter for the existing item and, after the reply, fills all three
 * pages from the shared data field after a delay. Save and submit both gather input from every
 * page into one ReqSubmitReview and pass it to the presenter, choosing create or update by whether
 * a content id exists. Back presses step through the pages backwards and guard unsaved editor
 * input with a dialog.
 */
package com.evnonor.internet_hospital_doctor.publishcontent;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.fingdo.statelayout.StateLayout;
import com.flyco.tablayout.SlidingTabLayout;
import com.evnonor.internet_hospital_doctor.R;
import com.evnonor.internet_hospital_doctor.common.mvp.MVPActivityImpl;
import com.evnonor.internet_hospital_doctor.common.repo.task.ReqSubmitReview;
import com.evnonor.internet_hospital_doctor.common.repo.task.ResContentInfo;
import com.evnonor.internet_hospital_doctor.common.widget.NoScrollViewPager;
import com.evnonor.internet_hospital_doctor.onlineconsult.adapter.ViewPagerAdapter;
import com.evnonor.internet_hospital_doctor.publishcontent.contract.PublishBaseContract;
import com.evnonor.internet_hospital_doctor.publishcontent.presenter.PublishPresenter;

import java.util.ArrayList;
import java.util.List;

public class PublishBaseActivity extends MVPActivityImpl<PublishPresenter> implements PublishBaseContract.View {

  SlidingTabLayout slEmpty;
  NoScrollViewPager viewPager;
  ImageView ivBack;
  TextView tvTitle;
  ImageView ivEdit;
  TextView tvHeadRightText;
  StateLayout slContent;

  /**
   * 编辑健康知识页
   */
  private KnowledgeEditorFragment knowledgeEditorFragment;
  /**
   * 发布文章页面
   */
  private KnowledgeSubmitFragment knowledgeSubmitFragment;
  /**
   * 视频编辑页面
   */
  private VideoEditFragment videoEditFragment;

  /**
   * Index of the page last set by switchToPage or onBackPressed: 0 is the editor, 1 the video page
   * and 2 column selection, in the order the fragments are added in initView.
   */
  private int currentPage;
  /**
   * 来源的标示
   */
  private String mEntryAction;
  /**
   * 内容id
   */
  private String contentId;

  private static final String KEY_CONTENT_ID = "content_id";
  private static final String KEY_CONTENT_ACTION = "key_content_action";

  /**
   * Holds the loaded item for an existing content id; it stays null in create mode, which makes
   * updateVideoInfo do nothing.
   */
  private ResContentInfo.DataBean data;

  private final String[] tabTitleArray = new String[]{"全 部", "已发布", "审核中"};

  /**
   * @param contentId 内容id，为空则新建，否则编辑
   */
  public static void launcher(Context context, String contentId, String action) {
    // A null or empty contentId opens the page in create mode (see isCreate); action is passed on
    // to every presenter save or submit call.
    Intent starter = new Intent(context, PublishBaseActivity.class);
    starter.putExtra(KEY_CONTENT_ID, contentId);
    starter.putExtra(KEY_CONTENT_ACTION, action);
    context.startActivity(starter);
  }

  public static final String KEY_H5_PAGE = "key_h5_page";

  public static final String KEY_DRAFT = "key_draft";

  @Override
  protected PublishPresenter createPresenter() {
    return new PublishPresenter();
  }

  @Override
  protected int getLayoutResID() {
    return R.layout.activity_publish_base;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  View toolBar;

  @Override
  protected void initView() {
    tvTitle.setText("编辑健康知识");
    toolBar = findViewById(R.id.head);
    // The listener reads the contentId field when clicked, so it sees the value assigned below
    // even though it is registered first.
    slContent.setRefreshListener(new StateLayout.OnErrorClickListener() {
      @Override
      public void refreshClick() {
        mPresenter.getContentInfo(contentId);
      }
    });

    contentId = getIntent().getStringExtra(KEY_CONTENT_ID);
    mEntryAction = getIntent().getStringExtra(KEY_CONTENT_ACTION);

    if (!TextUtils.isEmpty(contentId)) {
      mPresenter.getContentInfo(contentId);
    }

    List<Fragment> fragmentList = new ArrayList<>();
    knowledgeEditorFragment = KnowledgeEditorFragment.newInstance("", "");
    videoEditFragment = VideoEditFragment.newInstance();
    // This must come after contentId is read from the intent, otherwise the submit page would
    // receive null.
    knowledgeSubmitFragment = KnowledgeSubmitFragment.newInstance(contentId);

    fragmentList.add(knowledgeEditorFragment);
    fragmentList.add(videoEditFragment);
    fragmentList.add(knowledgeSubmitFragment);

    ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager(), fragmentList,
        tabTitleArray);
    viewPager.setAdapter(pagerAdapter);
    // A limit equal to the tab count keeps all three pages alive when off screen. getVideoInfo,
    // updateCover and the delayed fill rely on this because they call into every fragment.
    viewPager.setOffscreenPageLimit(tabTitleArray.length);
    slEmpty.setViewPager(viewPager);
    //禁用滑动
    viewPager.setNoScroll(true);
    viewPager.setDisableScrollAnimator(false);
  }

  /**
   * 切换页面
   */
  public void switchToPage(int index) {
    currentPage = index;
    viewPager.setCurrentItem(index);
  }

  @Override
  public void onBackPressed() {
    // Back steps from video to editor and from columns to video, and only leaves the activity from
    // the editor page.
    if (currentPage == 1) {
      // Edit status 3 on the video page blocks going back: that page shows its own dialog and
      // currentPage is left unchanged.
      if (videoEditFragment.getEditStatus() == 3) {
        videoEditFragment.showInterruptDialog();
      } else {
        currentPage--;
        viewPager.setCurrentItem(currentPage);
      }
    } else if (currentPage == 2) {
      currentPage--;
      viewPager.setCurrentItem(currentPage);
    } else {
      //编辑健康知识有内容时，直接返回会弹窗

      KnowledgeEditorFragment.CoverInfo coverInfo = knowledgeEditorFragment.getPageInfo();
      // Any other index reaching this branch, such as a negative value passed to switchToPage,
      // simply closes the activity.
      if (currentPage == 0) {
        if (!TextUtils.isEmpty(coverInfo.title) || !TextUtils.isEmpty(coverInfo.content)
            || !TextUtils.isEmpty(coverInfo.bigPhotoUrl)) {
          //弹窗
          BottomDialogFragment bottomDialogFragment = new BottomDialogFragment();
          bottomDialogFragment.show(getSupportFragmentManager(), "DF");
          // Exit discards input by finishing; save goes through createContent, so the input is
          // stored with license status 0.
          bottomDialogFragment.setBackAction(new BottomDialogFragment.IBackAction() {
            @Override
            public void exit() {
              finish();
            }

            @Override
            public void save() {
              //保存草稿
              createContent();
            }
          });
        } else {
          //返回
          super.onBackPressed();
        }
      } else {
        //返回
        super.onBackPressed();
      }
    }
  }

  /**
   * 内容请求失败
   */
  @Override
  public void showRequestError(int code, String message) {
    if (!TextUtils.isEmpty(message)) {
      showToast(message);
    }
    // The error view is shown and the toolbar made visible whether or not a message was given.
    slContent.showNoNetworkView();
    toolBar.setVisibility(View.VISIBLE);
  }

  /**
   * 内容请求返回成功
   */
  @Override
  public void showContentInfo(ResContentInfo contentInfo) {

    // A null response or null payload is handled like a request failure: the error view is shown
    // and the toolbar made visible.
    if (contentInfo == null || contentInfo.getData() == null) {
      //未获取到内容，显示错误页
      slContent.showNoNetworkView();
      toolBar.setVisibility(View.VISIBLE);
      return;
    } else {
      data = contentInfo.getData();
      toolBar.setVisibility(View.GONE);
      slContent.showContentView();
    }

    //延时填充数据
    slContent.postDelayed(new Runnable() {
      // Runs 800 ms later and reads the data field rather than the parameter, so whichever
      // response was assigned last by then fills the three pages.
      @Override
      public void run() {
        //填充编辑文档页面的数据
        knowledgeEditorFragment.setCoverInfo(data);
        updateVideoInfo();
        //更新栏目信息
        knowledgeSubmitFragment.showColumnList(data.getSection());
      }
    }, 800);

  }

  public void updateVideoInfo() {
    // In create mode data is null and the video page keeps its current values.
    if (data != null) {
      videoEditFragment.setVideoUrl(data.getContent(), data.getCover_big_img_url(),
          data.getLength_time());
    }
  }

  /**
   * True for both a null and an empty content id.
   */
  public boolean isCreate() {
    return TextUtils.isEmpty(contentId);
  }

  @Override
  public void openDraftList() {
    // Opens the draft list and finishes this screen.
    DraftListActivity.launcher(this);
    finish();
  }

  @Override
  public void submitSucceed() {
    finish();
  }

  @Override
  public void exitActivity() {
    finish();
  }

  /**
   * 保存
   */
  public void createContent() {
    // Shares getVideoInfo with submitContent, so a saved draft and a submission carry the same
    // fields and differ only in license status and the presenter call chosen.
    ReqSubmitReview reqSubmitReview = new ReqSubmitReview();
    getVideoInfo(reqSubmitReview);
    //保存的时候，审核状态是0，未提交
    reqSubmitReview.setLicense_status(0);
    //保存按钮，如果不是新建，调用修改接口，反之调用创建接口，里面内容就是新建的内容
    if (TextUtils.isEmpty(contentId)) {
      //创建，即新建的内容
      mPresenter.createContent(reqSubmitReview, mEntryAction);
    } else {
      //如果是编辑修改的数据
      mPresenter.changeDraft(reqSubmitReview, contentId, mEntryAction);
    }
  }

  /**
   * 提交
   */
  public void submitContent() {
    ReqSubmitReview reqSubmitReview = new ReqSubmitReview();
    getVideoInfo(reqSubmitReview);
    // Status 1, against 0 in createContent. A new item still goes through the presenter's
    // createContent and carries this status.
    reqSubmitReview.setLicense_status(1);
    if (TextUtils.isEmpty(contentId)) {
      //没有ContentID，创建新内容
      mPresenter.createContent(reqSubmitReview, mEntryAction);
    } else {
      //已有ContentID，调用提交接口
      mPresenter.submitContent(reqSubmitReview, contentId, mEntryAction);
    }
  }

  /**
   * 提取三个页面得数据
   */
  private void getVideoInfo(ReqSubmitReview reqSubmitReview) {
    //编辑健康知识页面获取数据
    KnowledgeEditorFragment.CoverInfo info = knowledgeEditorFragment.getPageInfo();
    //视频剪辑页面
    String videoUrl = videoEditFragment.getVideoUrl();
    int lengthTime = videoEditFragment.getLengthTime();
    //发表页面
    List<String> columnList = knowledgeSubmitFragment.getSelectColumn();
    //提交内容
    reqSubmitReview.setGenre(3);
    // The length is sent as a decimal string, for example 125 becomes "125".
    reqSubmitReview.setLength_time(String.valueOf(lengthTime));
    reqSubmitReview.setTitle(info.title);
    reqSubmitReview.setAbstract_ctn(info.content);
    reqSubmitReview.setCover_big_img_url(info.bigPhotoUrl);
    reqSubmitReview.setCover_sm_img_url(info.smallPhotoUrl);
    reqSubmitReview.setContent(videoUrl);
    // Every field is read from the fragments at call time, so what each page currently holds is
    // what is sent.
    reqSubmitReview.setSection(columnList);
  }

  /**
   * Wired to the back icon by the view binder. It finishes directly and bypasses the page stepping
   * and the unsaved-input dialog of onBackPressed.
   */
  public void onViewClicked() {
    finish();
  }

  /**
   * 用编辑页的封面更新视频页封面
   */
  public void updateCover() {
    // Copies only the large cover URL; the small one stays on the editor page and is sent
    // separately by getVideoInfo.
    KnowledgeEditorFragment.CoverInfo info = knowledgeEditorFragment.getPageInfo();
    videoEditFragment.setCoverUrl(info.bigPhotoUrl);
  }
}
