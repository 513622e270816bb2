// Stand-in for XPopupExt's com.lxj.xpopupext.listener.CityPickerListener (library not served):
// told of the province / city / area under the wheels as they turn, and of the confirmed choice.
package com.lxj.xpopupext.listener;

import android.view.View;

public interface CityPickerListener {
    void onCityConfirm(String province, String city, String area, View v);

    void onCityChange(String province, String city, String area);
}
