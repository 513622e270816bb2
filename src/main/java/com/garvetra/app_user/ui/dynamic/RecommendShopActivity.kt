/*
 * Lets the user pick a recommended shop and hands the choice back to the activity that started it.
 * loadListData first asks MapLocationUtil for the current position. The location callback then
 * calls getRecommendShop, which queries DynamicApi, parses the "data" array into
 * RecommendShopModel items and passes them to setListData. Each row shows the store's name,
 * address and avatar. Tapping a row returns that model with RESULT_OK, while the cancel text
 * closes the screen with no data.
 */
package com.garvetra.app_user.ui.dynamic

import android.app.Activity
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.JsonUtils
import com.garvetra.app_user.R
import com.garvetra.app_user.http.ApiHelper
import com.garvetra.app_user.http.BaseRestApi
import com.garvetra.app_user.model.RecommendShopModel
import com.garvetra.app_user.ui.dynamic.api.DynamicApi

import function.adapter.viewholder.BaseViewHolder
import function.base.activity.RefreshActivity
import function.callback.ICallback1
import function.utils.JSONUtils
import function.utils.MapLocationUtil
import function.utils.imageloader.ImageLoader
import function.utils.navigationbar.NavigationBar

import java.util.ArrayList

class RecommendShopActivity:RefreshActivity<RecommendShopModel>() {

    companion object {
        /**
         * The caller must handle the answer in onActivityResult under requestCode; on success the
         * result intent carries the chosen shop under the "shop_info" key.
         */
        fun startForResult(context: Activity, requestCode: Int) {
            val intent = Intent(context, RecommendShopActivity::class.java)
            context.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * With load-more off, each refresh shows only the page that one getRecommendShop call returns.
     */
    override fun getEnableLoadMore(): Boolean {
        return false
    }

    override fun showLoadingStatusLayout(): Boolean {
        return true
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_recommend_shop
    }

    override fun setTitleBar() {
        NavigationBar.getInstance(this)
            .setTitle(getString(R.string.recommend_shop))
            .setRightText(getString(R.string.cancel))
            .setRightTextColor(ContextCompat.getColor(this, R.color.color_999999))
            .setRightClickListener {
                // Finishing without setResult gives the caller RESULT_CANCELED and no intent data.
                finish()
            }
            .builder()
    }

    override fun getSpacingInPixels(): Int {
        return 2
    }

    override fun initData() {}


    /**
     * Location arrives asynchronously, so the list is filled only after one of the two callbacks
     * fires.
     */
    override fun loadListData() {
        MapLocationUtil.getInstance(this).startLocation(this,
            object : MapLocationUtil.LocationCallBack {
                override fun onSuccess(aMapLocation: AMapLocation) {
                    getRecommendShop(
                        aMapLocation.latitude.toString(),aMapLocation.longitude.toString()
                    )
                }

                override fun onError(errorCode: Int, errorMsg: String) {
                    // A failed location lookup still triggers the request, with empty coordinates,
                    // so the list does not stay in its loading state.
                    getRecommendShop("","")
                }
            })
    }

    fun getRecommendShop(
        mLatitude: String,
        mLongitude: String
    ) {
        // Arguments go to DynamicApi as null, longitude, latitude, then kPage from the base class;
        // if filterError rejects the response, setListData is not called and the list is not
        // updated.
        DynamicApi(this, ICallback1<BaseRestApi> {
            if (ApiHelper.filterError(it)) {
                val jsonArray = JsonUtils.getJSONArray(it.responseData, "data", null)
                if (jsonArray != null) {
                    val dynamicModels = JSONUtils.getObjectList(
                        jsonArray,
                        RecommendShopModel::class.java
                    )
                    setListData(dynamicModels)
                } else {
                    // A response with no "data" array is shown as an empty list, so the refresh
                    // still completes.
                    setListData(ArrayList())
                }
            }
        }).getRecommendShop(null, mLongitude, mLatitude, kPage)
    }

    override fun getViewHolder(viewType: Int): RecyclerView.ViewHolder {
        return BaseViewHolder(inflateContentView(R.layout.item_rv_recommend_shop))
    }

    override fun BindViewHolder(
        viewHolder: RecyclerView.ViewHolder,
        viewType: Int,
        position: Int,
        data: Any
    ) {
        // The cast holds only because every item reaches the adapter through setListData in
        // getRecommendShop.
        val recommendShopModel = data as RecommendShopModel
        viewHolder as BaseViewHolder
        val name=viewHolder.findViewById<TextView>(R.id.tv_name)
        val address=viewHolder.findViewById<TextView>(R.id.tv_address)
        val shopIcon=viewHolder.findViewById<ImageView>(R.id.iv_shop_icon)
        name.text=recommendShopModel.storeName
        address.text=recommendShopModel.detailAddress
        // The default mipmap image is passed as the placeholder for the avatar.
        ImageLoader.loadImage(this, shopIcon, recommendShopModel.storeAvatar,R.mipmap.icon_default_image)
        viewHolder.itemView.setOnClickListener {
            val intent = Intent()
            // Passing the model as an extra compiles only if RecommendShopModel is Serializable or
            // Parcelable.
            intent.putExtra("shop_info", recommendShopModel)
            setResult(Activity.RESULT_OK,intent)
            finish()
        }
    }
}
