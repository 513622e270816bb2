/*
 * Shows a reply list under a comment. The layout comes from getLayoutId, the title from
 * setTitleBar and the list from initData. initData fills a vertical RecyclerView with eight
 * CommentModel entries, each with only a user name set, and shows them through an anonymous
 * BaseRecyclerViewAdapter that fills in only the name. onCreate binds the annotated views with
 * ButterKnife after the base class's setup.
 */
package com.garvetra.app_user.ui.dynamic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.comment.model.CommentModel;

import de.hdodenhof.circleimageview.CircleImageView;

import function.adapter.BaseRecyclerViewAdapter;
import function.adapter.viewholder.BaseViewHolder;
import function.base.activity.BaseActivity;
import function.utils.navigationbar.NavigationBar;
import function.widget.decortion.DividerItemDecoration;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;

public class VideoAllCommentActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_parentName)
    TextView tvParentName;
    @BindView(R.id.tv_priseNum)
    TextView tvPriseNum;
    @BindView(R.id.tv_timeAgo)
    TextView tvTimeAgo;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.et_commend)
    EmojiconEditText etCommend;

    private BaseRecyclerViewAdapter baseRecyclerViewAdapter = null;
    /**
     * Backs baseRecyclerViewAdapter; its entries are created in initData.
     */
    private ArrayList<CommentModel> arrayList=new ArrayList<>();
    @BindView(R.id.recycle_child)
    RecyclerView recycleChild;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_allcomment;
    }

    @Override
    protected void setTitleBar() {
        // The title is a fixed string and does not depend on how many rows arrayList holds.
        NavigationBar.getInstance(this).setTitle("2条回复").builder();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);

        recycleChild.setLayoutManager(linearLayoutManager);
        // Adds eight rows, i from 0 to 7, whose names run from "测试 0" to "测试 7".
        for (int i=0;i<8;i++){
            CommentModel model=new CommentModel();
            model.setUserName("测试 "+i);
            arrayList.add(model);
        }
        baseRecyclerViewAdapter=new BaseRecyclerViewAdapter(this,arrayList) {
            @Override
            public void setUpData(RecyclerView.ViewHolder holder, int position, int viewType, Object o) {
                BaseViewHolder baseViewHolder=(BaseViewHolder)holder;
                CommentModel model=(CommentModel)o;
                TextView txt_user_name=baseViewHolder.findViewById(R.id.txt_user_name);
                txt_user_name.setText(model.getUserName());
            }

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // viewType is not used: every row inflates item_comment_replay_layout.
                return new BaseViewHolder(inflateContentView(R.layout.item_comment_replay_layout));
            }
        };
        recycleChild.setAdapter(baseRecyclerViewAdapter);
        // Adds a divider between rows using the divider_white drawable.
        recycleChild.addItemDecoration(new DividerItemDecoration(this,
                1,  R.drawable.divider_white));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated fields only after super.onCreate has run the base class's setup.
        ButterKnife.bind( this);
    }

    /**
     * Both views are routed here; neither case takes any action.
     */
    @OnClick({R.id.tv_priseNum, R.id.et_commend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_priseNum:
                break;
            case R.id.et_commend:
                break;
        }
    }
}
