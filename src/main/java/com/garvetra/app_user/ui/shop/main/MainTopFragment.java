/*
 * Builds the merchant home page header. In initData it asks CommonApiHelper for store info and
 * fills the avatar, name, industry line, store-type label, wallet balance and product count from
 * the returned model. Header taps open the settings, message, store info, goods management and
 * wallet screens through IntentHelper. Data flows only from the callback into the bound views, and
 * initView does nothing.
 */
package com.garvetra.app_user.ui.shop.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.enums.BusinessType;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.model.StoreInfoModel;
import com.garvetra.app_user.ui.brand.goods.GoodsManageActivity;
import com.garvetra.app_user.ui.message.MessageActivity;
import com.garvetra.app_user.ui.set.SetActivity;
import com.garvetra.app_user.ui.shop.store.StoreInfoActivity;
import com.garvetra.app_user.ui.wallet.ui.activity.WalletActivity;

import de.hdodenhof.circleimageview.CircleImageView;

import function.base.fragment.BaseFragment;
import function.utils.StringUtil;
import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * 功  能：商户首页 头部布局
 */
public class MainTopFragment extends BaseFragment {
    @BindView(R.id.image_user_profile)
    CircleImageView imageUserProfile;
    @BindView(R.id.layout_user_info)
    RelativeLayout layoutUserInfo;
    @BindView(R.id.btn_set)
    ImageView btnSet;
    @BindView(R.id.btn_message)
    ImageView btnMessage;
    @BindView(R.id.text_brand_name)
    TextView textBrandName;
    @BindView(R.id.text_trade_type)
    TextView textTradeType;
    @BindView(R.id.text_trade_object)
    TextView textTradeObject;
    @BindView(R.id.img_brandInfo)
    ImageView imgBrandInfo;
    @BindView(R.id.text_user_wallet)
    TextView textUserWallet;
    @BindView(R.id.text_user_product)
    TextView textUserProduct;

    @Override
    protected void initData() {
        // The lambda writes straight into the bound views, so it relies on them still being bound
        // when the store info arrives.
        CommonApiHelper.getInstance().getStoreInfo(getActivity(), (StoreInfoModel storeInfoModel) -> {
            ArrayList<String> imagePathList = storeInfoModel.getImagePathList();
            // Only the first image is used as the avatar; a null or empty list leaves the image
            // view as it was.
            if (imagePathList != null && imagePathList.size() > 0) {
                ImageLoader.loadImage(getActivity(), imageUserProfile, imagePathList.get(0));
            }
            textBrandName.setText(storeInfoModel.getBusinessName());
            // The three industry names are joined with single spaces after the label; a null name
            // shows as "null" through string concatenation.
            textTradeType.setText("行业类型：" + storeInfoModel.getIndustryOneName() + " " + storeInfoModel.getIndustryTwoName() + " " + storeInfoModel.getIndustryThreeName());
            // A code matching none of the three BusinessType codes leaves the label with whatever
            // text it already had.
            int code = storeInfoModel.getBusinessType();
            if (code == BusinessType.品牌直营店.getCode()) {
                textTradeObject.setText("直营店");
            } else if (code == BusinessType.自营店.getCode()) {
                textTradeObject.setText("自营店");
            } else if (code == BusinessType.品牌加盟店.getCode()) {
                textTradeObject.setText("加盟店");
            }
            textUserWallet.setText(StringUtil.getString(storeInfoModel.getMoney(), "0.00"));
            textUserProduct.setText(StringUtil.getString(storeInfoModel.getGoodsCount(), "0"));
        });
    }


    @Override
    protected void initView() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_main_top;
    }

    /**
     * ll_product and ll_wallet have no bound fields and appear only as click targets; any other id
     * matches no case and does nothing.
     */
    @OnClick({R.id.btn_set, R.id.btn_message, R.id.layout_user_info, R.id.ll_product, R.id.ll_wallet})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_set:
                IntentHelper.startActivity(mContext, SetActivity.class);
                break;
            case R.id.btn_message:
                //消息
                IntentHelper.startActivity(mContext, MessageActivity.class);
                break;
            case R.id.layout_user_info:
                //商铺信息
                IntentHelper.startActivity(mContext, StoreInfoActivity.class);
                break;
            case R.id.ll_product:
                //商品数量
                IntentHelper.startActivity(mContext, GoodsManageActivity.class);
                break;
            case R.id.ll_wallet:
                //钱包
                IntentHelper.startActivity(mContext, WalletActivity.class);
                break;
        }
    }


}
