package com.garvetra.app_user.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.CityBean;

import java.util.List;

/**
 * Adapter that lists area positions by name in the item_city layout and reports a tapped row
 * through its own nested OnItemClickListener interface. A row with an empty name shows a single
 * space.
 */
public class PopClassifySelectAdapter extends BaseQuickAdapter<CityBean.AreaPositionBean, BaseViewHolder> {
    /**
     * Stored from the constructor.
     */
    private Context mContext;

    public PopClassifySelectAdapter(Context mContext, List<CityBean.AreaPositionBean> list) {
        super(R.layout.item_city, list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder holder, CityBean.AreaPositionBean item) {
        TextView tvContent = holder.getView(R.id.tv_index);
        if (item != null) {
            if (!TextUtils.isEmpty(item.areaName)) {
                tvContent.setText(item.areaName);
            } else {
                // A single space is set instead of "", so an unnamed row still gets text.
                tvContent.setText(" ");
            }

            // No click handler is set when the item is null, so a recycled row can keep the
            // listener from its previous item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The field is read when the tap happens, so a listener set after the rows are
                    // bound still gets the click. With no listener set, a tap does nothing.
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(item);
                    }
                }
            });
        }
    }

    /**
     * Null until setOnItemClickListener is called.
     */
    private OnItemClickListener onItemClickListener;

    /**
     * This overloads the base adapter's method of the same name, because it takes the nested
     * interface type.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * @param data 具体对象数据
         */
        void onItemClick(CityBean.AreaPositionBean data);
    }
}
