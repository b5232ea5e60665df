/*
 * Lets the user pick a district from a server-provided region tree and returns the choice to the
 * caller as a serialized "data" extra with result code 101. initData reads any incoming region,
 * then getAllCity loads the tree, flattens it into city headers and district rows for ListAdapter,
 * and starts getLocation. getLocation asks the location service for a fix and matches its city and
 * district names against the stored tree; when permission is refused, getDefCity asks the server
 * for a fallback. curRegion is shared by all these paths: the match and the fallback write into
 * it, and btnCity returns it.
 */
package com.zennedor.jobwanted.activity.position

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.baidu.location.BDAbstractLocationListener
import com.baidu.location.BDLocation
import com.blankj.utilcode.util.PermissionUtils
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.AllCityBean
import com.zennedor.jobwanted.bean.RegionListBean
import com.zennedor.jobwanted.databinding.ActivityPositionSelectCityBinding
import com.zennedor.jobwanted.databinding.ItemLayoutCityBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoactionPermissonUtils
import com.zennedor.jobwanted.utils.LocationMapUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils

class SelectCityActivity : BasicActivity<ActivityPositionSelectCityBinding>() {

    /**
     * Set to a non-null empty bean at the end of initData if no region was passed in, so the later
     * ?. writes into it take effect.
     */
    private var curRegion: RegionListBean? = null
    private val adapter: ListAdapter by lazy { ListAdapter() }
    /**
     * Raw tree from the last successful getAllCity; getLocation searches it, so a location match
     * can only succeed after that load.
     */
    private var datas= arrayListOf<AllCityBean>()

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar, true)
    }

    override fun initData() {

        viewBinding.rcList.adapter = adapter

        // A caller may pass the current region under "data"; its name is shown right away. The
        // cast throws if that extra is some other Serializable type.
        if (intent != null && intent.extras != null) {
            val data = intent.extras!!.getSerializable("data")
            if (data != null) {
                curRegion = data as RegionListBean
                viewBinding.tvLoaction.text = curRegion?.name
            }
        }

        if(curRegion==null){
            curRegion= RegionListBean()
        }

        // The list load also triggers locating, so the location lookup has the region tree to
        // match against.
        getAllCity()

    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener {
            finish()
        }
        viewBinding.btnLoaction.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // If both location permissions are already granted, locating starts at once;
                // otherwise the system request runs, and a denial falls back to the server's
                // default city.
                if (PermissionUtils.isGranted(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    )
                ) {
                    getLocation()
                } else {
                    PermissionUtils.permission(
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ).callback(object : PermissionUtils.FullCallback {
                        override fun onGranted(permissionsGranted: MutableList<String>) {
                            getLocation()
                        }

                        override fun onDenied(
                            permissionsDeniedForever: MutableList<String>,
                            permissionsDenied: MutableList<String>
                        ) {
                            getDefCity()
                        }

                    }).request()
                    CommonDialogUtils.showPermissionDialog(
                        this@SelectCityActivity,
                        "位置权限说明",
                        "使用定位功能时需要使用位置信息权限，否则无法获取到当前定位城市！"
                    )
                }
            }
        })

        // Evaluated once, when listeners are attached; getLocation and getDefCity enable the
        // button later once they set an id.
        viewBinding.btnCity.isEnabled = curRegion?.id != null

        // Returns curRegion in the same form as a row tap in ListAdapter, so the caller reads one
        // "data" extra either way.
        viewBinding.btnCity.setOnClickListener {
            if (curRegion != null) {
                val bundle = Bundle()
                bundle.putSerializable("data",curRegion)
                val intent = Intent()
                intent.putExtras(bundle)
                setResult(101, intent)
                finish()
            }
        }

    }

    /**
     * Loads the region tree and rebuilds both datas and the adapter rows; a null body changes
     * nothing and skips locating, and a failure only shows the server message.
     */
    fun getAllCity() {
        HttpRequest.send(this,
            RetrofitUtils.getApiServer().getAllCity(),
            object : MyObserver<List<AllCityBean>?>(this) {
                override fun onSuccess(data: List<AllCityBean>?) {
                    if (data != null) {
                        datas.clear()
                        datas.addAll(data)

                        // Flattening skips the top level: each second-level entry becomes a header
                        // row followed by its third-level rows. For example, one top entry holding
                        // two cities with 3 and 2 districts gives 2 + 3 + 2 = 7 rows.
                        val list=java.util.ArrayList<RegionListBean?>()
                        for(item in data){
                            if(item.subList==null){
                                continue
                            }
                            for(itemCity in item.subList!!){
                                val itemCityModel=RegionListBean()
                                itemCityModel.id=itemCity.id
                                itemCityModel.name=itemCity.name
                                itemCityModel.isParent=true
                                list.add(itemCityModel)
                                // A city without districts still gets its header row, only with
                                // nothing under it.
                                if(itemCity.subList==null){
                                    continue
                                }
                                for(itemRegion in itemCity.subList!!){
                                    val itemRegionModel=RegionListBean()
                                    itemRegionModel.id=itemRegion.id
                                    itemRegionModel.name=itemRegion.name
                                    itemRegionModel.isParent=false
                                    list.add(itemRegionModel)
                                }
                            }
                        }
                        adapter.setData(list)
                        getLocation()
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Starts one location request and, on a fix, shows the district and tries to map it to a known
     * entry; when LoactionPermissonUtils reports -1 it uses getDefCity instead.
     */
    fun getLocation() {
        if (!PermissionUtils.isGranted(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        ) {
            CommonDialogUtils.showPermissionDialog(
                this,
                "位置权限说明",
                "使用定位功能时需要使用位置信息权限，否则无法获取到当前定位城市！"
            )
        }

        LoactionPermissonUtils.checkPermission(object : OnCallback<Int> {
            override fun callback(t: Int) {
                if (-1 == t) {
                    getDefCity()
                    return
                }
                startLoading()
                LocationMapUtils.getInstance(this@SelectCityActivity)
                    .startLocation(object : BDAbstractLocationListener() {
                        override fun onReceiveLocation(location: BDLocation?) {
                            stopLoading()
                            if (location != null) {

                                val lat = location.latitude.toString()
                                val lng = location.longitude.toString()
                                val city = location.city
                                val region = location.district

                                // The raw district name is shown even if no entry in the tree
                                // matches it below.
                                viewBinding.tvLoaction.text = region ?: ""

                                // a failed location has no city or district to match against
                                if (city == null || region == null) {
                                    return
                                }

                                var isFinish = false

                                // Search by name containment in either direction, so "Hangzhou
                                // City" / "Xihu District" from the fix matches tree names
                                // "Hangzhou" / "Xihu", and the reverse also holds; the first match
                                // in tree order wins.
                                for (item in datas) {
                                    if(item.subList==null){
                                        continue
                                    }
                                    for (itemCity in item.subList!!) {
                                        if(itemCity.subList==null){
                                            continue
                                        }
                                        for (itemRegion in itemCity.subList!!) {
                                            // A null name becomes "", and every string contains
                                            // "", so a district entry with no name matches any fix
                                            // whose city also matches.
                                            val cityName = itemCity.name?:""
                                            val regionName = itemRegion.name?:""
                                            if (city.contains(cityName) && region.contains(regionName) ||
                                                cityName.contains(city) && regionName.contains(region)
                                            ) {
                                                viewBinding.tvLoaction.text=itemRegion.name
                                                curRegion?.id=itemRegion.id
                                                curRegion?.name=itemRegion.name
                                                viewBinding.btnCity.isEnabled = true
                                                // The flag breaks out of all three loops, since a
                                                // plain break only leaves the innermost one.
                                                isFinish = true
                                                break
                                            }

                                        }
                                        if (isFinish) {
                                            break
                                        }
                                    }
                                    if (isFinish) {
                                        break
                                    }
                                }
                            }
                        }
                    })
            }

        })
    }

    /**
     * Fallback when location can't be used: the server's default entry becomes curRegion and
     * enables btnCity. Failures are ignored, leaving the button as it was.
     */
    fun getDefCity() {
        HttpRequest.send(this,
                RetrofitUtils.getApiServer().getDefCity(),
                object : MyObserver<AllCityBean?>(this) {
                    override fun onSuccess(data: AllCityBean?) {
                        if (data != null) {
                            curRegion?.id=data.id
                            curRegion?.name=data.name
                            viewBinding.tvLoaction.text=data.name
                            viewBinding.btnCity.isEnabled = true
                        }
                    }

                    override fun onFailure(e: Throwable?, errorMsg: String?) {}
                })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The location helper is got through getInstance, so the request is stopped here to keep
        // it from reporting to a finished activity.
        LocationMapUtils.getInstance(this).stopLocation()
    }



    /**
     * Shows the flattened rows: a header row shows only tvCity, a district row only tvRegion, both
     * set from the same name.
     */
    inner class ListAdapter :
        CommonRecyclerAdapter<RegionListBean?, ItemLayoutCityBinding>(this@SelectCityActivity, R.layout.item_layout_city) {

        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemLayoutCityBinding?, bean: RegionListBean?) {
            if (bean != null) {

                viewBinding?.tvCity?.text = bean.name
                viewBinding?.tvRegion?.text = bean.name
                viewBinding?.tvCity?.visibility=if(bean.isParent==true) View.VISIBLE else View.GONE
                viewBinding?.tvRegion?.visibility=if(bean.isParent==true) View.GONE else View.VISIBLE

                viewBinding?.layout?.setOnClickListener {
                    // Header rows can't be chosen; a district row returns its own bean, whose
                    // isParent is false, under "data" with code 101, the same as btnCity.
                    if (bean.isParent==true) {
                        return@setOnClickListener
                    }
                    val bundle = Bundle()
                    bundle.putSerializable("data", bean)
                    val intent = Intent()
                    intent.putExtras(bundle)
                    setResult(101, intent)
                    finish()
                }
            }
        }
    }

}
