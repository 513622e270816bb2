/*
 * Shows a city picker as a drop-down popup under an anchor view. The area list is shown in a
 * RecyclerView inside an inflated layout. Tapping an entry reports it to the optional listener and
 * closes the popup, and tapping the popup's root view also closes it. The popup is neither
 * focusable nor closed by outside touches, so closing is left to these two click paths.
 */
package com.garvetra.app_user.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.PopClassifySelectAdapter;
import com.garvetra.app_user.bean.CityBean;
import com.wb.base.view.CustomPopWindow;

import java.util.List;

public class Poputil {


    /**
     * 城市选择弹窗
     */
    public static void searchCity(Activity context, View viewtest, List<CityBean.AreaPositionBean> listArea, onSelectTagListener listener) {

        CustomPopWindow tagPop;

        View view = LayoutInflater.from(context).inflate(R.layout.pop_classify_select, null);
        RecyclerView RecyclerView = view.findViewById(R.id.RecyclerView);
        view.findViewById(R.id.view);
        RecyclerView.setLayoutManager(new LinearLayoutManager(context));
        PopClassifySelectAdapter adapter = new PopClassifySelectAdapter(context, listArea);
        RecyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setNewInstance(listArea);

        // Height -2 equals ViewGroup.LayoutParams.WRAP_CONTENT, so the popup spans the full width
        // and fits its list's height.
        tagPop = new CustomPopWindow.PopupWindowBuilder(context)
                .setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, -2).setFocusable(false)
                .enableBackgroundDark(false).setOutsideTouchable(false)
                .create();

        // The listener is registered after tagPop is assigned, which the anonymous classes need
        // because they capture it as an effectively final local.
        adapter.setOnItemClickListener(new PopClassifySelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(CityBean.AreaPositionBean typeBean) {
                if (listener != null) {
                    listener.onItemSelect(typeBean);
                }
                tagPop.dissmiss();
            }
        });
        // Taps on the popup's root view that no child consumes close the popup.
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View v) {
                if (tagPop != null && tagPop.isShowing()) tagPop.dissmiss();
            }
        });
        tagPop.showAsDropDown(viewtest);
    }

    public interface onSelectTagListener {
        void onItemSelect(CityBean.AreaPositionBean typeBean);
    }
}
