/*
 * Shows the user's browsing records as two swipeable pages, with a job list first and a company
 * list second. initData builds one fragment per title in types and a MagicIndicator tab strip
 * bound to the same ViewPager. Tapping a tab and swiping both move the shared page position. The
 * title bar's second right button asks for confirmation and then calls browseDel. browseDel picks
 * the record type from the current page, sends the delete request, and on success only posts an
 * "action_record" EventBean, so any refresh is left to EventBus subscribers.
 */
package com.zennedor.jobwanted.activity.personal

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.databinding.ActivityPersonalBrowsingRecordsBinding
import com.zennedor.jobwanted.fragment.personal.CompBrowsingFragment
import com.zennedor.jobwanted.fragment.personal.JobBrowsingFragment
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.bean.EventBean
import com.zennedor.jobwanted.view.ScaleTransitionPagerTitleView
import com.zennedor.library.adapter.CommonViewPagerAdapter
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import org.greenrobot.eventbus.EventBus

//  浏览记录
class BrowsingRecordsActivity : BasicActivity<ActivityPersonalBrowsingRecordsBinding>() {

    /**
     * The order sets the page indexes. browseDel treats page 0 as type "0" and every other page as
     * "1", so the job title must stay first.
     */
    private val types = arrayListOf("职位","企业")

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot,true)
    }

    override fun initData() {
        initCommonNavigator(types)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar.setRightLayoutClickListener2(object : IClickListener{
            override fun onClickView(view: View?) {
                CommonDialogUtils.showDialog(this@BrowsingRecordsActivity,"确认删除所有记录？",object : OnCallback<String>{
                    override fun callback(t: String) {
                        // Only a callback value of "1" deletes anything. Any other value returns
                        // and leaves the records untouched.
                        if("1" != t) return
                        browseDel()
                    }
                })
            }
        })
    }

    /**
     * 初始化MagicIndicator
     */
    private fun initCommonNavigator(list: List<String>) {
        val fragments = ArrayList<Fragment>()
        // Every title except "企业" gets a JobBrowsingFragment. With the types above, page 0 is jobs
        // and page 1 is companies, which matches browseDel's mapping.
        for (title in list){
            if("企业" == title){
                fragments.add(CompBrowsingFragment())
            }else{
                fragments.add(JobBrowsingFragment())
            }
        }
        val adapter = CommonViewPagerAdapter(supportFragmentManager, fragments)
        viewBinding.viewPager.adapter = adapter
        val commonNavigator = CommonNavigator(this)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#FF999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#FF19C5D1")
                simplePagerTitleView.text = list[index]
                simplePagerTitleView.textSize = 14f
                simplePagerTitleView.setPadding(0, 0, 0, 0)
                // Each title captures its own index, so a tap jumps the pager straight to that
                // page.
                simplePagerTitleView.setOnClickListener { viewBinding.viewPager.currentItem = index }
                return simplePagerTitleView
            }

            override fun getCount(): Int {
                return list.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius = DisplayUtil.dip2px(this@BrowsingRecordsActivity, 4f).toFloat()
                indicator.lineHeight = DisplayUtil.dip2px(this@BrowsingRecordsActivity, 4f).toFloat()
                indicator.lineWidth = DisplayUtil.dip2px(this@BrowsingRecordsActivity, 15f).toFloat()
                // MODE_EXACTLY draws the line at the fixed 15dp lineWidth rather than stretching
                // it to the title's width.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#FF19C5D1"))
                return indicator
            }
        }
        // With adjust mode off, titles keep their natural width instead of splitting the strip
        // evenly. The spacing between them comes from the divider set below.
        commonNavigator.isAdjustMode = false
        viewBinding.magicIndicator.navigator = commonNavigator
        // The title container is read after the navigator is assigned to the indicator, because
        // attaching is what builds it.
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // No colour is set on this ColorDrawable, so the divider is a transparent 20dp gap placed
        // only between titles.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(this@BrowsingRecordsActivity, 20f)
            }
        }
        ViewPagerHelper.bind(viewBinding.magicIndicator, viewBinding.viewPager)
    }

    fun browseDel(){
        // 0 职位 1 企业
        val type = if(viewBinding.viewPager.currentItem == 0) "0" else "1"
        val map = HashMap<String,String>()
        map["type"] = type
        HttpRequest.send(this,RetrofitUtils.getApiServer().browseDel(map),object : MyObserver<String>(this){
            override fun onSuccess(data: String?) {
                // The list in the pager is not changed here. Any reload depends on whoever
                // subscribes to this event.
                EventBus.getDefault().post(EventBean("action_record"))
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                IToastUtils.showToast(errorMsg)
            }
        })
    }

}
