/*
 * Shows a bottom-anchored list dialog where the user picks one text option. onCreateDialog sizes
 * the window from the current data, binds the shared `data` list to a list adapter and wires the
 * item-click and dismiss reactions. An item click stores its position, reports it through
 * OnItemSelectedListener.onSelected and then dismisses. The setters change `data` and
 * `selectedItemPosition`; only setData and setSelectedItemText refresh rows that are already
 * shown. The title and the window height are read only when the dialog is created.
 */
package com.evnonor.internet_hospital_doctor.common.widget.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evnonor.framework.base.BaseDialogFragment;
import com.evnonor.framework.util.DeviceUtil;
import com.evnonor.internet_hospital_doctor.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 下方选择弹框
 *
 */
public class DialogOptionPicker extends BaseDialogFragment implements View.OnClickListener {
	/**
	 * The adapter built in onCreateDialog holds this same list, so setData changes it in place and
	 * only needs notifyDataSetChanged; the field is final, so that reference never changes.
	 */
	private final List<CharSequence> data = new ArrayList<>();
	private RecyclerView         recyclerView;
	private OnItemSelectedListener onItemSelectedListener;
	private CharSequence title             = "请选择";
	/**
	 * -1 means no row is highlighted; convert compares each row's adapter position with this value
	 * to set its selected state.
	 */
	private int          selectedItemPosition = -1;
	/**
	 * Row count above which the window gets a fixed height instead of wrapping its content.
	 */
	private int          defaultShowSize      = 3;

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		View decorView = dialog.getWindow().getDecorView();
		recyclerView = decorView.findViewById(R.id.rv_content);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setHasFixedSize(false);
		// 重设window layout params
		WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
		attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// The height is decided once here, so setData or setDefaultShowSize after creation will
		// not resize the window. With the default of 3 and five items, the height is 50 + 60*3 +
		// 20 = 250 dp and the rest scrolls. With 3 or fewer items, both the window and the list
		// wrap their content.
		if (data != null && data.size() > defaultShowSize) {
			attributes.height = DeviceUtil.dip2px(getActivity(), 50 + 60 * defaultShowSize + 20);
		}
		else {
			attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
			layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
			recyclerView.setLayoutParams(layoutParams);
		}
		decorView.findViewById(R.id.tv_cancel).setOnClickListener(this);
		BaseQuickAdapter adapter = new BaseQuickAdapter<CharSequence, BaseViewHolder>(R.layout.item_dialog_widget_options_picker, data) {
			@Override
			protected void convert(BaseViewHolder helper, CharSequence item) {
				TextView tvLabel = helper.getView(R.id.tv_label);
				tvLabel.setText(item);
				// Rows rebind on notifyDataSetChanged, which is how setSelectedItemText moves the
				// highlight on an open dialog.
				tvLabel.setSelected(helper.getAdapterPosition() == selectedItemPosition);
			}
		};
		adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position is stored before the listener runs, so getSelectedItem already
				// returns the choice inside onSelected.
				selectedItemPosition = position;
				if (onItemSelectedListener != null) {
					onItemSelectedListener.onSelected(data, position);
				}
				dismiss();
			}
		});
		recyclerView.setAdapter(adapter);
		attributes.gravity = Gravity.BOTTOM;
		attributes.windowAnimations = R.style.BaseTheme_Dialog_Bottom;
		mWindow.setAttributes(attributes);
		mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		((TextView) decorView.findViewById(R.id.tv_label_choose)).setText(title);
		// Maps a dismissal to onNothingSelected; the item-click path above also ends in dismiss().
		setDialogCallback(new BaseDialogFragment.BaseDialogCallback() {
			@Override
			public void onDismiss() {
				super.onDismiss();
				if(onItemSelectedListener != null){
					onItemSelectedListener.onNothingSelected();
				}
			}
		});
		return dialog;
	}

	@Override
	protected int initDialogLayout() {
		return R.layout.dialog_widget_options_picker;
	}

	/**
	 * 设置选项
	 */
	public void setData(List<CharSequence> data) {
		this.data.clear();
		this.data.addAll(data);
		if (recyclerView != null) {
			recyclerView.getAdapter().notifyDataSetChanged();
		}
	}

	/**
	 * 设置对话框默认显示的选项数目
	 */
	public void setDefaultShowSize(int defaultShowSize) {
		this.defaultShowSize = defaultShowSize;
	}

	/**
	 * 设置默认索引
	 */
	public int setDefaultValue(CharSequence defaultValue) {
		for (int i = 0; i < data.size(); i++) {
			if (data.get(i).equals(defaultValue)) {
				selectedItemPosition = i;
				return i;
			}
		}
		return -1;
	}

	/**
	 * 返回item列表
	 */
	public List<CharSequence> getData() {
		return data;
	}

	/**
	 * 设置选中的值, 数据加载完成,
	 * 我们需要指针指向我们想要显示的数据
	 */
	public void setSelectedItemText(CharSequence defaultValue) {
		if (data.size() > 0) {
			for (int i = 0; i < data.size(); i++) {
				if (data.get(i).equals(defaultValue)) {
					selectedItemPosition = i;
					if (recyclerView != null) {
						recyclerView.getAdapter().notifyDataSetChanged();
					}
					break;
				}
			}
		}
	}

	/**
	 * 设置标题
	 */
	public void setTitle(CharSequence title) {
		this.title = title;
	}

	/**
	 * Sets the highlight index without refreshing; it takes effect at the next bind of the rows.
	 */
	public void setSelectedItem(int selectedItemPosition) {
		this.selectedItemPosition = selectedItemPosition;
	}

	public int getSelectedItem() {
		return selectedItemPosition;
	}

	public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
		this.onItemSelectedListener = onItemSelectedListener;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_cancel:
			dismiss();
			break;
		default:
			break;
		}
	}

	public interface OnItemSelectedListener {
		void onSelected(List<CharSequence> data, int selectedItem);

		void onNothingSelected();
	}
}
