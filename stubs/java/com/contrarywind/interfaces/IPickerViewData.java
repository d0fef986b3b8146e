// Stand-in for Android-PickerView (com.bigkoo.pickerview / com.contrarywind), which is not served.
package com.contrarywind.interfaces;

/**
 * An options picker item that says what text it shows; other items show toString().
 */
public interface IPickerViewData {
    String getPickerViewText();
}
