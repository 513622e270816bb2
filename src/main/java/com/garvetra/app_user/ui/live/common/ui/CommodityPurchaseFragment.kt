/*
 * Shows the goods held in the shared LiveGoodsBean list in one RecyclerView, with a layout picked
 * by a type string. newInstance puts the type into the arguments Bundle, onCreate reads it back,
 * and initView uses it to choose orientation, adapter and snapping. The goods list is handed to
 * the adapter once, when the view is set up.
 */
package com.garvetra.app_user.ui.live.common.ui

import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearSnapHelper
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.adapter.CommodityPurchaseHorizontalAdapter
import com.garvetra.app_user.ui.live.adapter.CommodityPurchaseVerticalAdapter
import com.garvetra.app_user.ui.live.common.utils.LiveGoodsBean
import com.garvetra.app_user.ui.live.common.utils.TCUtils
import function.base.fragment.BaseFragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class CommodityPurchaseFragment : BaseFragment() {
    /**
     * Stays "1" when the fragment has no arguments; if arguments exist but lack a "type" key, the
     * !! in onCreate throws instead.
     */
    var type = "1"
    /**
     * Looked up on every access, so it only works while the fragment has a view; requireView
     * throws before creation or after destruction.
     */
    private val rv_goods: RecyclerView get() = requireView().findViewById(R.id.rv_goods)

    var HorizontalAdapter: CommodityPurchaseHorizontalAdapter?=null
    var VerticalAdapter: CommodityPurchaseVerticalAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_commodity_purchase
    }

    override fun initView() {
        // Type "1" pairs a horizontal layout with the vertical adapter and a snap helper; every
        // other value, including an unknown one, pairs a vertical layout with the horizontal
        // adapter.
        if (TextUtils.equals(type,"1")){
            TCUtils.initList(activity, rv_goods, RecyclerView.HORIZONTAL, 0, R.color.TransColor);
            VerticalAdapter= CommodityPurchaseVerticalAdapter();
            rv_goods.adapter = VerticalAdapter;
            // Both branches read the same list from the LiveGoodsBean singleton, so whatever it
            // holds at this moment is what the adapter starts with.
            VerticalAdapter!!.setNewData(LiveGoodsBean.instance!!.dynamicModels);
            // LinearSnapHelper settles the row on the item nearest the centre after a scroll or
            // fling.
            LinearSnapHelper().attachToRecyclerView(rv_goods);
        }else{
            TCUtils.initList(activity, rv_goods, RecyclerView.VERTICAL, 0, R.color.TransColor);
            HorizontalAdapter= CommodityPurchaseHorizontalAdapter();
            rv_goods.adapter = HorizontalAdapter;
            HorizontalAdapter!!.setNewData(LiveGoodsBean.instance!!.dynamicModels);
        }

    }

    override fun initData() {
    }

    companion object {
        /**
         * @param param1 Parameter 1.
         * @return A new instance of fragment CommodityPurchaseFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            CommodityPurchaseFragment().apply {
                // The key "type" has to match the one onCreate reads, or onCreate throws.
                arguments = Bundle().apply {
                    putString("type", param1)
                }
            }
    }
}
