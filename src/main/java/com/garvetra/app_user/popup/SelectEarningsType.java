/*
 * Drops a part-screen list of three earnings types under its anchor and hands the picked
 * EarningsTypeModel, or null, to the callback. Tapping a row only records it in earningsTypeModel;
 * nothing is reported until a button is pressed. Confirm sends the last tapped type, while cancel
 * clears the list's check state and sends null.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lxj.xpopup.impl.PartShadowPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.client.mine.model.EarningsTypeModel;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.CommonListAdapter;
import function.adapter.viewholder.ListviewViewHolder;
import function.callback.ICallback1;

import java.util.ArrayList;

public class SelectEarningsType extends PartShadowPopupView {

    private ListView typeList;

    private TextView txtCancel;
    private TextView txtSure;
    /**
     * Model of the last tapped row; stays null until a row is tapped, so confirming first reports
     * null.
     */
    private EarningsTypeModel earningsTypeModel;
    private ArrayList<EarningsTypeModel> arrayList;

    private ICallback1<EarningsTypeModel> callback1;

    public SelectEarningsType(Context context, ICallback1<EarningsTypeModel> callback1) {
        super(context);
        this.callback1 = callback1;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_earnings_type;
    }


    @Override
    protected void onCreate() {
        super.onCreate();

        initView();
    }

    private void initView() {
        typeList = findViewById(R.id.type_list);

        txtCancel = findViewById(com.selmevia.foundation.R.id.txt_cancel);
        txtSure = findViewById(R.id.txt_sure);

        // The popup only closes here when a callback exists; with none set, confirm does nothing.
        txtSure.setOnClickListener(view -> {
            if (callback1 != null) {
                callback1.callback(earningsTypeModel);
                dismiss();
            }

        });

        txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the list's check state and the stored choice before reporting null, so
                // the popup's state matches what it reports.
                typeList.setItemChecked(-1, true);
                earningsTypeModel = null;
                callback1.callback(earningsTypeModel);
                dismiss();
            }
        });

        // Each entry copies the display name and type code from the matching
        // BaseEnumManager.EarningsType constant; list order is the row order shown.
        arrayList = new ArrayList<>();
        arrayList.add(new EarningsTypeModel(BaseEnumManager.EarningsType.首场直播收益.typeName, BaseEnumManager.EarningsType.首场直播收益.type));
        arrayList.add(new EarningsTypeModel(BaseEnumManager.EarningsType.佣金收益.typeName, BaseEnumManager.EarningsType.佣金收益.type));
        arrayList.add(new EarningsTypeModel(BaseEnumManager.EarningsType.带货收益.typeName, BaseEnumManager.EarningsType.带货收益.type));

        initSelectType();
    }

    private void initSelectType() {
        CommonListAdapter<EarningsTypeModel> commonListAdapter = new CommonListAdapter<EarningsTypeModel>(
                getContext(),
                R.layout.item_select_trype,
                arrayList) {

            @Override
            public void convert(ListviewViewHolder holder, final EarningsTypeModel earningsTypeModel, int position) {
                // Rows only set the type name text; no checked state is bound here.
                holder.setText(R.id.ck_text, earningsTypeModel.getTypeName());

            }
        };

        typeList.setAdapter(commonListAdapter);
        typeList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Only stores the tapped model; the callback is not called until confirm.
                earningsTypeModel = (EarningsTypeModel) adapterView.getItemAtPosition(i);
            }
        });
    }
}
