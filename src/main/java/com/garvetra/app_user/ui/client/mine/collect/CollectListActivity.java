/*
 * Shows the user's favourited goods as a refreshable list, with an edit mode for selecting and
 * deleting several at once. The isEdit field works inversely. True means normal browsing with
 * checkboxes hidden, and false means selection mode with checkboxes and the select-all bar shown.
 * changeFunction toggles it and redraws. Selection is stored on each GoodsModel, so checkAll,
 * checkSelect and getSelectId all walk _dataSource. Deleting sends the comma-joined ids through
 * CollectApi and then refreshes the list.
 */
package com.garvetra.app_user.ui.client.mine.collect;

import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.model.GoodsModel;
import com.garvetra.app_user.ui.client.mine.vh.CollectViewHolder;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.user.api.CollectApi;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.widget.CheckImageView;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 收藏
 */
public class CollectListActivity extends RefreshActivity<GoodsModel>{

    //标题
    @BindView(R.id.txt_right_function)
    TextView txtRightFunction;
    //全选
    @BindView(R.id.rl_all_select)
    RelativeLayout rlAllSelect;
    /**
     * Its checked state is meant to mirror whether every loaded item is selected; each checkbox
     * click recomputes it through checkSelect.
     */
    @BindView(R.id.tv_all_select)
    CheckedTextView tvAllSelect;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Starts true, which is the browsing state; changeFunction flips it.
     */
    private boolean isEdit=true;

    @Override
    protected void initData() {


    }

    @Override
    protected int getLayoutId() {
        return R.layout.mine_activity_collect_list;
    }

