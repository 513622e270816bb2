/*
 * Lets the user pick interests and, during onboarding, industries, then sends the chosen ids to
 * the server. initData reads the isSet flag and requests both lists through CommonApiHelper; each
 * response builds a fresh adapter in setHobby. Tapping a cell toggles the checked state on its
 * model in place. Finish collects the checked models from the current adapters, checks the counts
 * and calls UserApi.setCategory. With isSet true the industry section is hidden and not sent, and
 * skip or a successful save just closes the screen; otherwise both lead to UserMainActivity.
 */
package com.garvetra.app_user.ui.client.launch;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.CommonApiHelper;
import com.garvetra.app_user.helper.IntentHelper;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.client.UserMainActivity;
import com.garvetra.app_user.ui.client.launch.viewholder.HobbyViewHolder;
import com.garvetra.app_user.ui.launch.model.IndustryModel;
import com.garvetra.app_user.ui.user.api.UserApi;
import com.wb.base.manager.BaseEnumManager;

import function.adapter.BaseRecyclerViewAdapter;
import function.base.activity.BaseActivity;

import java.util.ArrayList;

public class SelectHobbyActivity extends BaseActivity {

    @BindView(R.id.text_skip)
    TextView textSkip;
    @BindView(R.id.tv_change_hobby)
    TextView tvChangeHobby;
    @BindView(R.id.hobby_list)
    RecyclerView hobbyList;
    @BindView(R.id.btn_finish)
    Button btnFinish;

    /**
     * Intent extra key for the isSet flag; showSelectHobbyActivity writes it and initData reads it
     * back, defaulting to false.
     */
    public static final String BY_SETTING = "isSet";
    @BindView(R.id.txt_change_industry)
    TextView txtChangeIndustry;
    @BindView(R.id.industry_list)
    RecyclerView industryList;
    @BindView(R.id.tv_industry_title)
    TextView tv_industry_title;
    /**
     * Set once in initData and consulted by the skip button, by setCateGory and by the save
     * callback.
     */
    private boolean isSet = false;
    StringBuilder hobbies;
    StringBuilder industrys;
    /**
     * Selections live on the models inside these adapters' data, so getSelectData always reads
     * whichever adapter setHobby attached last.
     */
    protected BaseRecyclerViewAdapter hobbyAdapter;
    protected BaseRecyclerViewAdapter industryAdapter;

    /**
     * Pass true when opening from settings, which hides the industry section and makes skip a
     * plain close.
     */
    public static void showSelectHobbyActivity(Context context, boolean isSet) {
        Intent intent = new Intent(context, SelectHobbyActivity.class);
        intent.putExtra(BY_SETTING, isSet);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hobbies;
    }

    @Override
    protected void setTitleBar() {

    }


