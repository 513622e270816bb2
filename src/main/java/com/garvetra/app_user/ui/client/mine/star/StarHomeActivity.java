/*
 * Shows a dashboard with a header (the user's avatar and name) and five summary tiles in a
 * three-column grid. initData first builds the tile list with zero values and creates the adapter
 * through initTools. It then requests the avatar through UserApi and the totals through StarApi.
 * When the totals arrive, initStarInfo rewrites each tile's category text by index and refreshes
 * the adapter. The tile order set in initTools is shared with initStarInfo and the click handler,
 * which both address tiles by position 0 to 4.
 */
package com.garvetra.app_user.ui.client.mine.star;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allen.library.CircleImageView;
import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.brand.model.FunctionModel;
import com.garvetra.app_user.ui.client.mine.model.ApplyRecordModel;
import com.garvetra.app_user.ui.client.mine.star.api.StarApi;
import com.garvetra.app_user.ui.client.mine.star.live.LiveDataActivity;
import com.garvetra.app_user.ui.client.mine.star.promotion.PromotionDetailActivity;
import com.garvetra.app_user.ui.client.mine.star.promotion.PromotionGoodsActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.viewholder.StarFunctionViewHolder;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;
import function.utils.DimensUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.GridSpaceItemDecoration;

import java.util.ArrayList;

import model.UserModel;

public class StarHomeActivity extends BaseActivity {

    @BindView(R.id.iv_user_head)
    CircleImageView ivUserHead;
    @BindView(R.id.txt_user_name)
    TextView txtUserName;
    @BindView(R.id.layout_info)
    RelativeLayout layoutInfo;
    @BindView(R.id.bt_start_live)
    TextView btStartLive;
    @BindView(R.id.txt_promotion)
    TextView txtPromotion;
    @BindView(R.id.recyclerview_list)
    RecyclerView recyclerviewList;


    /**
     * Tile models in display order; initStarInfo and the tile click handler both rely on indices 0
     * to 4 matching the five entries added by initTools.
     */
    ArrayList<FunctionModel> functionModels = new ArrayList<>();


