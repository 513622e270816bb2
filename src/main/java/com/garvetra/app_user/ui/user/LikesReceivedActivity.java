/*
 * Shows a paged list of likes the current user received, fetched through UserApi and bound row by
 * row into item_likes_received. The flag passed to start is read in onCreate before
 * super.onCreate, and it selects which list kind each loadListData call asks for, using the base
 * class's current kPage. Each reply is parsed into MessagePriseBean and passed to setListData; an
 * error, a null body or an empty result gives an empty list. A row opens either a short-video
 * screen, after a detail check in loadVideoDetail, or a dynamic detail screen, and its avatar
 * opens the liker's home page.
 */
package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.MessagePriseBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.dynamic.ShortVideoDetailsActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.wb.base.custom.RoundAngleImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONException;

public class LikesReceivedActivity extends RefreshActivity {
    /**
     * Set once from the launch intent. It stays false when the extra is absent.
     */
    private boolean mIsHaveNewMessage;
    /**
     * The extra key must match the one onCreate reads back.
     */
    public static void start(Context context, boolean isHaveNewMessage) {
        Intent intent = new Intent(context, LikesReceivedActivity.class);
        intent.putExtra("isHaveNewMessage",isHaveNewMessage);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Read before super.onCreate, so any list load started during base setup already sees the
        // flag.
        if (null != intent && intent.hasExtra("isHaveNewMessage")) {
            mIsHaveNewMessage = intent.getBooleanExtra("isHaveNewMessage", false);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_v1;
    }

    @Override
    protected int getSpacingInPixels() {
        return 1;
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void setTitleBar() {
        NavigationBar.getInstance(this)
                .setTitle("收到的赞")
                .builder();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void loadListData() {
        // Every branch ends in setListData, so each request hands the list exactly one result. A
        // failed, null or empty reply passes an empty ArrayList.
        UserApi userApi = new UserApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                if (null != api.responseData) {
                    MessagePriseBean bean = JSONUtils.getObject(api.responseData, MessagePriseBean.class);
                    if (null != bean && null != bean.list && bean.list.size() > 0) {
                        setListData(bean.list);
                    }else {
                        setListData(new ArrayList());
                    }
                }else {
                    setListData(new ArrayList());
                }
            }else {
                setListData(new ArrayList());
            }
        });
        // The second argument is "0" when the screen was opened with new messages and "2"
        // otherwise.
        if (mIsHaveNewMessage){
            userApi.getPriseMessageList(kPage, "0");
        }else {
            userApi.getPriseMessageList(kPage, "2");
        }

    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_likes_received));
    }

    /**
     * Rows are recycled, so time, description, cover, nickname and both click listeners are reset
     * first. They are then refilled only from the parts of the bean that are present.
     */
    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder1, int viewType, int position, Object data) {
        BaseViewHolder holder = (BaseViewHolder) holder1;
        final MessagePriseBean.ListBean bean = (MessagePriseBean.ListBean) data;
        CircleImageView img_avatar = (CircleImageView) holder.findViewById(R.id.img_avatar);
        TextView tv_nickname = (TextView) holder.findViewById(R.id.tv_nickname);
        TextView tv_desc = (TextView) holder.findViewById(R.id.tv_desc);
        TextView tv_time = (TextView) holder.findViewById(R.id.tv_time);
        TextView tv_my_content = (TextView) holder.findViewById(R.id.tv_my_content);
        RoundAngleImageView img_content = (RoundAngleImageView) holder.findViewById(R.id.img_content);
        if (null != bean) {
            // A mutable holder that the click listener below can capture. It starts empty and ends
            // as replyId if that is set, else commentId, else empty. For example, commentId "c1"
            // with replyId "r1" gives "r1".
            AtomicReference<String> commentOrReplyId = new AtomicReference<>("");
            if (!TextUtils.isEmpty(bean.sendTimeStr)) {
                tv_time.setText(bean.sendTimeStr);
            } else {
                tv_time.setText("");
            }
            if (!TextUtils.isEmpty(bean.title)) {
                tv_desc.setText(bean.title);
            } else {
                tv_desc.setText("");
            }
            // The default cover is loaded first, so a recycled row never keeps another item's
            // image when dynamic or its cover is missing.
            Glide.with(this)
                    .load(R.mipmap.icon_default_image)
                    .into(img_content);
            tv_nickname.setText("");
            // Listeners are cleared here and reattached only when praiseUserInfo exists, so a row
            // without a liker does nothing on tap.
            holder.itemView.setOnClickListener(null);
            img_avatar.setOnClickListener(null);
            if (null != bean.extendBizInfo) {
                if (!TextUtils.isEmpty(bean.extendBizInfo.commentId)){
                    commentOrReplyId.set(bean.extendBizInfo.commentId);
                }
                // Checked after commentId, so replyId wins when both are set.
                if (!TextUtils.isEmpty(bean.extendBizInfo.replyId)){
                    commentOrReplyId.set(bean.extendBizInfo.replyId);
                }
                if (null != bean.extendBizInfo.dynamic) {
                    if (!TextUtils.isEmpty(bean.extendBizInfo.dynamic.cover)) {
                        ImageLoader.loadImage(this, img_content, bean.extendBizInfo.dynamic.cover, R.mipmap.icon_default_image);
                    } else {
                        Glide.with(this)
                                .load(R.mipmap.icon_default_image)
                                .into(img_content);
                    }
                }
                if (!TextUtils.isEmpty(bean.extendBizInfo.commentContent)) {
                    tv_my_content.setText(bean.extendBizInfo.commentContent);
                    tv_my_content.setVisibility(View.VISIBLE);
                } else {
                    tv_my_content.setText("");
                    tv_my_content.setVisibility(View.GONE);
                }
                if (null != bean.extendBizInfo.praiseUserInfo){
                    MessagePriseBean.PraiseUserInfoBean praiseUserInfo = bean.extendBizInfo.praiseUserInfo;
                    if (!TextUtils.isEmpty(praiseUserInfo.userName)) {
                        tv_nickname.setText(praiseUserInfo.userName);
                    } else {
                        tv_nickname.setText("");
                    }
                    if (!TextUtils.isEmpty(praiseUserInfo.avatar)) {
                        ImageLoader.loadImage(this, img_avatar, praiseUserInfo.avatar, R.mipmap.default_nor_avatar);
                    } else {
                        Glide.with(this)
                                .load(R.mipmap.default_nor_avatar)
                                .into(img_avatar);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (ClickUtils.isFastDoubleClick(v)){//快速点击处理
                                return;
                            }
                            // The tap needs dynamic, its type, its id and the liker's userId all
                            // non-empty. Only the two type strings tested below open a screen; any
                            // other type is ignored.
                            if (null != bean.extendBizInfo.dynamic  && !TextUtils.isEmpty(bean.extendBizInfo.dynamic.dynamicType) && !TextUtils.isEmpty(bean.extendBizInfo.dynamic.dynamicId)
                                    && !TextUtils.isEmpty(praiseUserInfo.userId)){
                                //短视频
                                if (TextUtils.equals(bean.extendBizInfo.dynamic.dynamicType, "FH0018.02")){
                                    loadVideoDetail(bean.extendBizInfo.dynamic.dynamicId, praiseUserInfo.userId,commentOrReplyId.get());
                                }
                                //普通动态
                                if (TextUtils.equals(bean.extendBizInfo.dynamic.dynamicType, "FH0018.01")){
                                    DynamicDetailEditActivityV3.showDynamicDetailActivity(LikesReceivedActivity.this, bean.extendBizInfo.dynamic.dynamicId,bean.extendBizInfo.dynamic.dynamicType,praiseUserInfo.userId,commentOrReplyId.get());
                                }
                            }
                        }
                    });
                    img_avatar.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // userType falls back to "1" when the liker's info has none.
                            if (!TextUtils.isEmpty(praiseUserInfo.userId)) {
                                String userType = "1";
                                if (!TextUtils.isEmpty(praiseUserInfo.userType)) {
                                    userType = praiseUserInfo.userType;
                                }
                                UserHomeActivity.showUserInfoActivity(LikesReceivedActivity.this, praiseUserInfo.userId,userType);
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Fetches the short video's details only to decide whether to open it, and the response body
     * is not used on success. On failure it toasts the server's msg when one is present and is
     * otherwise silent.
     */
    private void loadVideoDetail(String id, String userId,String commentIdOrReplyId) {
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(this, api -> {
            if (ApiHelper.filterError(api)) {
                ShortVideoDetailsActivity.showShortVideoDetailsActivity(this, id,userId,false,commentIdOrReplyId);
            } else {
                try {
                    // Each guard keeps getString away from a null body or a missing key. A
                    // JSONException is only printed.
                    if (null != api && null != api.responseData && api.responseData.has("msg")  && !TextUtils.isEmpty(api.responseData.getString("msg"))) {
                        ToastUtils.showShort(api.responseData.getString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        nearbyApi.shortVideoDetail(id);
    }
}
