/*
 * Shows a paged list of live flash-sale or timed-purchase goods for one activity type. The type is
 * chosen when the fragment is built through newInstance and read back in initIntentExtras. It is
 * appended to the request URL in doLoadList and picks the labels each row shows. Pull-to-refresh
 * runs onReload, which sets the pull state and loads with code 1 or 3; the load-more listener sets
 * the push state and loads with code 2. Results go to the base list class through setFill,
 * setListLoadFail and setStateLayout, and each row's button opens a GoodSkillDialog for that row's
 * model.
 */
package com.garvetra.app_user.ui.shop.goods.fragment;

import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.model.DirectGoodsModel;
import com.garvetra.app_user.ui.brand.activity.viewholder.LiveGoodsVH;
import com.garvetra.app_user.ui.shop.order.dialog.GoodSkillDialog;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.BaseEnumManager.ShopGoodsActivityType;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;

import function.utils.DeviceUtils;
import function.utils.alertdialog.DialogHelper;
import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveSaleByGAFragment extends BaseListFragment<LiveGoodsVH, DirectGoodsModel> {


    /**
     * Set only from the fragment arguments, so it is null until initIntentExtras runs; row binding
     * and the list request both read it.
     */
    private ShopGoodsActivityType shopGoodsActivityType;

    /**
     * Storing the type in the arguments Bundle under "type" lets it survive the fragment being
     * recreated; initIntentExtras reads the same key.
     */
    public static LiveSaleByGAFragment newInstance(ShopGoodsActivityType type) {
        LiveSaleByGAFragment fragment = new LiveSaleByGAFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_live;
    }

    @Override
    protected void initDatas() {
        // Points the base class's refresh layout field at this screen's layout before the first
        // load runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        // Requires creation through newInstance: without arguments, getArguments() returns null
        // and this line throws.
        shopGoodsActivityType = (ShopGoodsActivityType) getArguments().getSerializable("type");
    }

    @Override
    protected void initEvents() {
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                // setPushAction comes first so the mode is already set when setFill handles the
                // result; code 2 marks a load-more.
                setPushAction();
                doLoadList(2);
            }
        });


        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                onReload();
            }
        });

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {


            }
        });

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        mAdapter = new CommonAdapter<DirectGoodsModel>(R.layout.item_responsed_by_live_sale, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, DirectGoodsModel model) {

                int status = model.getStatus();
                RoundedImageView goods_img = baseViewHolder.getView(R.id.goods_img);
                ImageView status_img = baseViewHolder.getView(R.id.status_img);
                TextView status_tv = baseViewHolder.getView(R.id.status_tv);
                TextView goods_name_tv = baseViewHolder.getView(R.id.goods_name_tv);
                TextView goods_category_tv = baseViewHolder.getView(R.id.goods_category_tv);
                TextView goods_price_tv = baseViewHolder.getView(R.id.goods_price_tv);
                TextView discount_price_tv = baseViewHolder.getView(R.id.discount_price_tv);
                TextView time_tv = baseViewHolder.getView(R.id.time_tv);
                TextView agree_btn = baseViewHolder.getView(R.id.agree_btn);


                // The guide price is always grey and struck through. setFlags replaces the paint's
                // whole flag set with strike-through plus anti-aliasing, so a recycled row looks
                // the same on every bind.
                discount_price_tv.setTextColor(Color.parseColor("#999999"));
                discount_price_tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                agree_btn.setText("详情");
                agree_btn.setTextColor(Color.parseColor("#666666"));

                ImageLoader.loadRoundImage(LiveSaleByGAFragment.this.getActivity(), goods_img, model.getImagePath(), 2);
                goods_name_tv.setText(model.getName());

                // Example: seckill prices 9.9 and 19.9 give "￥9.9 ~ ￥19.9"; the guide range below
                // is built the same way but without the currency sign.
                goods_price_tv.setText("￥"+model.getMinSeckillPrice()+" ~ ￥" +model.getMaxSeckillPrice());
                discount_price_tv.setText("指导价：" +model.getMinPrice() +" ~ "+ model.getMaxPrice());

                // Only the live flash-sale type gets its own time label; every other type uses the
                // timed-purchase label.
                if(shopGoodsActivityType== ShopGoodsActivityType.直播秒杀){
                    time_tv.setText("直播秒杀时间:"+model.getSeckillTime());
                }else {
                    time_tv.setText("抢购时间:"+model.getSeckillTime());
                }

                goods_category_tv.setText( "分类:"+model.getLevelOneName());

                // Only statuses 1 to 3 are handled. Any other value clears the text and icon the
                // recycled holder had before. Status 3 reads the same for both activity types.
                switch (status) {
                    case 1://未开始/待抢购
                        status_tv.setText(shopGoodsActivityType== ShopGoodsActivityType.直播秒杀 ? "未开始" :"待抢购");
                        status_img.setBackgroundResource(R.mipmap.img_kms);
                        break;
                    case 2://可秒杀/抢购中
                        status_tv.setText("抢购中");
                        status_tv.setText(shopGoodsActivityType== ShopGoodsActivityType.直播秒杀 ? "可秒杀" :"抢购中");
                        status_img.setBackgroundResource(R.mipmap.ic_goods_blue_arrow);

                        break;
                    case 3://已结束
                        status_tv.setText("已结束");
                        status_img.setBackgroundResource(R.mipmap.img_yjs);
                        break;
                    default:
                        status_tv.setText("");
                        status_img.setBackgroundResource(0);
                        break;
                }

                // The listener is replaced on every bind, so a recycled row always opens the
                // dialog for the model it currently shows. The dialog gets the activity type and
                // the model, is shown, and only then has its window resized.
                agree_btn.setOnClickListener(v->{
                    GoodSkillDialog goodSkillDialog = new GoodSkillDialog(getActivity(), shopGoodsActivityType);
                    goodSkillDialog.setData(model);
                    goodSkillDialog.show();

                    // The width is 90% of the screen, truncated to int: a 1080px screen gives
                    // 972px.
                    int dialog_width = (int) ((DeviceUtils.getScreenWidth(getActivity())) * 0.9);
                    DialogHelper.setDialogWindowAttr(goodSkillDialog, getActivity(), dialog_width);

                });

            }
        };

        // Both calls act on the adapter just built, so they must follow the assignment to
        // mAdapter; they switch the library's own automatic load-more off.
        mAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mAdapter.getLoadMoreModule().setEnableLoadMore(false);
        mVH.swipe_target.setAdapter(mAdapter);
    }

    private void doLoadList(final int loading) {
        BaseListDTO dto = new BaseListDTO();
        dto.setPage(mPage);
        // The activity type's type value is appended directly to the endpoint URL, and the body is
        // sent as a form-encoded POST with the current mPage as its page.
        PostRequest request = IRequest.post(getActivity(), ApiConstants.获取商品活动商品秒杀限时抢购列表接口.getUrl() + shopGoodsActivityType.type, new BaseDTO(dto)).contentType("application/x-www-form-urlencoded");
        request.loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<DirectGoodsModel>>() {
            @Override
            public void onSuccess(RSBaseList<DirectGoodsModel> result) {
                // setFill gets the same load code that started this request, with 10 as its third
                // argument.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only code 1, a load into an empty list, updates the state layout; refreshes and
                // load-mores leave it as it is.
                if (1 == loading) {
                    setStateLayout(result);
                }
            }
        });
    }

    @Override
    public void onReload() {
        super.onReload();

        setPullAction();
        // Example: with no rows yet the code is 1, so the first load can change the state layout;
        // with 20 rows already shown, a refresh uses code 3.
        doLoadList(mData.size() == 0 ? 1 : 3);

    }
}
