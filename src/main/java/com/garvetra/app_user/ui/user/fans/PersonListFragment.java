/*
 * Lists users in one of three modes, chosen by PageType: a keyword search, the current user's
 * followed users, or another user's list selected by the page code. Arguments from either factory
 * are read in onAttach. loadListData parses the response "data" array into SimpleUserModel rows
 * and passes them through De_duplication to setListData. An empty list is used on error or when
 * the array is missing. The fragment opts into events, so a posted PageType.搜索用户 re-runs the
 * search with the keyword from the hosting AllSearchActivity. Each row opens the user's home page,
 * and its follow checkbox flips attentionType locally.
 */
package com.garvetra.app_user.ui.user.fans;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.home.search.AllSearchActivity;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.garvetra.app_user.ui.user.fans.model.SimpleUserModel;
import com.garvetra.app_user.ui.user.fans.viewholder.UserViewHolder;
import com.garvetra.app_user.ui.user.userinfo.UserHomeActivity;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.PageType;
import com.wb.base.manager.BaseEnumManager;

import function.base.fragment.RefreshFragment;
import function.utils.JSONUtils;
import function.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;

public class PersonListFragment extends RefreshFragment<SimpleUserModel> {


    private PageType pageType;
    private String userId;

    public static PersonListFragment newInstance(String userId, PageType pageType) {
        PersonListFragment personFansFragment = new PersonListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("userId", userId);
        bundle.putSerializable("pageType", pageType);
        personFansFragment.setArguments(bundle);
        return personFansFragment;
    }

    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    /**
     * The search variant stores no userId, so userId stays null; that is fine only because the
     * 搜索用户 branch of loadListData never reads it.
     */
    public static PersonListFragment getSearPersonListFragment(PageType pageType){
        PersonListFragment personFansFragment = new PersonListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("pageType",pageType);

        personFansFragment.setArguments(bundle);
        return personFansFragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The arguments are read here so that pageType and userId are set before any view or list
        // loading uses them.
        pageType = (PageType) getArguments().getSerializable("pageType");
        userId = getArguments().getString("userId");
    }

    @Override
    public void initView() {
        super.initView();
    }

    public void loadListData() {
        UserApi userApi = new UserApi(getContext(), baseRestApi -> {
            // Each branch calls setListData once, so a failed request or a body without "data"
            // still ends the page with an empty list.
            if (ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData, "data", null);
                if (jsonArray != null) {
                    ArrayList<SimpleUserModel> simpleUserModels = JSONUtils.getObjectList(jsonArray, SimpleUserModel.class);
                    setListData(De_duplication(simpleUserModels));
                } else {
                    setListData(new ArrayList<>());
                }
            } else {
                setListData(new ArrayList<>());
            }
        });

        // The checks run in order. Search comes first, then 我的关注 uses listFans with the user
        // attention type. Every other PageType sends its own code together with userId to
        // listFansOrAttention.
        if (pageType==PageType.搜索用户){
            // When the host is not AllSearchActivity, getKeyword supplies "" as the search term.
            userApi.searchUser(getKeyword(),kPage);
        }
        else if (pageType == PageType.我的关注) {
            userApi.listFans(BaseEnumManager.AttentionType.关注用户.type, kPage);
        } else {
            userApi.listFansOrAttention(userId, pageType.getCode(), kPage);
        }
    }


    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new UserViewHolder(inflateContentView(R.layout.item_user_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object data) {
        UserViewHolder fansViewHolder = (UserViewHolder) viewHolder;
        SimpleUserModel fansModel = (SimpleUserModel) data;

        fansViewHolder.updateUI(getContext(), fansModel);

        fansViewHolder.itemView.setOnClickListener(v -> {
            // Falls back to "1" when the model has no userType. For example, null or "" opens with
            // "1", while "2" opens with "2".
            String userType = "1";
            if (!TextUtils.isEmpty(fansModel.userType)){
                 userType = fansModel.userType;
            }
            UserHomeActivity.showUserInfoActivity(getContext(), fansModel.getUserId(), userType);
        });


        fansViewHolder.ckAttention.setOnClickListener(v ->
                ItemClick.getItemClick().attentionUser(getActivity(), fansModel.getUserId() + "", s -> {
                    // The type is read before the toggle: 0 becomes 1 and any other value becomes
                    // 0. The whole adapter is then redrawn, and the list is not reloaded.
                    int attentionType = fansModel.getAttentionType();

                    ToastUtils.show("关注成功!");

                    if (attentionType == 0) {
                        fansModel.setAttentionType(1);
                    } else {
                        fansModel.setAttentionType(0);
                    }

                    _adapter.notifyDataSetChanged();
                }));
    }

    /**
     * Otto delivers every posted PageType here. Only 搜索用户 triggers a reload, and it uses the
     * current kPage.
     */
    @Subscribe
    public void refresh(PageType pageType){
        if (pageType==PageType.搜索用户){
            loadListData();
        }
    }

    /**
     * Returns "" when the fragment is detached (getActivity() is null, so instanceof is false) or
     * when it is hosted by any other activity.
     */
    private String getKeyword(){
        if (getActivity() instanceof AllSearchActivity){
            AllSearchActivity  searchActivity = (AllSearchActivity) getActivity();
            return searchActivity.getKeyword();
        }

        return "";
    }

    //重复数据处理的占位，目前原样返回列表
    private ArrayList<SimpleUserModel> De_duplication(ArrayList<SimpleUserModel> simpleUserModels){
        return simpleUserModels;
    }
}
