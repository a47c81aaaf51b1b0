package com.evnonor.internet_hospital_doctor.common.widget;

import com.chad.library.adapter.base.loadmore.LoadMoreView;

/**
 * The list footer shown while more pages load: "loading", "failed, tap to retry" or "no more
 * data". It uses the adapter library's footer, built in code, so it needs no layout of its own.
 */
public class ListLoadMoreView extends LoadMoreView {
}
