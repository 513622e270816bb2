/*
 * Shows the comment list for one dynamic post, passed in as a serialized DynamicModel extra, and
 * lets the user post either a top-level comment or a reply from one emoji input. setTitleBar reads
 * the extra and titles the screen, and loadListData then fetches a page of comments through
 * CommentApi and hands the parsed CommentModel list to the RefreshActivity base. The shared
 * commentId field picks the send path: a row tap or a CommentReplayModel bus event sets it along
 * with the reply hint, and hiding the keyboard clears both. Praise taps flip the model's state and
 * count locally and redraw that row.
 */
package com.garvetra.app_user.ui.comment;

import android.content.Context;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garvetra.app_user.R;
import com.garvetra.app_user.helper.ItemClick;
import com.garvetra.app_user.http.ApiHelper;
import com.garvetra.app_user.ui.comment.api.CommentApi;
import com.garvetra.app_user.ui.comment.model.CommentModel;
import com.garvetra.app_user.ui.comment.model.CommentReplayModel;
import com.garvetra.app_user.ui.dynamic.model.DynamicModel;
import com.garvetra.app_user.ui.dynamic.viewholder.DynamicCommentViewHolder;
import com.squareup.otto.Subscribe;
import com.wb.base.enums.RefreshEvent;

import function.base.activity.RefreshActivity;
import function.base.event.BusProvider;
import function.callback.ICallback;
import function.help.SoftKeyboardStateHelper;
import function.listener.SoftKeyBoardListener;
import function.utils.JSONUtils;
import function.utils.StringUtil;

import hani.momanii.supernova_emoji_library.Helper.EmojiconEditText;

import java.util.ArrayList;

import org.json.JSONArray;

public class CommentActivity extends RefreshActivity<CommentModel> {
    /**
     * Null until setTitleBar reads it from the intent. getCommentList treats null as an empty
     * list, while the two send paths read it directly.
     */
    private DynamicModel dynamicModel;

    private String getCommentContent(){
        return etCommend.getText().toString();
    }
    /**
     * The model travels as a Serializable extra under the key dynamicModel, the same key
     * setTitleBar reads back.
     */
    public static void showCommentActivity(Context mContext,DynamicModel dynamicModel){
        Intent intent =new Intent(mContext,CommentActivity.class);
        intent.putExtra("dynamicModel",dynamicModel);
        mContext.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_comment_layout;
    }

    @Override
    public void loadListData() {
        getCommentList(dynamicModel);
    }
    @BindView(R.id.et_commend)
    EmojiconEditText etCommend;

    @BindView(R.id.iv_expression)
    ImageView ivExpression;

