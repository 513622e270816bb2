/*
 * Shows a paged list of the followers of one user and lets the viewer follow them back or unfollow
 * them from each row. start() passes the user id as an intent extra. initView() copies it into
 * mUserId, which chooses the title and which follower list loadListData() requests with kPage.
 * BindViewHolder() draws each FansBean.ListBean row: the avatar opens the user's home page and the
 * status button goes to toFollow(). toFollow() posts the follow request and, on success, changes
 * the row's cached status and redraws the list.
 */
package com.garvetra.app_user.ui.client.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.allen.library.CircleImageView;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.FansBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.goods.bean.AttentionUserDTO;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.tencent.qcloud.ugckit.dialog.PromptDialogTheme;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.bean.param.BaseDTO;
import com.wb.base.bean.result.RSBase;
import com.wb.base.constant.ApiConstant;
import com.sytelio.network.AbstractResponse;
import com.sytelio.network.request.IRequest;

import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.RefreshActivity;
import function.utils.JSONUtils;
import function.utils.imageloader.ImageLoader;
import function.utils.navigationbar.NavigationBar;

import java.util.ArrayList;

/**
 * @describe 我的粉丝
 */
public class MyFansActivity extends RefreshActivity {

    /**
     * Id of the user whose followers are listed. It stays an empty string unless the launching
     * intent has a userId extra.
     */
    private String mUserId;

    public MyFansActivity() {
        mUserId = "";
    }

