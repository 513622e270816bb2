/*
 * Sets up a vertical RecyclerView with a LiveFanListAdapter for a live room's fan list. A type
 * string travels through the arguments Bundle as in CommodityPurchaseFragment: newInstance stores
 * it and onCreate reads it. initView builds and attaches the adapter without giving it any items,
 * and initData does nothing.
 */
package com.garvetra.app_user.ui.live.common.ui

import android.os.Bundle
import com.garvetra.app_user.R
import com.garvetra.app_user.ui.live.adapter.LiveFanListAdapter
import com.garvetra.app_user.ui.live.common.utils.TCUtils
import function.base.fragment.BaseFragment
import androidx.recyclerview.widget.RecyclerView
import kotlin.jvm.JvmStatic

class LiveFanListFragment : BaseFragment() {
    /**
     * Defaults to "1" without arguments; if arguments exist but lack the "type" key, onCreate
     * throws on the !!.
     */
    var type = "1"
    /**
     * Resolved on each access through requireView, so it must only be used while the view exists.
     */
    private val rv_fan_list: RecyclerView get() = requireView().findViewById(R.id.rv_fan_list)

    var liveFanListAdapter:LiveFanListAdapter?=null;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getString("type")!!
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_live_fan_list
    }

    override fun initView() {
        // Passes the fragment's context; TCUtils receives the same orientation, 0 and colour style
        // as the goods list.
        TCUtils.initList(context,rv_fan_list,RecyclerView.VERTICAL,0,R.color.TransColor);
        liveFanListAdapter = LiveFanListAdapter();
        rv_fan_list.adapter = liveFanListAdapter;

        val ll = ArrayList<String>()
        ll.add("")
        ll.add("")
        ll.add("")
        ll.add("")
        ll.add("")
        ll.add("")

    }

    override fun initData() {
    }

    companion object {
        /**
         * @param param1 Parameter 1.
         * @return A new instance of fragment LiveFanListFragment.
         */
        @JvmStatic
        fun newInstance(param1: String) =
            LiveFanListFragment().apply {
                // Must use the same "type" key that onCreate reads.
                arguments = Bundle().apply {
                    putString("type", param1)
                }
            }
    }
}
