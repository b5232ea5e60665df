/*
 * Shows one job's positions as a refreshable, pageable list under a banner of hot companies. Both
 * lists are loaded from the API with the same area, coordinates, sort order and job id. The type
 * tabs, the sort tabs, pull-to-refresh and load-more all update that shared state and then
 * re-query, and most of them re-query both lists. The area picker and the filter screen return
 * their choices through onActivityResult. The area is also kept in companion fields, so every
 * instance of this fragment shares it.
 */
package com.zennedor.jobwanted.fragment.position

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SizeUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.activity.position.JobScreenActivity
import com.zennedor.jobwanted.activity.position.SelectCityActivity
import com.zennedor.jobwanted.adapter.PositionAdapter
import com.zennedor.jobwanted.bean.CompanyBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.PositionBean
import com.zennedor.jobwanted.bean.RegionListBean
import com.zennedor.jobwanted.databinding.BannerItemPositionBinding
import com.zennedor.jobwanted.databinding.FragmentPositionContentBinding
import com.zennedor.jobwanted.fragment.BasicFragment
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.ContentFormatUtils
import com.zennedor.jobwanted.utils.LoactionPermissonUtils
import com.zennedor.jobwanted.utils.LocationMapUtils
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import com.google.gson.reflect.TypeToken
import com.qmuiteam.qmui.layout.IQMUILayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

/**
 * Mutable fields hold the current query. Every request reads them when it is sent, so a field must
 * be set before the query call that should use it.
 */
class PositionContentFragment : BasicFragment<FragmentPositionContentBinding>(), IClickListener {
    //职位列表数据适配器
    lateinit var adapter: PositionAdapter
    
    //定义请求参数
    private val paramMap = HashMap<String, String>()

    //当前筛选框选中的筛选数据
    private val selectScreenMap = HashMap<String, String>()

    //职位ID
    private var jobId = ""

    //纬度
    var lat = ""

    //经度
    var lng = ""

    //排序参数  0：最新 1：离我最近
    private var orderBy = "0"

    //招聘类型
    private var recruitmentType = "0"

    /**
     * Restores the last area id, area name and coordinates from shared preferences. Each value is
     * turned into a string, and a missing key falls back to "".
     */
    override fun initView() {
        viewBinding.layoutContent.setRadius(SizeUtils.dp2px(8f), IQMUILayout.HIDE_RADIUS_SIDE_BOTTOM)
        areaId = SharedPreferencesUtils.getParam("areaId", "").toString()
        viewBinding.btnArea.text = SharedPreferencesUtils.getParam("areaName", "").toString()
        lat = SharedPreferencesUtils.getParam("lat", "").toString()
        lng = SharedPreferencesUtils.getParam("lng", "").toString()
    }

    /**
     * Creates the adapter before the first query. queryRecruitmentList reads adapter.data, so any
     * query that runs before this assignment would throw on the uninitialized lateinit field.
     */
    override fun initData() {
        adapter = PositionAdapter(requireActivity())
        //将数据适配器绑定到列表
        viewBinding.list.adapter = adapter
        // The banner starts with an empty list; queryComList later replaces its data and sets the
        // indicator count.
        viewBinding.banner.addBannerLifecycleObserver(requireActivity())
            .setAdapter(BannerPositionAdapter(ArrayList()))
        //获取传值参数
        arguments?.let {
            jobId = it.getString("id", "")
        }
        //获取轮播公司列表
        queryComList()
        //查询最新职位列表数据
        queryRecruitmentList(true)
    }

