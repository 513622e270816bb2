/*
 * Shows a bottom-sheet dialog that ranks a live room's fans. A two-tab pager of
 * LiveFanListFragment pages sits above a RecyclerView that this dialog fills itself. onCreateView
 * inflates the layout and builds the tabs, onActivityCreated attaches LiveFanListAdapter and loads
 * the first ranking, and onStart sizes and anchors the window. Choosing a tab restyles the titles
 * and calls get_data with a flag picked by the tab. Each result replaces the list contents and
 * then updates the viewer's own rank card through Calculateyourself.
 */
package com.garvetra.app_user.ui.live.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garvetra.app_user.AppContext
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.adapter.FragmentAdapter
import com.garvetra.app_user.ui.live.adapter.LiveFanListAdapter
import com.garvetra.app_user.ui.live.common.msg.LiveRoomFanListEntity
import com.garvetra.app_user.ui.live.common.ui.LiveFanListFragment
import com.garvetra.app_user.ui.live.common.utils.GetLiveRoomFanListBean
import com.garvetra.app_user.ui.live.common.utils.TCUtils

import function.utils.DimensUtils
import function.utils.imageloader.ImageLoader
import function.widget.imageview.CircleImageView

/**
 * liveid is passed unchanged with every fan list request, and is_Anchor decides in
 * Calculateyourself whether the own-rank card can ever be shown.
 */
