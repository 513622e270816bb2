/*
 * Shows one user's published image-text posts in a two-column staggered grid, optionally headed by
 * a draft-box entry built from locally cached drafts. loadListData asks UserApi for page kPage of
 * query_user_id, and parseListData either hands the server list to setListData or falls back to
 * draftBox when the call fails or returns nothing. The draft entry is a ListBean with viewType
 * 9999, which getListItemViewType reports so getViewHolder and BindViewHolder pick the draft
 * layout; drafts come from a Reservoir cache keyed by the logged-in user's id, and only non-video
 * drafts count. BindViewHolder also wires liking, deletion through a confirm dialog and opening
 * the detail screen. Reloads come from a publish-success RefreshEvent and from every onResume
 * after the first.
 */
package com.garvetra.app_user.ui.user.image;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.anupcowkur.reservoir.Reservoir;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.garvetra.app_user.AppContext;
import com.garvetra.app_user.R;
import com.garvetra.app_user.bean.ImageTextDetailBean;
import com.garvetra.app_user.bean.ImageTextListBean;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.ui.DraftBox.DraftBoxActivity;
import com.garvetra.app_user.ui.dynamic.api.ShortVideoDetailsApi;
import com.garvetra.app_user.ui.launch.VideoIntroActivity;
import com.garvetra.app_user.ui.user.DynamicDetailEditActivityV3;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.squareup.otto.Subscribe;
import com.tamsiree.rxkit.view.RxToast;
import com.tencent.qcloud.ugckit.dialog.PromptDialogTheme;
import com.wb.base.enums.RefreshEvent;
import com.wb.base.util.CommonUtil;
import com.wb.base.util.json.JsonUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.viewholder.BaseViewHolder;
import function.base.fragment.RefreshFragment;
import function.magicindicator.buildins.UIUtil;
import function.utils.ClickUtils;
import function.utils.JSONUtils;
import function.utils.NumUtils;
import function.utils.ToastUtils;
import function.utils.UiUtil;
import function.utils.imageloader.ImageLoader;
import function.widget.decortion.StaggeredDividerItemDecoration2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserImgTextFragment extends RefreshFragment {
    /**
     * Bundle key under which getInstance stores the id of the user whose posts are shown; initView
     * reads it back.
     */
    private static final String RESULT_USER_ID = "user_id";

    /**
     * Id of the user whose posts are requested; stays empty when getArguments() returns null.
     */
    private String query_user_id = "";
    /**
     * Non-video drafts filtered from the Reservoir cache on the latest check; its size becomes the
     * header's draftNum and its first element supplies the header cover. It is cleared before each
     * refill.
     */
    private List<ImageTextDetailBean> mDraftBoxImgtextData = new ArrayList<>();
    /**
     * Runtime generic type for List<ImageTextDetailBean>, passed to Reservoir.get so the cached
     * JSON is read back as a typed list.
     */
    Type cacheType = new JsonUtil.TypeToken<List<ImageTextDetailBean>>() {
    }.getType();
    /**
     * False until the first onResume has run; see onResume.
     */
    private boolean isSecond = false;

    /**
     * Stores the user id in the arguments bundle rather than a field, so the id is still there
     * when the system re-creates the fragment.
     */
    public static UserImgTextFragment getInstance(String id) {
        UserImgTextFragment fragment = new UserImgTextFragment();
        Bundle bundle = new Bundle();
        bundle.putString(RESULT_USER_ID, id);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns false; initView installs its own two-column StaggeredGridLayoutManager.
     */
    @Override
    protected boolean getGrid() {
        return false;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    @Subscribe
    public void refresh(RefreshEvent refreshEvent) {
        // Only the image-text-published event reloads the list; every other RefreshEvent value is
        // ignored.
        if (refreshEvent == RefreshEvent.图文发布成功) {
            refresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_user_home;
    }

    @Override
    public void initView() {
        // Arguments are read before super.initView(), so query_user_id is already set when the
        // base setup runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            query_user_id = bundle.getString(RESULT_USER_ID);
        }
        super.initView();
        // Pull-to-refresh and load-more gestures are off, so within this class the list reloads
        // only through refresh() from the event handler and onResume.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(false);

        final StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);//一共两列
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);//设置没有间隔
        mRecyclerView.setLayoutManager(manager);
        // With GAP_HANDLING_NONE the manager does not rebalance columns on its own, so span
        // assignments are invalidated on each scroll state change to let items be placed into
        // columns again.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                manager.invalidateSpanAssignments();//防止item移动
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        //分割线
        mRecyclerView.addItemDecoration(new function.widget.decortion.StaggeredDividerItemDecoration2(getContext(), spacingInPixels, 2));
    }

    @Override
    public void loadListData() {
        // The lambda routes the response to parseListData; kPage is the inherited page counter.
        UserApi userApi = new UserApi(mContext, BaseRestApi -> parseListData(BaseRestApi));
        userApi.getDynamicList(query_user_id, kPage);
    }

    private void parseListData(BaseRestApi BaseRestApi) {
        // The loading flag is reset first so it is cleared on every return path below.
        mLoadingMore = false;
        if (ApiHelper.filterError(BaseRestApi)) {
            // A successful call with no data, an unparsable body or an empty list all fall back to
            // draftBox, which can still show the draft header on its own.
            if (BaseRestApi.responseData == null) {
                draftBox();
                return;
            }
            ImageTextListBean imageTextBean = JSONUtils.getObject(BaseRestApi.responseData, ImageTextListBean.class);
            if (imageTextBean == null || imageTextBean.list == null || imageTextBean.list.size() <= 0) {
                draftBox();
                return;
            }


            // Drafts are only considered when page 1 loads, so the header can only sit at the top
            // of the list.
            if (kPage == 1) {
                try {
                    // The cache key is "draft_box_cache_key_" plus the logged-in user's id, not
                    // query_user_id, so drafts are per account.
                    if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                        List<ImageTextDetailBean> beans = (List<ImageTextDetailBean>) Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, cacheType);
                        mDraftBoxImgtextData.clear();
                        if (beans != null && beans.size() > 0) {
                            for (ImageTextDetailBean detailBean : beans) {
                                // Video drafts are skipped; only image-text drafts are counted.
                                if (!detailBean.isVideo) {
                                    mDraftBoxImgtextData.add(detailBean);
                                }
                            }
                            // Example: three cached drafts, one of them a video, give draftNum "2"
                            // and a header inserted at index 0 of the new page, ahead of the
                            // server items.
                            if (mDraftBoxImgtextData.size() > 0) {
                                ImageTextListBean.ListBean listBean = new ImageTextListBean.ListBean();
                                listBean.draftNum = mDraftBoxImgtextData.size() + "";
                                listBean.viewType = 9999;
                                if (mDraftBoxImgtextData.get(0) != null && !TextUtils.isEmpty(mDraftBoxImgtextData.get(0).cover)) {
                                    listBean.cover = mDraftBoxImgtextData.get(0).cover;
                                } else {
                                    // Without a cover on the first draft, the default draft image
                                    // is turned into a URI so BindViewHolder loads it the same way
                                    // as a real cover.
                                    listBean.cover = CommonUtil.getMipmapToUri(R.mipmap.img_draft_box_def, getActivity());
                                }
                                imageTextBean.list.add(0, listBean);
                            } else if (_adapter != null && getList() != null) {
                                ArrayList<ImageTextListBean.ListBean> list = getList();
                                if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                                    list.remove(0);
                                    _adapter.notifyDataSetChanged();
                                }
                            }
                        } else if (_adapter != null && getList() != null) {
                            ArrayList<ImageTextListBean.ListBean> list = getList();
                            if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                                list.remove(0);
                                _adapter.notifyDataSetChanged();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    if (_adapter != null && getList() != null) {
                        ArrayList<ImageTextListBean.ListBean> list = getList();
                        if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                            list.remove(0);
                            _adapter.notifyDataSetChanged();
                        }
                    }
                }
            }
            // The page, with any prepended header, is handed to the base class through
            // setListData.
            setListData(imageTextBean.list);
        } else {
            draftBox();
        }
    }

    /**
     * Fallback when the server gave no usable posts; unlike parseListData it edits the adapter's
     * current list in place. With drafts it replaces a header already at index 0 or inserts a new
     * one; without drafts it removes that header or, when none is there, passes an empty list to
     * setListData.
     */
    private void draftBox() {
        try {
            if (Reservoir.contains("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId)) {
                List<ImageTextDetailBean> beans = (List<ImageTextDetailBean>) Reservoir.get("draft_box_cache_key_" + AppContext.getInstance().getAppPref().getUserInfo1().userId, cacheType);
                if (beans != null && beans.size() > 0) {
                    mDraftBoxImgtextData.clear();
                    for (ImageTextDetailBean detailBean : beans) {
                        if (!detailBean.isVideo) {
                            mDraftBoxImgtextData.add(detailBean);
                        }
                    }
                    if (mDraftBoxImgtextData.size() > 0) {
                        ImageTextListBean.ListBean listBean = new ImageTextListBean.ListBean();
                        listBean.draftNum = mDraftBoxImgtextData.size() + "";
                        listBean.viewType = 9999;
                        // No default cover is set here; an empty cover makes BindViewHolder load
                        // the default draft image directly.
                        if (mDraftBoxImgtextData.get(0) != null && !TextUtils.isEmpty(mDraftBoxImgtextData.get(0).cover)) {
                            listBean.cover = mDraftBoxImgtextData.get(0).cover;
                        }
                        // If the adapter exists but holds no list, the header is added through the
                        // adapter; with no adapter at all, nothing is shown and the method
                        // returns.
                        if (_adapter == null || getList() == null) {
                            if (_adapter != null) {
                                _adapter.addItem(listBean, 0);
                            }
                            return;
                        }

                        ArrayList<ImageTextListBean.ListBean> list = getList();
                        // An existing header is swapped for the new one, so the count and cover
                        // stay current instead of a second header stacking up.
                        if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                            list.remove(0);
                            list.add(0, listBean);
                            _adapter.notifyDataSetChanged();
                        } else {
                            _adapter.addItem(listBean, 0);
                        }
                    } else {
                        if (_adapter == null || getList() == null) {
                            return;
                        }
                        ArrayList<ImageTextListBean.ListBean> list = getList();
                        if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                            list.remove(0);
                            _adapter.notifyDataSetChanged();
                        } else {
                            setListData(new ArrayList());
                        }
                    }
                } else {
                    if (_adapter == null || getList() == null) {
                        return;
                    }
                    ArrayList<ImageTextListBean.ListBean> list = getList();
                    if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                        list.remove(0);
                        _adapter.notifyDataSetChanged();
                    } else {
                        setListData(new ArrayList());
                    }
                }
            } else {
                // No cache entry for this user means neither drafts nor posts, so the list is set
                // empty.
                setListData(new ArrayList());
            }
        } catch (Exception e) {
            // A cache failure is handled like having no drafts.
            e.printStackTrace();
            if (_adapter == null || getList() == null) {
                return;
            }
            ArrayList<ImageTextListBean.ListBean> list = getList();
            if (list != null && list.size() > 0 && list.get(0) != null && list.get(0).viewType == 9999) {
                list.remove(0);
                _adapter.notifyDataSetChanged();
            } else {
                setListData(new ArrayList());
            }
        }
    }


    /**
     * On success the first list item whose id equals id is removed and the adapter redrawn; on
     * failure a toast reports that deleting the post failed.
     */
    public void deleteDynamic(String id, int pos) {
        UserApi nearbyApi = new UserApi(mContext, BaseRestApi -> {
            if (ApiHelper.filterError(BaseRestApi)) {
                if (getList() == null || getList().size() <= 0) {
                    return;
                }
                ArrayList<ImageTextListBean.ListBean> list = getList();
                // The loop breaks right after removing, since continuing a for-each over a list
                // changed this way could throw ConcurrentModificationException.
                for (ImageTextListBean.ListBean bean : list) {
                    if (TextUtils.equals(bean.id, id)) {
                        list.remove(bean);
                        _adapter.notifyDataSetChanged();
                        break;
                    }
                }
            } else {
                RxToast.showToast("图文删除失败");
            }
        });
        nearbyApi.deleteDynamic(id);
    }


    //===============列表适配器===============
    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        //创建View，这里可根据返回不同viewType创建不同的View
        View itemView;
        // Header rows (viewType 9999) use the draft layout; every other value uses the waterfall
        // post layout.
        if (viewType == 9999) {
            itemView = inflateContentView(R.layout.item_user_draft);
        } else {
            itemView = inflateContentView(R.layout.item_waterfall_imgtext);
        }

        //创建ViewHolder
        return new BaseViewHolder(itemView);
    }

    @Override
    public int getListItemViewType(int position) {
        // Returns 0 when the list is missing or empty; otherwise each item's own viewType decides
        // the layout, so the header is recognised by its 9999 marker.
        int viewType = 0;
        if (getList() != null && getList().size() > 0) {
            ImageTextListBean.ListBean bean = (ImageTextListBean.ListBean) getList().get(position);
            viewType = bean.viewType;
        }
        return viewType;
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder ViewHolder, int viewType, final int position, Object data) {
        final ImageTextListBean.ListBean imageTextBean = (ImageTextListBean.ListBean) data;
        BaseViewHolder baseViewHolder = (BaseViewHolder) ViewHolder;
        if (imageTextBean != null) {
            if (viewType == 9999) {
                RelativeLayout all_ll = baseViewHolder.findViewById(R.id.all_ll);
                ImageView image = baseViewHolder.findViewById(R.id.image);
                TextView tv_num = baseViewHolder.findViewById(com.wb.base.R.id.tv_num);
                // The header is half the screen width minus 12dp wide, with height in a 94.5:175.5
                // ratio. Example: a 1080px screen with 12dp = 36px gives width 504 and height
                // (int)(504 × 94.5 / 175.5) = 271.
                int bannerHeight = (int) ((UIUtil.getScreenWidth(getActivity()) / 2 - UiUtil.dip2px(12)) * 94.5f / 175.5f);
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(UIUtil.getScreenWidth(getActivity()) / 2 - UiUtil.dip2px(12), bannerHeight);
                all_ll.setLayoutParams(params);
                // draftNum fills the "N items waiting to be published" text; when it is empty the
                // view keeps whatever text it already had.
                if (!TextUtils.isEmpty(imageTextBean.draftNum)) {
                    tv_num.setText(String.format("有%s个内容待发布", imageTextBean.draftNum));
                }

                if (!TextUtils.isEmpty(imageTextBean.cover)) {
                    ImageLoader.loadImage(getActivity(), image, imageTextBean.cover, R.mipmap.img_draft_box_def);
                } else {
                    Glide.with(getActivity())
                            .load(R.mipmap.img_draft_box_def)
                            .into(image);
                }


                // Tapping the header opens the draft box; fast double taps are dropped so the
                // screen does not start twice.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    if(ClickUtils.isFastDoubleClick(view)){
                        return;
                    }
                    //进入草稿箱
                    DraftBoxActivity.start(getActivity(), false);
                });

            } else {
                CircleImageView img_avatar = baseViewHolder.findViewById(R.id.img_avatar);
                ImageView img_prise = baseViewHolder.findViewById(R.id.img_prise);
                TextView tv_nickname = baseViewHolder.findViewById(R.id.tv_nickname);
                TextView tv_prise_num = baseViewHolder.findViewById(R.id.tv_prise_num);
                TextView tv_status = baseViewHolder.findViewById(R.id.txt_status);
                // Both branches set a value because holders are recycled; without the else
                // branches a row could show the previous item's nickname or avatar.
                if (!TextUtils.isEmpty(imageTextBean.nickName)) {
                    tv_nickname.setText(imageTextBean.nickName);
                } else {
                    tv_nickname.setText("");
                }
                if (!TextUtils.isEmpty(imageTextBean.avatar)) {
                    ImageLoader.loadImage(getActivity(), img_avatar, imageTextBean.avatar);
                } else {
                    Glide.with(mContext)
                            .load(R.mipmap.default_nor_avatar)
                            .into(img_avatar);
                }


                // Counts of 10000 or more show NumUtils.div of the count by "10000" at scale 1
                // followed by "w"; zero shows the word 赞 (like) instead of a number.
                if (imageTextBean.praiseCount > 0) {
                    if (imageTextBean.praiseCount >= 10000) {
                        tv_prise_num.setText(String.format("%sw", NumUtils.div(String.valueOf(imageTextBean.praiseCount), "10000", 1)));
                    } else {
                        tv_prise_num.setText(String.valueOf(imageTextBean.praiseCount));
                    }
                } else {
                    tv_prise_num.setText("赞");
                }


                // The like icon reflects the bean's isPraised flag, which the click handler below
                // also flips.
                if (imageTextBean.isPraised) {
                    img_prise.setImageResource(R.mipmap.icon_dz_xz);
                } else {
                    img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                }


                if (!TextUtils.isEmpty(imageTextBean.content)) {
                    baseViewHolder.setText(R.id.txt_live_title, imageTextBean.content);
                } else {
                    baseViewHolder.setText(R.id.txt_live_title, "");
                }


                TextView txtDelete = baseViewHolder.findViewById(R.id.txt_delete);
                ImageView imgEdit = baseViewHolder.findViewById(R.id.img_edit);
                // The delete button and status label show only when the logged-in user is the
                // post's author.
                if (AppContext.getInstance().isLogin()
                        && TextUtils.equals(AppContext.getInstance().getAppPref().getUserInfo1().userId, imageTextBean.userId)) {
                    txtDelete.setVisibility(View.VISIBLE);

                    tv_status.setVisibility(View.VISIBLE);

                } else {
                    txtDelete.setVisibility(View.GONE);
                    //如果不是自己的动态无论是什么状态都不显示审核二字
                    tv_status.setVisibility(View.GONE);
                }

                //TODO 图片编辑暂时屏蔽
                imgEdit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

                // Delete goes through the confirm dialog rather than straight to the request; fast
                // double taps are ignored.
                txtDelete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastDoubleClick(v)){
                            return;
                        }
                        deleteDynamicDialog(imageTextBean.id, position);
                    }
                });

                // Liking updates the labels and the bound bean at once, then sends the request;
                // because the bean itself changes, a later rebind of this row shows the new state.
                img_prise.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(ClickUtils.isFastDoubleClick(v)){
                            return;
                        }
                        // Logged-out users are sent to VideoIntroActivity instead of liking.
                        if (!AppContext.getInstance().isLogin()) {
                            //未登录
                            VideoIntroActivity.Companion.start(getActivity());
                            return;
                        }
                        // Posts with the statuses the switch below labels as under review or
                        // rejected cannot be liked; a toast explains why.
                        if (TextUtils.equals(imageTextBean.auditStatus, "FH0019.01")) {    //审核中
                            ToastUtils.show("内容正在审核中，暂不能操作");
                            return;
                        }
                        if (TextUtils.equals(imageTextBean.auditStatus, "FH0019.03")) {   //未通过
                            ToastUtils.show("内容审核未通过，暂不能操作");
                            return;
                        }
                        // Without an id or dynamicType the request cannot be built, so the tap
                        // does nothing.
                        if (TextUtils.isEmpty(imageTextBean.id) || TextUtils.isEmpty(imageTextBean.dynamicType)) {
                            return;
                        }
                        // Unliking: a count of 1 drops to 0, shows 赞 and stores 0; a count of
                        // 10001 drops to 10000 and stays in the w form.
                        if (imageTextBean.isPraised) {
                            if (imageTextBean.praiseCount - 1 > 0) {
                                if (imageTextBean.praiseCount - 1 >= 10000) {
                                    tv_prise_num.setText(
                                            String.format("%sw", NumUtils.div("" + (imageTextBean.praiseCount - 1), "10000", 1)));
                                } else {
                                    tv_prise_num.setText(String.valueOf(imageTextBean.praiseCount - 1));
                                }
                                imageTextBean.praiseCount = imageTextBean.praiseCount - 1;
                            } else {
                                tv_prise_num.setText("赞");
                                imageTextBean.praiseCount = 0;
                            }
                            imageTextBean.isPraised = false;
                            img_prise.setImageResource(R.mipmap.icon_dz_wxz);
                        } else {
                            // Liking: a count of 0 or less goes straight to "1"; otherwise it
                            // rises by one, so 9999 becomes 10000 and switches to the w form.
                            if (imageTextBean.praiseCount > 0) {
                                if (imageTextBean.praiseCount + 1 >= 10000) {
                                    tv_prise_num.setText(NumUtils.div("" + (imageTextBean.praiseCount + 1), "10000", 1) + "w");
                                } else {
                                    tv_prise_num.setText(String.valueOf(imageTextBean.praiseCount + 1));
                                }
                                imageTextBean.praiseCount = imageTextBean.praiseCount + 1;
                            } else {
                                tv_prise_num.setText("1");
                                imageTextBean.praiseCount = 1;
                            }
                            imageTextBean.isPraised = true;
                            img_prise.setImageResource(R.mipmap.icon_dz_xz);
                        }
                        // Sent after the local update; its callback only passes the response
                        // through ApiHelper.filterError.
                        getDynamicPraise(imageTextBean.id, imageTextBean.dynamicType);
                    }
                });


                // This switch runs after the ownership check, so it can hide the status label
                // again; a non-empty status matching no case leaves the label's text and
                // visibility as they were.
                if (!TextUtils.isEmpty(imageTextBean.auditStatus)) {
                    switch (imageTextBean.auditStatus) {
                        case "FH0019.01":    //审核中
                            tv_status.setText("审核中");
                            tv_status.setTextColor(Color.parseColor("#FEB70C"));
                            imgEdit.setVisibility(View.GONE);
                            break;
                        // Approved posts show no label: the text set just above is cleared and the
                        // label hidden, the same as for an empty status.
                        case "FH0019.02":    //审核通过
                            tv_status.setText("审核通过");
                            tv_status.setTextColor(Color.parseColor("#4DA4F5"));
                            imgEdit.setVisibility(View.GONE);


                            tv_status.setText("");
                            tv_status.setVisibility(View.GONE);

                            break;
                        // Rejected posts show the server remark when present, else a default
                        // content-violation message, and make the edit icon visible.
                        case "FH0019.03":    //未通过
                            if (!TextUtils.isEmpty(imageTextBean.remark)) {
                                tv_status.setText(String.format("审核未通过: %s", imageTextBean.remark));
                            } else {
                                tv_status.setText("审核未通过：内容违规!");
                            }
                            tv_status.setTextColor(Color.parseColor("#FF6582"));
                            imgEdit.setVisibility(View.VISIBLE);
                            break;
                    }
                } else {
                    tv_status.setText("");
                    tv_status.setVisibility(View.GONE);
                }


                ImageView imageView = (ImageView) (baseViewHolder.findViewById(R.id.iv_image));
                if (imageTextBean.imgList != null && imageTextBean.imgList.size() > 0) {
                    // Only the first image is shown; the listener resizes the view to the
                    // picture's aspect ratio once it loads.
                    Glide.with(mContext).load(imageTextBean.imgList.get(0))
                            .apply(new RequestOptions()
                                    .error(R.drawable.ic_default_img)
                                    .skipMemoryCache(false)
                            )
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide go on to show the error drawable.
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // Example: a 1080px screen with 8dp = 24px gives pxWidth (1080
                                    // − 72) / 2 = 504; an 800×600 picture gives pxheight 504 × 600
                                    // / 800 = 378 and dimensionRatio "h,504:378", so the cell
                                    // height follows the picture.
                                    int width = resource.getIntrinsicWidth(); //得到图片的宽，高
                                    int height = resource.getIntrinsicHeight();
                                    int pxWidth = (UiUtil.getScreenWidth() - UiUtil.dip2px(8) * 3) / 2;
                                    int pxheight = (int) (((float) pxWidth) * height / width);
                                    ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(pxWidth, pxheight);
                                    params.dimensionRatio = "h," + pxWidth + ":" + pxheight;
                                    imageView.setLayoutParams(params);
                                    // Returning false lets Glide set the drawable into imageView
                                    // itself.
                                    return false;
                                }
                            })
                            .into(imageView);
                } else {
                    // With no images, an empty URL is passed along with the default image resource
                    // as the fallback.
                    ImageLoader.loadImage(mContext, imageView, "", R.mipmap.icon_default_image);
                }


                // The detail screen needs id, dynamicType and userId, so a tap does nothing if any
                // is empty; the comment count is passed along.
                baseViewHolder.itemView.setOnClickListener(view -> {
                    //判空
                    if (TextUtils.isEmpty(imageTextBean.id)
                            || TextUtils.isEmpty(imageTextBean.dynamicType)
                            || TextUtils.isEmpty(imageTextBean.userId)) {
                        return;
                    }

                    DynamicDetailEditActivityV3.showDynamicDetailActivity(mContext, imageTextBean.id, imageTextBean.dynamicType, imageTextBean.commentCount, imageTextBean.userId);
                });
            }
        }
    }

    /**
     * Fire-and-forget like request; the response is only run through ApiHelper.filterError.
     */
    private void getDynamicPraise(String dynamicBizId, String dynamicType) {
        ShortVideoDetailsApi nearbyApi = new ShortVideoDetailsApi(getActivity(), BaseRestApi -> ApiHelper.filterError(BaseRestApi));
        nearbyApi.dynamicPraise(dynamicBizId, dynamicType);
    }


    //删除弹出框
    private void deleteDynamicDialog(String id, int position) {
        // The button set with setPositiveButton carries the 取消 (cancel) label and only dismisses;
        // the one set with setNegativeButton carries 确认删除 (confirm delete) and calls
        // deleteDynamic.
        PromptDialogTheme.builder(getActivity())
                .setAutoDismiss(true)
                .setNoTitle(false)
                .setTitle("提示")
                .setMessage("确认删除此动态吗?")
                .setDimAmountAlpha(0.4f)
                .setPositiveButton("取消", (dialog, which) -> {
                    dialog.dismiss();
                })
                .setNegativeButton("确认删除", (dialog, which) -> {
                    deleteDynamic(id, position);
                })
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .create()
                .show();
    }

    @Override
    protected int getSpacingInPixels() {
        // Spacing value reported to RefreshFragment for the gaps between items.
        return 8;
    }


    @Override
    public void onResume() {
        super.onResume();
        // The first onResume only sets the flag; every later one calls refresh(), so returning
        // from another screen reloads both posts and the draft header.
        if (isSecond) {
            refresh();
        }
        isSecond = true;
    }

    @Override
    protected View getEmptyView() {
        // Inflated anew on each call, with no parent view.
        return View.inflate(getActivity(), R.layout.empty_layout_v1, null);
    }
}
