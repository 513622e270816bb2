/*
 * Shows one product's detail tab. It reads a goods id from the fragment arguments, requests the
 * product details, and fills the name, prices, freight, banner, tags, videos and bottom bar from
 * the reply. In the user app it also preloads coupon labels and, once details arrive, the seller's
 * public store info; the coupon and store rows reuse these when tapped. Comment totals and the
 * first comment are fetched alongside the details, and both go to the same comment view. mDatas is
 * the shared state: collecting, the store lookup and the reload mode all depend on whether it has
 * been filled.
 */
package com.garvetra.app_user.ui.goods.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.XBannerModel;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.shop.store.StoreDetailActivity;
import com.garvetra.app_user.ui.brand.goods.GoodsAllVideoListActivity;
import com.garvetra.app_user.ui.goods.bean.dto.StoreBasicInfoDTO;
import com.garvetra.app_user.ui.goods.bean.result.RSGoodsDetails;
import com.garvetra.app_user.ui.goods.bean.result.RSListMallCoupon;
import com.garvetra.app_user.ui.goods.bean.result.RSStoreBasicInfo;
import com.garvetra.app_user.ui.goods.bean.vo.VideoListVO;
import com.garvetra.app_user.ui.goods.dialog.GoodsCouponListDialog;
import com.garvetra.app_user.ui.goods.ui.activity.GoodsDetailsActivity;
import com.garvetra.app_user.ui.goods.ui.vh.GoodsDetailsTabVH;
import com.garvetra.app_user.ui.user.api.CollectApi;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.bean.result.RSBaseList;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.bean.result.RSGoodsCommenModel;
import com.wb.base.constant.ApiConstants;
import com.wb.base.delegate.BaseFragmentDelegateImpl;
import com.wb.base.manager.AppManager;
import com.wb.base.manager.BaseEnumManager;
import com.sytelio.basic.adapter.CommonAdapter;
import com.sytelio.basic.base.BaseFragment;
import com.sytelio.basic.delegate.BaseFragmentDelegate;
import com.sytelio.basic.util.DisplayUtils;
import com.sytelio.basic.util.Utils;
import com.sytelio.basic.widget.ITextView;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.model.ResponseModel;
import com.sytelio.network.request.IRequest;
import com.sytelio.network.request.PostRequest;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import function.utils.ToastUtils;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import model.UserInfoBean;

import org.apache.commons.lang3.StringUtils;

public class GoodsDetailsTabFragment extends BaseFragment<GoodsDetailsTabVH> {


    /**
     * Goods id taken from the arguments. It is sent as goodsId in every request here and is also
     * passed to the collect call and the all-videos page.
     */
    private String query_goods_id;
    /**
     * Argument key written by getInstance and read back by initIntentExtras.
     */
    static public final String RESULT_GOODS_ID = "goods_id";
    /**
     * Last details reply. It stays null until the first successful load, and that null check picks
     * the loading mode in onReload and guards doCollect and the store-row tap.
     */
    private RSGoodsDetails mDatas;
    /**
     * Backing list handed to mLableAdapter at construction. It is refilled in place with clear and
     * addAll so the adapter keeps seeing the same list instance; reassigning the field would leave
     * the adapter on the old list.
     */
    private List<String> mLables = new ArrayList<>();
    private TagAdapter<String> mLableAdapter;

    private CommonAdapter<VideoListVO> mVideoAdapter;
    /**
     * Same in-place rule as mLables, for the video adapter.
     */
    private List<VideoListVO> mVideoListVOS = new ArrayList<>();
    /**
     * Store info cache, null until doLoadShopBasic succeeds. After that, a tap on the store row
     * opens the store page without another request.
     */
    private RSStoreBasicInfo mRSStoreBasicInfo;
    /**
     * Labels built in doLoadCouponLits for mCouponLableAdapter, mutated in place like mLables.
     */
    private List<String> mCouponLable = new ArrayList<>();
    private TagAdapter<String> mCouponLableAdapter;