class LiveFanListDialog(var liveid: String,var is_Anchor:Boolean) : DialogFragment() {
    /**
     * Created in onActivityCreated, and get_data's callback dereferences it with !!, so it must
     * exist before any request is sent.
     */
    var liveFanListAdapter: LiveFanListAdapter?=null
    var singleCaseAdapter: FragmentAdapter? = null
    /**
     * mFragments and titles are filled side by side in tab(), and the title loops read both lists
     * by the same index, so entry i of one belongs to entry i of the other.
     */
    val mFragments = ArrayList<Fragment>()
    val titles = ArrayList<String>()
    /**
     * Both views are looked up in onCreateView before tab() runs, which dereferences them with !!.
     */
    var view_pager: ViewPager? = null
    var tl_tabs: SlidingTabLayout? = null
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.utils_circle_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent, so the root's own layout params are not applied, and onStart
        // sizes the window instead.
        val view = inflater.inflate(R.layout.live_fan_list_dialog, null)
        view_pager = view.findViewById(R.id.view_pager)
        tl_tabs = view.findViewById(R.id.tl_tabs)
        view.findViewById<ImageView>(R.id.goods_close).setOnClickListener {
            dismiss()
        }
        // Must follow the two lookups above, because tab() uses view_pager and tl_tabs.
        tab()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        TCUtils.initList(
                activity,
                requireView().findViewById<RecyclerView>(R.id.rv_fan_list), RecyclerView.VERTICAL, 0, R.color.transparent
        )
        // The adapter is attached before get_data(false) runs, and false matches the first tab,
        // which the pager shows by default.
        liveFanListAdapter = LiveFanListAdapter()
        requireView().findViewById<RecyclerView>(R.id.rv_fan_list).adapter = liveFanListAdapter
        get_data(false)
    }

    /**
     * is_fan is false for the first tab and true for the second (see onPageSelected), and 50 is
     * passed on as given with each request. Results come back through the callback, which may fire
     * after the dialog's view is gone.
     */
    fun get_data(is_fan:Boolean) {
        GetLiveRoomFanListBean.instance!!.get_fan_list(
                requireActivity(),
                liveid,
                is_fan,
                50,
                object : GetLiveRoomFanListBean.callbackdata {
                    override fun callback(liveRoomFanListEntities: java.util.ArrayList<LiveRoomFanListEntity>) {
                        // Drops a late result once the view is destroyed, because the code below
                        // calls requireView() and would throw if no view exists.
                        if (this@LiveFanListDialog.view == null) return
                        liveFanListAdapter!!.setNewData(liveRoomFanListEntities)
                        // Runs after setNewData, so the card is computed from the same list that
                        // is now on screen.
                        Calculateyourself(liveRoomFanListEntities)
                    }
                },

                )
    }

    override fun onStart() {
        super.onStart()
        val window: Window = dialog!!.window!!
        val params: WindowManager.LayoutParams = window.attributes
        val windowManager = dialog!!.window!!.windowManager
        val d = windowManager.defaultDisplay
        params.width = DimensUtils.getScreenWidth(activity)
        // Half the display height plus 150 pixels: on a 1920-pixel-tall display the dialog is 960
        // + 150 = 1110 pixels tall.
        params.height = d.height / 2 + 150
        params.gravity = Gravity.BOTTOM
        // A transparent background and zero decor padding let the inflated layout reach the screen
        // edges.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.getDecorView().setPadding(0, 0, 0, 0)
        // Width becomes MATCH_PARENT here, while the height is read back from the window
        // attributes that params came from.
        dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dialog!!.window!!.getAttributes().height
        )
        dialog!!.window!!.setWindowAnimations(R.style.BottomDialogAnimation)
    }

    /**
     * Shows the current user's own rank card below the list. Inside forEach, return@lit only skips
     * to the next entry, while the bare return ends the whole method once the user is found. An
     * anchor never gets a card: it is hidden when the last entry is reached. On an empty list
     * the card is hidden.
     */
    fun Calculateyourself(liveRoomFanListEntities: ArrayList<LiveRoomFanListEntity>) {
        // Hiding happens here because forEach below runs no iteration on an empty list, so nothing
        // else would hide the card.
        if (liveRoomFanListEntities.isEmpty()) {
            requireView().findViewById<CardView>(R.id.cv_item).visibility = View.GONE
        }
        liveRoomFanListEntities.forEach lit@{
                    if(is_Anchor){
                        if(liveRoomFanListEntities.size-1==liveRoomFanListEntities.indexOf(it)){
                            requireView().findViewById<CardView>(R.id.cv_item).visibility=View.GONE
                        }
                        return@lit
                    }
                    else {
                        // userId is turned into a string and compared with the logged-in user's id
                        // from the app preferences, and the comparison is case-sensitive.
                        if (it.userId.toString().equals(AppContext.getInstance().appPref.userInfo1.userId)) {
                            // Rank is one-based: an entry at index 4 gives num 5, which falls to
                            // the else branch and shows the text 5.
                            val num = liveRoomFanListEntities.indexOf(it)+1
                            requireView().findViewById<CardView>(R.id.cv_item).visibility = View.VISIBLE
                            // Ranks 1 to 3 show a medal image and hide the number text, and any
                            // other rank does the reverse, so only one of img_num and tv_num is
                            // visible.
                            when (num) {
                                1 -> {
                                    requireView().findViewById<ImageView>(R.id.img_num).visibility = View.VISIBLE
                                    requireView().findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                                    ImageLoader.loadImage(getContext(),requireView().findViewById<ImageView>(R.id.img_num),R.mipmap.img_fan_first)
                                }
                                2 -> {
                                    requireView().findViewById<ImageView>(R.id.img_num).visibility = View.VISIBLE
                                    requireView().findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                                    ImageLoader.loadImage(getContext(),requireView().findViewById<ImageView>(R.id.img_num),R.mipmap.img_fan_second)
                                }
                                3 -> {
                                    requireView().findViewById<ImageView>(R.id.img_num).visibility = View.VISIBLE
                                    requireView().findViewById<TextView>(R.id.tv_num).visibility = View.GONE
                                    ImageLoader.loadImage(getContext(),requireView().findViewById<ImageView>(R.id.img_num),R.mipmap.img_fan_thir)
                                }
                                else ->{
                                    requireView().findViewById<ImageView>(R.id.img_num).visibility = View.GONE
                                    requireView().findViewById<TextView>(R.id.tv_num).visibility = View.VISIBLE
                                    requireView().findViewById<TextView>(R.id.tv_num).setText(num.toString())
                                }
                            }
                            // Avatar, nickname and coin amount all come from the matched entry.
                            ImageLoader.loadImage(getContext(),requireView().findViewById<CircleImageView>(R.id.user_img),it.imagePath)
                            requireView().findViewById<TextView>(R.id.user_name).setText(it.nickName)
                            requireView().findViewById<TextView>(R.id.tv_price) .setText(it.coinAmount.toString())
                            return
                        }
                        // For a viewer who is not the anchor, reaching the last entry without a
                        // match hides the card, because a match earlier in the list has already
                        // left the method.
                        if(liveRoomFanListEntities.size-1==liveRoomFanListEntities.indexOf(it)){
                            requireView().findViewById<CardView>(R.id.cv_item).visibility=View.GONE
                        }
                    }
                }

    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    /**
     * Builds the two pager pages and their titles, links the tab strip to the pager and styles the
     * titles so the selected one is bold at 17 dp and the others are normal at 15 dp.
     */
    private fun tab() {
        mFragments.add(LiveFanListFragment.newInstance("1"))
        mFragments.add(LiveFanListFragment.newInstance("2"))
        // The two title strings are kept as Unicode escapes, and their order must match the
        // fragments added above.
        titles.add("\u672c\u573a\u793c\u7269\u699c")
        titles.add("\u7c89\u4e1d\u699c")
        singleCaseAdapter = FragmentAdapter(childFragmentManager, mFragments, titles)
        view_pager!!.adapter = singleCaseAdapter
        //设置预加载界面个数
        view_pager!!.offscreenPageLimit = 2
        // Title views are read through getTitleView only after the strip has been linked to the
        // pager here.
        tl_tabs!!.setViewPager(view_pager)
        for (i in 0 until mFragments.size) {
            val title = titles[i]
            val spStr = SpannableString(title)
            // Index 0 starts bold because the pager opens on its first page, and onPageSelected
            // applies the same rule later.
            val styleSpan = StyleSpan(if (i == 0) Typeface.BOLD else Typeface.NORMAL) //黑体
            spStr.setSpan(styleSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tl_tabs!!.getTitleView(i).text = spStr
            // The true flag makes 17 and 15 density-independent pixels rather than raw pixels.
            val absoluteSizeSpan = AbsoluteSizeSpan(if (i == 0) 17 else 15, true)
            spStr.setSpan(absoluteSizeSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            // The text is set twice: first with only the style span, then again after the size
            // span is added, so the final assignment carries both spans.
            tl_tabs!!.getTitleView(i).text = spStr
        }

        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Restyles every title against the new position and then reloads the list below the
            // pager.
            override fun onPageSelected(position: Int) {
                //设置字体样式
                for (i in 0 until titles.size) {
                    val title = titles[i]
                    val spStr = SpannableString(title)
                    val styleSpan = StyleSpan(if (i == position) Typeface.BOLD else Typeface.NORMAL) //黑体
                    spStr.setSpan(styleSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tl_tabs!!.getTitleView(i).text = spStr
                    val absoluteSizeSpan = AbsoluteSizeSpan(if (i == position) 17 else 15, true)
                    spStr.setSpan(absoluteSizeSpan, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tl_tabs!!.getTitleView(i).text = spStr
                }
                // Tab 0 requests with false and any other tab with true, and the list and the rank
                // card are replaced when the answer arrives.
                get_data(if(position==0) false else true)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }
}
