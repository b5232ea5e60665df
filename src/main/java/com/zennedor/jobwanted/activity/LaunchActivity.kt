/*
 * Shows a splash screen of boot ads with a skip countdown, then opens MainActivity. initData
 * creates the countdown and requests the ad list. No ads or a failed request go straight to
 * MainActivity, while a non-empty list reveals the skip button, fills the banner and its
 * indicator, and starts the countdown. onPause and onResume stop and restart the countdown so it
 * runs only while this screen is in front. Tapping an ad opens a position, company or web page
 * chosen by the ad's type.
 */
package com.zennedor.jobwanted.activity

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.bean.AdverBean
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.activity.position.PositionDetailsActivity
import com.zennedor.jobwanted.databinding.ActivityLaunchBinding
import com.zennedor.jobwanted.databinding.BannerImageBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.TimerCount
import com.zennedor.library.BaseActivity
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.ActivityCollector
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener

class LaunchActivity : BaseActivity<ActivityLaunchBinding>() {

    /**
     * Assigned in initData; onPause, onResume and the callbacks use it, so initData must run
     * before them.
     */
    lateinit var timerCount: TimerCount

    override fun initView() {
        setImmerseLayout(true)
    }

    override fun initData() {
        //广告计时
        timerCount = TimerCount(object : OnCallback<Long>{
            override fun callback(t: Long?) {
                // The label shows the value the timer passes, for example 2 gives "跳过2s".
                viewBinding.btnGoto.text = "跳过$t" + "s"
                // Leaves when t reaches 0, at the end of the countdown. The timer is cancelled first
                // so no later tick navigates a second time.
                if(t != null && t == 0L){
                    timerCount.cancelTimer()
                    mystartActivity(MainActivity::class.java)
                    // Instead of finish(), ActivityCollector is asked to close the activities it
                    // holds, keeping MainActivity.
                    ActivityCollector.finishAllExcludeList(MainActivity::class.java)
                }
            }
        },3000,1000)
        //加载广告
        bootAdList()
    }

    override fun addListener() {
        viewBinding.btnGoto.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View) {
                // Skipping cancels the timer first so its final tick cannot open MainActivity a
                // second time.
                timerCount.cancelTimer()
                mystartActivity(MainActivity::class.java)
                ActivityCollector.finishAllExcludeList(MainActivity::class.java)
            }
        })
        viewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener{

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps the indicator's selection on the page the banner is showing.
                viewBinding.mIndicator.changeIndicator(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }

    // The countdown stops while another screen (an ad's page) covers this one or Back leaves it, and
    // starts again on return, so it never leaves from under that screen or after the user left.
    override fun onPause() {
        super.onPause()
        timerCount.cancelTimer()
    }

    override fun onResume() {
        super.onResume()
        // btnGoto is made visible only once ads are shown, so on the first resume, before the ad
        // request returns, the timer is not started here.
        if (viewBinding.btnGoto.visibility == View.VISIBLE) timerCount.start()
    }

    private fun bootAdList() {
        HttpRequest.send(this, RetrofitUtils.getApiServer().bootAdList(), object : MyObserver<List<AdverBean>>(){
            override fun onSuccess(data: List<AdverBean>?) {
                if(data == null || data.isEmpty()) {
                    // With no ads there is nothing to count down, so the timer is cancelled and
                    // MainActivity opens with the transition animation turned off.
                    timerCount.cancelTimer()
                    mystartActivity(MainActivity::class.java)
                    finish()
                    overridePendingTransition(0, 0)
                }else{
                    viewBinding.btnGoto.visibility = View.VISIBLE
                    // The banner is registered with this activity's lifecycle before its adapter
                    // is set.
                    viewBinding.banner
                        .addBannerLifecycleObserver(this@LaunchActivity)
                        .setAdapter(BannerPositionAdapter(data))
                    // The indicator is sized to the ad count so the positions passed by
                    // onPageSelected stay within it.
                    viewBinding.mIndicator.initIndicatorCount(data.size)
                    timerCount.start()
                }
            }

            // Failure is handled like an empty list, but without cancelling the timer, which has
            // not been started yet.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                mystartActivity(MainActivity::class.java)
                finish()
                overridePendingTransition(0, 0)
            }

        })
    }

    /**
     * Inner class so it can use this activity's layoutInflater, context and mystartActivity.
     */
    inner class BannerPositionAdapter(datas: List<AdverBean>) : BannerAdapter<AdverBean, CommonRecyclerHolder>(datas) {

        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): CommonRecyclerHolder {
            // attachToRoot is false because the banner adds the item view to its parent itself.
            val view: View = layoutInflater.inflate(R.layout.banner_image, parent, false)
            return CommonRecyclerHolder(this@LaunchActivity, view, BannerImageBinding.bind(view))
        }

        override fun onBindView(holder: CommonRecyclerHolder?, data: AdverBean?, position: Int, size: Int) {
            // A null item binds nothing, leaving the holder's previous image and click listener in
            // place.
            data?.let {
                ImageLoadUtils.showImageView(this@LaunchActivity,data.img,holder?.getView<ImageView>(R.id.ivCover))
                holder?.getView<View>(R.id.ivCover)?.setOnClickListener(object : IClickListener{
                    override fun onClickView(view: View) {
                        // The ad type picks the target: "1" opens PositionDetailsActivity and "2"
                        // CompanyDetailsActivity, with content as the id, so type "2" with content
                        // "15" opens company "15"; "3" does nothing; any other type passes content
                        // to WebActivity as a URL, under "content" rather than the "title" and
                        // "key" the agreement links send. Opening a page pauses this screen, so
                        // the countdown stops until the user returns.
                        when (data.type) {
                            "1" -> {
                                //职位详情
                                val bundle = Bundle()
                                bundle.putString("id", data.content)
                                mystartActivity(PositionDetailsActivity::class.java, bundle)
                            }
                            "2" -> {
                                //公司详情
                                val bundle = Bundle()
                                bundle.putString("id", data.content)
                                mystartActivity(CompanyDetailsActivity::class.java, bundle)
                            }
                            "3" -> {}
                            else -> {
                                //URL
                                val bundle = Bundle()
                                bundle.putString("content", data.content)
                                mystartActivity(WebActivity::class.java, bundle)
                            }
                        }
                    }
                })
            }
        }
    }
}
