/*
 * Looks up the dynamic detail screen's views inside a root view, stores each one in the activity's
 * fields, and sends taps on seven of them to the activity's single onClick method. The constructor
 * has to run after the activity's layout is in place, because every lookup is required and fails
 * when an id is absent or the view has the wrong type. The seven clickable views are also kept in
 * this object's own fields so that unbind can later remove their listeners. unbind clears both the
 * activity fields and those listeners, and it may run only once.
 */
package com.garvetra.app_user.ui.dynamic;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garvetra.app_user.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.xbanner.XBanner;

import function.widget.imageview.CircleImageView;
import function.widget.shapeview.view.SuperShapeTextView;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

public class DynamicDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields receive the views. unbind sets it to null, and that null is how a
     * second unbind call is detected.
     */
    private DynamicDetailActivity target;

    /**
     * Each of these seven fields keeps one view that was given a click listener, matching the
     * onClick views below in order, so unbind can detach the listener without looking the view up
     * again.
     */
    private View view7f090559;
    private View view7f09023b;
    private View view7f09023e;
    private View view7f090ca3;
    private View view7f090c51;
    private View view7f090c3d;
    private View view7f0904fc;

    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target) {
        // Binds against the window's decor view, so lookups cover the whole window content. This
        // means setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DynamicDetailActivity_ViewBinding(DynamicDetailActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws an IllegalStateException that quotes the given
        // field description when the id is missing from source or the view is not of the requested
        // class. A layout change therefore fails here rather than as a later null pointer.
        target.rootLayout = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'rootLayout'", LinearLayout.class);
        // A view that also takes clicks is found once as a plain View and then cast into its
        // field. The same reference is kept for removing the listener later.
        View view = Utils.findRequiredView(source, R.id.iv_user_head, "field 'ivUserHead' and method 'onClick'");
        target.ivUserHead = Utils.castView(view, R.id.iv_user_head, "field 'ivUserHead'", CircleImageView.class);
        view7f090559 = view;
        // DebouncingOnClickListener drops a rapid repeat tap so onClick does not run twice for one
        // gesture. Every clickable view forwards to the same target.onClick, which tells them
        // apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtUserName = Utils.findRequiredViewAsType(source, R.id.txt_user_name, "field 'txtUserName'", TextView.class);
        target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txt_status, "field 'txtStatus'", SuperShapeTextView.class);
        target.layoutFirst = Utils.findRequiredViewAsType(source, R.id.layout_first, "field 'layoutFirst'", LinearLayout.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
        target.txtCreateTime = Utils.findRequiredViewAsType(source, R.id.txt_create_time, "field 'txtCreateTime'", TextView.class);
        // The same find, cast, keep and listen steps repeat for each clickable view. The local
        // variable view is reused, so each field must be assigned before the next lookup
        // overwrites it.
        view = Utils.findRequiredView(source, R.id.ck_attention, "field 'ckAttention' and method 'onClick'");
        target.ckAttention = Utils.castView(view, R.id.ck_attention, "field 'ckAttention'", CheckedTextView.class);
        view7f09023b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtLiveNotice = Utils.findRequiredViewAsType(source, R.id.txt_live_notice, "field 'txtLiveNotice'", TextView.class);
        target.txtPoint = Utils.findRequiredViewAsType(source, R.id.txt_point, "field 'txtPoint'", TextView.class);
        target.imageLayout = Utils.findRequiredViewAsType(source, R.id.image_layout, "field 'imageLayout'", FrameLayout.class);
        target.txtDynamicContent = Utils.findRequiredViewAsType(source, R.id.txt_dynamic_content, "field 'txtDynamicContent'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ck_prize, "field 'ckPrize' and method 'onClick'");
        target.ckPrize = Utils.castView(view, R.id.ck_prize, "field 'ckPrize'", CheckedTextView.class);
        view7f09023e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.txt_msg, "field 'txtMsg' and method 'onClick'");
        target.txtMsg = Utils.castView(view, R.id.txt_msg, "field 'txtMsg'", TextView.class);
        view7f090ca3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutGoods = Utils.findRequiredViewAsType(source, R.id.layout_goods, "field 'layoutGoods'", LinearLayout.class);
        target.mGoodsList = Utils.findRequiredViewAsType(source, R.id.goods_list, "field 'mGoodsList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_comment_count, "field 'txtCommentCount' and method 'onClick'");
        target.txtCommentCount = Utils.castView(view, R.id.txt_comment_count, "field 'txtCommentCount'", TextView.class);
        view7f090c51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.commentList = Utils.findRequiredViewAsType(source, R.id.comment_list, "field 'commentList'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.txt_all_comment, "field 'txtAllComment' and method 'onClick'");
        target.txtAllComment = Utils.castView(view, R.id.txt_all_comment, "field 'txtAllComment'", TextView.class);
        view7f090c3d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
        // The comment input is bound as a field only and gets no listener here.
        target.etCommend = Utils.findRequiredViewAsType(source, R.id.et_commend, "field 'etCommend'", EmojiconEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_expression, "field 'ivExpression' and method 'onClick'");
        target.ivExpression = Utils.castView(view, R.id.iv_expression, "field 'ivExpression'", ImageView.class);
        view7f0904fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies the field into a local first, so the activity's fields can still be cleared
        // through it after this.target is nulled.
        DynamicDetailActivity target = this.target;
        // A second call finds target already null and fails at once instead of touching views that
        // may be gone.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree, so the views can be
        // collected along with it.
        target.rootLayout = null;
        target.ivUserHead = null;
        target.txtUserName = null;
        target.txtStatus = null;
        target.layoutFirst = null;
        target.banner = null;
        target.txtCreateTime = null;
        target.ckAttention = null;
        target.txtLiveNotice = null;
        target.txtPoint = null;
        target.imageLayout = null;
        target.txtDynamicContent = null;
        target.ckPrize = null;
        target.txtMsg = null;
        target.layoutGoods = null;
        target.mGoodsList = null;
        target.txtCommentCount = null;
        target.commentList = null;
        target.txtAllComment = null;
        target.smartRefresh = null;
        target.etCommend = null;
        target.ivExpression = null;

        // Each listener is an anonymous object that holds the activity. Removing it keeps a view
        // that outlives the activity from keeping the activity reachable.
        view7f090559.setOnClickListener(null);
        view7f090559 = null;
        view7f09023b.setOnClickListener(null);
        view7f09023b = null;
        view7f09023e.setOnClickListener(null);
        view7f09023e = null;
        view7f090ca3.setOnClickListener(null);
        view7f090ca3 = null;
        view7f090c51.setOnClickListener(null);
        view7f090c51 = null;
        view7f090c3d.setOnClickListener(null);
        view7f090c3d = null;
        view7f0904fc.setOnClickListener(null);
        view7f0904fc = null;
    }
}
