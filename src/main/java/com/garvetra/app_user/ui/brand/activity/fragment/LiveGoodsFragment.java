/*
 * Shows a paged list of live-stream flash-sale goods in a pull-to-refresh RecyclerView on top of
 * BaseListFragment. Loading starts in initDatas through onReload; a swipe refresh also calls
 * onReload, and reaching the list end calls doLoadList(2). doLoadList posts the current mPage and
 * passes success, failure and response state to base-class helpers. Rows are built from the shared
 * mData list, and tapping a row's responding-franchisee count opens JoinStoreActivity for that
 * goods item.
 */
package com.garvetra.app_user.ui.brand.activity.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.SkillGoodsInfoModel;
import com.garvetra.app_user.ui.brand.activity.JoinStoreActivity;
import com.garvetra.app_user.ui.brand.activity.viewholder.LiveGoodsVH;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.param.BaseListDTO;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.util.RecyclerViewUtils;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseListFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;

import function.utils.imageloader.ImageLoader;
import function.widget.imageview.RoundedImageView;

public class LiveGoodsFragment extends BaseListFragment<LiveGoodsVH, SkillGoodsInfoModel> {

    /**
     * Takes no arguments, so nothing is put into the fragment's arguments bundle.
     */
    public static LiveGoodsFragment newInstance() {
       LiveGoodsFragment fragment = new LiveGoodsFragment();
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
        // Hands the layout from the view holder to the base-class field before the first reload,
        // so base methods that use swipe_to_load_layout have it once onReload runs.
        swipe_to_load_layout = mVH.swipe_to_load_layout;
        onReload();
    }