    /**
     * Wires the area button, banner paging, type tabs, sort tabs, refresh/load-more and the filter
     * button; each input ends in a fresh query.
     */
    override fun addListener() {
        viewBinding.btnArea.setOnClickListener(this)
        viewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            // Only page selection matters: it moves the custom indicator to the shown page.
            override fun onPageSelected(position: Int) {
                viewBinding.mIndicator.changeIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
        // All three tabs are reset to normal weight first, so only the checked one ends up bold.
        // After that both lists reload from offset 0 with the new type.
        viewBinding.gpType.setOnCheckedChangeListener { radioGroup, checkedId ->
            viewBinding.rbTj.setTypeface(null, Typeface.NORMAL);
            viewBinding.rbSx.setTypeface(null, Typeface.NORMAL);
            viewBinding.rbJz.setTypeface(null, Typeface.NORMAL);
            // An unknown id leaves recruitmentType unchanged, but the reload below still runs.
            when (checkedId) {
                R.id.rbTj -> {
                    recruitmentType = "0"
                    viewBinding.rbTj.setTypeface(null, Typeface.BOLD);
                }
                R.id.rbSx -> {
                    recruitmentType = "2"
                    viewBinding.rbSx.setTypeface(null, Typeface.BOLD);
                }
                R.id.rbJz -> {
                    recruitmentType = "1"
                    viewBinding.rbJz.setTypeface(null, Typeface.BOLD);
                }
                else -> {}
            }
            queryComList()
            queryRecruitmentList(true)
        }
        // Switching the sort reloads both lists. For "nearby" the query waits for a fresh location
        // fix if location permission is granted.
        viewBinding.gpFilter.setOnCheckedChangeListener { radioGroup, checkedId ->
            when (checkedId) {
                R.id.rbNews -> {
                    orderBy = "0"
                    queryComList()
                    queryRecruitmentList(true)
                }
                R.id.rbNearby -> {
                    orderBy = "1"
                    //检查是否已有定位权限
                    if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // The loading indicator covers the wait for the location callback and is
                        // stopped in that callback.
                        startLoading()
                        //定位到当前位置
                        LocationMapUtils.getInstance(requireActivity())
                            .startLocation(object : BDAbstractLocationListener() {
                                override fun onReceiveLocation(location: BDLocation?) {
                                    stopLoading()
                                    // A null fix stops loading but sends no query, so the list
                                    // keeps the previous order until the user acts again.
                                    if (location != null) {
                                        lat = location.latitude.toString()
                                        lng = location.longitude.toString()
                                        queryComList()
                                        queryRecruitmentList(true)
                                    }

                                }
                            })
                    } else {
                        // Without permission, the "nearby" query uses whatever lat/lng were
                        // restored from preferences, which may be "".
                        queryComList()
                        queryRecruitmentList(true)
                    }
                }
                else -> {

                }
            }
        }
        //下拉刷新和上拉加载
        viewBinding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            // Refresh reloads the banner and restarts the list at offset 0.
            override fun onRefresh(refreshLayout: RefreshLayout) {
                queryComList()
                queryRecruitmentList(true)
            }

            // Load-more appends the next page after the items already shown, and also reloads the
            // banner's first page again.
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                queryComList()
                queryRecruitmentList(false)
            }
        })
        //选择筛选
        viewBinding.btnScreen.setOnClickListener(this)
    }


    //页面所有点击事件
    override fun onClickView(view: View?) {
        // A null view or any other id falls through and does nothing.
        when (view?.id) {
            //地区选择
            R.id.btnArea -> {
                // Passes the current area id and the button's text to the city picker, which is
                // expected to answer with result code 101 under request 101.
                val bean = RegionListBean()
                bean.id = areaId
                bean.name = viewBinding.btnArea.text.toString()
                val bundle = Bundle()
                bundle.putSerializable("data", bean)
                mystartActivityForResult(SelectCityActivity::class.java, bundle, 101)
            }
            //职位筛选
            R.id.btnScreen -> {
                val bundle = Bundle()
                // An empty filter map is sent as "" instead of "{}", so the filter screen gets an
                // empty value when nothing is selected.
                if (selectScreenMap.isNotEmpty()) {
                    bundle.putString("screenData", GsonUtils.toJson(selectScreenMap))
                } else {
                    bundle.putString("screenData", "")
                }
                mystartActivityForResult(JobScreenActivity::class.java, bundle, 200)
            }
        }
    }

    /**
     * 查询职位列表数据
     */
    fun queryRecruitmentList(isRefresh: Boolean) {
        //获取列表当前条数
        val size = adapter.data.size
        //设置起始条数
        val offset = if (isRefresh) 0 else size
        // Offset is 0 on refresh; otherwise it is the number of items already loaded. For example,
        // with 20 rows shown, load-more sends offset "20" and appends what comes back.
        paramMap["limit"] = PageBean.PAGE_SIZE.toString()
        paramMap["offset"] = offset.toString()
        paramMap["jobId"] = jobId
        paramMap["areaId"] = areaId
        paramMap["lat"] = lat
        paramMap["lng"] = lng
        paramMap["orderBy"] = orderBy
        // A type picked on the filter screen stands in for the tab's type.
        if (!selectScreenMap.containsKey("类型")) paramMap["recruitmentType"] = recruitmentType
        // Both callbacks close the refresh/load-more animation, so the layout does not stay in its
        // loading state on either outcome.
        HttpRequest.send(requireActivity(),
            RetrofitUtils.getApiServer().queryRecruitmentList(paramMap),
            object : MyObserver<PageBean<PositionBean>>(requireActivity()) {
                override fun onSuccess(data: PageBean<PositionBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    val list = data?.list
                    // With a null page or list, only the animation is closed; the rows and the
                    // no-more-data flag stay as they were.
                    if (data != null && list != null) {
                        if (isRefresh) {
                            adapter.setData(list)
                        } else {
                            adapter.addData(list)
                        }
                        // Marking the last page stops further load-more calls until a refresh
                        // resets the flag through the next response.
                        viewBinding.refreshLayout.setNoMoreData(data.isLastPage)
                    }
                }

                // On failure the message is shown as a toast and the current rows are kept.
                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                }
            })
    }

    /**
     * 获取公司轮播列表
     */
    fun queryComList() {
        //定义请求参数
        val map: HashMap<String, String> = HashMap()
        //设置请求条数
        map["limit"] = "10"
        //设置起始条数为0，无论刷新还是加载更多，都加载第一页
        map["offset"] = "0"
        // Unlike the list request, the banner request never includes a recruitment type or any
        // filter-screen keys. It always asks for 10 hot companies.
        map["jobId"] = jobId
        map["areaId"] = areaId
        map["lat"] = lat
        map["lng"] = lng
        map["orderBy"] = orderBy
        //是否热门
        map["hot"] = "1"
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().queryComList(map),
            object : MyObserver<PageBean<CompanyBean>>() {
                // This callback also closes the refresh layout, so whichever of the two requests
                // finishes first ends the animation.
                override fun onSuccess(data: PageBean<CompanyBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    data?.let {
                        it.list?.let {
                            viewBinding.banner.adapter.setDatas(it)
                            // The indicator count follows the banner's list size, keeping dot
                            // count and page count equal.
                            viewBinding.mIndicator.initIndicatorCount(it.size)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                }
            })
    }

    private fun getLocationData() {
        LoactionPermissonUtils.checkPermission(object : OnCallback<Int> {
            override fun callback(t: Int) {
                if (-1 == t) {
                    queryComList()
                    queryRecruitmentList(false)
                } else {
                    startLoading()
                    //定位到当前位置
                    LocationMapUtils.getInstance(requireActivity())
                        .startLocation(object : BDAbstractLocationListener() {
                            override fun onReceiveLocation(location: BDLocation?) {
                                stopLoading()
                                if (location != null) {
                                    lat = location.latitude.toString()
                                    lng = location.longitude.toString()
                                    queryComList()
                                    queryRecruitmentList(true)
                                }

                            }
                        })

                }
            }
        })
    }

    /**
     * The area picker's result code is 101, not RESULT_OK. The filter screen uses request 200 with
     * RESULT_OK, so the two branches never match the same result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (101 == requestCode && 101 == resultCode) {
            data?.let {
                val regionBean = it.extras?.getSerializable("data") as RegionListBean?
                regionBean?.let {
                    // A null id or name becomes "". The new areaId is stored in the shared
                    // companion field that both queries read.
                    areaId = it.id ?: ""
                    viewBinding.btnArea.text = it.name ?: ""
                    queryComList()
                    queryRecruitmentList(true)
                }
            }
        } else {
            //筛选数据
            if (resultCode == Activity.RESULT_OK && requestCode == 200) {
                // An empty or missing result is ignored entirely, so the previous filters and
                // request keys stay in effect.
                val screenData = data?.extras?.getString("screenData") ?: ""
                if (screenData.isNotEmpty()) {
                    val screenMap: HashMap<String, String> = GsonUtils.fromJson<HashMap<String, String>>(
                        screenData,
                        object : TypeToken<HashMap<String, String>>() {}.rawType
                    )
                    // The four filter keys are removed before rebuilding. Without this, a category
                    // the user cleared would still be sent with its old value.
                    paramMap.remove("shapeStr")
                    paramMap.remove("recruitmentType")
                    paramMap.remove("expStr")
                    paramMap.remove("eduStr")
                    // Labels outside the four handled ones are still kept in selectScreenMap for
                    // the next screen visit, but they add nothing to the request.
                    selectScreenMap.clear()
                    if (screenMap.isNotEmpty()) {
                        for (screen in screenMap) {
                            selectScreenMap[screen.key] = screen.value
                            when (screen.key) {
                                "企业性质" -> {
                                    // Each handled label maps its value to a code. For example,
                                    // "私有" sends shapeStr "2", and an unlisted value sends ""
                                    // instead of removing the key.
                                    paramMap["shapeStr"] = when (screen.value) {
                                        "国有" -> {
                                            "1"
                                        }
                                        "私有" -> {
                                            "2"
                                        }
                                        "外资/合资" -> {
                                            "3"
                                        }
                                        "事业单位" -> {
                                            "4"
                                        }
                                        "非盈利性质" -> {
                                            "5"
                                        }
                                        "其它" -> {
                                            "0"
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                }
                                "学历" -> {
                                    // For example, "本科" sends eduStr "4", and any value not listed
                                    // here sends "".
                                    paramMap["eduStr"] = when (screen.value) {
                                        "初中及以下" -> {
                                            "0"
                                        }
                                        "高中" -> {
                                            "2"
                                        }
                                        "中专/中技" -> {
                                            "1"
                                        }
                                        "专科" -> {
                                            "3"
                                        }
                                        "本科" -> {
                                            "4"
                                        }
                                        "本科以上" -> {
                                            "5"
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                }
                                "工作经验" -> {
                                    // For example, "1-3年" sends expStr "4", and "不限" sends "0".
                                    paramMap["expStr"] = when (screen.value) {
                                        "在校生" -> {
                                            "1"
                                        }
                                        "应届生" -> {
                                            "2"
                                        }
                                        "1年以内" -> {
                                            "3"
                                        }
                                        "1-3年" -> {
                                            "4"
                                        }
                                        "3-5年" -> {
                                            "5"
                                        }
                                        "5-10年" -> {
                                            "6"
                                        }
                                        "10年以上" -> {
                                            "7"
                                        }
                                        "不限" -> {
                                            "0"
                                        }
                                        else -> {
                                            ""
                                        }
                                    }

                                }
                                "类型" -> {
                                    paramMap["recruitmentType"] = when (screen.value) {
                                        "残疾人" -> {
                                            "3"
                                        }
                                        "退役军人" -> {
                                            "5"
                                        }
                                        "高校毕业生" -> {
                                            "4"
                                        }
                                        else -> {
                                            ""
                                        }
                                    }
                                }

                            }
                        }
                    }
                    // Only the position list reloads after filtering; the banner query does not
                    // use these keys.
                    queryRecruitmentList(true)
                }
            }
        }
    }

    /**
     * Inner class, so it can use the fragment's layoutInflater, requireActivity and
     * mystartActivity. Each page shows one CompanyBean.
     */
    inner class BannerPositionAdapter(datas: MutableList<CompanyBean>) :
        BannerAdapter<CompanyBean, CommonRecyclerHolder>(datas) {
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CommonRecyclerHolder {
            val view = layoutInflater.inflate(
                R.layout.banner_item_position,
                parent,
                false
            )

            // The holder gets the inflated item view and a separately inflated binding of the same
            // layout. Lookups by id such as R.id.ivIcon go through the holder.
            return CommonRecyclerHolder(
                requireActivity(),
                view,
                BannerItemPositionBinding.inflate(layoutInflater)
            )
        }

        override fun onBindView(
            holder: CommonRecyclerHolder?,
            data: CompanyBean?,
            position: Int,
            size: Int,
        ) {
            // A null company leaves the recycled page showing whatever it was last bound to.
            data?.let {
                holder?.setImageByUrl(R.id.ivIcon, it.logo)
                // The alias is shown when it is non-empty; otherwise the full company name is
                // used.
                if (!TextUtils.isEmpty(it.alias)) {
                    holder?.setText(R.id.tvCorporation, it.alias)
                } else {
                    holder?.setText(R.id.tvCorporation, it.name)
                }
                // Only the tags that are present are added, so a company with no industry,
                // registration time or scale gets an empty tag line.
                val comTags = ArrayList<String>()
                it.industry?.let {
                    comTags.add(it)
                }
                it.registerTime?.let {
                    comTags.add("成立" + ContentFormatUtils.getCompTime(it) + "年")
                }
                it.scale?.let {
                    // The scale string gets its commas turned into dashes. For example, "100,499"
                    // is shown as "100-499人".
                    comTags.add(it.replace(",", "-") + "人")
                }
                // Tags are separated by two tab characters rather than a separate view per tag.
                holder?.setText(R.id.tvTags, comTags.joinToString("\t\t"))
                it.recruitmentNames?.let {
                    val positionSplit = it.split(",")
                    // With more than two names only the first two are listed. For example, "A,B,C"
                    // gives "A、B等3个岗位".
                    if (positionSplit.size > 2) {
                        holder?.setText(
                            R.id.tvPosition,
                            positionSplit[0] + "、" + positionSplit[1] + "等" + positionSplit.size + "个岗位"
                        )
                    } else {
                        // For example, "A,B" gives "A、B2个岗位". An empty string splits into one
                        // empty item, giving "1个岗位".
                        holder?.setText(
                            R.id.tvPosition,
                            positionSplit.joinToString("、") + positionSplit.size + "个岗位"
                        )
                    }
                }
                val layout: LinearLayout? = holder?.getView(R.id.layout)
                // The click handler captures this page's company (the let's it) and opens its
                // details with the company id under the "id" key.
                layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("id", it.id)
                        mystartActivity(CompanyDetailsActivity::class.java, bundle)
                    }
                })
            }
        }
    }

    /**
     * Shared by every instance of this fragment. areaId is read by both queries, and area keeps
     * the last shown area name.
     */
    companion object {
        @JvmStatic
        var area = ""

        //城市Id
        var areaId = ""
    }

    /**
     * Saves the button's area name into the shared field before the fragment pauses, so other code
     * can read it while this page is not visible.
     */
    override fun onPause() {
        area = viewBinding.btnArea.text.toString()
        super.onPause()
    }
}
