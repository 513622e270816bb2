/*
 * A follow button that is visible only while the held store is not followed. A tap, after login,
 * calls the follow API. On success it marks the shared Store object as followed, raises its
 * follower count and posts it on EventBus. The view registers on EventBus only while attached, so
 * it receives that post too and hides itself; other attached views of the same store do the same
 * through onStoreFollowed.
 */
package com.garvetra.app_user.ui.life.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingApi;
import com.garvetra.app_user.ui.life.model.Store;
import com.garvetra.app_user.util.StringUtil;

import function.status.DataStatus;
import function.utils.ClickUtils;
import function.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Objects;

/**
 * 关注店铺: shown while the user does not follow the store; a tap (after login) follows it and
 * posts the store on EventBus, so every attached view of that store updates.
 */
public class ShoppingAttentionView extends AppCompatTextView implements View.OnClickListener {
    /**
     * The same Store object may be held by other views. The follow success mutates it in place
     * before posting.
     */
    private Store store;

    public ShoppingAttentionView(Context context) {
        this(context, null);
    }

    public ShoppingAttentionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(this);
    }

    public void setStore(Store store) {
        this.store = store;
        // Visibility is recomputed on every set, so a store posted after a follow hides the
        // button.
        setVisibility(isAttention() ? GONE : VISIBLE);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStoreFollowed(Store store) {
        // Only posts for the store with the same id apply. Objects.equals lets two null ids match,
        // but a null store on either side never does.
        if (this.store != null && store != null && Objects.equals(this.store.id, store.id)) {
            setStore(store);
        }
    }

    /**
     * followType "1" or "3" counts as followed.
     */
    private boolean isAttention() {
        return store != null && (StringUtil.equal(store.followType, "1") || StringUtil.equal(store.followType, "3"));
    }

    @Override
    public void onClick(View v) {
        if (ClickUtils.isValidClick(v)) {
            // The store and its follow state are checked again inside the login callback, because
            // the store may have changed, or been followed, while the user logged in.
            AppContext.getInstance().executeAfterLogin(getContext(), () -> {
                if (store != null && !isAttention()) {
                    String userId = AppContext.getInstance().getUserId_2();
                    ShoppingApi shoppingApi = new ShoppingApi(getContext(), baseRestApi -> {
                        DataStatus dataStatus = ApiHelper.getDataStatus(baseRestApi);
                        // Status 2 from ApiHelper.getDataStatus is treated as success here. Any
                        // other status shows the message DataStatus carries.
                        if (dataStatus.getStatus() == 2) {
                            ToastUtils.show("关注成功");
                            // Setting followType to "1" makes isAttention true, and incrementing
                            // followerNum updates ShoppingFansCountView when the store is posted.
                            store.followType = "1";
                            store.followerNum++;
                            EventBus.getDefault().post(store);
                        } else {
                            ToastUtils.show(dataStatus.getMsg());
                        }
                    });
                    shoppingApi.attentionShopping(userId, store.id);
                }
            });
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached keeps EventBus from holding a view that has left the
        // window. The register and unregister calls must stay paired.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBus.getDefault().unregister(this);
    }
}