    @Override
    protected void initView() {
        super.initView();
        // Removing the item animator keeps notifyItemChanged, which runs after a praise tap, from
        // cross-fading the row.
        mRecyclerView.setItemAnimator(null);
        findViewById(R.id.left_image).setOnClickListener(view -> finish());
        // Only the IME send action is handled, and blank input shows a toast instead of sending.
        // Returning false leaves the event unconsumed, so the editor's default handling still
        // runs.
        etCommend.setOnEditorActionListener((v, actionId, event) -> {
            if(actionId == EditorInfo.IME_ACTION_SEND){
                if(StringUtil.isNotEmpty(getCommentContent())){
                    if (StringUtil.isEmpty(commentId)){
                        addComment(getCommentContent());
                    }else {
                        addCommentReplay(getCommentContent(),commentId);
                    }
                }else {
                    showToast("请输入内容");
                }
            }
            return false;
        });
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {

            }

            @Override
            public void keyBoardHide(int height) {
                // Closing the keyboard abandons any pending reply: the hint returns to the plain
                // comment prompt and the next send posts a top-level comment.
                etCommend.setHint("评论");
                commentId = null;
            }
        });
    }

    @BindView(R.id.center_title)
    TextView mTxtTitle;
    /**
     * A null model yields an empty list without a request. Otherwise it asks for page kPage with
     * 10 items. On success the data array is parsed and the title count follows the rows now held
     * in _dataSource, while an error response or a missing array leaves the list untouched.
     */
    private void getCommentList(DynamicModel dynamicModel) {
        if(dynamicModel == null){
            setListData(new ArrayList<>());
            return;
        }
        CommentApi commentApi =new CommentApi(this,baseRestApi -> {
            if(ApiHelper.filterError(baseRestApi)) {
                JSONArray jsonArray = JSONUtils.getJSONArray(baseRestApi.responseData,"data",null);
                if(jsonArray != null){
                    ArrayList<CommentModel> eventModels = JSONUtils.getObjectList(jsonArray,CommentModel.class);
                    setListData(eventModels);
                    setTopTitle(_dataSource.size());
                }
            }
        });
        commentApi.listComment(false,kPage,10,dynamicModel.getDynamicBizId(),dynamicModel.getDynamicType());
    }

    @Override
    public RecyclerView.ViewHolder getViewHolder(int viewType) {
        return new DynamicCommentViewHolder(inflateContentView(R.layout.item_dynamic_comment_layout));
    }

    @Override
    public void BindViewHolder(RecyclerView.ViewHolder viewHolder, int viewType, int position, Object object) {
        DynamicCommentViewHolder holder =(DynamicCommentViewHolder)viewHolder;
        CommentModel model =(CommentModel)object;
        holder.updateUI(this,model);
        holder.itemView.setOnClickListener(v -> setReplay(model.getCommentId(),model.getUserName()));
        // commentPraise sends the request, and the callback then flips the local state. For a
        // praised comment with a count of 4: the checkbox toggles, praised becomes false and the
        // count drops to 3, after which updateItem redraws the row.
        holder.ckPrize.setOnClickListener(v -> ItemClick.getItemClick().commentPraise(this, 0, model.getCommentId(), model.getDynamicBizId(), model.getDynamicType(), new ICallback() {
            @Override
            public void callback() {
                int n = model.getPraiseCount();
                holder.ckPrize.toggle();
                if(model.isPraised()){
                    model.setPraised(false);
                    n--;
                }else {
                    n++;
                    model.setPraised(true);
                }
                model.setPraiseCount(n);
                updateItem(model);
            }
        }));

    }
    /**
     * Finds the row by commentId with a linear scan and notifies only the first match; a model no
     * longer in _dataSource changes nothing.
     */
    final void updateItem(CommentModel model){
        for(int i =0;i<_dataSource.size();i++){
            if(_dataSource.get(i).getCommentId().equals(model.getCommentId())){
                _adapter.notifyItemChanged(i);
                break;
            }
        }
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void setTitleBar() {
        // Reads the extra stored by showCommentActivity; without it the title shows no count.
        dynamicModel =(DynamicModel)getIntent().getSerializableExtra("dynamicModel");
        int commentCount =0;
        if(dynamicModel !=null) {
            commentCount = dynamicModel.getCommentCount();
        }
        setTopTitle(commentCount);
    }
    /**
     * A count of zero drops the number from the title; otherwise the count is appended, so 12
     * gives 全部评论（12).
     */
    private void setTopTitle(int comment_count){
        if(comment_count ==0){
            mTxtTitle.setText("全部评论");
        }else {
            String content = String.format("全部评论（%s)",comment_count);
            mTxtTitle.setText(content);
        }
    }

    /**
     * On success the post's comment count is raised locally, the input is cleared, the list is
     * reloaded and RefreshEvent.刷新评论 is posted on the bus so other subscribers can refresh.
     */
    private void addComment(String content) {
        CommentApi commentApi =new CommentApi(this,baseRestApi -> {
            if(ApiHelper.filterError(baseRestApi)) {
                int comment_count =dynamicModel.getCommentCount();
                comment_count++;
                dynamicModel.setCommentCount(comment_count);
                etCommend.setText("");
                getCommentList(dynamicModel);
                BusProvider.getInstance().post(RefreshEvent.刷新评论);
            }
        });
        commentApi.publishComment(dynamicModel.getDynamicBizId(),dynamicModel.getDynamicType(),content);
    }
    /**
     * Works like addComment except that the post's comment count is left unchanged; the last two
     * publishCommentReply arguments are passed as empty strings.
     */
    private void addCommentReplay(String content,String commentId) {
        CommentApi commentApi =new CommentApi(this,baseRestApi -> {
            if(ApiHelper.filterError(baseRestApi)) {
                etCommend.setText("");
                getCommentList(dynamicModel);
                BusProvider.getInstance().post(RefreshEvent.刷新评论);
            }
        });
        commentApi.publishCommentReply(content,dynamicModel.getDynamicBizId(),dynamicModel.getDynamicType(),commentId,"","");
    }

    /**
     * Opts into bus registration, which commentReplay needs in order to receive CommentReplayModel
     * events.
     */
    @Override
    protected boolean needRegisterEvent() {
        return true;
    }

    /**
     * Id of the comment being replied to; empty or null means the next send is a top-level
     * comment.
     */
    private String commentId;

    @Override
    protected boolean showDivider() {
        return false;
    }

    /**
     * Stores the reply target, names the user in the hint and opens the keyboard, so the next send
     * is a reply until the keyboard is hidden.
     */
    private void setReplay(String commentId, String userName) {
        this.commentId = commentId;
        etCommend.setHint("回复:"+ userName);
        SoftKeyboardStateHelper.showSoftKeyboard(etCommend);
    }
    @Subscribe
    public void commentReplay(CommentReplayModel model){
        setReplay(model.getCommentRid(),model.getFromUserName());
    }

}
