/*
 * Shows a franchise-application form in which most answers are chosen from bottom option pickers,
 * age comes from a date picker, and phone numbers and industries are editable repeating rows.
 * onCreate binds views, builds both row adapters and starts three asynchronous requests whose
 * callbacks fill the capital ranges, shop industries and province tree that later pickers and the
 * area popup read. Each clickable row sets the shared selectType before calling ShowSexPickerView,
 * and the picker callback reads selectType to decide which TextView receives the chosen string.
 * The header add and subtract icons and the per-row icons all edit the same backing lists and
 * switch the header icons' visibility.
 */
package com.garvetra.app_user.ui.dynamic;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.lxj.xpopup.XPopup;
import com.garvetra.app_user.R;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.http.BaseRestApi;
import com.garvetra.app_user.model.InvestAmountModel;
import com.garvetra.app_user.ui.brand.store.model.ProvinceBean;
import com.garvetra.app_user.ui.brand.store.popup.SelectCityBottomPop;
import com.garvetra.app_user.ui.client.mine.api.AddressApi;
import com.garvetra.app_user.ui.dynamic.api.ApplyJoiningApi;
import com.garvetra.app_user.ui.dynamic.model.ApplyInfo;
import com.garvetra.app_user.ui.launch.model.IndustryModel;
import com.tencent.qcloud.ugckit.utils.ToastUtil;
import com.wb.base.delegate.BaseActivityDelegateImpl;
import com.sytelio.basic.delegate.BaseActivityDelegate;

import function.callback.ICallback1;
import function.utils.JSONUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

/**
 * 申请加盟页面
 */
