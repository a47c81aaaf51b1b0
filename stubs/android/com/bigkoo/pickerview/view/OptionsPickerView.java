/*
 * Stand-in for the Android-PickerView library: a bottom picker of one or two linked option lists
 * (the second wheel shows the sub-list of the first wheel's choice). Items are shown by
 * IPickerViewData.getPickerViewText() or toString(); submit passes the chosen indices (third
 * level always 0) to the OnOptionsSelectListener.
 */
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.model.IPickerViewData;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView extends BasePickerView {
    private final LinearLayout panel;
    private final WheelView wvOption1;
    private final WheelView wvOption2;
    private List<?> options1Items = Collections.emptyList();
    private List<? extends List<?>> options2Items;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.addView(createTopBar(new Runnable() {
            @Override
            public void run() {
                returnData();
            }
        }));
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wvOption1 = newWheel(wheels);
        wvOption2 = newWheel(wheels);
        panel.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(panel);

        wvOption1.setOnItemSelectedListener(new WheelView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                fillSecondLevel(index);
            }
        });
    }

    private WheelView newWheel(LinearLayout parent) {
        WheelView wv = new WheelView(context);
        wv.setTextColorCenter(mPickerOptions.textColorCenter);
        wv.setTextSizeSp(mPickerOptions.textSizeContent);
        parent.addView(wv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wv;
    }

    /** First-level items and, per first-level index, the second-level items (may be null). */
    public void setPicker(List<?> options1Items, List<? extends List<?>> options2Items) {
        this.options1Items = options1Items == null ? Collections.emptyList() : options1Items;
        this.options2Items = options2Items;
        wvOption1.setItems(texts(this.options1Items));
        wvOption1.setCurrentItem(0);
        wvOption2.setVisibility(options2Items == null ? ViewGroup.GONE : ViewGroup.VISIBLE);
        fillSecondLevel(0);
    }

    private void fillSecondLevel(int option1) {
        if (options2Items == null) {
            return;
        }
        List<?> sub = option1 < options2Items.size() ? options2Items.get(option1) : null;
        wvOption2.setItems(texts(sub == null ? Collections.emptyList() : sub));
        wvOption2.setCurrentItem(0);
    }

    private static List<String> texts(List<?> items) {
        List<String> out = new ArrayList<>();
        for (Object item : items) {
            out.add(item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText()
                    : String.valueOf(item));
        }
        return out;
    }

    /** Passes the chosen indices to the OnOptionsSelectListener. */
    public void returnData() {
        if (mPickerOptions.optionsSelectListener != null) {
            int option2 = options2Items == null ? 0 : wvOption2.getCurrentItem();
            mPickerOptions.optionsSelectListener.onOptionsSelect(wvOption1.getCurrentItem(), option2, 0, panel);
        }
    }
}
