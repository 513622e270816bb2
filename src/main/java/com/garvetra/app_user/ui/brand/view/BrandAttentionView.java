/*
 * Follows a brand for the current user and hides itself once the brand counts as followed.
 * setBrand sets visibility from followType; a click runs the follow request through
 * executeAfterLogin and, on success, marks the brand followed and posts it on the default
 * EventBus. Each instance listens on the bus while attached, so every attached view showing the
 * same brandId, this one included, updates from that post.
 */
package com.garvetra.app_user.ui.brand.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.brand.api.BrandApi;
import com.garvetra.app_user.ui.brand.model.Brand;
import com.garvetra.app_user.util.StringUtil;
import com.wb.base.util.AnalysisUtil;

import function.status.DataStatus;
import function.utils.ClickUtils;
import function.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * <p>
 * 关注品牌
 */
public class BrandAttentionView extends AppCompatTextView implements View.OnClickListener {
    private Brand brand;

    public BrandAttentionView(Context context) {
        this(context, null);
    }

    public BrandAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setOnClickListener(this);
    }

    /**
     * Receives every Brand posted on the bus while attached, on the main thread. After a follow
     * succeeds, every attached attention view showing the same brand updates from the posted brand.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBrandPosted(Brand brand) {
        // Both brands must be set and their ids must match, so posts for other brands are ignored.
        if (this.brand != null && brand != null && Objects.equals(this.brand.brandId, brand.brandId)) {
            setBrand(brand);
        }
    }

    public void setBrand(Brand brand) {
        this.brand = brand;

        boolean isAttention = isAttention();
        setVisibility(isAttention ? GONE : VISIBLE);
    }

    private boolean isAttention() {
        // "1" and "3" count as followed: followType "3" hides the view, while "2", null or a null
        // brand leaves it visible.
        return brand != null && (StringUtil.equal(brand.followType, "1") || StringUtil.equal(brand.followType, "3"));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v)) {
            AppContext.getInstance().executeAfterLogin(getContext(), new Runnable() {
                @Override
                public void run() {
                    // Evaluated when the runnable runs rather than at click time, so it sees the
                    // brand and followType current at that moment.
                    if (brand != null && !isAttention()) {
                        // 关注品牌
                        String userId = AppContext.getInstance().getAppPref().getUserInfo1().getUserId();

                        if (brand != null && StringUtil.isNotEmpty(userId)) {
                            BrandApi brandApi = new BrandApi(getContext(), baseRestApi -> {
                                DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);

                                if (dataStatus.getStatus() == 2) {
                                    ToastUtils.show("关注成功");
                                    // The shared Brand object itself is changed before posting, so
                                    // subscribers read followType "1" and hide.
                                    brand.followType = "1";
                                    EventBus.getDefault().post(brand);
                                } else {
                                    ToastUtils.show(dataStatus.getMsg());
                                }
                            });
                            brandApi.attentionBrand(userId, brand.brandId);
                        }
                    }
                }
            });

            // Reported on every click that passes the click filter, whatever the login or request
            // outcome.
            AnalysisUtil.INSTANCE.reportData("follow_brand");
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow, so detached views get no posts.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
