/*
 * Shows one company's detail screen, using the company id passed in the intent extras. It fetches
 * the company record and its open positions, then fills the labels, tags, intro, a media strip and
 * a map marker, and feeds the popups for more actions, navigation and the job list. initData must
 * create the popups and the adapter before the two queries start, because the query callbacks call
 * setData on them. The media strip lists video covers first, and videoList holds the matching
 * video URLs by the same index. The adapter uses that shared index to choose a play icon and the
 * preview targets, and the MapView lifecycle is forwarded from the activity callbacks.
 */
package com.zennedor.jobwanted.activity.position

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.model.LatLng
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.preview.ImageInfo
import com.zennedor.jobwanted.activity.preview.ImagePreviewActivity
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.databinding.ActivityPositionCompanyDetailsBinding
import com.zennedor.jobwanted.databinding.ItemPositionCompEnvironmentBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.pop.PopupBlockMore
import com.zennedor.jobwanted.pop.PopupJobIng
import com.zennedor.jobwanted.pop.PopupNavigation
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.FontUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils

import java.util.ArrayList
import java.util.HashMap

/**
 * 企业详情
 */
class CompanyDetailsActivity : BasicActivity<ActivityPositionCompanyDetailsBinding>(),
    IClickListener {
    private lateinit var popupBlockMore: PopupBlockMore
    private lateinit var popupJobIng: PopupJobIng
    private lateinit var popupNavigation: PopupNavigation
    private lateinit var environmentListAdapter: EnvironmentListAdapter
    /**
     * Company id read from the "id" extra and sent as comId in both queries; it stays empty if the
     * extra is missing.
     */
    private var id: String = ""
    /**
     * Only whether this is null matters: when it is non-null, queryComList adds fromMsg=1 to the
     * request.
     */
    private var fromMsg: String? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        initMap()
    }

    override fun initData() {
        popupBlockMore = PopupBlockMore(this)
        popupJobIng = PopupJobIng(this)
        popupNavigation = PopupNavigation(this)


        environmentListAdapter = EnvironmentListAdapter()
        viewBinding.rcList.adapter = environmentListAdapter


        // Labels first show only their grey prefix, and setCompInfo later rewrites them with the
        // same prefix plus the value. The last argument names the part of the text that gets
        // colour #999999.
        FontUtils.setPartColor(
            this, viewBinding.tvCompName, Color.parseColor("#999999"),
            "企业全称\t\t",
            "企业全称"
        )
        FontUtils.setPartColor(
            this, viewBinding.tvCompMan, Color.parseColor("#999999"),
            "企业法人\t\t",
            "企业法人"
        )
        FontUtils.setPartColor(
            this, viewBinding.tvCompPrice, Color.parseColor("#999999"),
            "注册资金\t\t",
            "注册资金"
        )
        FontUtils.setPartColor(
            this, viewBinding.tvCompTime, Color.parseColor("#999999"),
            "成立时间\t\t",
            "成立时间"
        )


        // Without extras neither query runs and the screen keeps its placeholder labels. Both
        // queries run after the popups and adapter above exist, since their success callbacks
        // write into them.
        intent?.extras?.let {
            fromMsg = it.getString("fromMsg")
            id = it.getString("id", "")
                queryComList()
                queryRecruitmentList()
        }
    }


    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        // The whole title bar and its right layout both report to onClickView, which acts only on
        // the ids it matches.
        viewBinding.titleBar.setOnClickListener(this)
        viewBinding.titleBar.setRightLayoutClickListener(this)

        viewBinding.tvAddress.setOnClickListener(this)

        viewBinding.btnJob.setOnClickListener(this)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnTitleLeft -> {
                finish()
            }

            // Works as a toggle: a second tap closes the open popup and returns without reopening
            // it.
            R.id.btnTitleRight -> {
                if (popupBlockMore.isShowing) {
                    popupBlockMore.dismiss()
                    return
                }
                popupBlockMore.showPopupWindow(viewBinding.titleBar)
            }

            R.id.tvAddress -> {
                popupNavigation.show()   //弹出地图
            }


            // Same toggle for the open-positions popup, whose list comes from
            // queryRecruitmentList.
            R.id.btnJob -> {
                if (popupJobIng.isShowing) {
                    popupJobIng.dismiss()
                    return
                }
                popupJobIng.showPopupWindow()
            }
        }
    }

    private fun initMap() {
        // Sets zoom 18 before any coordinates are known; setCompInfo later only moves the centre,
        // so this zoom is kept.
        var baiduMap = viewBinding.map?.map
        // 获得地图的初始状态
        val builder = MapStatus.Builder()
        builder.zoom(18.0f)
        //将这个初始状态设置到百度地图上
        baiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()))

    }

    /*MapView的生命周期--实现在Activity/Fragment时，必须实现对于的生命周期管理函数，确保在离开页面之后，能够将地图相关的资源都释放掉*/
    override fun onDestroy() {
        // MapView has to receive destroy, resume and pause from the host so its resources are
        // released when leaving the page.
        super.onDestroy()
        viewBinding.map.onDestroy()  //MapView 销毁
    }

    override fun onResume() {
        super.onResume()
        viewBinding.map.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.map.onPause()
    }


    /**
     * Video URLs aligned by index with the first entries of the media list (the video covers).
     * Item i counts as a video when i < videoList.size.
     */
    var videoList = ArrayList<String>()

    /**
     * 查询公司列表
     */
    fun queryComList() {
        // Requests a single record (limit 1, offset 0) filtered by comId.
        val map = HashMap<String, String>()
        map["limit"] = "1"
        map["offset"] = "0"
        map["comId"] = id  //公司id
        if (fromMsg != null) {
            map["fromMsg"] = "1"
        }
        HttpRequest.send(
            this, RetrofitUtils.getApiServer().queryComList(map),
            object : MyObserver<PageBean<CompanyBean>>(this) {
                override fun onSuccess(data: PageBean<CompanyBean>?) {
                    // A null page, null list or empty list leaves the screen unchanged; otherwise
                    // only element 0 is shown.
                    data?.list?.let {
                        if (it.isNotEmpty()) {
                            setCompInfo(it[0])
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)

                }
            })
    }

    /**
     * 查询公司在招职位列表
     */
    fun queryRecruitmentList() {
        // Sends only comId, with no paging parameters.
        val map = HashMap<String, String>()
        map["comId"] = id  //公司id

        HttpRequest.send(this, RetrofitUtils.getApiServer().queryRecruitmentList(map),
            object : MyObserver<PageBean<PositionBean>>() {
                override fun onSuccess(data: PageBean<PositionBean>?) {
                    data?.list?.let {
                        popupJobIng.setData(it)
                        // The button shows the count, e.g. a list of 3 positions gives "在招职位（3）".
                        viewBinding.btnJob.text = "在招职位（${it.size}）"
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    fun setCompInfo(bean: CompanyBean) {
        //加载图片，
        ImageLoadUtils.showImageView(this, bean.logo, viewBinding.ivIcon)
        // The title uses the alias when it is non-empty, otherwise the full name.
        viewBinding.tvCorporation.text = if (!TextUtils.isEmpty(bean.alias)) bean.alias else bean.name

        //企业行业标签
        var list = ArrayList<String>()
        // Builds the tag line from whichever of industry, years since founding and scale are
        // present, joined by two tabs. Scale commas become hyphens, e.g. "20,99" becomes "20-99人".
        bean.industry?.let { list.add(it) }
        //成立时间
        bean.registerTime?.let { list.add("成立${ContentFormatUtils.getCompTime(it)}年") }
        bean.scale?.let { list.add("${it.replace(",", "-")}人") }
        viewBinding.tvTags.text = list.joinToString("\t\t")
        //标签,在招氛围
        viewBinding.tag.tags = bean.benefits?.split(",")
        //企业简介
        viewBinding.etvInfo.setContent(bean.intro ?: "")

        //图集
        list = ArrayList()
        // Video covers are inserted at index 0, ahead of the environment images. For example,
        // videoImg "a,b" and imgEnv "c" give [a,b,c], with videoList holding the two matching
        // video URLs.
        bean.imgEnv?.let { list.addAll(it.split(",")) }
        bean.videoImg?.let {
            list.addAll(0, it.split(","))                         //视频
            videoList.clear()
            videoList.addAll((bean.video ?: "").split(","))
        }


        environmentListAdapter.data = list

        //地址
        popupNavigation.setData(
            (bean.lat?.toDoubleOrNull() ?: 0.0), (bean.lng?.toDoubleOrNull() ?: 0.0),
            bean.address ?: ""
        )
        viewBinding.tvAddress.text = bean.address ?: ""

        //切换地图位置到当前公司的位置
        val nowlatlng = LatLng(   //图标当前位置
            (bean.lat?.toDoubleOrNull() ?: 0.0), (bean.lng?.toDoubleOrNull() ?: 0.0)
        )
        //描绘位置
        //定义Maker坐标点
        val descriptor = BitmapDescriptorFactory.fromResource(R.drawable.icon_dw_blue)
        val option = MarkerOptions().position(nowlatlng)
            .icon(descriptor)
        // Adds a marker overlay at the company position, then recentres the map there while
        // keeping the zoom set in initMap.
        viewBinding.map?.map?.addOverlay(option)
        viewBinding.map?.map?.setMapStatus(MapStatusUpdateFactory.newLatLng(nowlatlng))


        FontUtils.setPartColor(
            this, viewBinding.tvCompName, Color.parseColor("#999999"),
            "企业全称\t\t${bean.name}",
            "企业全称"
        )
        FontUtils.setPartColor(
            this, viewBinding.tvCompMan, Color.parseColor("#999999"),
            "企业法人\t\t${bean.legal}",
            "企业法人"
        )
        FontUtils.setPartColor(
            this, viewBinding.tvCompPrice, Color.parseColor("#999999"),
            "注册资金\t\t${bean.capital}",
            "注册资金"
        )

        // registerTime falls back to an empty string here, so the label shows only its prefix when
        // the value is missing.
        FontUtils.setPartColor(
            this, viewBinding.tvCompTime, Color.parseColor("#999999"),
            "成立时间\t\t${bean.registerTime ?: ""}",
            "成立时间"
        )

        // The more-actions popup receives the whole company record.
        popupBlockMore.setData(bean)
    }


    /**
     * Declared inner so each item can read videoList and start the preview from the activity.
     */
    inner class EnvironmentListAdapter :
        CommonRecyclerAdapter<String, ItemPositionCompEnvironmentBinding>(
            this@CompanyDetailsActivity, R.layout.item_position_comp_environment
        ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemPositionCompEnvironmentBinding?,
            bean: String?
        ) {
            // The leading spacer vLeft appears only on the first item.
            if (holder?.layoutPosition ?: 0 == 0) {
                viewBinding?.vLeft?.visibility = View.VISIBLE
            } else {
                viewBinding?.vLeft?.visibility = View.GONE
            }

            // The play icon shows while position < videoList.size. With two videos, positions 0
            // and 1 show it and position 2 hides it.
            viewBinding?.ivPlay?.visibility =
                if (holder?.layoutPosition ?: 0 > videoList.size - 1) View.GONE else View.VISIBLE

            ImageLoadUtils.showImageView(this@CompanyDetailsActivity,
                bean, viewBinding?.rivCover)


            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // Builds the preview list from the whole adapter data, not just the tapped
                    // item. The first videoList.size entries get the video URL as their big image,
                    // the rest reuse the image URL, and the preview opens at the tapped position.
                    var index = 0
                    val mList:ArrayList<ImageInfo>  = ArrayList<ImageInfo>()
                    data.forEach {imageUrl ->
                        var imageInfo = ImageInfo()

                        // 前面的条目是视频封面，大图换成对应的视频地址
                        if(index<=videoList.size-1){
                            imageInfo.thumbnailUrl = imageUrl
                            imageInfo.bigImageUrl = videoList[index]
                            mList.add(imageInfo)
                        }else{
                            imageInfo.thumbnailUrl = imageUrl
                            imageInfo.bigImageUrl = imageUrl
                            mList.add(imageInfo)
                        }
                        index++
                    }

                    val bundle = Bundle()
                    bundle.putSerializable(ImagePreviewActivity.IMAGE_INFO, mList)
                    bundle.putInt(ImagePreviewActivity.CURRENT_ITEM, holder?.layoutPosition?:0)
                    mystartActivity(ImagePreviewActivity::class.java,bundle)
                }
            })
        }
    }

}
