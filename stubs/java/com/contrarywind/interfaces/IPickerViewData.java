// Stand-in for the Android-PickerView library (not served here): only the members this app calls.
package com.contrarywind.interfaces;

/** An option item that names its own text in the picker (other items show their toString()). */
public interface IPickerViewData {

    String getPickerViewText();
}
