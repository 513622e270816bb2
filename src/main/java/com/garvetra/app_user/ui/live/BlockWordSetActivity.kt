/*
 * Lets the user manage the blocked words for one live session, identified by the live id and room
 * id that start() puts in the intent. initView reads those ids, creates the input dialog and
 * attaches an adapter that shares mBlockWordList, and initData then loads the saved words from the
 * server. Adding through the dialog callback and deleting through the adapter callback both call
 * the server first. Only when the call succeeds does the code change the local list, refresh the
 * adapter, update the empty flag and post BLOCK_WORD_UPDATE on the event bus. The Add button
 * checks MAX_LIMIT before it opens the dialog.
 */
package com.garvetra.app_user.ui.live

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.databinding.ObservableBoolean
import com.garvetra.app_user.R
import com.garvetra.app_user.databinding.ActivityBlockWordSetBinding
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.model.BlockWordModel
import com.garvetra.app_user.ui.dynamic.api.DynamicApi
import com.garvetra.app_user.ui.live.adapter.BlockWordListAdapter
import com.garvetra.app_user.ui.live.common.widget.InputBlockWordDialog
import com.selmevia.foundation.BR
import com.wb.base.util.Event
import com.wb.base.util.EventBusUtils
import com.wb.base.util.EventCode
import com.zhy.view.flowlayout.TagFlowLayout
import function.base.activity.BaseActivity
import function.callback.ICallback1
import function.utils.JSONUtils
import function.utils.ToastUtils
import function.utils.navigationbar.NavigationBar

/**
 * 屏蔽词设置
 */
class BlockWordSetActivity : BaseActivity<ActivityBlockWordSetBinding>(), InputBlockWordDialog.OnBlockWordAddListener, BlockWordListAdapter.OnBlockWordDeleteListener {


    /**
     * Null until initView creates it, which is why onClick calls show() through a safe call.
     */
    var mInputBlockWordDialog: InputBlockWordDialog? = null

    //直播id
    var mLiveId = ""

    //房间id
    var mRoomId = ""

    //屏蔽词list
    var mBlockWordList = ArrayList<String>()

    //屏蔽词列表适配器
    var mBlockWordListAdapter: BlockWordListAdapter = BlockWordListAdapter(this, this, mBlockWordList)

    //数据为空
    var mDataIsEmpty = ObservableBoolean(true)


    override fun isDataBinding(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_block_word_set
    }

    override fun setTitleBar() {
        // The left side is hidden, and the right "finish" text is the way to close the screen.
        NavigationBar.getInstance(this)
                .setTitle(getString(R.string.block_word_set))
                .hideLeftContent()
                .setRightTextBg(getDrawable(R.drawable.shape_titlebar_right_bg))
                .setRightTextColor(R.color.white)
                .setRightClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        finish()
                    }
                })
                .setRightText(getString(R.string.finish))
                .builder()
    }

    override fun initView() {
        // Both extras must be present, or the !! throws; start() always sets both.
        mLiveId = intent.getStringExtra("liveId")!!
        mRoomId = intent.getStringExtra("roomId")!!
        mInputBlockWordDialog = InputBlockWordDialog(this, this)
        val tfl: TagFlowLayout = getBinding().tagFlowLayout
        tfl.adapter = mBlockWordListAdapter
        // mDataIsEmpty starts true, so the layout shows its empty state until the fetch result
        // arrives.
        getBinding().setVariable(BR.dataIsEmpty, mDataIsEmpty)
        getBinding().executePendingBindings()
    }

    override fun initData() {
        getBlockWord()
    }


    override fun onClick(v: View?) {
        super.onClick(v)
        when (v?.id) {
            // Closes the screen, as the navigation bar listener does.
            R.id.right_title -> finish()

            R.id.bt_bottom -> {
                // The limit is checked before the dialog opens, so the user cannot type a word
                // past the cap.
                if (canAddBlockWord()) {
                    mInputBlockWordDialog?.show()
                }
            }
        }
    }


    /**
     *  获取屏蔽词
     */
    private fun getBlockWord(){
        DynamicApi(this, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                // Only a response that ApiHelper.filterError accepts changes the list.
                if (ApiHelper.filterError(baseRestApi, true)) {
                    val blockWordModel = JSONUtils.getObject(baseRestApi.responseData, BlockWordModel::class.java)
                    // Appends to whatever the list already holds. initData is the only caller
                    // shown, so the list starts empty.
                    mBlockWordList.addAll(blockWordModel.blockWords)
                    // The adapter holds this same list object, so notifying it is enough to redraw
                    // the tags.
                    mBlockWordListAdapter.notifyDataChanged()
                    mDataIsEmpty.set(mBlockWordList.isEmpty())
                }
            }
        }).getBlockWordList(mLiveId,mRoomId)

    }


    /**
     * 是否允许继续添加
     * @return
     */
    private fun canAddBlockWord(): Boolean {
        // True once the size reaches 30. With 29 words the dialog opens; with 30 a toast shows and
        // false is returned.
        return if (mBlockWordList!!.size > MAX_LIMIT - 1) {
            ToastUtils.show(R.string.block_word_over_max_limit_hint)
            false
        } else {
            true
        }
    }


    /**
     * 添加屏蔽词回调
     * @param blockWord
     */
    override fun onBlockWordAdd(blockWord: String?) {
        //添加屏蔽词
        DynamicApi(this, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                // The local list changes only after the server confirms. A null word is still sent
                // to the server, but nothing is added locally.
                if (ApiHelper.filterError(baseRestApi, true)) {
                    ToastUtils.show(R.string.add_success)
                    blockWord?.let {
                        mBlockWordList.add(it)
                        mBlockWordListAdapter.notifyDataChanged()
                        mDataIsEmpty.set(mBlockWordList.isEmpty())
                        // Tells other event bus subscribers that the blocked word set changed.
                        EventBusUtils.sendEvent(Event<Any>(EventCode.BLOCK_WORD_UPDATE))
                    }
                }
            }
        }).addBlockWord(blockWord,mLiveId,mRoomId)
    }

    /**
     * Required by the dialog listener interface; nothing needs to happen here.
     */
    override fun dismiss() {

    }

    override fun blockWordDelete(blockWord: String) {
        //删除屏蔽词
        DynamicApi(mContext, object : ICallback1<BaseRestApi> {
            override fun callback(baseRestApi: BaseRestApi) {
                if (ApiHelper.filterError(baseRestApi, true)) {
                    ToastUtils.show(R.string.delete_success)
                    // ArrayList.remove removes only the first equal entry, so any duplicate copies
                    // stay in the list.
                    mBlockWordList.remove(blockWord)
                    mBlockWordListAdapter.notifyDataChanged()
                    mDataIsEmpty.set(mBlockWordList.isEmpty())
                    EventBusUtils.sendEvent(Event<Any>(EventCode.BLOCK_WORD_UPDATE))
                }
            }
        }).deleteBlockWord(blockWord,mLiveId,mRoomId)
    }


    /**
     * MAX_LIMIT is the cap that canAddBlockWord enforces.
     */
    companion object {
        //最多30个屏蔽词
        const val MAX_LIMIT = 30

        /**
         * 跳转到屏蔽词设置 页面
         * @param context 上下文
         * @param liveId 直播id
         * @param roomId 房间id
         */
        fun start(context: Context, liveId:String,roomId: String) {
            // Puts in the two extras that initView reads with !!.
            val intent = Intent(context, BlockWordSetActivity::class.java)
            intent.putExtra("liveId", liveId)
            intent.putExtra("roomId", roomId)
            context.startActivity(intent)

        }

    }
}