    @Override
    protected boolean isTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initData() {
        if (getIntent() != null) {
            // Without the extra, the screen behaves as onboarding.
            isSet = getIntent().getBooleanExtra(BY_SETTING, false);
        }

        // Both lists are requested even when isSet will hide the industry section; each response
        // only replaces its own adapter, so the order in which they arrive does not matter.
        CommonApiHelper.getInstance().getHobbyList(this, true, BaseEnumManager.InterestType.兴趣爱好,
                industryModels -> setHobby(industryModels, BaseEnumManager.InterestType.兴趣爱好));
        CommonApiHelper.getInstance().getHobbyList(this, false, BaseEnumManager.InterestType.行业,
                industryModels -> setHobby(industryModels, BaseEnumManager.InterestType.行业));
        hobbies = new StringBuilder();
        industrys = new StringBuilder();
        // Three cells per row. Item animation is off so that the notifyItemChanged after a toggle
        // redraws the cell without the default change animation.
        industryList.setLayoutManager(new GridLayoutManager(this, 3));
        industryList.setItemAnimator(null);
        hobbyList.setLayoutManager(new GridLayoutManager(this, 3));
        hobbyList.setItemAnimator(null);

        // Hiding only affects display: industryList still gets its adapter, but setCateGory
        // neither checks nor sends industries when isSet is true.
        if (isSet) {
            textSkip.setText("返回");
            tv_industry_title.setVisibility(View.GONE);
            txtChangeIndustry.setVisibility(View.GONE);
            industryList.setVisibility(View.GONE);
        } else {
            textSkip.setText("跳过");
            tv_industry_title.setVisibility(View.VISIBLE);
            txtChangeIndustry.setVisibility(View.VISIBLE);
            industryList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    @OnClick({R.id.btn_finish, R.id.text_skip, R.id.tv_change_hobby, R.id.txt_change_industry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_finish:
                setCateGory();
                break;
            case R.id.text_skip:
                // From settings, skip closes the screen; in onboarding it opens UserMainActivity
                // and leaves this activity on the stack.
                if (isSet) {
                    finish();
                    break;
                }
                IntentHelper.startActivity(this, UserMainActivity.class);
                break;
            case R.id.tv_change_hobby:
                // Each reload replaces the adapter with the newly returned models, so checks made
                // on the previous models no longer count toward the selection.
                CommonApiHelper.getInstance().getHobbyList(this, true, BaseEnumManager.InterestType.兴趣爱好,
                        industryModels -> setHobby(industryModels, BaseEnumManager.InterestType.兴趣爱好));
                break;
            case R.id.txt_change_industry:
                CommonApiHelper.getInstance().getHobbyList(this, true, BaseEnumManager.InterestType.行业,
                        industryModels -> setHobby(industryModels, BaseEnumManager.InterestType.行业));
                break;
            default:
                break;
        }
    }

    private void hobbyList(boolean showLoad, int type) {
    }

    /**
     * Builds and attaches a new adapter for the list named by interestType; any type other than
     * 兴趣爱好 goes to the industry list. Both adapters use HobbyViewHolder with item_hobbies and
     * differ only in the target list and the field they are stored in.
     */
    private void setHobby(ArrayList<IndustryModel> industryModels, BaseEnumManager.InterestType interestType) {
        if (interestType == BaseEnumManager.InterestType.兴趣爱好) {
            hobbyAdapter = new BaseRecyclerViewAdapter(this, industryModels) {
                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int viewtype, Object data) {
                    HobbyViewHolder hobbyViewHolder = (HobbyViewHolder) holder;
                    IndustryModel industryModel = (IndustryModel) data;
                    hobbyViewHolder.updateUI(SelectHobbyActivity.this, industryModel);
                    // The click flips the model's checked flag directly, then notifyItemChanged
                    // rebinds the cell from the toggled model; position is the one captured at
                    // this bind.
                    hobbyViewHolder.checkboxSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            industryModel.toggle();
                            hobbyAdapter.notifyItemChanged(position);
                        }
                    });
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HobbyViewHolder(SelectHobbyActivity.this.inflateContentView(R.layout.item_hobbies));
                }
            };
            hobbyList.setAdapter(hobbyAdapter);
        } else {
            industryAdapter = new BaseRecyclerViewAdapter(this, industryModels) {
                @Override
                public void setUpData(RecyclerView.ViewHolder holder, int position, int viewtype, Object data) {
                    HobbyViewHolder hobbyViewHolder = (HobbyViewHolder) holder;
                    IndustryModel industryModel = (IndustryModel) data;
                    hobbyViewHolder.updateUI(SelectHobbyActivity.this, industryModel);
                    hobbyViewHolder.checkboxSelect.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            industryModel.toggle();
                            industryAdapter.notifyItemChanged(position);
                        }
                    });
                }

                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new HobbyViewHolder(SelectHobbyActivity.this.inflateContentView(R.layout.item_hobbies));
                }
            };
            industryList.setAdapter(industryAdapter);
        }

    }


    /**
     * Industries are checked first, and only outside settings, then interests; each failed rule
     * shows a toast and returns before any request. Example: onboarding with 2 industries and 6
     * interests passes both industry checks and stops at the over-5 interest toast.
     */
    private void setCateGory() {
        ArrayList<IndustryModel> hobby = getSelectData(0);
        ArrayList<IndustryModel> industryModels = getSelectData(1);
        if (!isSet && industryModels.size() == 0) {
            showToast("请至少选择1个行业");
            return;
        }
        if (!isSet && industryModels.size() > 5) {
            showToast("最多只能选5个行业");
            return;
        }
        if (hobby.size() == 0) {
            showToast("请至少选择1个兴趣");
            return;
        }
        if (hobby.size() > 5) {
            showToast("最多只能选5个兴趣");
            return;
        }
        // Only a response that passes ApiHelper.filterError moves on; otherwise the screen stays
        // open with the selection intact.
        UserApi userApi = new UserApi(this, baseRestApi -> {
            if (ApiHelper.filterError(baseRestApi)) {
                if (!isSet) {
                    IntentHelper.startActivity(this, UserMainActivity.class);
                }
                finish();
            }
        });
        // From settings, an empty string is sent for industries. getSelect is only reached with
        // lists of 1 to 5 items, which the checks above ensure.
        userApi.setCategory(getSelect(hobby), isSet ? "" : getSelect(industryModels));
    }

    /**
     * 0是兴趣爱好  1 是行业
     */
    private ArrayList<IndustryModel> getSelectData(int type) {
        // Keeps adapter order. It reads the adapter for that type; before setHobby has run for it,
        // nothing is selected.
        ArrayList<IndustryModel> arrayList = new ArrayList<>();
        // Any type other than 0 reads the industry adapter.
        BaseRecyclerViewAdapter adapter = type == 0 ? hobbyAdapter : industryAdapter;
        if (adapter == null) {
            return arrayList;
        }
        ArrayList<IndustryModel> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            IndustryModel industryModel = data.get(i);
            if (industryModel.isChecked()) {
                arrayList.add(industryModel);
            }
        }
        return arrayList;
    }

    /**
     * Joins the model ids with commas and cuts at the last comma to drop the trailing one; ids 3,
     * 8 and 12 give "3,8,12". The list must not be empty: with no comma, lastIndexOf returns -1
     * and substring throws.
     */
    private String getSelect(ArrayList<IndustryModel> arrayList) {
        StringBuilder stringBuffer = new StringBuilder();
        for (int i = 0; i < arrayList.size(); i++) {
            IndustryModel industryModel = arrayList.get(i);
            stringBuffer.append(industryModel.getId());
            stringBuffer.append(",");
        }
        String string = stringBuffer.toString();
        return string.substring(0, string.lastIndexOf(","));
    }
}
