/*
 * Runs a search screen with two pages, company and job, in a ViewPager tied to a MagicIndicator
 * tab bar. Each query is posted as a sticky EventBus EventBean with action "action_search", so a
 * subscriber that registers later still receives the latest one. The city shown comes from the
 * static area fields of PositionContentFragment. Picking a new city through SelectCityActivity
 * (request 101) writes those fields back and posts the search again. Leaving the screen removes
 * the sticky event.
 */
package com.zennedor.jobwanted.activity.position

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import android.content.Intent

import androidx.fragment.app.Fragment

import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.bean.RegionListBean
import com.zennedor.jobwanted.databinding.ActivityPositionSearchBinding
import com.zennedor.jobwanted.fragment.position.CorporationFragment
import com.zennedor.jobwanted.fragment.position.JobFragment
import com.zennedor.jobwanted.fragment.position.PositionContentFragment
import com.zennedor.jobwanted.utils.SaveDataUtils
import com.zennedor.jobwanted.utils.SoftInputUtils
import com.zennedor.jobwanted.view.ScaleTransitionPagerTitleView
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.utils.DisplayUtil

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

import org.greenrobot.eventbus.EventBus

/**
 * @desc 搜索
 */
class SearchActivity : BasicActivity<ActivityPositionSearchBinding>() {

    /**
     * The order here fixes the pages: index 0 is the company page and index 1 is the job page.
     */
    private val types = arrayListOf("企业", "职位")
    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle, true)
    }

    override fun initData() {
        initCommonNavigator(types)
        // The shared static city name, shown as empty when null.
        viewBinding.tvCity.text = PositionContentFragment.area?:""
        intent?.extras?.let {
            val key = it.getString("key", "")
            viewBinding.etSearch.setText(key)

            // The incoming key is posted as a search after 500 ms, even when it is empty.
            Handler().postDelayed({
                EventBus.getDefault().postSticky(EventBean("action_search", key))
            }, 500)
        }

    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener { finish() }
        viewBinding.etSearch.setOnEditorActionListener(TextView.OnEditorActionListener { textView, actionId, keyEvent ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // The text is posted even when empty, but only non-empty text is added to search
                // history, and spaces are kept here.
                val searchValue = viewBinding.etSearch.text.toString()
                EventBus.getDefault().postSticky(EventBean("action_search", searchValue))

                if (!TextUtils.isEmpty(searchValue))
                    SaveDataUtils.getInstance().saveSearchHistory(viewBinding.etSearch.text.toString())
                SoftInputUtils.hideSoftInput(this, viewBinding.etSearch)
                // Returning true consumes the search action, while every other IME action returns
                // false and falls through.
                return@OnEditorActionListener true
            }
            false
        })
        viewBinding.tvCity.setOnClickListener(object :IClickListener{
            override fun onClickView(v: View?) {
                // The current city is passed to the picker as a RegionListBean under "data", with
                // request code 101 checked in onActivityResult.
                var regionBean = RegionListBean()
                regionBean.id = PositionContentFragment.areaId?:""
                regionBean.name = PositionContentFragment.area?:""

                var bundle = Bundle()
                bundle.putSerializable("data",regionBean)
                mystartActivityForResult(SelectCityActivity::class.java, bundle, 101)
            }
        })
    }

    private fun initCommonNavigator(types: List<String>) {
        val fragments = arrayListOf<Fragment>()
        for (type in types) {
            // Any type other than "企业" gets a JobFragment, so the fragment list always matches
            // types index for index.
            if ("企业" == type)
                fragments.add(CorporationFragment())
            else
                fragments.add(JobFragment())
        }

        val adapter = CommonViewPagerAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter

        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#FF999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#FF19C5D1")
                simplePagerTitleView.text = types[index]
                simplePagerTitleView.textSize = 16F
                // Tapping a title jumps the pager to that page.
                simplePagerTitleView.setOnClickListener { viewBinding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return types.size
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setRoundRadius(
                    DisplayUtil.dip2px(
                        this@SearchActivity,
                        4.0f
                    ).toFloat()
                )
                linePagerIndicator.lineHeight = DisplayUtil.dip2px(
                    this@SearchActivity,
                    4.0f
                ).toFloat()
                linePagerIndicator.lineWidth = DisplayUtil.dip2px(
                    this@SearchActivity,
                    15.0f
                ).toFloat()
                // MODE_EXACTLY draws the line at the fixed 15dp lineWidth instead of the title
                // width, with a round radius equal to its 4dp height.
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                // 指示器颜色
                linePagerIndicator.setColors(Color.parseColor("#FF19C5D1"))
                return linePagerIndicator
            }
        }
        // Titles keep their own width instead of being stretched to fill the bar.
        commonNavigator.isAdjustMode = false
        viewBinding.magicIndicator.navigator = commonNavigator

        val titleContainer: LinearLayout = commonNavigator.titleContainer // 获取下层LinearLayout
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE // middle类型
        // Only the intrinsic width matters, because the divider serves as a fixed gap between
        // adjacent titles.
        val spaceDrawable: ColorDrawable = object : ColorDrawable() {
            // 设置固定间距 10dp
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(this@SearchActivity, 10.0f)
            }
        }
        titleContainer.dividerDrawable = spaceDrawable

        // Keeps the indicator in step with pager swipes.
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    /**
     * Removal is by class, so any sticky EventBean goes, not only search ones.
     */
    override fun onDestroy() {
        super.onDestroy()
        // the search is this screen's: a later search screen must not start from it
        EventBus.getDefault().removeStickyEvent(EventBean::class.java)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both codes must be 101, so a cancelled pick leaves the city and search unchanged.
        if (101 == requestCode && 101 == resultCode) {
            data?.extras?.let {
                val region = it.getSerializable("data") as RegionListBean?
                region?.let {
                    // Writing back to the shared static fields means initData and the city click
                    // read the new city next time.
                    PositionContentFragment.area = it.name?:""
                    PositionContentFragment.areaId = it.id?:""
                    viewBinding.tvCity.text = it.name?:""
                    // All spaces are removed before posting again, so "a b" is sent as "ab",
                    // unlike the keyboard search path.
                    val searchValue = viewBinding.etSearch.text.toString().replace(" ", "")
                    EventBus.getDefault().postSticky(EventBean("action_search", searchValue))
                }
            }
        }
    }
}
