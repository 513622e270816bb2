package com.garvetra.app_user.ui.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.garvetra.app_user.R;
import com.garvetra.app_user.adapter.InterestAdapter;
import com.garvetra.app_user.bean.InterestModel;
import com.garvetra.app_user.ui.client.UserMainActivity;

import function.base.activity.BaseActivity;
import function.utils.ToastUtils;

import java.util.ArrayList;

/**
 * Two grids offer the same nine industries. Submitting needs at least one pick in either grid.
 * Skipping needs none.
 */
public class InterestActivity extends BaseActivity {
    @BindView(R.id.interest_recyclerview)
    RecyclerView interestRecyclerview;
    @BindView(R.id.interest_submit)
    TextView interestSubmit;
    @BindView(R.id.trade_change)
    TextView tradeChange;
    @BindView(R.id.trade_recyclerview)
    RecyclerView tradeRecyclerview;
    @BindView(R.id.interest_change)
    TextView interestChange;
    @BindView(R.id.interest_jump)
    TextView interestJump;


    private InterestAdapter adapter1;
    private InterestAdapter adapter2;

    /**
     * Each grid gets its own list of separate InterestModel objects, so picking in one grid never
     * marks the same item in the other.
     */
    private ArrayList<InterestModel> bean1 = new ArrayList<>();
    private ArrayList<InterestModel> bean2 = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_interest;
    }

    @Override
    protected void setTitleBar() {
    }

    @Override
    protected void initView() {
        //行业兴趣
        tradeRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));
        interestRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));

        adapter1 = new InterestAdapter();
        adapter2 = new InterestAdapter();
        tradeRecyclerview.setAdapter(adapter1);
        interestRecyclerview.setAdapter(adapter2);

        bean1.add(new InterestModel(R.mipmap.interest1,"建筑业"));
        bean1.add(new InterestModel(R.mipmap.interest2,"农业"));
        bean1.add(new InterestModel(R.mipmap.interest3,"制造业"));
        bean1.add(new InterestModel(R.mipmap.interest4,"餐饮"));
        bean1.add(new InterestModel(R.mipmap.interest5,"金融业"));
        bean1.add(new InterestModel(R.mipmap.interest6,"批发零售业"));
        bean1.add(new InterestModel(R.mipmap.interest7,"计算机服务"));
        bean1.add(new InterestModel(R.mipmap.interest8,"社会工作"));
        bean1.add(new InterestModel(R.mipmap.interest9,"其他服务业"));

        adapter1.setNewData(bean1);


        bean2.add(new InterestModel(R.mipmap.interest1,"建筑业"));
        bean2.add(new InterestModel(R.mipmap.interest2,"农业"));
        bean2.add(new InterestModel(R.mipmap.interest3,"制造业"));
        bean2.add(new InterestModel(R.mipmap.interest4,"餐饮"));
        bean2.add(new InterestModel(R.mipmap.interest5,"金融业"));
        bean2.add(new InterestModel(R.mipmap.interest6,"批发零售业"));
        bean2.add(new InterestModel(R.mipmap.interest7,"计算机服务"));
        bean2.add(new InterestModel(R.mipmap.interest8,"社会工作"));
        bean2.add(new InterestModel(R.mipmap.interest9,"其他服务业"));

        adapter2.setNewData(bean2);

        // position indexes bean1 because adapter1 shows that list. The flag is flipped on the
        // stored item, then setNewData redraws the grid with the new state.
        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bean1.get(position).isChoosed) {
                    bean1.get(position).isChoosed = false;
                } else {
                    bean1.get(position).isChoosed = true;
                }
                adapter1.setNewData(bean1);
            }
        });

        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (bean2.get(position).isChoosed) {
                    bean2.get(position).isChoosed = false;
                } else {
                    bean2.get(position).isChoosed = true;
                }
                adapter2.setNewData(bean2);
            }
        });

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, InterestActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.interest_jump, R.id.trade_change, R.id.interest_change, R.id.interest_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interest_jump:
                // Skip opens the main screen without checking or keeping any choice.
                startActivity(UserMainActivity.class);
                break;
            case R.id.interest_submit:
                // flag turns true if any item in either list is chosen. If both are empty, a toast
                // shows and the screen stays.
                boolean flag = false;
                // The cast relies on getData returning an ArrayList. Both lists were handed in as
                // ArrayLists.
                ArrayList<InterestModel> list1 = (ArrayList<InterestModel>) adapter1.getData();
                ArrayList<InterestModel> list2 = (ArrayList<InterestModel>) adapter2.getData();
                for (int i = 0; i < list1.size(); i++) {
                    if (list1.get(i).isChoosed) {
                        flag = true;
                    }
                }
                for (int i = 0; i < list2.size(); i++) {
                    if (list2.get(i).isChoosed) {
                        flag = true;
                    }
                }

                if (!flag){
                    ToastUtils.show("请选择");
                    return;
                }

                // The picks are only checked, not passed on to the next screen.
                startActivity(UserMainActivity.class);
                break;
        }
    }
}
