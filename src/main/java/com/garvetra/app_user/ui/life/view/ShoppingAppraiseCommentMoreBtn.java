/*
 * A text button on a reply that asks, through a one-item dialog, whether to delete the reply, then
 * calls the appraise API to delete it. The reply comes from setComment and must be set before a
 * tap does anything. The result arrives in the ShoppingAppraiseApi callback: success is announced
 * on EventBus, failure is shown as a toast with the server's message.
 */
package com.garvetra.app_user.ui.life.view;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.life.api.ShoppingAppraiseApi;
import com.garvetra.app_user.ui.life.event.AppraiseCommentEvent;
import com.garvetra.app_user.ui.life.model.AppraiseCommentList;

import function.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * The "more" button on the user's own reply: it offers to delete the reply and, once the server
 * has deleted it, posts an AppraiseCommentEvent of type 2 so the list drops it.
 */
public class ShoppingAppraiseCommentMoreBtn extends AppCompatTextView implements View.OnClickListener {
    /**
     * Set per row by setComment. Null makes a tap do nothing.
     */
    private AppraiseCommentList.Comment comment;

    public ShoppingAppraiseCommentMoreBtn(Context context) {
        this(context, null);
    }

    public ShoppingAppraiseCommentMoreBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button listens to its own clicks, so callers only need to supply the comment.
        setOnClickListener(this);
    }

    public void setComment(AppraiseCommentList.Comment comment) {
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {
        if (comment == null) {
            return;
        }
        // The comment is captured at tap time, so a later setComment (for example when the row is
        // rebound) cannot change which reply the dialog deletes.
        final AppraiseCommentList.Comment target = comment;
        new AlertDialog.Builder(getContext())
                .setItems(new String[]{"删除"}, (dialog, which) -> {
                    ShoppingAppraiseApi api = new ShoppingAppraiseApi(getContext(), response -> {
                        // Only a response that passes ApiHelper.filterError counts as deleted.
                        // Otherwise the server's msg is shown and no event is posted.
                        if (ApiHelper.filterError(response)) {
                            EventBus.getDefault().post(new AppraiseCommentEvent(2, target));
                        } else {
                            ToastUtils.show(response.msg);
                        }
                    });
                    api.delAppraise(target.id);
                })
                .show();
    }
}
