// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.Collections;
import java.util.List;

/**
 * One to three linked columns: the second column lists options2.get(first), the third
 * options3.get(first).get(second). A column with nothing to list is hidden and reports 0.
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final NumberPicker mColumn1;
    private final NumberPicker mColumn2;
    private final NumberPicker mColumn3;
    private List<T> mOptions1 = Collections.emptyList();
    private List<List<T>> mOptions2;
    private List<List<List<T>>> mOptions3;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        mColumn1 = addColumn();
        mColumn2 = addColumn();
        mColumn3 = addColumn();
        mColumn1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillColumn2(mOptions.restoreItem ? 0 : mColumn2.getValue(), mOptions.restoreItem ? 0 : mColumn3.getValue());
            onChanged();
        });
        mColumn2.setOnValueChangedListener((picker, oldVal, newVal) -> {
            fillColumn3(mOptions.restoreItem ? 0 : mColumn3.getValue());
            onChanged();
        });
        mColumn3.setOnValueChangedListener((picker, oldVal, newVal) -> onChanged());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        mOptions1 = options1;
        mOptions2 = options2;
        mOptions3 = options3;
        fill(mColumn1, options1, mOptions.label1, mOptions.option1);
        fillColumn2(mOptions.option2, mOptions.option3);
    }

    @Override
    protected void onSubmit(View v) {
        mOptions.optionsSelectListener.onOptionsSelect(selected(mColumn1), selected(mColumn2), selected(mColumn3), v);
    }

    private void fillColumn2(int selection2, int selection3) {
        List<T> items = mOptions2 == null || mOptions1.isEmpty() ? null : mOptions2.get(mColumn1.getValue());
        fill(mColumn2, items, mOptions.label2, selection2);
        fillColumn3(selection3);
    }

    private void fillColumn3(int selection) {
        List<T> items = null;
        if (mOptions3 != null && !mOptions1.isEmpty() && mColumn2.getVisibility() == View.VISIBLE) {
            items = mOptions3.get(mColumn1.getValue()).get(mColumn2.getValue());
        }
        fill(mColumn3, items, mOptions.label3, selection);
    }

    private void fill(NumberPicker column, List<T> items, String label, int selection) {
        if (items == null || items.isEmpty()) {
            column.setVisibility(View.GONE);
            return;
        }
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            T item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text + label;
        }
        // The old texts must go before the range changes, or NumberPicker rejects the new range.
        column.setDisplayedValues(null);
        column.setMinValue(0);
        column.setMaxValue(texts.length - 1);
        column.setDisplayedValues(texts);
        column.setValue(Math.min(selection, texts.length - 1));
        column.setWrapSelectorWheel(mOptions.cyclic);
        column.setVisibility(View.VISIBLE);
    }

    private int selected(NumberPicker column) {
        return column.getVisibility() == View.VISIBLE ? column.getValue() : 0;
    }

    private void onChanged() {
        if (mOptions.optionsSelectChangeListener != null) {
            mOptions.optionsSelectChangeListener.onOptionsSelectChanged(selected(mColumn1), selected(mColumn2), selected(mColumn3));
        }
    }
}