    /**
     * Packs goodsId into the arguments bundle under RESULT_GOODS_ID, where initIntentExtras later
     * reads it.
     */
    public static GoodsDetailsTabFragment getInstance(String goodsId) {
        GoodsDetailsTabFragment fragment = new GoodsDetailsTabFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_GOODS_ID, goodsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseFragmentDelegate initDelegate() {
        return new BaseFragmentDelegateImpl();
    }

    @Override
    protected void initIntentExtras(Bundle bundle) {
        super.initIntentExtras(bundle);
        query_goods_id = bundle.getString(RESULT_GOODS_ID);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.fragment_goods_details_tab;
    }

    @Override
    protected void initDatas() {
        // Dereferences mVideoAdapter, so initAdapter must already have created it. Load-more is
        // off because the strip shows only the videos carried in the details reply.
        mVideoAdapter.getLoadMoreModule().setAutoLoadMore(false);
        mVideoAdapter.getLoadMoreModule().setEnableLoadMore(false);
        // Starts hidden and is shown only when a coupon load returns at least one coupon.
        mVH.ll_coupon.setVisibility(View.GONE);
        // Only the user app shows the store and bottom rows and preloads coupons without progress.
        // Every other app type never requests coupons here.
        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
            mVH.layout_bottom.setVisibility(View.VISIBLE);
            mVH.ll_store.setVisibility(View.VISIBLE);
            doLoadCouponLits(false);
        } else {
            mVH.layout_bottom.setVisibility(View.GONE);
            mVH.ll_store.setVisibility(View.GONE);
        }

        // onReload starts the details request. The two comment requests run independently of it
        // and both write into layout_comment_style.
        onReload();
        doCommentsList();
        doLoadComment();
    }

