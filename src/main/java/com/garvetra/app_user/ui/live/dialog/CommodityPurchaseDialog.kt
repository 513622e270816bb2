/*
 * Shows a full-width bottom dialog with two CommodityPurchaseFragment pages, created with the
 * arguments "1" and "2", in a ViewPager tied to a SlidingTabLayout. onCreateView builds the pages
 * and tabs. onActivityCreated registers with EventBus and fills the goods count from
 * LiveGoodsBean, so it needs the view that onCreateView returned. A CommodityPurchaseClose event
 * with is_success true dismisses the dialog. Every dismissal posts
 * CommodityPurchaseDialogClose(true). The EventBus registration lasts until onDestroy.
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
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.flyco.tablayout.SlidingTabLayout
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.adapter.FragmentAdapter
import com.garvetra.app_user.ui.live.common.msg.CommodityPurchaseClose
import com.garvetra.app_user.ui.live.common.msg.CommodityPurchaseDialogClose
import com.garvetra.app_user.ui.live.common.ui.CommodityPurchaseFragment
import com.garvetra.app_user.ui.live.common.utils.LiveGoodsBean

import function.utils.DimensUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class CommodityPurchaseDialog : DialogFragment() {
    var singleCaseAdapter: FragmentAdapter? = null
    var view_pager: ViewPager? = null
    var tl_tabs: SlidingTabLayout? = null
    /**
     * The list of pages and titles are read by index together, so entry i of titles is the tab
     * label for page i.
     */
    val mFragments: ArrayList<Fragment> = ArrayList()
    val titles: ArrayList<String> = ArrayList()
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        setStyle(STYLE_NO_TITLE, R.style.utils_circle_dialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated with no parent, so the width and position of the sheet come from
        // the window settings in onStart.
        val view = inflater.inflate(R.layout.commodity_purchase_dialog, null)
        view_pager = view.findViewById(R.id.view_pager)
        tl_tabs = view.findViewById(R.id.tl_tabs)
        val close: ImageView = view.findViewById(R.id.goods_close)
        close.setOnClickListener { dismiss() }
        // tab() dereferences view_pager and tl_tabs with !!, so it must run after both
        // findViewById calls above.
        tab()
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This registration is paired with unregister in onDestroy, and close_dialog only receives
        // events in between.
        EventBus.getDefault().register(this)
        // The count is the size of dynamicModels in the LiveGoodsBean singleton; with 3 models the
        // header reads "全部商品(3)". The !! calls throw if the singleton or the view is null.
        view!!.findViewById<TextView>(R.id.goods_num).text = "全部商品(${LiveGoodsBean.instance!!.dynamicModels.size})"
    }

    override fun onStart() {
        super.onStart()
        val window = dialog!!.window
        val params: WindowManager.LayoutParams = window!!.attributes
        dialog!!.window!!.windowManager.defaultDisplay
        // The window is given the full screen width and pinned to the bottom, with no background
        // or padding, so the content spans edge to edge.
        params.width = DimensUtils.getScreenWidth(activity)
        params.gravity = Gravity.BOTTOM
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog!!.window!!.decorView.setPadding(0, 0, 0, 0)
        // MATCH_PARENT width with the current attribute height keeps the height the layout asked
        // for.
        dialog!!.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, dialog!!.window!!.attributes.height)
        dialog!!.window!!.setWindowAnimations(R.style.BottomDialogAnimation)
        // The listener is set again on each onStart and replaces the previous one, so each
        // dismissal posts one close event.
        dialog!!.setOnDismissListener {
            EventBus.getDefault().post(CommodityPurchaseDialogClose(true))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun close_dialog(commodityPurchaseClose: CommodityPurchaseClose) {
        if (commodityPurchaseClose.is_success) {
            dismiss()
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    private fun tab() {
        mFragments.add(CommodityPurchaseFragment.newInstance("1"))
        mFragments.add(CommodityPurchaseFragment.newInstance("2"))
        titles.add("竖版")
        titles.add("横版")
        //布置页面
        singleCaseAdapter = FragmentAdapter(childFragmentManager, mFragments, titles)
        view_pager!!.adapter = singleCaseAdapter
        // The limit of 4 is above the page count, so both pages stay alive when the user swipes
        // between them.
        view_pager!!.offscreenPageLimit = 4
        tl_tabs!!.setViewPager(view_pager)
        // The first tab starts bold. Each title then also gets a 15 dp size span, where true means
        // the size is in dip, and is set again so that both spans show.
        for (i in 0 until mFragments.size) {
            val title = titles[i]
            val spStr = SpannableString(title)
            val styleSpan_B = StyleSpan(if (i == 0) Typeface.BOLD else Typeface.NORMAL) //设置样式,可设置BOLD(加粗),ITALIC(斜体)等
            spStr.setSpan(styleSpan_B, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tl_tabs!!.getTitleView(i).text = spStr
            spStr.setSpan(AbsoluteSizeSpan(15, true), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            tl_tabs!!.getTitleView(i).text = spStr
        }
        view_pager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // position即索引
            override fun onPageSelected(position: Int) {
                for (i in 0 until titles.size) {
                    val title = titles[i]
                    val spStr = SpannableString(title)
                    val styleSpan_B = StyleSpan(if (i == position) Typeface.BOLD else Typeface.NORMAL) //设置样式,可设置BOLD(加粗),ITALIC(斜体)等
                    spStr.setSpan(styleSpan_B, 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tl_tabs!!.getTitleView(i).text = spStr
                    spStr.setSpan(AbsoluteSizeSpan(15, true), 0, title.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    tl_tabs!!.getTitleView(i).text = spStr
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
    }
}
