/*
 * Shows a list of invest-amount ranges in a popup attached to another view, and reports the tapped
 * row to a callback the caller supplies before the popup closes. onCreate binds the list given to
 * the constructor through initList. setICallback can be called any time before a row is tapped,
 * because the click handler reads the callback field only at click time. Each row's label is built
 * from the model's range plus a suffix chosen by position, and that exact label is what the
 * callback receives.
 */
package com.garvetra.app_user.popup;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lxj.xpopup.core.AttachPopupView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.InvestAmountModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.callback.ICallback2;

import java.util.ArrayList;

public class SelectMoneyPop extends AttachPopupView {

    BaseRecyclerViewAdapter baseRecyclerViewAdapter;

    private RecyclerView recyclerView;

    /**
     * Held by reference and read again at bind time for size(), so the last-row suffix follows the
     * list's current length.
     */
    private ArrayList<InvestAmountModel> investAmountModels;

    /**
     * May stay null; a row tap then only closes the popup.
     */
    private ICallback2<InvestAmountModel,String> callback1;

    private Context context;

    /**
     * 构造方法
     *
     * @param context
     */
    public SelectMoneyPop(Context context,ArrayList<InvestAmountModel> investAmountModels) {
        super(context);
        this.investAmountModels = investAmountModels;
        this.context = context;
    }

    public void setICallback(ICallback2<InvestAmountModel,String> callback) {
        this.callback1 = callback;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_select_money;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        recyclerView = (RecyclerView) findViewById(R.id.recyclerview_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        initList();

    }

    /**
     * Same effect as dismiss(), offered under a second name for callers.
     */
    public void hide(){
        dismiss();
    }


    private void initList() {
        baseRecyclerViewAdapter = new BaseRecyclerViewAdapter(context,investAmountModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object data) {
                BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
                InvestAmountModel model = (InvestAmountModel) data;
                TextView checkedTextView = baseViewHolder.findViewById(R.id.ck_select);
                // The first row gets the "以下" suffix, the last row gets "以上", and the middle rows
                // get only the unit. With a single entry, row 0 is both first and last.
                if (position == 0) {
                    checkedTextView.setText(String.format("%s万元以下", model.getRange()));
                }else if (position == investAmountModels.size()-1) {
                    checkedTextView.setText(String.format("%s万元以上", model.getRange()));
                }else{
                    checkedTextView.setText(String.format("%s万元", model.getRange()));
                }
                // The label is read back after it is set, so for a range of 50 on row 0 the
                // callback gets "50万元以下", not the bare range.
                String money = checkedTextView.getText().toString();
                // The listener is replaced on every bind, so a recycled holder reports the model
                // of the row it now shows.
                baseViewHolder.itemView.setOnClickListener(v -> {
                    if (callback1!=null) {
                        callback1.callback(model,money);
                    }
                    dismiss();
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(inflateItemView(R.layout.item_select_money, parent));
            }
        };
        // 单选模式
        baseRecyclerViewAdapter.setChoiceMode(1);

        recyclerView.setAdapter(baseRecyclerViewAdapter);
    }
}
