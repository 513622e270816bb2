/*
 * Shows a paged list of the accounts one user follows and lets the viewer follow or unfollow each
 * of them from its row. The user id arrives as an intent extra through start(). initView() stores
 * it in mUserId, where it decides the title, and loadListData() uses it with kPage to request the
 * list. BindViewHolder() fills each row from a FansBean.ListBean: the avatar opens that user's
 * home page and the status button leads to toFollow(). toFollow() posts a follow request and, if
 * it succeeds, flips the row's cached status in place and then redraws the list.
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

public class MyAttentionActivity extends RefreshActivity {

    private ArrayList<FansBean> mBeanList;
    /**
     * Id of the user whose follows are listed. It starts as an empty string and is replaced only
     * when the launching intent carries a userId extra.
     */
    private String mUserId;

    public MyAttentionActivity() {
        mBeanList = new ArrayList<>();
        mUserId = "";
    }

    @Override
    protected void initView() {
        // The extra is read before super.initView() and before the title is chosen, because the
        // title comparison below depends on mUserId.
        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("userId")){
            mUserId = intent.getStringExtra("userId");
        }
        super.initView();
        // Compares mUserId with the signed-in user's id. A mismatch gives the third-person title
        // and a match gives the first-person one. TextUtils.equals treats two nulls as equal and a
        // single null as different.
        if (!TextUtils.equals(mUserId, AppContext.getInstance().getAppPref().getUserInfo1().userId)){
            NavigationBar.getInstance(this).setTitle("ta的关注").builder();
        }else {
            NavigationBar.getInstance(this).setTitle("我的关注").builder();
        }
    }

    /**
     * Left empty because the title bar is built in initView(), after mUserId has been read.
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
        // Each outcome ends in exactly one setListData() call. The parsed list is used only when
        // the call passes ApiHelper.filterError and the list holds at least one entry; every other
        // outcome gets an empty list. For example, a reply whose list is present but has size 0
        // takes the same empty-list path as a failed request.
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
        // Requests page kPage of mUserId's follow list; the rows arrive through the callback
        // above.
        userApi.getAttentionList(mUserId, kPage);
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        // Every row uses the same item layout, whatever the viewType.
        return new BaseViewHolder(inflateContentView(R.layout.item_my_attention));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder holder, int viewType, int position, Object data) {
        BaseViewHolder attentionViewHolder = (BaseViewHolder) holder;
        // The row data is the FansBean.ListBean given to setListData(). A null entry skips all
        // binding below, so the row's views and listeners stay as they were.
        FansBean.ListBean bean = (FansBean.ListBean) data;
        CircleImageView iv_user_head = (CircleImageView) attentionViewHolder.findViewById(R.id.iv_user_head);
        TextView tv_name = (TextView) attentionViewHolder.findViewById(R.id.tv_name);
        TextView tv_attention = (TextView) attentionViewHolder.findViewById(R.id.tv_attention);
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
                // The button looks the same for "1" and "3": a pink label on the cancel-style
                // background. "2" shows a white label on the filled login-style background. Any
                // other non-empty value, such as "0", shows the plain follow label. An empty
                // status skips the switch entirely, so the button keeps its previous text and
                // colours.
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
                    // The profile opens only when the row has a user id. A missing user type is
                    // sent as "1".
                    if (!TextUtils.isEmpty(bean.userId)){
                        String userType = "1";
                        if (!TextUtils.isEmpty(bean.userType)){
                            userType = bean.userType;
                        }
                        UserHomeActivity.showUserInfoActivity(MyAttentionActivity.this ,bean.userId, userType);
                    }
                }
            });

            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only rows in "1" or "3" ask for confirmation first. Rows in "0", "2" or any
                    // other state call toFollow() at once.
                    if (TextUtils.equals("1", bean.attentionType) || TextUtils.equals("3", bean.attentionType)){
                        PromptDialogTheme.builder(MyAttentionActivity.this)
                                .setAutoDismiss(true)
                                .setNoTitle(false)
                                .setDimAmountAlpha(0.4f)
                                .setTitle("提示")
                                .setMessage("确认不再关注？")
                                .setPositiveButton("取消", (dialog, which) -> {
                                    // The positive button carries the cancel label and only closes
                                    // the dialog. The negative button, labelled confirm, is the
                                    // one that runs toFollow().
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
                }
            });
        }
    }

    /**
     * Sends one follow request for the row's user and updates the row from the reply. The same
     * endpoint and body are sent whether the row is followed or not; only the local status change
     * afterwards differs. A row with an empty user id sends nothing and changes nothing.
     */
    private void toFollow(FansBean.ListBean bean){
        if (!TextUtils.isEmpty(bean.userId)){
            AttentionUserDTO dto = new AttentionUserDTO();
            dto.setUserId(bean.userId);
            // The source is always the fixed value "5". The target user type falls back to "1"
            // when the row has none.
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
                            // On success the cached status flips in place, each change with its
                            // own toast: 0 to 1, 1 to 0, 2 to 3 and 3 to 2. Any other value,
                            // including null, stays as it is and shows no toast. For example, a
                            // row in "2" is tapped with no dialog, becomes "3", and is redrawn
                            // with the mutual-follow label.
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
                                // On a failed result the server's message is shown and the status
                                // is left unchanged.
                                ToastUtil.toastLongMessage(result.getMsg());
                            }
                            // Redraws all rows whether or not the request succeeded, so the button
                            // shows the updated or the unchanged status.
                            _adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    protected void initData() {

    }

    /**
     * Puts userId into the extra that initView() reads. That id decides whose follows are listed
     * and which title is shown.
     */
    public static void start(Context context, String userId) {
        Intent starter = new Intent(context, MyAttentionActivity.class);
        starter.putExtra("userId", userId);
        context.startActivity(starter);
    }
}