    @Override
    protected void initEvents() {

        mVH.iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });

        //查看全部评论
        mVH.layout_comment_style.getAllComment().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (getActivity() instanceof GoodsDetailsActivity) {

                }
            }
        });

        // Each tap reloads coupons with progress; the dialog opens only if that reload returns
        // coupons.
        mVH.ll_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doLoadCouponLits(true);
            }
        });

        mVH.ll_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store info is fetched once. If it has not arrived yet and the goods details
                // are in, fetch it now with progress; that success path then opens the store page.
                if (mRSStoreBasicInfo == null) {
                    if (mDatas != null)
                        doLoadShopBasic(true);
                } else {
                    StoreDetailActivity.showStoreDetailActivity(getContext(),
                            String.valueOf(mRSStoreBasicInfo.getStoreId()));
                }
            }
        });

        mVH.iv_collect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doCollect();
            }
        });

        mVH.txt_all_video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsAllVideoListActivity.showAllVideoActivity(getContext(), query_goods_id);
            }
        });

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();

        mCouponLableAdapter = new TagAdapter<String>(mCouponLable) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {

                // Renders one coupon label string, such as a category prefix plus an amount, into
                // its own tag view.
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_details_tab_coupon_lable_item, mVH.layout_flow_label, false);
                ITextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(o);
                return view;
            }

        };
        mVH.layout_flow_coupon.setAdapter(mCouponLableAdapter);

        mLableAdapter = new TagAdapter<String>(mLables) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_goods_details_tab_lable_item, mVH.layout_flow_label, false);
                ITextView tv_lable = view.findViewById(R.id.tv_lable);
                tv_lable.setText(o);
                return view;
            }

        };
        mVH.layout_flow_label.setAdapter(mLableAdapter);

        // Horizontal layout so the video cards scroll sideways under the video header.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mVH.rv_video.setLayoutManager(manager);
        mVideoAdapter = new CommonAdapter<VideoListVO>(R.layout.fragment_goods_details_tab_video_item, mVideoListVOS) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, VideoListVO videoListVO) {
                baseViewHolder.setText(R.id.tv_title, videoListVO.getVideoDesc());

                ImageView imageView = baseViewHolder.getView(R.id.iv_video_img);
                // The corner radius is given as 10dp and converted to pixels for the current
                // screen density.
                ImageLoader.loadRoundImage(imageView.getContext(),
                        imageView,
                        "https://pics4.baidu.com/feed/d000baa1cd11728bc77da21f8cf924c9c3fd2c43.jpeg?token=b837198d29730dab79dfc7ae9f0dc9c5&s=80ECF804085118CE588529930300C083",
                        DisplayUtils.dip2px(getActivity(), 10));

            }
        };
        mVH.rv_video.setAdapter(mVideoAdapter);


    }

    /**
     * Loads the product details and fills every product field on screen. The loading value comes
     * from onReload: 1 for the first load, 3 once data exists. It controls both the progress flag
     * and whether the response state may drive the state layout.
     */
    private void doLoadDetails(int loading) {

        Map<String, String> param = new ArrayMap<>();
        param.put("goodsId", query_goods_id);
        // The shop app posts to the store-side details endpoint; every other app type uses the
        // general one.
        PostRequest postRequest = IRequest.post(getActivity(), AppManager.getInstance().getAppType() == BaseEnumManager.AppType.SHOP.type ?
                ApiConstants.店铺商品详情.getUrl() : ApiConstants.商品详情.getUrl(), new BaseDTO(param)).loading(isLoading(loading));
        postRequest.execute(new AbstractResponse<RSBase<RSGoodsDetails>>() {
            @Override
            public void onSuccess(RSBase<RSGoodsDetails> result) {
                if (result.isSuccess()) {
                    if (result.getData() == null) {
                        // A successful reply with no data shows the empty state and leaves any
                        // earlier mDatas untouched.
                        mStateLayoutManager.showEmpty();
                    } else {
                        mDatas = result.getData();
                        if (getActivity() instanceof GoodsDetailsActivity) {

                        }
                        // The store lookup reads mDatas.getUserId(), so it can only start here,
                        // after mDatas is assigned.
                        if (AppManager.getInstance().getAppType() == BaseEnumManager.AppType.USER.type) {
                            doLoadShopBasic(false);
                        }

                        mVH.tv_goods_name.setText(mDatas.getName());//商品名称
                        // Both prices must be non-empty and parse as numbers. For example, min
                        // "9.90" and max "19.90" shows "9.90-19.90"; equal values, or a min above
                        // the max, show the min alone. If either price is empty, tv_price keeps
                        // its previous text.
                        if (!StringUtils.isEmpty(mDatas.getMinPrice()) && !StringUtils.isEmpty(mDatas.getMaxPrice())) {
                            if (Double.parseDouble(mDatas.getMinPrice()) < Double.parseDouble(mDatas.getMaxPrice())) {
                                mVH.tv_price.setText(mDatas.getMinPrice() + "-" + mDatas.getMaxPrice());
                            } else if (Double.parseDouble(mDatas.getMinPrice()) == Double.parseDouble(mDatas.getMaxPrice())) {
                                mVH.tv_price.setText(mDatas.getMinPrice());
                            } else {
                                mVH.tv_price.setText(mDatas.getMinPrice());
                            }
                        }//商品价格

                        // These two icons must stay in step with the ones doCollect switches
                        // between.
                        mVH.iv_collect.setImageResource(mDatas.isCollectStatus() ? R.mipmap.icon_collect_xz : R.mipmap.icon_details_collect); //收藏状态
                        if (!com.blankj.utilcode.util.StringUtils.isEmpty(mDatas.getScribingPrice())) {
                            mVH.tv_cost_price.setText(mDatas.getScribingPrice());//商品原价
                            // The strike-through flag is added to the paint's existing flags.
                            mVH.tv_cost_price.getPaint().setFlags(mVH.tv_cost_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
                        }

                        mVH.tv_sales.setText("销量：" + mDatas.getSalesNum());//销量
                        // Counts the videos in the reply, or 0 when the list is null; for example,
                        // three videos give a count of 3.
                        mVH.tv_video_count.setText(String.format("视频展示(%s)", mDatas.getVideoVos() == null ? 0 : mDatas.getVideoVos().size()));

                        // An empty freight or the exact string "0.00" shows the free-shipping
                        // text. The check is a string compare, so a value like "0.0" is shown as a
                        // number.
                        if (!Utils.isEmpty(mDatas.getFreight())) {
                            if (!TextUtils.equals("0.00", mDatas.getFreight())) {
                                mVH.tv_freight.setText(mDatas.getFreight());
                            } else {
                                mVH.tv_freight.setText("免运费");
                            }
                        } else {
                            mVH.tv_freight.setText("免运费");
                        }//快递费用
                        mVH.tv_classify.setText(mDatas.getLevelOneName());//商品分类


                        // The banner is rebuilt only when images exist; a reply without images
                        // leaves the previous banner in place.
                        if (mDatas.getImagePathList() != null && mDatas.getImagePathList().size() > 0) {
                            List<XBannerModel> bannerList = new ArrayList<>();
                            for (int i = 0; i < mDatas.getImagePathList().size(); i++) {
                                XBannerModel bannerBean = new XBannerModel();
                                bannerBean.setImage(mDatas.getImagePathList().get(i));
                                bannerList.add(bannerBean);
                            }
                            mVH.initBanner(bannerList);
                        }

                        //商品标签
                        if (!Utils.isEmpty(mDatas.getTags())) {
                            // Tags are replaced only when the reply has some. An empty tag list
                            // keeps the old labels, though the adapter is notified either way.
                            mLables.clear();
                            mLables.addAll(mDatas.getTags());
                        }
                        mLableAdapter.notifyDataChanged();

                        //视频
                        mVideoListVOS.clear();
                        if (mDatas.getVideoVos() != null && mDatas.getVideoVos().size() > 0) {
                            // Unlike tags, videos are cleared on every load. An empty reply
                            // therefore empties the list and hides both the header and the strip.
                            mVideoListVOS.addAll(mDatas.getVideoVos());

                            mVH.layout_video.setVisibility(View.VISIBLE);
                            mVH.rv_video.setVisibility(View.VISIBLE);
                        } else {
                            mVH.layout_video.setVisibility(View.GONE);
                            mVH.rv_video.setVisibility(View.GONE);
                        }
                        mVideoAdapter.notifyDataSetChanged();

                        //设置底部信息
                        mVH.layout_bottom.setData(mDatas);

                    }

                } else {
                    // A failed reply shows the server message and switches to the empty state even
                    // if earlier content was on screen.
                    IShowToast(result.getMsg());
                    mStateLayoutManager.showEmpty();
                }
            }

            @Override
            public void onResponseState(ResponseModel result) {
                super.onResponseState(result);
                // Only the first load, mode 1, hands the response state to setStateLayout. Reloads
                // in mode 3 leave the state layout as it is.
                if (1 == loading)
                    setStateLayout(result);
            }
        });
    }

    /**
     * 所有评论总数
     */
    private void doCommentsList() {

        // The summary is applied only for a successful reply with data; anything else leaves the
        // comment view as it was.
        Map<String, String> param = new ArrayMap<>();
        param.put("goodsId", query_goods_id);

        IRequest.post(getActivity(), ApiConstants.多个评论总数.getUrl(), new BaseDTO(param)).execute(new AbstractResponse<RSBase<RSGoodsCommenModel>>() {
            @Override
            public void onSuccess(RSBase<RSGoodsCommenModel> result) {
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        mVH.layout_comment_style.setData(result.getData());
                    }
                }
            }
        });
    }

    /**
     * 收藏/取消收藏商品
     */
    private void doCollect() {
        // Before details arrive there is no collect status to flip, so taps are ignored.
        if (mDatas == null)
            return;

        CollectApi collectApi = new CollectApi(getActivity(), baseRestApi -> {
            // The callback acts only when ApiHelper.filterError accepts the reply. Otherwise the
            // icon and the local flag stay unchanged.
            if (ApiHelper.filterError(baseRestApi)) {
                ToastUtils.show("操作成功");
                // 取反收藏状态
                final boolean collectStatus = mDatas.isCollectStatus();
                // The new status comes from inverting the local flag, not from reading the reply.
                // The icon then follows that flag, using the same pair of icons as the details
                // load.
                mDatas.setCollectStatus(!collectStatus);
                if (!mDatas.isCollectStatus()) {
                    mVH.iv_collect.setImageResource(R.mipmap.icon_details_collect);
                } else {
                    mVH.iv_collect.setImageResource(R.mipmap.icon_collect_xz);
                }
            }
        });
        collectApi.collectGoods(query_goods_id);

    }

    /**
     * Requests page 1 with one row, so at most the first comment comes back, and only that one is
     * passed to the comment view.
     */
    private void doLoadComment() {
        Map<String, String> param = new ArrayMap<>();
        param.put("goodsId", query_goods_id);
        param.put("page", "1");
        param.put("rows", "1");
        IRequest.post(getActivity(), ApiConstants.单个商品评论.getUrl(), new BaseDTO(param)).execute(new AbstractResponse<RSBaseList<RSCommentListModel>>() {
            @Override
            public void onSuccess(RSBaseList<RSCommentListModel> result) {
                if (result.isSuccess()) {
                    if (!Utils.isEmpty(result.getData())) {
                        mVH.layout_comment_style.setData(result.getData().get(0));
                    }
                }
            }
        });
    }

    /**
     * Builds coupon labels for the coupon row. showProgress is false for the silent preload in
     * initDatas and true for a tap on the row, and only the tap path opens the coupon dialog.
     */
    private void doLoadCouponLits(boolean showProgress) {
        Map<String, String> param = new ArrayMap<>();
        param.put("goodsId", query_goods_id);
        IRequest.post(getActivity(), ApiConstants.商城商品优惠券列表.getUrl(), new BaseDTO(param)).loading(showProgress).execute(new AbstractResponse<RSBaseList<RSListMallCoupon>>() {
            @Override
            public void onSuccess(RSBaseList<RSListMallCoupon> result) {
                // A null or empty list leaves the row hidden and the previous labels in place, and
                // a tap then opens no dialog.
                if (!Utils.isEmpty(result.getData())) {

                    mVH.ll_coupon.setVisibility(View.VISIBLE);
                    mCouponLable.clear();
                    for (RSListMallCoupon datum : result.getData()) {
                        String s = "";
                        // The label is a category prefix followed by getFullAmount(). For example,
                        // category 2 with amount 100 gives the second prefix followed by 100; a
                        // category outside 1 to 3 yields just the amount.
                        if (datum.getCategory() == 1) {
                            s = "无门槛券";
                        } else if (datum.getCategory() == 2) {
                            s = "满减券";
                        } else if (datum.getCategory() == 3) {
                            s = "指定商品券";
                        }
                        mCouponLable.add(s + datum.getFullAmount());
                    }
                    mCouponLableAdapter.notifyDataChanged();
                    if (showProgress) {
                        // The dialog gets the full coupon objects, not the shortened label
                        // strings.
                        new GoodsCouponListDialog(getActivity()).setData(result.getData()).show();
                    }
                }
            }
        });
    }

    /**
     * Needs mDatas to be set because it reads the seller id from it. The details success path
     * calls it only after assigning mDatas, and the store-row tap checks mDatas first.
     */
    private void doLoadShopBasic(boolean showProgress) {
        final UserInfoBean userInfo = AppContext.getInstance().getAppPref().getUserInfo1();
        StoreBasicInfoDTO dto = new StoreBasicInfoDTO();
        // The store id is the goods owner's user id from the details reply.
        dto.setStoreId(mDatas.getUserId());
        // The viewer's user id is added only when a user is stored in preferences; without one the
        // request carries just the store id.
        if (userInfo != null)
            dto.setUserId(userInfo.getUserId());

        IRequest.post(getActivity(), ApiConstants.获取店铺公开资料.getUrl(), new BaseDTO(dto)).loading(showProgress).execute(new AbstractResponse<RSBase<RSStoreBasicInfo>>() {
            @Override
            public void onSuccess(RSBase<RSStoreBasicInfo> result) {
                if (result.isSuccess()) {
                    if (result.getData() != null) {
                        mRSStoreBasicInfo = result.getData();
                        mVH.tv_store_name.setText(mRSStoreBasicInfo.getName());
                        ImageLoader.loadImage(getActivity(), mVH.iv_store_image, mRSStoreBasicInfo.getLogoPath());
                        mVH.ratingBar.setRating(mRSStoreBasicInfo.getScore());

                        //是否有粉丝群
                        if (mRSStoreBasicInfo.isHaveFansGroup()) {
                            mVH.ll_add_customer_service.setVisibility(View.VISIBLE);
                        } else {
                            mVH.ll_add_customer_service.setVisibility(View.GONE);
                        }
                        // Only the tap path, which passes true, continues to the store page once
                        // the info has loaded.
                        if (showProgress)
                            StoreDetailActivity.showStoreDetailActivity(getContext(),
                                    String.valueOf(mRSStoreBasicInfo.getStoreId()));
                    }
                } else {
                    IShowToast(result.getMsg());
                }
            }
        });

    }

    @Override
    public void onReload() {
        super.onReload();
        setPullAction();
        // The first call, with no data yet, loads in mode 1 so the state layout reflects the
        // result. Later reloads use mode 3 and keep the current content on screen.
        doLoadDetails(mDatas == null ? 1 : 3);
    }

}