    @Override
    protected void initEvents() {

        // Uses mAdapter, which is only assigned in initAdapter, so initAdapter must run before
        // initEvents or this line throws a NullPointerException.
        mAdapter.setOnMoreLoadListener(new CommonAdapter.OnMoreLoadListener() {
            @Override
            public void onLoadMore() {
                setPushAction();
                // Mode 2 marks a load-more request; setPushAction runs first so the base class has
                // the push state set before the response arrives.
                doLoadList(2);
            }
        });

        mVH.swipe_to_load_layout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull gesture goes through the same onReload path as the first load, so the
                // choice between mode 1 and mode 3 is made in one place.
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
        // The super call runs before the RecyclerView is set up, and mAdapter is then replaced
        // with the row adapter below.
        super.initAdapter();
        mVH.swipe_target.setLayoutManager(new LinearLayoutManager(getActivity()));
        mVH.swipe_target.addItemDecoration(RecyclerViewUtils.getDivider10px(getActivity()));
        // The adapter is built over mData, the list the base class fills, so data changes show up
        // once the adapter is notified.
        mAdapter = new CommonAdapter<SkillGoodsInfoModel>(R.layout.item_live_goods_ms, mData) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, SkillGoodsInfoModel goodsCouponModel) {
                /**
                 * 商品首图
                 */
                RoundedImageView img_main = baseViewHolder.getView(R.id.img_main);
                /**
                 * 商品状态
                 */
                TextView tv_goodsStatus = baseViewHolder.getView(R.id.tv_goodsStatus);
                /**
                 * 商品名称
                 */
                TextView name = baseViewHolder.getView(R.id.name);
                /**
                 * 商品分类
                 */
                TextView type = baseViewHolder.getView(R.id.type);
                /**
                 * 商品价格区间
                 */
                TextView tv_msj = baseViewHolder.getView(R.id.tv_msj);
                /**
                 * 商品指导价
                 */
                TextView tv_zdj = baseViewHolder.getView(R.id.tv_zdj);
                /**
                 * 直播秒杀时间
                 */
                TextView time = baseViewHolder.getView(R.id.time);
                /**
                 * 应答加盟商数量
                 */
                TextView number = baseViewHolder.getView(R.id.txt_joinMerchantNumber);
                // Runs on every bind, so a recycled row gets the current item's image and not the
                // one it showed before.
                ImageLoader.loadImage(getActivity(), img_main, goodsCouponModel.getImagePath());
                // Only statuses 1 to 3 set the badge; any other value clears its text and
                // background.
                switch (goodsCouponModel.getStatus()){
                    case 1:
                        tv_goodsStatus.setBackgroundResource(R.mipmap.img_kms);
                        tv_goodsStatus.setText("可秒杀");
                        break;
                        case 2:
                            tv_goodsStatus.setBackgroundResource(R.mipmap.img_wks);
                            tv_goodsStatus.setText("未开始");

                            break;
                        case 3:
                            tv_goodsStatus.setBackgroundResource(R.mipmap.img_yjs);
                            tv_goodsStatus.setText("已结束");

                            break;
                        // Views are recycled, so an unknown status must clear both the text and
                        // the background (0 removes it); otherwise a row could keep another item's
                        // badge.
                        default:
                            tv_goodsStatus.setBackgroundResource(0);
                            tv_goodsStatus.setText("");
                            break;
                }

                // Concatenating with an empty string turns a null name into the text "null" rather
                // than throwing.
                name.setText("" + goodsCouponModel.getName());
                type.setText("分类：" + goodsCouponModel.getLevelOneName());
                /**
                 * 商品价格区间
                 */
                tv_msj.setText("￥" + goodsCouponModel.getMinPrice() + "~" + goodsCouponModel.getMaxPrice());
                /**
                 * 指导价（秒杀价格区间）
                 */
                tv_zdj.setText("指导价：￥" + goodsCouponModel.getMinSeckillPrice()+"~"+goodsCouponModel.getMaxSeckillPrice());
                /**
                 * 直播秒杀时间
                 */
                time.setText("直播秒杀时间：" + goodsCouponModel.getSeckillTime());
                /**
                 * 应答加盟商数
                 */
                number.setText(String.format("应答加盟商数:%s家", goodsCouponModel.getJoinNumber()));
//                点击应答加盟商 进入应答 加盟商界面
                baseViewHolder.getView(R.id.txt_joinMerchantNumber).setOnClickListener(v->{
                    // Setting the listener on every bind replaces the one left from a recycled
                    // row, so the tap always uses this item's business goods id, turned into a
                    // string; this list passes 0 as the second argument, while the coupon list
                    // passes 1.
                    JoinStoreActivity.showJoinStoreActivity(getActivity(),0,""+ goodsCouponModel.getBusinessGoodsId());
                });


            }
        };
        mVH.swipe_target.setAdapter(mAdapter);
    }

    /**
     * The loading mode is 1 for the first load of an empty list, 2 for load-more and 3 for a
     * refresh of a list that already has rows.
     */
    private void doLoadList(final int loading) {
        BaseListDTO dto = new BaseListDTO();
        // Sends whatever page number is in mPage when the call is made; this method never changes
        // mPage.
        dto.setPage(mPage);
        IRequest.post(getActivity(), ApiConstants.直播商品秒杀.getUrl(), new BaseDTO(dto)).loading(isLoading(loading)).execute(new AbstractResponse<RSBaseList<SkillGoodsInfoModel>>() {
            @Override
            public void onSuccess(RSBaseList<SkillGoodsInfoModel> result) {
                // Passes the same mode that started the request to setFill, so the result is
                // handled for the path that started it.
                setFill(result, loading, 10);
            }

            @Override
            public void onFailed(Exception e) {
                super.onFailed(e);
                // After the base handling of the exception, setListLoadFail updates the list state
                // for every mode alike.
                setListLoadFail();
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only mode 1 sends the response state to setStateLayout, so a failing refresh or
                // load-more does not swap in a state view over rows already on screen.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }

    @Override
    public void onReload() {
        // The super call runs before the request, so anything the base class resets for a reload
        // is in place before doLoadList reads mPage.
        super.onReload();
        setPullAction();
        // On first open mData is empty, so mode 1 is used; after rows have loaded, a pull to
        // refresh uses mode 3.
        doLoadList(mData.size() == 0 ? 1 : 3);
    }
}