    @Override
    protected void initView() {
        // mUserId has to be set here, before super.initView() and the title choice that compares
        // it below.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("userId")){
            mUserId = intent.getStringExtra("userId");
        }
        super.initView();
        // A mismatch with the signed-in user's id gives the third-person title and a match gives
        // the first-person one. TextUtils.equals handles a null on either side.
        if (!TextUtils.equals(mUserId, AppContext.getInstance().getAppPref().getUserInfo1().userId)){
            NavigationBar.getInstance(this).setTitle("ta的粉丝").builder();
        }else {
            NavigationBar.getInstance(this).setTitle("我的粉丝").builder();
        }
    }

    /**
     * Left empty because the title is set in initView() once mUserId is known.
     */
    @Override
    protected void setTitleBar() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.base_refresh_layout_v1;
    }

    @Override
    protected int getSpacingInPixels() {
        return 0;
    }

    @Override
    public void loadListData() {
        // Any failure falls back to an empty list, so setListData() is always called once. The
        // failures are a failed filterError check, null response data, a bean that will not parse,
        // or a list that is null or has size 0. Only a list with at least one follower is passed
        // on as is.
        UserApi userApi = new UserApi(this, result -> {
            if (ApiHelper.filterError(result)){
                if (result.responseData != null){
                    FansBean bean = JSONUtils.getObject(result.responseData, FansBean.class);
                    if (bean != null && bean.list != null && bean.list.size()>0){
                        setListData(bean.list);
                    }else {
                        setListData(new ArrayList<>());
                    }
                }else {
                    setListData(new ArrayList<>());
                }
            }else {
                setListData(new ArrayList<>());
            }
        });
        // Same callback shape as the follow list, but this requests the followers of mUserId for
        // page kPage.
        userApi.getFansList(mUserId, kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new BaseViewHolder(inflateContentView(R.layout.item_my_fans));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        // The cast assumes setListData() received FansBean.ListBean entries. A null entry binds
        // nothing and attaches no listeners.
        FansBean.ListBean bean = (FansBean.ListBean) data;
        BaseViewHolder fansViewHolder = (BaseViewHolder) holder;
        CircleImageView iv_user_head = (CircleImageView) fansViewHolder.findViewById(R.id.iv_user_head);
        TextView tv_name = (TextView) fansViewHolder.findViewById(R.id.tv_name);
        TextView tv_attention = (TextView) fansViewHolder.findViewById(R.id.tv_attention);
        if (bean != null){
            if (!TextUtils.isEmpty(bean.userName)){
                tv_name.setText(bean.userName);
            }else {
                tv_name.setText("");
            }

            if (!TextUtils.isEmpty(bean.avatar)){
                ImageLoader.loadImage(mContext, iv_user_head, bean.avatar);
            }else {
                Glide.with(mContext).load(R.mipmap.default_nor_avatar).into(iv_user_head);
            }

            //用户与主播 关注状态  0-未关注，1-已关注，2-被关注,3-互相关注
            if (!TextUtils.isEmpty(bean.attentionType)){
                // "2" is the only status shown as a filled white-text button; "1", "3" and any
                // other non-empty value all use the pink cancel-style look with different labels.
                // An empty status skips this switch, so the button keeps whatever it showed
                // before.
                switch (bean.attentionType){
                    case "1":
                        tv_attention.setText("已关注");
                        tv_attention.setBackgroundResource(R.drawable.shape_bt_cancel_bg);
                        tv_attention.setTextColor(Color.parseColor("#FF6582"));
                        break;
                    case "2":
                        tv_attention.setText("回粉");
                        tv_attention.setBackgroundResource(R.drawable.login_button_bg);
                        tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                        break;
                    case "3":
                        tv_attention.setText("互相关注");
                        tv_attention.setBackgroundResource(R.drawable.shape_bt_cancel_bg);
                        tv_attention.setTextColor(Color.parseColor("#FF6582"));
                        break;
                    default:
                        tv_attention.setText("关注");
                        tv_attention.setBackgroundResource(R.drawable.shape_bt_cancel_bg);
                        tv_attention.setTextColor(Color.parseColor("#FF6582"));
                        break;
                }
            }
            iv_user_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the avatar does nothing when the user id is empty. Otherwise it
                    // opens the profile with the row's user type, or "1" if none is set.
                    if (!TextUtils.isEmpty(bean.userId)){
                        String userType = "1";
                        if (!TextUtils.isEmpty(bean.userType)){
                            userType = bean.userType;
                        }
                        UserHomeActivity.showUserInfoActivity(MyFansActivity.this ,bean.userId, userType);
                    }
                }
            });

            tv_attention.setOnClickListener(v -> {
                // Inside this lambda `this` is the activity itself, so the dialog is tied to it
                // just as the avatar listener's explicit MyFansActivity.this is. Rows in "1" or
                // "3" ask for confirmation; all others go straight to toFollow().
                if (TextUtils.equals("1", bean.attentionType) || TextUtils.equals("3", bean.attentionType)){
                    PromptDialogTheme.builder(this)
                            .setAutoDismiss(true)
                            .setNoTitle(false)
                            .setDimAmountAlpha(0.4f)
                            .setTitle("提示")
                            .setMessage("确认不再关注？")
                            .setPositiveButton("取消", (dialog, which) -> {
                                // The positive button is labelled cancel and only dismisses. The
                                // confirm-labelled negative button runs toFollow().
                                dialog.dismiss();
                            })
                            .setNegativeButton("确认", (dialog, which) -> {
                                toFollow(bean);
                            })
                            .setCancelable(true)
                            .setCanceledOnTouchOutside(true)
                            .create()
                            .show();
                }else {
                    toFollow(bean);
                }
            });

        }
    }

    /**
     * Posts a single follow request and updates the row's cached status from the reply. The same
     * endpoint is called whatever the current status, and nothing is sent when the user id is
     * empty.
     */
    private void toFollow(FansBean.ListBean bean){
        if (!TextUtils.isEmpty(bean.userId)){
            AttentionUserDTO dto = new AttentionUserDTO();
            dto.setUserId(bean.userId);
            // The source is always the fixed value "5". A missing target user type becomes "1".
            dto.source = "5";
            if (!TextUtils.isEmpty(bean.userType)){
                dto.toUserType = bean.userType;
            }else {
                dto.toUserType = "1";
            }

            IRequest.post(this, ApiConstant.getUrl("heat/follow/followUser"), new BaseDTO(dto))
                    .loading(true)
                    .execute(new AbstractResponse<RSBase<String>>() {
                        @Override
                        public void onSuccess(RSBase<String> result) {
                            // On success the status flips in place: 0 becomes 1, 1 becomes 0, 2
                            // becomes 3 and 3 becomes 2. A status outside these four stays as it
                            // is with no toast. For example, a follower in "2" who is followed
                            // back becomes "3" and shows the mutual label on redraw.
                            if (result.isSuccess()){
                                if (TextUtils.equals("0", bean.attentionType)){
                                    bean.attentionType = "1";
                                    ToastUtils.showShort("关注成功");
                                } else if (TextUtils.equals("1", bean.attentionType)){
                                    bean.attentionType = "0";
                                    ToastUtils.showShort("取消关注");
                                } else if (TextUtils.equals("2", bean.attentionType)){
                                    bean.attentionType = "3";
                                    ToastUtils.showShort("互相关注成功");
                                } else if (TextUtils.equals("3", bean.attentionType)){
                                    bean.attentionType = "2";
                                    ToastUtils.showShort("取消关注");
                                }
                            }else {
                                // A failed result shows the server's message and keeps the old
                                // status.
                                ToastUtil.toastLongMessage(result.getMsg());
                            }
                            // Always redraws the whole list after a reply, successful or not.
                            _adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Puts userId into the extra that initView() reads to pick the list and the title.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, MyFansActivity.class);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }
}
