/*
 * Lists promotable goods in one of two modes chosen by the intentType extra.
 * showPromotionGoodsActivity passes the mode and initView stores it. loadListData then calls
 * getUserGoods for 常用推广商品清单 and getPromoteGoodsList for any other value. The search box text goes
 * out as the keyword on every load, and the search button triggers refresh. BindViewHolder shows
 * the added or join label per item in the library mode. Tapping join adds the goods through
 * CommonApiHelper and refreshes the list when its callback runs.
 */
package com.garvetra.app_user.ui.client.mine.star.promotion;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.client.mine.model.PromotionGoodsModel;
import com.garvetra.app_user.ui.client.mine.star.api.PromotionApi;
import com.garvetra.app_user.ui.client.mine.star.viewholder.PromotionGoodsViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.StringUtil;
import function.widget.shapeview.view.SuperShapeEditText;

import java.util.ArrayList;

import org.json.JSONArray;

public class PromotionGoodsActivity extends RefreshActivity<PromotionGoodsModel> {

    /**
     * This is null when the extra is missing; the checks in loadListData and BindViewHolder then
     * take the non-library path.
     */
    private BaseEnumManager.IntentType intentType;

    public static void showPromotionGoodsActivity(Context context, BaseEnumManager.IntentType intentType) {
        Intent intent = new Intent(context, PromotionGoodsActivity.class);
        intent.putExtra("intentType", intentType);
        context.startActivity(intent);
    }

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_search)
    SuperShapeEditText etSearch;

    @BindView(R.id.txt_price)
    CheckedTextView txtPrice;
    @BindView(R.id.txt_proportion)
    CheckedTextView txtProportion;
    @BindView(R.id.txt_salesNum)
    CheckedTextView txtSalesNum;

    /**
     * The keyword is read fresh on each load, so loading another page after editing the box,
     * without tapping search, already sends the new text.
     */
    private String getKeyword() {
        return etSearch.getText().toString();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promotion_goods;
    }

    @Override
    protected void initView() {
        // intentType is assigned ahead of super.initView(); loadListData and BindViewHolder both
        // branch on it.
        intentType = (BaseEnumManager.IntentType) getIntent().getSerializableExtra("intentType");
        super.initView();
        ivBack.setOnClickListener(view -> finish());
        tvSearch.setOnClickListener(view -> {
            // A blank keyword only shows a toast. Any other input reloads the list from the first
            // page.
            if (StringUtil.isEmpty(getKeyword())) {
                showToast("请输入你内容");
                return;
            }
            refresh();
        });
    }

    @Override
    public void loadListData() {
        PromotionApi api = new PromotionApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<PromotionGoodsModel> models = JSONUtils.getObjectList(jsonArray, PromotionGoodsModel.class);
                    setListData(models);
                    return;
                }
            }
            setListData(new ArrayList<>());
        });
        // Example: a null intentType or any mode other than 常用推广商品清单 falls to getPromoteGoodsList.
        // Both calls send the fixed price strings "0" and "100", and 0 for proportion and
        // salesNum.
        if (intentType == BaseEnumManager.IntentType.常用推广商品清单) {
            api.getUserGoods(kPage, getKeyword(), "0", "100",0, 0);
        }else {
            api.getPromoteGoodsList(kPage, getKeyword(), "0", "100",0, 0);
        }
    }

    @Override
    protected void setTitleBar() {

    }

    @Override
    protected void initData() {

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new PromotionGoodsViewHolder(inflateContentView(R.layout.item_promotion_goods_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        PromotionGoodsViewHolder viewHolder = (PromotionGoodsViewHolder) holder;
        PromotionGoodsModel model = (PromotionGoodsModel) data;

        viewHolder.updateUI(PromotionGoodsActivity.this, model);

        // Both labels are looked up on every bind. In the library mode collectStatus 0 shows the
        // added label and 1 shows the join label; any other value, or the other mode, leaves their
        // visibility unchanged here.
        TextView txt_goods_added = (TextView) viewHolder.findViewById(R.id.txt_goods_added);
        TextView txt_goods_join = (TextView) viewHolder.findViewById(R.id.txt_goods_join);
        if (intentType == BaseEnumManager.IntentType.常用推广商品清单) {
            int collectStatus = model.getCollectStatus();//是否被加入我的商品库  0 已加入我的商品库 1推广大厅 未加入商品库
            if (collectStatus == 0) {
                txt_goods_added.setVisibility(View.VISIBLE);
                txt_goods_join.setVisibility(View.GONE);
            } else if (collectStatus == 1) {
                txt_goods_join.setVisibility(View.VISIBLE);
                txt_goods_added.setVisibility(View.GONE);
            }
        }

        // setOnClickListener replaces the listener from an earlier bind, so a reused holder acts
        // on its current model. Type 1 is passed to addGoodsLibs, and its completion callback
        // shows a toast and refreshes the list.
        txt_goods_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonApiHelper.getInstance().addGoodsLibs(PromotionGoodsActivity.this, model.getId(), 1, () -> {
                    showToast("操作成功");
                    refresh();
                });
            }
        });

    }
}
