/*
 * Binds one DynamicDataModel into a multitype list as a block holding its own inner list of posts.
 * onBindViewHolder finds the inner RecyclerViewEmptySupport and stores it in a field. initData
 * then sets on it a new anonymous BaseRecyclerViewAdapter over the model's DynamicModel list. Each
 * inner row is a DynamicViewHolder whose tap, praise and follow handlers change the DynamicModel
 * in place and then refresh the whole inner adapter.
 */
package com.garvetra.app_user.ui.dynamic.viewholder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.drakeet.multitype.ItemViewBinder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.ui.dynamic.DynamicDetailActivity;
import com.garvetra.app_user.ui.dynamic.model.DynamicModel;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.utils.ToastUtils;
import function.widget.RecyclerViewEmptySupport;

import java.util.ArrayList;

/**
 * 首页动态列表
 */

public class HomeDynamicViewHolder extends ItemViewBinder<DynamicDataModel, BaseViewHolder> {

    /**
     * Shared by every bound block and overwritten on each bind just before initData reads it, so
     * those two steps must stay in that order.
     */
    private RecyclerViewEmptySupport recycleView;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull final LayoutInflater inflater,
                                             @NonNull final ViewGroup parent) {
        // It is inflated with a null parent, so layout_ attributes on the layout's root element
        // are not applied.
        View root = inflater.inflate(R.layout.layout_listview, null);
        return new BaseViewHolder(root);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull DynamicDataModel dynamicData) {
        recycleView = (RecyclerViewEmptySupport) holder.findViewById(R.id.recycle_view);
        initData(holder.itemView.getContext(), dynamicData.getData());
    }

    private void initData(Context context, ArrayList<DynamicModel> dynamicModels) {
        BaseRecyclerViewAdapter baseRecyclerViewAdapter = new BaseRecyclerViewAdapter(context, dynamicModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int posType, Object data) {
                DynamicModel dynamicModel = (DynamicModel) data;
                DynamicViewHolder dynamicViewHolder = (DynamicViewHolder) holder;
                dynamicViewHolder.updateUI(context, dynamicModel);

                dynamicViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a row without a dynamicBizId does nothing; StringUtils.isEmpty
                        // counts both null and "" as empty.
                        if (!StringUtils.isEmpty(dynamicModel.getDynamicBizId()))
                            DynamicDetailActivity.showDynamicDetailActivity(context,
                                    dynamicModel.getDynamicBizId());
                    }
                });
                //点赞
                dynamicViewHolder.ckPrize.setOnClickListener(v -> ItemClick.getItemClick().dynamicPraise(context, dynamicModel, () -> {
                    // Callback handed to dynamicPraise: it flips the praised flag and moves the
                    // count by one. E.g. praised with 7 becomes not praised with 6, and not
                    // praised with 0 becomes praised with 1.
                    int praiseCount = dynamicModel.getPraiseCount();
                    if (dynamicModel.isPraised()) {
                        dynamicModel.setPraised(false);
                        praiseCount--;
                    } else {
                        praiseCount++;
                        dynamicModel.setPraised(true);
                    }
                    dynamicModel.setPraiseCount(praiseCount);
                    notifyDataSetChanged();
                }));
                //关注
                dynamicViewHolder.ckAttention.setOnClickListener(v -> {
                    // The callback flips the attention type only between 0 and 1: 0 becomes 1, and
                    // any other value, 2 included, becomes 0.
                    ItemClick.getItemClick().attentionUser(context, "" + dynamicModel.getUserId(), s -> {
                        int type = dynamicModel.getAttentionType();
                        ToastUtils.show("关注成功!");
                        if (type == 0)
                            dynamicModel.setAttentionType(1);
                        else
                            dynamicModel.setAttentionType(0);
                        notifyDataSetChanged();
                    });
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every inner row uses item_dynamic_layout, whatever its view type, which is what
                // lets setUpData cast the holder and the data without checks.
                return new DynamicViewHolder(inflateItemView(R.layout.item_dynamic_layout, null));
            }
        };
        recycleView.setAdapter(baseRecyclerViewAdapter);
    }
}