public class ApplyJoiningActivity extends AppCompatActivity {
    /**
     * Created in onCreate before super.onCreate so the status bar can be set up first; the null
     * checks there never fail because the assignment is unconditional.
     */
    protected BaseActivityDelegate mDelegate;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.industry_recyclerview)
    RecyclerView industry_recyclerview;
    @BindView(R.id.capital_tv)
    TextView capital_tv;
    @BindView(R.id.occupation_tv)
    TextView occupation_tv;
    @BindView(R.id.gender_tv)
    TextView gender_tv;
    @BindView(R.id.age_tv)
    TextView age_tv;
    @BindView(R.id.phone_subtract)
    ImageView phone_subtract;
    @BindView(R.id.phone_add)
    ImageView phone_add;
    @BindView(R.id.education_tv)
    TextView education_tv;
    /**
     * Backing list of phoneAdapter; each entry is one editable phone row whose content is kept up
     * to date by the row's TextWatcher.
     */
    private List<ApplyInfo> phoneList = new ArrayList<>();
    /**
     * Backing list of industryAdapter, distinct from the local list of the same name built in
     * getIndustryList's callback.
     */
    private List<ApplyInfo> industryList = new ArrayList<>();
    private BaseQuickAdapter<ApplyInfo, BaseViewHolder> phoneAdapter;
    private BaseQuickAdapter<ApplyInfo, BaseViewHolder> industryAdapter;
    /**
     * Must be assigned before ShowSexPickerView is called, because the picker's select callback
     * reads it only when the user confirms and routes the text by its value.
     */
    private int selectType = 1;//1:性别2：学历3:从业经验4:开店经历5:开店资金6:资金来源7:决策方式8:经营行业9:是否有意向使用平台资源撮合 10：是否主动联系客户
    private List<String> genderList = Arrays.asList("男", "女");
    private List<String> educationList = Arrays.asList("高中", "初中", "大专", "本科", "硕士及以上", "海归");
    /**
     * Filled in onCreate with the strings "0" to "100", so the experience picker offers 101
     * choices.
     */
    private List<String> experienceList = new ArrayList<>();
    private OptionsPickerView pvCustomOptions;
    /**
     * Stays empty until the industry request succeeds; the start_business_ll row shows no picker
     * while it is empty.
     */
    private List<IndustryModel> openShopindustry = new ArrayList<>();
    /**
     * Stays empty until the capital request succeeds; the capital_ll row shows no picker while it
     * is empty.
     */
    private List<InvestAmountModel> capitalList = new ArrayList<>();
    private List<String> capitalsourceList = Arrays.asList("自由", "贷款", "筹措", "合资", "其他");
    private List<String> makedecisionList = Arrays.asList("自己做主", "征求家人意见", "征求合伙人意见", "其他");
    private List<String> newIndustryList = Arrays.asList("餐饮业", "制造业", "服务业", "金融业", "通讯业", "娱乐业", "教育业", "其他");
    private List<String> nPlatformMatchingList = Arrays.asList("需要", "不需要");
    private List<String> isPlatformMatchingList = Arrays.asList("是", "否");
    @BindView(R.id.industry_add)
    ImageView industry_add;
    @BindView(R.id.industry_subtract)
    ImageView industry_subtract;
    private TimePickerView pvTime;
    /**
     * First holds the millisecond difference between now and the picked date, then is overwritten
     * with whole years once that difference is positive.
     */
    private double age;
    @BindView(R.id.start_business_tv)
    TextView start_business_tv;
    @BindView(R.id.experience_tv)
    TextView experience_tv;
    @BindView(R.id.source_tv)
    TextView source_tv;
    /**
     * Filled by selectAddress and handed to SelectCityBottomPop when the join-area row is tapped;
     * until the address response arrives the popup receives an empty list.
     */
    private List<ProvinceBean> provinceBeans = new ArrayList<>();
    @BindView(R.id.all_age_tv)
    TextView all_age_tv;
    @BindView(R.id.decide_tv)
    TextView decide_tv;
    @BindView(R.id.area_tv)
    TextView area_tv;
    @BindView(R.id.matching_tv)
    TextView matching_tv;
    @BindView(R.id.proactive_contact_tv)
    TextView proactive_contact_tv;
    @BindView(R.id.other_industries_tv)
    TextView other_industries_tv;
    @BindView(R.id.like_occupation_tv)
    TextView like_occupation_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The delegate's status-bar setup runs before super.onCreate and its own onCreate right
        // after, so that order is kept here.
        mDelegate = new BaseActivityDelegateImpl();
        if (mDelegate != null) {
            mDelegate.onStatusBar(this);
        }
        super.onCreate(savedInstanceState);
        if (mDelegate != null) {
            mDelegate.onCreate(savedInstanceState);
        }
        setContentView(R.layout.activity_apply_joining);
        // Views must be bound before initAdapter, which sets layout managers and adapters on the
        // bound RecyclerViews.
        ButterKnife.bind(this);
        initAdapter();
        // The three requests run asynchronously; the lists they fill are read only later, when the
        // user taps a row, which is why each picker row checks the list size first. The first
        // passes true and the second false to the request's flag.
        getListCapital(true);
        getIndustryList(false);
        selectAddress();
        // Builds the experience options as text so they can be passed to the same string picker as
        // every other choice.
        for (int i = 0; i <= 100; i++) {
            experienceList.add(i + "");
        }
    }

    @OnClick({R.id.img_back, R.id.gender_ll, R.id.education_ll, R.id.set_shop_ll, R.id.start_business_ll, R.id.capital_ll, R.id.phone_add, R.id.phone_subtract,
            R.id.industry_add, R.id.industry_subtract, R.id.capital_source_ll, R.id.decide_ll, R.id.occupation_ll, R.id.matching_ll, R.id.proactive_contact_ll,
            R.id.age_ll, R.id.join_area_ll})
    public void onClick(View view) {
        // Add/subtract cases keep an invariant: once a list has rows the header add icon is hidden
        // and subtract shown, and when it becomes empty the two swap back.
        switch (view.getId()) {
            // Appends an empty industry row; further rows are then added with the add icon on the
            // last row rather than the header.
            case R.id.industry_add:
                industry_subtract.setVisibility(View.VISIBLE);
                industry_add.setVisibility(View.INVISIBLE);
                industryList.add(new ApplyInfo(""));
                industryAdapter.notifyDataSetChanged();
                break;
            // Removes the last industry row; when that empties the list, or the list was already
            // empty, the header returns to showing only the add icon.
            case R.id.industry_subtract:
                if (industryList.size() > 0) {
                    industry_subtract.setVisibility(View.VISIBLE);
                    industryList.remove(industryList.size() - 1);
                    if (industryList.size() <= 0) {
                        industry_subtract.setVisibility(View.INVISIBLE);
                        industry_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    industry_subtract.setVisibility(View.INVISIBLE);
                    industry_add.setVisibility(View.VISIBLE);
                }
                industryAdapter.notifyDataSetChanged();
                break;
            // Same row logic as the industry case, applied to phone rows.
            case R.id.phone_add:
                phone_subtract.setVisibility(View.VISIBLE);
                phone_add.setVisibility(View.INVISIBLE);
                phoneList.add(new ApplyInfo(""));
                phoneAdapter.notifyDataSetChanged();
                break;
            case R.id.phone_subtract:
                if (phoneList.size() > 0) {
                    phone_subtract.setVisibility(View.VISIBLE);
                    phoneList.remove(phoneList.size() - 1);
                    if (phoneList.size() <= 0) {
                        phone_subtract.setVisibility(View.INVISIBLE);
                        phone_add.setVisibility(View.VISIBLE);
                    }
                } else {
                    phone_subtract.setVisibility(View.INVISIBLE);
                    phone_add.setVisibility(View.VISIBLE);
                }
                phoneAdapter.notifyDataSetChanged();
                break;
            case R.id.img_back:
                finish();
                break;
            // Each picker case follows the same pattern: set selectType to the number listed in
            // the field comment, then open the picker on that option list.
            case R.id.gender_ll:
                selectType = 1;
                ShowSexPickerView(genderList);
                break;
            case R.id.education_ll:
                selectType = 2;
                ShowSexPickerView(educationList);
                break;
            case R.id.set_shop_ll:
                selectType = 3;
                ShowSexPickerView(experienceList);
                break;
            case R.id.start_business_ll:
                selectType = 4;
                // Builds the option strings from the fetched industry names and appends "其他", so
                // with three fetched names the picker shows four entries and index 3 is the
                // appended one.
                if (openShopindustry.size() > 0) {
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < openShopindustry.size(); i++) {
                        mList.add(openShopindustry.get(i).getName());
                    }
                    mList.add("其他");
                    ShowSexPickerView(mList);
                }
                break;
            case R.id.capital_ll:
                selectType = 5;
                // Builds the option strings from each capital model's range text plus a final
                // "其他"; the chosen string is written to capital_tv, not a model.
                if (capitalList.size() > 0) {
                    List<String> mList = new ArrayList<>();
                    for (int i = 0; i < capitalList.size(); i++) {
                        mList.add(capitalList.get(i).getRange());
                    }
                    mList.add("其他");
                    ShowSexPickerView(mList);
                }
                break;
            case R.id.capital_source_ll:
                selectType = 6;
                ShowSexPickerView(capitalsourceList);
                break;
            case R.id.decide_ll:
                selectType = 7;
                ShowSexPickerView(makedecisionList);
                break;
            case R.id.occupation_ll:
                selectType = 8;
                ShowSexPickerView(newIndustryList);
                break;
            case R.id.matching_ll:
                selectType = 9;
                ShowSexPickerView(nPlatformMatchingList);
                break;
            case R.id.proactive_contact_ll:
                selectType = 10;
                ShowSexPickerView(isPlatformMatchingList);
                break;
            // Age does not go through selectType; the date picker writes the computed years
            // straight into age_tv.
            case R.id.age_ll:
                ShowTimePicker();
                break;
            case R.id.join_area_ll:
                // The popup is built on each tap with the current provinceBeans contents.
                SelectCityBottomPop selectCityBottomPop = new SelectCityBottomPop(ApplyJoiningActivity.this,
                        provinceBeans, new SelectCityBottomPop.SelectResultCallback() {
                    @Override
                    public void result(ProvinceBean provinceBean, ProvinceBean cityBean, ProvinceBean disBean) {

                    }
                });
                // Touches outside the popup do not dismiss it, so it closes only through its own
                // controls.
                new XPopup.Builder(ApplyJoiningActivity.this)
                        .dismissOnTouchOutside(false)
                        .asCustom(selectCityBottomPop)
                        .show();
                break;
        }
    }

    /**
     * Each list gets its own LinearLayoutManager, because a layout manager instance cannot be
     * shared between two RecyclerViews.
     */
    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        LinearLayoutManager industryLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        industry_recyclerview.setLayoutManager(industryLayoutManager);
        // Binding reads holder.getAdapterPosition() at bind time and inside listeners, so
        // positions always refer to the list as it stands when the event fires, after
        // notifyDataSetChanged rebinds every row.
        phoneAdapter = new BaseQuickAdapter<ApplyInfo, BaseViewHolder>(R.layout.item_phone_apply, phoneList) {
            @Override
            protected void convert(BaseViewHolder holder, ApplyInfo s) {
                ImageView add_img = holder.getView(R.id.add_img);
                ImageView reduce_img = holder.getView(R.id.reduce_img);
                EditText edt = holder.getView(R.id.input_content);
                edt.setText(s.getContent());
                // Only the last row shows its add icon; for example, with three rows only position
                // 2 shows it, and after adding a fourth the full rebind moves it to position 3.
                if (holder.getAdapterPosition() == (phoneList.size() - 1)) {
                    add_img.setVisibility(View.VISIBLE);
                } else {
                    add_img.setVisibility(View.INVISIBLE);
                }
                add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        phoneList.add(new ApplyInfo(""));
                        phoneAdapter.notifyDataSetChanged();
                    }
                });
                reduce_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the row's own entry rather than the last one, then syncs the
                        // header icons with whether any rows remain.
                        phoneList.remove(holder.getAdapterPosition());
                        phoneAdapter.notifyDataSetChanged();
                        if (phoneList.size() > 0) {
                            phone_add.setVisibility(View.INVISIBLE);
                            phone_subtract.setVisibility(View.VISIBLE);
                        } else {
                            phone_add.setVisibility(View.VISIBLE);
                            phone_subtract.setVisibility(View.INVISIBLE);
                        }
                    }
                });
                //输入框的内容变动监听
                edt.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Stores each edit into the ApplyInfo at the row's current position, so
                        // typed numbers survive the full rebinds triggered by adding or removing
                        // rows.
                        phoneList.get(holder.getAdapterPosition()).setContent(s.toString());
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
            }
        };
        recyclerView.setAdapter(phoneAdapter);

        // Industry rows have no text field, so their ApplyInfo entries keep the empty content they
        // were created with; only the row count changes.
        industryAdapter = new BaseQuickAdapter<ApplyInfo, BaseViewHolder>(R.layout.item_industry_apply, industryList) {
            @Override
            protected void convert(BaseViewHolder holder, ApplyInfo s) {
                ImageView add_img = holder.getView(R.id.add_img);
                ImageView reduce_img = holder.getView(R.id.reduce_img);
                if (holder.getAdapterPosition() == (industryList.size() - 1)) {
                    add_img.setVisibility(View.VISIBLE);
                } else {
                    add_img.setVisibility(View.INVISIBLE);
                }
                add_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        industryList.add(new ApplyInfo(""));
                        industryAdapter.notifyDataSetChanged();
                    }
                });
                reduce_img.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        industryList.remove(holder.getAdapterPosition());
                        industryAdapter.notifyDataSetChanged();
                        if (industryList.size() > 0) {
                            industry_add.setVisibility(View.INVISIBLE);
                            industry_subtract.setVisibility(View.VISIBLE);
                        } else {
                            industry_add.setVisibility(View.VISIBLE);
                            industry_subtract.setVisibility(View.INVISIBLE);
                        }
                    }
                });
            }
        };
        industry_recyclerview.setAdapter(industryAdapter);
    }

    /**
     * Builds a new options picker on each call and captures dataList, so the text written on
     * confirm always comes from the list that was shown, while selectType picks the target view.
     */
    private void ShowSexPickerView(List<String> dataList) {
        //条件选择器
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 indexes dataList directly; only the first wheel is used because
                // setPicker receives a single list.
                switch (selectType) {
                    case 1:
                        gender_tv.setText(dataList.get(options1));
                        break;
                    case 2:
                        education_tv.setText(dataList.get(options1));
                        break;
                    case 3:
                        experience_tv.setText(dataList.get(options1));
                        break;
                    case 4:
                        start_business_tv.setText(dataList.get(options1));
                        break;
                    case 5:
                        capital_tv.setText(dataList.get(options1));
                        break;
                    case 6:
                        source_tv.setText(dataList.get(options1));
                        break;
                    case 7:
                        decide_tv.setText(dataList.get(options1));
                        break;
                    case 8:
                        occupation_tv.setText(dataList.get(options1));//经营行业
                        break;
                    case 9:
                        matching_tv.setText(dataList.get(options1));
                        break;
                    case 10:
                        proactive_contact_tv.setText(dataList.get(options1));
                        break;
                }
            }
        }).setLayoutRes(R.layout.pickerview_choisesex, new CustomListener() {
            @Override
            public void customLayout(View v) {
                // The view with id iv_cancel only dismisses, so no selection callback runs on
                // cancel.
                final TextView tvSubmit = (TextView) v.findViewById(R.id.iv_cancel);
                final TextView tv_finish = (TextView) v.findViewById(R.id.tv_finish);
                tvSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pvCustomOptions.dismiss();
                    }
                });
                tv_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // returnData fires onOptionsSelect with the current wheel position before
                        // the picker is dismissed.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    }
                });
            }
        }).setContentTextSize(20).setDividerColor(0xFFCCCCCC)
                .setOutSideCancelable(false).setBgColor(Color.WHITE).setTitleBgColor(Color.WHITE).setTitleColor(getResources().getColor(R.color.text22))
                .setCancelColor(getResources().getColor(R.color.white)).setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text22))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.all_rl))
                .build();
        // Options are set after build, and show displays the picker inside the all_rl view given
        // as decor view.
        pvCustomOptions.setPicker(dataList);//条件选择器
        pvCustomOptions.show();
    }


    //时间选择器
    private void ShowTimePicker() {
        //时间选择器 ，自定义布局
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        // Calendar months are zero-based, so the start is January of 1970 and the end month index
        // 11 is December.
        Calendar startDate = Calendar.getInstance();
        startDate.set(1970, 0, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2219, 11, 28);
        // Only year, month and day wheels are enabled by the setType flags below, so the picked
        // Date carries no meaningful time of day.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                Date dateToday = new Date();
                // A picked date at or after the current instant gives a non-positive difference
                // and falls through to the error toast.
                age = dateToday.getTime() - date.getTime();
                if (age > 0) {
                    Calendar birth = Calendar.getInstance();
                    birth.setTime(date);
                    Calendar now = Calendar.getInstance();
                    // Starts from the year difference and subtracts one if this year's birthday
                    // has not yet come; with a year difference of 24, the current month March and
                    // the birth month June, the result is 23.
                    int years = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
                    // Equal months fall back to comparing day of month, so the birthday day itself
                    // already counts as a completed year.
                    if (now.get(Calendar.MONTH) < birth.get(Calendar.MONTH)
                            || (now.get(Calendar.MONTH) == birth.get(Calendar.MONTH)
                            && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                        years--;
                    }
                    // Only the whole-year value is kept in age and shown in age_tv.
                    age = years;
                    age_tv.setText(String.valueOf(years));
                    return;
                }
                ToastUtil.toastLongMessage("请选择正确的时间");
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout title_choise_ll = v.findViewById(R.id.title_choise_ll);
                        title_choise_ll.setBackgroundColor(Color.WHITE);
                        // tv_finish confirms by calling returnData, which runs onTimeSelect, and
                        // iv_cancel only dismisses.
                        final TextView tvSubmit = (TextView) v.findViewById(R.id.tv_finish);
                        final TextView title_pickerView = (TextView) v.findViewById(R.id.title_pickerView);
                        title_pickerView.setText("年龄");
                        final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvSubmit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.returnData();
                                pvTime.dismiss();
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pvTime.dismiss();
                            }
                        });
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "时", "分", "")
                .isCenterLabel(false)
                .setOutSideCancelable(false)
                .setContentTextSize(20)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setDecorView(null)
                .setDividerColor(0xFFCCCCCC)
                .setBgColor(Color.WHITE)
                .setTitleBgColor(Color.WHITE)
                .setTitleColor(getResources().getColor(R.color.text66))
                .setCancelColor(getResources().getColor(R.color.white))
                .setSubmitColor(getResources().getColor(R.color.line))
                .setTextColorCenter(getResources().getColor(R.color.text66))
                .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(R.id.all_rl))
                .build();
        // A new TimePickerView is built on each tap and stored in pvTime so the layout listeners
        // can confirm or dismiss it.
        pvTime.show();
    }

    /**
     * Requests the investment ranges; the flag is passed unchanged to ApplyJoiningApi.list.
     */
    private void getListCapital(Boolean isShow) {
        ApplyJoiningApi homeApi = new ApplyJoiningApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                // Only responses accepted by ApiHelper.filterError are parsed; otherwise
                // capitalList keeps its previous contents.
                if (ApiHelper.filterError(api)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        List<InvestAmountModel> amountModelList = JSONUtils.getObjectList(jsonArray, InvestAmountModel.class);
                        // Clears then refills so the list mirrors the latest response; a missing
                        // "data" array leaves the old contents in place.
                        capitalList.clear();
                        capitalList.addAll(amountModelList);
                    }
                }
            }
        });
        homeApi.list(isShow);
    }

    private void getIndustryList(Boolean isShow) {
        ApplyJoiningApi homeApi = new ApplyJoiningApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    Log.e("数据", api.responseData.toString());
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        // This local list shadows the industryList field; the parsed models go
                        // into openShopindustry and the industry rows are not touched.
                        List<IndustryModel> industryList = JSONUtils.getObjectList(jsonArray, IndustryModel.class);
                        openShopindustry.clear();
                        openShopindustry.addAll(industryList);
                    }
                }
            }
        });
        homeApi.industryList(isShow);
    }

    /**
     * Requests the tree list and parses its "data" array into IndustryModel objects; the parsed
     * result is not stored, so no field changes.
     */
    private void getTreeList(Boolean isShow) {
        ApplyJoiningApi homeApi = new ApplyJoiningApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi api) {
                if (ApiHelper.filterError(api)) {
                    Log.e("数据", api.responseData.toString());
                    JSONArray jsonArray = JSONUtils.getJSONArray(api.responseData, "data", null);
                    if (jsonArray != null) {
                        JSONUtils.getObjectList(jsonArray, IndustryModel.class);
                    }
                }
            }
        });
        homeApi.treeList(isShow);
    }

    /**
     * Loads the province data once at startup with the flag set to true; the join-area popup reads
     * it later.
     */
    private void selectAddress() {
        AddressApi addressApi = new AddressApi(this, new ICallback1<BaseRestApi>() {
            @Override
            public void callback(BaseRestApi baseData) {
                if (ApiHelper.filterError(baseData)) {
                    JSONArray jsonArray = JSONUtils.getJSONArray(baseData.responseData, "data", null);
                    if (jsonArray != null) {
                        // Replaces provinceBeans in place rather than reassigning it.
                        ArrayList<ProvinceBean> res = JSONUtils.getObjectList(jsonArray, ProvinceBean.class);
                        provinceBeans.clear();
                        provinceBeans.addAll(res);
                    }
                }
            }
        });
        addressApi.getAllAddress(true);
    }
}