    /**
     * Created in initTools; initStarInfo calls notifyDataSetChanged on it, so initTools must have
     * run before any totals response is handled.
     */
    BaseRecyclerViewAdapter adapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_star_home;
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this).setTitle("品牌星推官").builder();
    }

    @Override
    protected void initView() {

        // Three columns, so the five tiles fill one full row and two cells of the next.
        recyclerviewList.setLayoutManager(new GridLayoutManager(this, 3));
        // The 1dp gap is converted to pixels for the current screen density before it is handed to
        // the decoration along with the column count.
        recyclerviewList.addItemDecoration(new GridSpaceItemDecoration(
                3,
                DimensUtils.dip2px(this, 1),
                false));
    }

    @Override
    protected void initData() {

        // Must come before getStarInfo so the list holds five entries and the adapter exists when
        // the response arrives; otherwise get(0) and notifyDataSetChanged would fail.
        initTools();

        //用户头像
        new UserApi(this).getUserBasicInfo(new UserApi.BackListener() {
            @Override
            public void onThen(UserModel user) {
                // Only the avatar is taken from the basic info; the displayed name comes from the
                // apply record instead.
                ImageLoader.loadCircleImage(StarHomeActivity.this, ivUserHead, user.getImagePath());
            }
        });

        getStarInfo();


    }

    /**
     * Sends the apply record summary request. On an error or an unparsable body nothing is
     * updated, so the tiles keep their zero values.
     */
    private void getStarInfo() {
        StarApi starApi = new StarApi(this, (BaseRestApi api) -> {
            // The data is parsed into an ApplyRecordModel only when ApiHelper.filterError accepts
            // the response.
            if (ApiHelper.filterError(api)) {
                ApplyRecordModel applyRecordModel = JSONUtils.getObject(api.responseData, ApplyRecordModel.class);
                if (applyRecordModel != null) {
                    initStarInfo(applyRecordModel);
                }
            }
        });
        starApi.getUserBrandMarketApplyRecordCollect();
    }

    private void initStarInfo(ApplyRecordModel applyRecordModel) {

        txtUserName.setText(applyRecordModel.getRealName());

        // Each total is given its unit suffix, e.g. an income of "12.50" becomes "12.50(元)"; the
        // indices follow the order built in initTools.
        functionModels.get(0).setCategory(String.format("%s(元)", applyRecordModel.getIncome()));
        functionModels.get(1).setCategory(String.format("%s(元)", applyRecordModel.getPending()));
        functionModels.get(2).setCategory(String.format("%s(个)", applyRecordModel.getPromotionNumber()));
        functionModels.get(3).setCategory(String.format("%s(个)", applyRecordModel.getGoodsNumber()));
        functionModels.get(4).setCategory(String.format("%s(个)", applyRecordModel.getLiveTimes()));


        // Redraws every tile, since all five category texts were changed in place on the shared
        // models.
        adapter.notifyDataSetChanged();

    }


    /**
     * Adds the five tiles and wires the adapter; a second call would append five more tiles, and
     * it is only called from initData.
     */
    private void initTools() {


        functionModels.add(new FunctionModel(R.mipmap.icon_yjssy, "0.00(元)", "已结算收益"));
        functionModels.add(new FunctionModel(R.mipmap.icon_djssy, "0.00(元)", "待结算收益"));
        functionModels.add(new FunctionModel(R.mipmap.icon_ddtgmx, "0(个)", "订单推广明细"));
        functionModels.add(new FunctionModel(R.mipmap.icon_ctg, "0(个)", "常推广商品清单"));
        functionModels.add(new FunctionModel(R.mipmap.icon_zbsj, "0(个)", "直播数据"));

        adapter = new BaseRecyclerViewAdapter(StarHomeActivity.this, functionModels) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object object) {
                // The adapter passes the list element for this position as object.
                FunctionModel model = (FunctionModel) object;

                StarFunctionViewHolder viewHolder = (StarFunctionViewHolder) holder;
                viewHolder.updateUI(StarHomeActivity.this, model);

                // A new listener is attached on each bind and captures the bound position.
                // Positions 0, 1, 2 and 4 open their own screens, and position 3 opens
                // PromotionGoodsActivity with an IntentType.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position == 0) {
                            IntentHelper.startActivity(StarHomeActivity.this, StarSettledActivity.class);
                        } else if (position == 1) {
                            IntentHelper.startActivity(StarHomeActivity.this, WaitSettledActivity.class);
                        } else if (position == 2) {
                            IntentHelper.startActivity(StarHomeActivity.this, PromotionDetailActivity.class);
                        } else if (position == 3) {
                            PromotionGoodsActivity.showPromotionGoodsActivity(StarHomeActivity.this, BaseEnumManager.IntentType.常用推广商品清单);
                        } else if (position == 4) {
                            IntentHelper.startActivity(StarHomeActivity.this, LiveDataActivity.class);
                        }
                    }
                });
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every tile uses the same item layout, so viewType is ignored.
                return new StarFunctionViewHolder(StarHomeActivity.this.inflateContentView(R.layout.item_star_home));
            }
        };

        recyclerviewList.setAdapter(adapter);


    }

    @Override
    @OnClick({R.id.layout_info, R.id.bt_start_live, R.id.txt_promotion})
    public void onClick(View view) {
        // Only the three ids in the OnClick annotation are routed here, so these cases cover every
        // click this method receives.
        switch (view.getId()) {
            case R.id.bt_start_live:
                showToast("开始直播");
                break;
            case R.id.layout_info:
                // The header opens ApplyStarActivity with the status fixed to 审核通过 rather than
                // read from the server.
                ApplyStarActivity.showApplyStarActivity(this, BaseEnumManager.StarApplyStatus.审核通过);
                break;
            case R.id.txt_promotion:
                // Opens the same PromotionGoodsActivity as tile 3, but with the 推广商品大厅 intent
                // type.
                PromotionGoodsActivity.showPromotionGoodsActivity(this, BaseEnumManager.IntentType.推广商品大厅);
                break;
        }
    }

}
