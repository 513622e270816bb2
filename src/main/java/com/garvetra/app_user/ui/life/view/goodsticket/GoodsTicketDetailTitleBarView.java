/*
 * Title bar for the goods-ticket detail screen, with a back button, a centered title and a share
 * button. setGoodsTicket stores the ticket, and share reads it only when tapped, so a ticket set
 * after layout is still used. Before any ticket is set, share does nothing. Back hands off to the
 * hosting activity's back handling.
 */
package com.garvetra.app_user.ui.life.view.goodsticket;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.dialog.ShareBottomDialog;
import com.garvetra.app_user.ui.life.model.goodsticket.GoodsTicket;
import com.garvetra.app_user.util.ListUtil;
import com.wb.base.constant.SystemApi;

import function.utils.ContextUtil;

import java.util.List;

public class GoodsTicketDetailTitleBarView extends RelativeLayout {
    @BindView(R.id.center_title)
    public TextView titleView;

    @BindView(R.id.share)
    public TextView share;

    public GoodsTicket goodsTicket;

    public GoodsTicketDetailTitleBarView(Context context) {
        this(context, null);
    }

    public GoodsTicketDetailTitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only stores the ticket; nothing on screen changes until share is pressed.
     */
    public void setGoodsTicket(GoodsTicket goodsTicket) {
        this.goodsTicket = goodsTicket;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.bind(this);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    @OnClick(R.id.back)
    public void onBack() {
        // The context may not resolve to an activity, so back is ignored in that case.
        Activity activity = ContextUtil.getActivity(getContext());
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    @OnClick(R.id.share)
    public void share() {
        if (goodsTicket != null) {
            // Stays empty when the ticket has no pictures; otherwise the first picture becomes the
            // thumbnail.
            String imageUrl = "";
            List<String> images = goodsTicket.getPictureList();
            if (ListUtil.isNotEmpty(images)) {
                imageUrl = images.get(0);
            }

            // The dialog gets the store name as title, a fixed message as content, the shared URL
            // from SystemApi as link and the HTML share type.
            new ShareBottomDialog.Builder(getContext())
                    .setTitle(goodsTicket.getStoreName())//商店名字
                    .setContent("我在示例商城上看到了这个店铺不错，一起看看机会吧")//商店描述
                    .setThumbImageUrl(imageUrl)
                    .setUrl(SystemApi.getShareUrl())
                    .setType(ShareBottomDialog.shareType.HTML.type)
                    .show();
        }
    }
}
