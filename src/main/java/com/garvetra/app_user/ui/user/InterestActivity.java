/*
 * Shows two three-column grids, industries and interests, each filled with the same nine fixed
 * entries. A tap on an entry flips isChoosed on the model held in the activity's own list, and
 * that list is then passed back to its adapter to redraw. Submit scans both adapters' data and
 * opens UserMainActivity only if at least one entry in either grid is chosen; otherwise it shows a
 * toast. The skip control opens UserMainActivity with no check.
 */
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


    private InterestAdapter tradeAdapter;
    private InterestAdapter interestAdapter;

    /**
     * These lists are what the adapters display and what click positions index, so their order
     * must match the grid order.
     */
    private ArrayList<InterestModel> tradeItems = new ArrayList<>();
    private ArrayList<InterestModel> interestItems = new ArrayList<>();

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
        // With three columns, the nine entries fill three rows in each grid.
        interestRecyclerview.setLayoutManager(new GridLayoutManager(this, 3));

        tradeAdapter = new InterestAdapter();
        interestAdapter = new InterestAdapter();
        tradeRecyclerview.setAdapter(tradeAdapter);
        interestRecyclerview.setAdapter(interestAdapter);

        // Each entry pairs an image resource with a label. The interest grid below receives an
        // identical set in a separate list, so choosing in one grid leaves the other unchanged.
        tradeItems.add(new InterestModel(R.mipmap.interest1,"建筑业"));
        tradeItems.add(new InterestModel(R.mipmap.interest2,"农业"));
        tradeItems.add(new InterestModel(R.mipmap.interest3,"制造业"));
        tradeItems.add(new InterestModel(R.mipmap.interest4,"餐饮"));
        tradeItems.add(new InterestModel(R.mipmap.interest5,"金融业"));
        tradeItems.add(new InterestModel(R.mipmap.interest6,"批发零售业"));
        tradeItems.add(new InterestModel(R.mipmap.interest7,"计算机服务"));
        tradeItems.add(new InterestModel(R.mipmap.interest8,"社会工作"));
        tradeItems.add(new InterestModel(R.mipmap.interest9,"其他服务业"));

        tradeAdapter.setNewData(tradeItems);


        interestItems.add(new InterestModel(R.mipmap.interest1,"建筑业"));
        interestItems.add(new InterestModel(R.mipmap.interest2,"农业"));
        interestItems.add(new InterestModel(R.mipmap.interest3,"制造业"));
        interestItems.add(new InterestModel(R.mipmap.interest4,"餐饮"));
        interestItems.add(new InterestModel(R.mipmap.interest5,"金融业"));
        interestItems.add(new InterestModel(R.mipmap.interest6,"批发零售业"));
        interestItems.add(new InterestModel(R.mipmap.interest7,"计算机服务"));
        interestItems.add(new InterestModel(R.mipmap.interest8,"社会工作"));
        interestItems.add(new InterestModel(R.mipmap.interest9,"其他服务业"));

        interestAdapter.setNewData(interestItems);

        // position indexes tradeItems because tradeAdapter shows that list. The flag is flipped on the
        // stored item, then setNewData redraws the grid with the new state.
        tradeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A plain toggle: a chosen entry becomes unchosen and an unchosen one becomes
                // chosen, so tapping twice restores the first state.
                if (tradeItems.get(position).isChoosed) {
                    tradeItems.get(position).isChoosed = false;
                } else {
                    tradeItems.get(position).isChoosed = true;
                }
                tradeAdapter.setNewData(tradeItems);
            }
        });

        // Applies the same toggle as above to interestItems.
        interestAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (interestItems.get(position).isChoosed) {
                    interestItems.get(position).isChoosed = false;
                } else {
                    interestItems.get(position).isChoosed = true;
                }
                interestAdapter.setNewData(interestItems);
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
        // Binding fills the @BindView fields and routes clicks on the four listed ids to
        // onViewClicked.
        ButterKnife.bind(this);
    }

    /**
     * Expects an Activity context, because the Intent carries no FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, InterestActivity.class);
        context.startActivity(starter);
    }

    @OnClick({R.id.interest_jump, R.id.trade_change, R.id.interest_change, R.id.interest_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.interest_jump:
                // Skipping leaves the choices unread and opens the main screen.
                startActivity(UserMainActivity.class);
                break;
            case R.id.interest_submit:
                // flag becomes true on the first chosen entry in either list; the loops keep
                // running but cannot reset it. With nothing chosen in either grid, the toast shows
                // and the screen stays open.
                boolean flag = false;
                // The casts assume getData returns an ArrayList, which the lists given to
                // setNewData are.
                ArrayList<InterestModel> tradeData = (ArrayList<InterestModel>) tradeAdapter.getData();
                ArrayList<InterestModel> interestData = (ArrayList<InterestModel>) interestAdapter.getData();
                for (int i = 0; i < tradeData.size(); i++) {
                    if (tradeData.get(i).isChoosed) {
                        flag = true;
                    }
                }
                for (int i = 0; i < interestData.size(); i++) {
                    if (interestData.get(i).isChoosed) {
                        flag = true;
                    }
                }

                if (!flag){
                    ToastUtils.show("请选择");
                    return;
                }

                // Reached only when at least one entry is chosen; the choices themselves are not
                // passed on.
                startActivity(UserMainActivity.class);
                break;
        }
    }
}