    @Override
    protected int getSpacingInPixels() {
        return getResources().getDimensionPixelSize(R.dimen.dp_10);
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    public void loadListData() {
        // On an error or a missing "data" array, the list is cleared and resetBottomView forces
        // the browsing state. When the array is present, its items are parsed into GoodsModel and
        // passed to setListData, and the current mode is left alone.
        CollectApi collectApi=new CollectApi(this, baseRestApi -> {
             if (ApiHelper.filterError(baseRestApi)){
                 JSONArray array=JSONUtils.getJSONArray(baseRestApi.responseData,"data",null);
                 Log.d("CollectListActivity==>",String.valueOf(array));
                 if (array!=null){
                     ArrayList<GoodsModel> mlist=JSONUtils.getObjectList(array,GoodsModel.class);
                     setListData(mlist);
                 }else{
                     setListData(new ArrayList<>());
                     resetBottomView();
                 }
             }else{
                 setListData(new ArrayList<>());
                 resetBottomView();
             }
        });

        collectApi.getCollectList(kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new CollectViewHolder(inflateContentView(R.layout.collect_list_item_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        CollectViewHolder collectViewHolder=(CollectViewHolder)holder;
        GoodsModel goodsModel=(GoodsModel)data;

        CheckImageView ivCheckbox=collectViewHolder.findViewById(R.id.iv_checkbox);
        collectViewHolder.updateUI(this,goodsModel);
        // isEdit false is selection mode, so checkboxes are visible only then.
        if (!isEdit){//编辑
            ivCheckbox.setVisibility(View.VISIBLE);
        }else{
            ivCheckbox.setVisibility(View.GONE);
        }

        // Toggling redraws just this item, then recomputes the select-all box. It unchecks as soon
        // as one item is cleared and checks again when the last one is selected.
        ivCheckbox.setOnClickListener(v -> {
            goodsModel.toggle();//反选状态
            updateItem(goodsModel.getId());//更新CheckImageView 的ui
            tvAllSelect.setChecked(checkSelect());
        });
        collectViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is concatenated with "" to pass it as a String to the detail screen.
                GoodsDetailsActivity.start(mContext, goodsModel.getId() + "");
            }
        });
    }



    @Override
    @OnClick({R.id.left_image, R.id.tv_all_select, R.id.txt_right_function,R.id.tv_delete})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.left_image:
                finish();
                break;
            case R.id.tv_all_select:
                tvAllSelect.toggle();
                checkAll(tvAllSelect.isChecked());
                break;
            case R.id.tv_delete:
                collectGoods();//删除商品
                break;
            case R.id.txt_right_function:
                // With no items loaded, switching modes is refused and a toast is shown instead.
                if(_dataSource.size()==0){
                    showToast("暂无可编辑商品");
                    return;
                }
                changeFunction();
                break;
        }
    }


    /**
     * 全选
     * @param isCheck
     */
    private void checkAll(boolean isCheck){
        // This only sets the flags on the models; notifyDataSetChanged then redraws every row to
        // show the new state.
        for (int i=0;i<_dataSource.size();i++){
            GoodsModel goodsModel=_dataSource.get(i);
            goodsModel.setChecked(isCheck);
        }
        _adapter.notifyDataSetChanged();
    }

    /***
     * 判断列表中是否全部选中
     * @return
     */
    private boolean checkSelect(){
        // Returns true for an empty list, since no unchecked item is found.
        for (int i=0;i<_dataSource.size();i++){
            GoodsModel goodsModel=_dataSource.get(i);
            if (!goodsModel.isChecked()){
                return false;
            }
        }
        return true;
    }

    /**
     * 数据不存在时，需要重新获取不需要的ui
     */
    private void resetBottomView() {
        // Setting false first makes changeFunction take its else branch. The screen therefore
        // always lands in browsing mode with select-all cleared, whatever state it was in before.
        isEdit = false;
        changeFunction();
    }

    /**
     * 局部更新某一条消息的状态
     **/
    private void updateItem(String id){
        // Redraws only the first position whose id equals the given one; id must not be null,
        // because equals is called on it.
        for (int i=0;i<_dataSource.size();i++){
            GoodsModel goodsModel=_dataSource.get(i);
            if (id.equals(goodsModel.getId())){
                _adapter.notifyItemChanged(i);
                return;
            }
        }
    }
    /**
     *  改变功能
     */
    private void changeFunction(){
        // Switches the header text and colour and the select-all bar, then redraws all rows so the
        // checkboxes follow the new mode.
        if (isEdit){//点击改变bottom的功能为完成
            isEdit=false;
            rlAllSelect.setVisibility(View.VISIBLE);
            txtRightFunction.setText("完成");
            txtRightFunction.setTextColor(Color.parseColor("#222222"));
        }else{
            isEdit=true;
            rlAllSelect.setVisibility(View.GONE);
            // Leaving selection mode unchecks the select-all box but leaves the models' checked
            // flags as they were.
            tvAllSelect.setChecked(false);//取消全选
            txtRightFunction.setText("编辑");//还原成编辑状态
            txtRightFunction.setTextColor(Color.parseColor("#FF6582"));
        }
        _adapter.notifyDataSetChanged();
    }
    /**
     * 获取收藏商品的id
     */
    private String getSelectId(){
        StringBuilder stringBuilder=new StringBuilder();
        for (int i=0;i<_dataSource.size();i++){
            GoodsModel goodsModel=_dataSource.get(i);
            if (goodsModel.isChecked()){
                stringBuilder.append(goodsModel.getId());
                stringBuilder.append(",");
            }
        }
        String ids=stringBuilder.toString();
        if (StringUtil.isNotEmpty(ids)){
            // Cuts the trailing comma: selected ids 3 and 7 build "3,7," and become "3,7". With
            // nothing selected, the empty string is returned as is.
            ids=ids.substring(0,ids.lastIndexOf(","));
        }
        return ids;
    }
    /**
     * 删除收藏的商品
     */
    private void collectGoods(){
        // The ids are read here to check that something is selected, and read again when the user
        // confirms, so the request uses the selection at confirm time.
        if (StringUtil.isEmpty(getSelectId())){
            showToast("请选择商品");
            return;
        }
        AlertDialog dialog=new AlertDialog.Builder(this)
                .setMessage("是否删除商品")
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        CollectApi collectApi=new CollectApi(CollectListActivity.this,baseRestApi -> {
                            if (ApiHelper.filterError(baseRestApi)) {
                                // On success the list is reloaded through refresh(); a failed
                                // reply leaves the list unchanged and shows no message here.
                                refresh();
                            }
                        });
                        collectApi.collectGoods(getSelectId());
                    }
                }).create();
        dialog.show();
    }
}
