/*
 * Builds the job-listing tab: it settles a region id, fetches the user's job intentions and shows
 * one PositionContentFragment page per intention under a scrolling tab strip. Control starts in
 * initData, which either resolves a default region (logged out) or goes straight to loadData
 * (logged in). Location events arriving over EventBus run getLocation, which stores coordinates
 * and, when logged out, matches the located city and district against the region tree in
 * getAllCity, falling back to getDefCity. Every region path ends in loadData, and regions are
 * shared with other screens through the "lat", "lng", "areaId" and "areaName" preference keys. The
 * pager adapter field is created once and then reused.
 */
package com.zennedor.jobwanted.fragment

import android.Manifest
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.personal.JobIntentionActivity
import com.zennedor.jobwanted.activity.position.SearchHistoryActivity
import com.zennedor.jobwanted.adapter.CommonViewPagerAdapter2
import com.zennedor.jobwanted.bean.AllCityBean
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.UserJobWanted
import com.zennedor.jobwanted.databinding.FragmentPositionBinding
import com.zennedor.jobwanted.fragment.position.PositionContentFragment
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoactionPermissonUtils
import com.zennedor.jobwanted.utils.LocationMapUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.jobwanted.view.ScaleTransitionPagerTitleView
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.update.UpdataAPP
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.SharedPreferencesUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PositionFragment : BasicFragment<FragmentPositionBinding>() ,IClickListener{

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle,false)
        // Logged-out users get the tip text instead of the tab strip; loadData and getWantedList
        // repeat this toggle whenever pages are rebuilt.
        if(LoginUtils.isUnLogin()){
            viewBinding.magicIndicator.visibility = View.GONE
            viewBinding.tvTips.visibility = View.VISIBLE
        }else{
            viewBinding.magicIndicator.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.GONE
        }

        // The registration check keeps a second initView call from registering twice, which
        // EventBus rejects; onDestroy undoes it.
        if(!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun initData() {
        // Region resolution runs before pages are built, so content fragments can read "areaId"
        // from preferences.
        showLocationDialog()
        if(!LoginUtils.isUnLogin())
            activityDay()

        //更新apk
        UpdataAPP.checkUpdata(requireActivity(),com.zennedor.jobwanted.http.HttpUrls.API_HOST + "user/common/checkUpdate")
    }

    /**
     * Logged-out users get one placeholder intention with blank name and id, so the pager still
     * holds exactly one content page. Logged-in users trigger the network fetch instead.
     */
    fun loadData(){
        if(LoginUtils.isUnLogin()){
            viewBinding.magicIndicator.visibility = View.GONE
            viewBinding.tvTips.visibility = View.VISIBLE

            val dataList = ArrayList<UserJobWanted>()
            val bean = UserJobWanted()
            bean.jobName = ""
            bean.jobId = ""
            dataList.add(bean)
            initCommonNavigator(dataList)
        }else{
            viewBinding.magicIndicator.visibility = View.VISIBLE
            viewBinding.tvTips.visibility = View.GONE
            getWantedList()
        }


    }

    /**
     * 获取用户求职意向
     */
    fun getWantedList(){
        // A null result leaves the pager untouched. An empty list is handled like the logged-out
        // case: the tip shows and one blank placeholder page is built.
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getWantedList(), object : MyObserver<List<UserJobWanted>>(requireActivity()) {
            override fun onSuccess(data: List<UserJobWanted>?) {
                data?.let {
                    if(it.isEmpty()){
                        viewBinding.magicIndicator.visibility = View.GONE
                        viewBinding.tvTips.visibility = View.VISIBLE

                        val dataList = ArrayList<UserJobWanted>()
                        val bean = UserJobWanted()
                        bean.jobName = ""
                        bean.jobId = ""
                        dataList.add(bean)
                        initCommonNavigator(dataList)
                    }else{
                        initCommonNavigator(data)
                    }

                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                // Failure only shows the server message; existing pages stay as they were.
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 未登录获取默认地区，已登录加载数据
     */
    private fun showLocationDialog(){
        // No location is requested here; the default region is used until a location event calls
        // getLocation.
        if(LoginUtils.isUnLogin()){
            getDefCity()
        }else{
            loadData()
        }

    }

    fun getLocation(){
        LoactionPermissonUtils.checkPermission(object : OnCallback<Int> {
            override fun callback(state: Int) {
                // A state of -1 from the permission check takes the same path as
                // showLocationDialog, so pages still load without a location.
                if(state==-1){
                    if(LoginUtils.isUnLogin()){
                        getDefCity()
                    }else{
                        loadData()
                    }
                }else{
                    // The loading indicator is cleared in onReceiveLocation; a null location only
                    // clears it and changes nothing else.
                    startLoading()
                    LocationMapUtils.getInstance(requireActivity())
                        .startLocation(object : BDAbstractLocationListener(){
                            override fun onReceiveLocation(location: BDLocation?) {
                                stopLoading()
                                location?.let {
                                    val lat = it.getLatitude().toString()
                                    val lng = it.getLongitude().toString()
                                    val city = it.city
                                    val district = it.district
                                    // Coordinates are stored as decimal strings, for example 30.25
                                    // and 120.16 become "30.25" and "120.16".
                                    SharedPreferencesUtils.setParam( "lat", lat)
                                    SharedPreferencesUtils.setParam( "lng", lng)
                                    if(LoginUtils.isUnLogin()){
                                        // A fix without city or district falls back to the default region.
                                        if (city == null || district == null) getDefCity() else getAllCity(city,district)
                                    }else{
                                        // Logged-in users keep their saved region; only pages are
                                        // reloaded.
                                        loadData()
                                    }
                                }
                            }
                        })


                }
            }

        })
    }

    /**
     * 获取所有的省市区 通过定位省市 匹配获取 截取到的ID
     */
    fun getAllCity( city: String, district: String){
        // Only second- and third-level entries are compared; first-level entries just supply their
        // subList. The first third-level entry that matches stores its id and name, calls loadData
        // and returns, so no later match can overwrite it.
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getAllCity(),
            object : MyObserver<List<AllCityBean>>(requireActivity()) {
                override fun onSuccess(data: List<AllCityBean>?) {

                    data?.let{
                        for (bean in it) {
                            if(null == bean.subList) continue;
                            for (second_bean in bean.subList!!) {
                                if(null==second_bean.subList) continue;
                                for (three_bean in second_bean.subList!!) {
                                    // Matching works both ways so suffix differences don't matter:
                                    // a located city "Hangzhou City" contains the entry name
                                    // "Hangzhou", and an entry name "Xihu District" contains a
                                    // located district "Xihu".
                                    if(city.contains(second_bean.name?:"") && district.contains(three_bean.name?:"")){
                                        SharedPreferencesUtils.setParam("areaId",three_bean.id)
                                        SharedPreferencesUtils.setParam("areaName", three_bean.name)
                                        loadData()
                                        return
                                    }else if((second_bean.name?:"").contains(city)
                                        && (three_bean.name?:"").contains(district)){
                                        SharedPreferencesUtils.setParam("areaId",three_bean.id)
                                        SharedPreferencesUtils.setParam("areaName", three_bean.name)
                                        loadData()
                                        return
                                    }
                                }
                            }
                        }
                        // Reached only when no pair matched anywhere in the tree; a null response
                        // does nothing at all.
                        getDefCity()
                    }


                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // Any request failure falls back to the server's default region.
                    getDefCity()
                }
            })
    }

    /**
     * 获取默认地区
     */
    fun getDefCity(){
        // On success the default region is saved and pages load; a null body saves nothing and
        // loads nothing.
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().getDefCity(),
            object : MyObserver<AllCityBean>(requireActivity()) {
                override fun onSuccess(data: AllCityBean?) {
                    data?.let{
                        SharedPreferencesUtils.setParam("areaId",it.id)
                        SharedPreferencesUtils.setParam("areaName", it.name)
                        loadData()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // Failure stores an empty area id and still calls loadData, so pages are built
                    // without a region.
                    SharedPreferencesUtils.setParam("areaId","")
                    loadData()
                }
            })
    }

    override fun addListener() {
        // Both buttons are routed to onClickView, which dispatches on view id.
        viewBinding.btnAddJob.setOnClickListener(this@PositionFragment)
        viewBinding.btnSearch.setOnClickListener(this@PositionFragment)
    }

    /**
     * Created on the first initCommonNavigator call; later calls swap its fragment list through
     * updatePage instead of replacing the pager adapter.
     */
    private var adapter: CommonViewPagerAdapter2? = null

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Showing the tab again reapplies the immersive title padding that initView first set.
        if(!hidden)
            setImmerseLayout(viewBinding.layoutTitle,false)
    }

    /**
     * 多页面
     */

    fun initCommonNavigator(list: List<UserJobWanted>){
        // Each intention becomes its own content fragment, with its jobId passed as the "id"
        // argument, so page i shows list[i].
        val listFm = ArrayList<Fragment>()
        for(bean in list){
            val bundle = Bundle()
            bundle.putString("id",bean.jobId)
            val fm = PositionContentFragment()
            fm.arguments = bundle
            listFm.add(fm)
        }

        if(adapter==null) {
            adapter = CommonViewPagerAdapter2(childFragmentManager, listFm)
            viewBinding.viewPager.adapter = adapter
        }else if(adapter!=null){
            adapter!!.updatePage(listFm)
        }
        // The navigator is rebuilt on every call, so the tab titles always match the list just
        // passed in.
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object :CommonNavigatorAdapter(){

            override fun getCount(): Int {
                // Tab count follows the list, which holds as many items as listFm, keeping titles
                // and pages aligned.
                return list.size
            }

            override fun getIndicator(context: Context?): IPagerIndicator {
                // A fixed 15dp-wide, 4dp-high rounded white line; MODE_EXACTLY keeps that width
                // instead of stretching it to the title.
                val indicator = LinePagerIndicator(context)
                indicator.setRoundRadius(DisplayUtil.dip2px(requireActivity(),4f).toFloat())
                indicator.setLineHeight(DisplayUtil.dip2px(requireActivity(),4f).toFloat())
                indicator.setLineWidth(DisplayUtil.dip2px(requireActivity(),15f).toFloat())
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY)
                indicator.setColors(Color.parseColor("#FFFFFF"))
                return indicator
            }

            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                // Titles scale between the normal and selected states; tapping one moves the pager
                // to that index.
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.setNormalColor(Color.parseColor("#EEFFFFFF"))
                titleView.setSelectedColor(Color.parseColor("#FFFFFFFF"))
                titleView.setText(list[index].jobName)
                titleView.setTextSize(18f)
                titleView.setOnClickListener { viewBinding.viewPager.currentItem = index }
                titleView.setPadding(0,0,0,0)
                return titleView
            }

        }
        // With adjustMode off, titles keep their natural width and the strip scrolls instead of
        // splitting the width evenly.
        commonNavigator.adjustMode = false

        viewBinding.magicIndicator.navigator = commonNavigator

        //设置分割线
        val titleContainer = commonNavigator.titleContainer // must after setNavigator
        titleContainer?.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The divider only supplies a 15dp intrinsic width, leaving a gap between adjacent titles.
        titleContainer?.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(requireActivity(),15f)
            }
        }

        // Binding forwards the pager's scroll and selection to the indicator, so swipes move the
        // tab line.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnAddJob -> {
                // Adding an intention requires a login; logged-out users are sent to the login
                // screen instead.
                if(LoginUtils.isUnLogin()){
                    mystartActivity(LoginActivity::class.java)
                    return
                }
                mystartActivity(JobIntentionActivity::class.java)
            }
            R.id.btnSearch->{
                mystartActivity(SearchHistoryActivity::class.java)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this)
    }

    /**
     * 首页 和登录 激活
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEvent(bean: EventBean) {
        // Because the subscription is sticky, the last posted event is delivered as soon as
        // initView registers. Location runs only when both coarse and fine permissions are already
        // granted, so this handler never prompts for them.
        if (bean.action.equals("action_home")||bean.action.equals("action_login")) {
            if (PermissionUtils.isGranted(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION)) {
                getLocation()
            }
            if(!LoginUtils.isUnLogin())
                activityDay()
        }
    }

    /**
     * 活跃度
     */
    fun activityDay(){
        // This only notifies the server of activity; both the response and any failure are
        // ignored.
        HttpRequest.send(
            requireActivity(),
            RetrofitUtils.getApiServer().activityDay(),
            object : MyObserver<String?>(requireActivity()) {
                override fun onSuccess(data: String?) {

                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {

                }
            })
    }

}
