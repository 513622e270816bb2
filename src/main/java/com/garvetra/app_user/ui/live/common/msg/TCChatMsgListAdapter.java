/*
 * Renders chat messages from a caller-owned list into a ListView, one TextView per row. getView
 * formats each TCChatEntity as a single styled string whose layout depends on the message type.
 * When the adapter was created with source LIVE, it also makes the sender name a link that opens a
 * user info dialog for that user with the stored live and room ids. The caller changes the shared
 * list, then calls notifyDataSetChanged(boolean) to refresh and optionally scroll to the newest
 * row.
 */
package com.garvetra.app_user.ui.live.common.msg;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.ui.live.dialog.LiveUserInfoDialog;

import java.util.List;

public class TCChatMsgListAdapter extends BaseAdapter {

    private Activity mActivity;
    private List<TCChatEntity> mList;
    private ListView mListView;
    private int mSource;
    private String mLiveId;
    private String mRoomId;

    public static final int USER = 0;
    public static final int LIVE = 1;

    public TCChatMsgListAdapter(Activity activity, ListView listview, List<TCChatEntity> chatMsgList, int source,String mLiveid,String mRoomId) {
        this.mActivity = activity;
        // The list is kept by reference, not copied, so items the caller adds show up after a
        // refresh.
        this.mList = chatMsgList;
        this.mListView = listview;
        this.mSource = source;
        this.mLiveId = mLiveid;
        this.mRoomId = mRoomId;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a new row is inflated only when none is offered, and its holder is
        // stored under the tag_first key so later calls reuse the TextView already found.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.listview_msg_item, null);
            holder.sendContext = (TextView) convertView.findViewById(R.id.sendcontext);
            convertView.setTag(R.id.tag_first, holder);
        } else {
            holder = (ViewHolder) convertView.getTag(R.id.tag_first);
        }
        TCChatEntity entity = mList.get(position);


        SpannableString spanString = null;
        // Type 1000 colors the whole line. Types 2, 10 and 11 join name and text with two spaces
        // and color only the name. Any other type uses a full-width colon and colors the name plus
        // the colon: sender "Ann" and text "hi" give "Ann：hi" with characters 0 to 4 colored.
        if (entity.getType() == 1000) {
            spanString = new SpannableString(entity.getSenderName() + "  " + entity.getContent());
            spanString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorSendName2)), 0, spanString.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        } else if (entity.getType() == 2 || entity.getType() == 11 || entity.getType() == 10) {
            spanString = new SpannableString(entity.getSenderName() + "  " + entity.getContent());
            spanString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorSendName2)), 0, entity.getSenderName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            if (mSource == LIVE) {
                spanString.setSpan(new CustomClickableSpan(entity.getUserId()), 0, entity.getSenderName().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            }
        } else {
            spanString = new SpannableString(entity.getSenderName() + "：" + entity.getContent());
            spanString.setSpan(new ForegroundColorSpan(mActivity.getResources().getColor(R.color.colorSendName2)), 0, entity.getSenderName().length() + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            if (mSource == LIVE) {
                spanString.setSpan(new CustomClickableSpan(entity.getUserId()), 0, entity.getSenderName().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            }
        }

        holder.sendContext.setTextColor(mActivity.getResources().getColor(R.color.colorTextWhite));
        holder.sendContext.setText(spanString);
        // LinkMovementMethod is what lets the ClickableSpan on the name receive taps; without it
        // the name would not respond.
        holder.sendContext.setMovementMethod(LinkMovementMethod.getInstance());
        return convertView;
    }

    static class ViewHolder {
        public TextView sendContext;
    }

    public void notifyDataSetChanged(boolean isScrooToLast) {
        super.notifyDataSetChanged();
        //让listview自动滚动到最后一项
        if (isScrooToLast) {
            // The scroll is posted so it runs after the list has processed the data change and
            // knows the new item count.
            mListView.post(() -> mListView.smoothScrollToPosition(mListView.getCount() - 1));
        }
    }

    public class CustomClickableSpan extends ClickableSpan {
        private String userId;
        public CustomClickableSpan(String userId) {
            this.userId = userId;
        }

        /**
         * Left empty so the name keeps the color span's color and gets no link underline.
         */
        @Override
        public void updateDrawState( TextPaint ds) {
        }

        @Override
        public void onClick( View widget) {
            LiveUserInfoDialog liveUserInfoDialog = new LiveUserInfoDialog(mActivity, userId, mLiveId, mRoomId);
            liveUserInfoDialog.show();
        }
    }
}
