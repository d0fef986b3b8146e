// Stand-in for Android-PickerView (com.bigkoo.pickerview), which is not served.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * What the builders collect and the picker views read.
 */
public class PickerOptions {
    public Context context;

    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;

    public String titleText = "";
    public String cancelText = "取消";
    public String submitText = "确定";
    public int titleColor = Color.BLACK;
    public int titleBgColor = Color.WHITE;
    public int cancelColor = Color.BLACK;
    public int submitColor = Color.BLACK;
    public int bgColor = Color.WHITE;
    public int titleSize = 18;
    public int subCalSize = 17;
    public boolean outSideCancelable = true;
    public boolean isDialog;
    public boolean cyclic;

    public int option1;
    public int option2;
    public int option3;
    public String label1 = "";
    public String label2 = "";
    public String label3 = "";
    public boolean restoreItem;

    // year, month, day, hours, minutes, seconds
    public boolean[] type = {true, true, true, false, false, false};
    public String[] timeLabels = {"", "", "", "", "", ""};
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
