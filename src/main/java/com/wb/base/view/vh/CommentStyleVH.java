/*
 * View holder for a comment-style list item. The layout id comes from initLayoutId, and the
 * constructor binds each view of that layout to a public field that adapters fill in directly.
 */
package com.wb.base.view.vh;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.wb.base.R;
import com.sytelio.basic.base.BasicViewHolder;
import com.zhy.view.flowlayout.TagFlowLayout;

import function.widget.shapeview.view.SuperShapeTextView;

public class CommentStyleVH extends BasicViewHolder {

    /**
     * This is the layout resource whose view ids the constructor looks up.
     */
    @Override
    protected int initLayoutId() {
        return R.layout.base_view_comment_style;
    }

    public TextView tv_comment_count;
    public TagFlowLayout tag_flowlayout;
    public ImageView iv_comment_avatar;
    public TextView iv_comment_name;
    public TextView iv_comment_time;
    public AppCompatRatingBar rb_bar;
    public TextView iv_comment_text;
    public LinearLayout ll_comment_view;
    public SuperShapeTextView evaluate_more;

    public CommentStyleVH(ViewGroup rootView) {
        super(rootView);
        // Views are looked up in the passed rootView, so rootView must already hold this layout. A
        // missing id leaves its field null, and a view of a different type makes the cast throw
        // ClassCastException.
        tv_comment_count = (TextView) rootView.findViewById(R.id.tv_comment_count);
        tag_flowlayout = (TagFlowLayout) rootView.findViewById(R.id.tag_flowlayout);
        iv_comment_avatar = (ImageView) rootView.findViewById(R.id.iv_comment_avatar);
        iv_comment_name = (TextView) rootView.findViewById(R.id.iv_comment_name);
        iv_comment_time = (TextView) rootView.findViewById(R.id.iv_comment_time);
        rb_bar = (AppCompatRatingBar) rootView.findViewById(R.id.rb_bar);
        iv_comment_text = (TextView) rootView.findViewById(R.id.iv_comment_text);
        ll_comment_view = (LinearLayout) rootView.findViewById(R.id.ll_comment_view);
        evaluate_more = (SuperShapeTextView) rootView.findViewById(R.id.evaluate_more);
    }
}
