/*
 * Renders one comment (avatar, nickname, time, text, star rating) and a flow layout of tag labels,
 * each showing a name with its count. initAdapter creates the list mGroups and a TagAdapter over
 * it, then attaches the adapter to the flow layout. The goods-model setData refills that same list
 * and notifies the adapter, so it must run after initAdapter. The two setData overloads update
 * separate parts of the view and can be called in any order.
 */
package com.wb.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.live.base.bean.vo.CommonGroupListVO;
import com.wb.base.R;
import com.wb.base.bean.result.RSCommentListModel;
import com.wb.base.bean.result.RSGoodsCommenModel;
import com.wb.base.view.vh.CommentStyleVH;
import com.sytelio.basic.base.BaseLinearLayout;
import com.sytelio.basic.widget.ITextView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import function.utils.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class CommentStyleView extends BaseLinearLayout<CommentStyleVH> {

    private TagAdapter<CommonGroupListVO> mAdapter;
    private List<CommonGroupListVO> mGroups; //标签集合


    public CommentStyleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int initLayoutId() {
        return R.layout.base_view_comment_style;
    }

    @Override
    protected void initEvents() {

    }

    @Override
    protected void initDatas() {

    }

    @Override
    protected void initAdapter() {
        super.initAdapter();
        mGroups = new ArrayList<>();

        // Each tag is inflated against the flow layout without attaching it, leaving FlowLayout to
        // add the returned view itself.
        mAdapter = new TagAdapter<CommonGroupListVO>(mGroups) {
            @Override
            public View getView(FlowLayout parent, int position, CommonGroupListVO o) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.base_view_comment_style_item, mVH.tag_flowlayout, false);
                ITextView tv_lable = (ITextView) view.findViewById(R.id.tv_lable);
                // A tag is marked selected only when its count is positive; for example, a name
                // "Good" with count 3 shows "Good(3)" selected, and count 0 shows unselected.
                tv_lable.selectedState(o.getCommentNo() > 0);
                tv_lable.setText(String.format("%s(%s)", o.getCommentName(), o.getCommentNo()));
                return view;
            }
        };

        mVH.tag_flowlayout.setAdapter(mAdapter);//设置标签
    }

    public void setData(RSCommentListModel commentModel) {
        if (commentModel == null) {
            // A null comment hides the whole comment block rather than showing empty fields.
            mVH.ll_comment_view.setVisibility(GONE);
        } else {
            mVH.ll_comment_view.setVisibility(VISIBLE);
            mVH.iv_comment_time.setText(commentModel.getGmtCreate());
            mVH.iv_comment_name.setText(commentModel.getNickName());
            mVH.iv_comment_text.setText(commentModel.getContent());
            mVH.rb_bar.setRating(commentModel.getScore());
            ImageLoader.loadCircleImage(mContext, mVH.iv_comment_avatar, commentModel.getPhoto());
        }
    }

    public void setData(RSGoodsCommenModel goodsCommenModel) {
        if (goodsCommenModel != null) {
            mVH.tv_comment_count.setText(String.format("评论 (%s)", goodsCommenModel.getCommentCount()));
            // The list is changed in place, so the adapter, which was built over this list, sees
            // the new tags when notified.
            mGroups.clear();
            mGroups.addAll(goodsCommenModel.getCommonGroupList());

            mAdapter.notifyDataChanged();//设置标签
        }
    }

    /**
     * Exposes the "more" view so callers can attach their own click handling, since initEvents
     * registers none.
     */
    public View getAllComment() {
        return mVH.evaluate_more;
    }
}
