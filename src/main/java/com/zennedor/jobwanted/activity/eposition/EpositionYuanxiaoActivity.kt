/*
 * Builds a screen of a banner plus a paged list of CollegeBean items, both fetched through
 * HttpRequest and RetrofitUtils. The banner's image URLs come from the first SysBean of a type-"0"
 * request and are kept in the shared images list. The banner adapter, the "n/total" page counter
 * and the full-screen preview all read that list. The college list pages by offset, where loading
 * more uses the adapter's current item count. Scrolling fades the title bar from transparent to a
 * solid colour, and the consult button sends logged-out users to login before opening
 * IntentionPostActivity.
 */
package com.zennedor.jobwanted.activity.eposition

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.bean.CollegeBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.SysBean
import com.zennedor.jobwanted.databinding.ActivityEpositionYuanxiaoBinding
import com.zennedor.jobwanted.databinding.BannerImageBinding
import com.zennedor.jobwanted.databinding.ItemEpositionYuanxiaoBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.R
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.ColorUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.PreviewImageUtils
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.listener.OnPageChangeListener
import java.util.HashMap
import com.zennedor.jobwanted.activity.WebActivity

/**
 * 院校指导
 */
class EpositionYuanxiaoActivity : BasicActivity<ActivityEpositionYuanxiaoBinding>(),IClickListener {

    private lateinit var adapter: YuanxiaoListAdapter
    /**
     * Shared by BannerPositionAdapter, the page counter and PreviewImageUtils; it is refilled in
     * place on each banner response, so all three see the same URLs.
     */
    val images = arrayListOf<String>()

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle,false)
    }

    override fun initData() {
        adapter = YuanxiaoListAdapter()
        // The adapter must exist before getCollegeList runs, because that method reads
        // adapter.data.size to work out the offset.
        viewBinding.rcList.setAdapter(adapter)
        getListByType()
        getCollegeList(true)
    }

    override fun addListener() {
        viewBinding.btnBack.setOnClickListener(this)
        viewBinding.btnConsult.setOnClickListener(this)
        viewBinding.banner.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Banner positions are 0-based, so the second of three images shows "2/3".
                viewBinding.btnPage.text = "${position + 1}/${images.size}"
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        viewBinding.scrollView.setOnScrollChangeListener(object :NestedScrollView.OnScrollChangeListener{
            override fun onScrollChange(
                v: NestedScrollView,
                scrollX: Int,
                scrollY: Int,
                oldScrollX: Int,
                oldScrollY: Int
            ) {
                // The fade runs over dp_200 from the library's resources, read in pixels.
                var alphaHeight = resources.getDimension(R.dimen.dp_200)
                if(scrollY <= 0){
                    viewBinding.layoutTitle.setBackgroundColor(Color.TRANSPARENT)
                }else if(scrollY > 0&&scrollY<alphaHeight){
                    // In this branch the ratio lies strictly between 0 and 1; for example, scrollY
                    // 100 over an alphaHeight of 400 gives 0.25.
                    val colorWithAlpha = ColorUtils.getColorWithAlpha(scrollY.toFloat()/alphaHeight, Color.parseColor("#FF19C5D1"))
                    viewBinding.layoutTitle.setBackgroundColor(colorWithAlpha)
                }else{
                    // At or past alphaHeight the bar stays fully coloured, so fast flings still
                    // end opaque.
                    viewBinding.layoutTitle.setBackgroundColor(Color.parseColor("#FF19C5D1"))
                }
            }
        })
    }

    override fun onClickView(v: View?) {
        when (v?.id) {
            // The app's R is named in full because the imported R is the library's.
            com.zennedor.jobwanted.R.id.btnBack -> finish()
            com.zennedor.jobwanted.R.id.btnConsult -> {
                // Logged-out users are sent to login and the consult form is not opened.
                if(LoginUtils.isUnLogin()){
                    mystartActivity(LoginActivity::class.java)
                    return
                }
                mystartActivity(IntentionPostActivity::class.java, Bundle().apply {
                    putString("title", "院校咨询")
                })
            }
        }
    }

    /**
     * 按类型获取轮播图
     */
    fun getListByType(){
        val map = HashMap<String, String>()
        // The fixed type value selects which banner set the server returns.
        map["type"] = "0"
        HttpRequest.send(this, RetrofitUtils.getApiServer().getListByType(map),object :MyObserver<List<SysBean>>(){
            override fun onSuccess(data: List<SysBean>?) {
                closeRefresh(viewBinding.refreshLayout)
                data?.apply {
                    // An empty list returns early, so the previous images and banner stay as they
                    // were.
                    if(data.isEmpty()){
                        return
                    }
                    images.clear()
                    if(isNotEmpty()){
                        // Only the first SysBean is used; its img field holds comma-separated
                        // URLs, so "a.jpg,b.jpg" gives two banner pages.
                        data[0].img?.apply {
                            images.addAll(split(","))
                        }
                    }
                    // A new adapter is made on each success over the shared images list, and the
                    // banner is bound to this activity's lifecycle.
                    viewBinding.banner.addBannerLifecycleObserver(this@EpositionYuanxiaoActivity)
                        .setAdapter(BannerPositionAdapter(images))
                    viewBinding.btnPage.text = "1/${images.size}"
                }
            }

            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.refreshLayout)
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    /**
     * 获取院校列表
     */
    fun getCollegeList(isRefresh:Boolean){
        val size = adapter.data.size
        // A refresh asks from 0; loading more starts after what is shown, so 20 loaded items give
        // offset 20 with limit PAGE_SIZE.
        val offset = if(isRefresh) 0 else size
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCollegeList(map),object :MyObserver<PageBean<CollegeBean>>(){
            override fun onSuccess(data: PageBean<CollegeBean>?) {
                closeRefresh(viewBinding.refreshLayout)
                data?.apply {
                    list?.apply {
                        // A refresh replaces the adapter's items, and loading more appends them; a
                        // null page or list leaves the list unchanged.
                        if(isRefresh){
                            adapter.setData(this)
                        }else{
                            adapter.addData(this)
                        }
                    }
                }
            }
            // On failure the refresh indicator is still closed and the server's message is shown
            // as a toast.
            override fun onFailure(e: Throwable?, errorMsg: String?) {
                closeRefresh(viewBinding.refreshLayout)
                IToastUtils.showToast(errorMsg)
            }
        })
    }

    inner class BannerPositionAdapter(datas: List<String>) :
        BannerAdapter<String, CommonRecyclerHolder>(datas) {

        override fun onCreateHolder(
            parent: ViewGroup,
            viewType: Int
        ): CommonRecyclerHolder {
            // Each banner page is a CommonRecyclerHolder built on the banner_image layout, whose
            // ivCover view onBindView looks up.
            return CommonRecyclerHolder(
                this@EpositionYuanxiaoActivity,
                layoutInflater.inflate(com.zennedor.jobwanted.R.layout.banner_image, parent, false),
                BannerImageBinding.inflate(layoutInflater)
            )
        }

        override fun onBindView(
            holder: CommonRecyclerHolder?,
            data: String?,
            position: Int,
            size: Int
        ) {
            val ivCover:ImageView? = holder?.getView(com.zennedor.jobwanted.R.id.ivCover)
            // The data is the image URL taken from images for this position.
            ImageLoadUtils.showImageViewNomer(this@EpositionYuanxiaoActivity,data,ivCover)
            ivCover?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    // The preview opens on the whole images list at the tapped position, so the
                    // user can swipe to the other banner images.
                    PreviewImageUtils.previewImg(this@EpositionYuanxiaoActivity,position,images)
                }
            })
        }
    }

    /**
     * Shows each CollegeBean's cover in item_eposition_yuanxiao and opens its content in
     * WebActivity on tap.
     */
    inner class YuanxiaoListAdapter : CommonRecyclerAdapter<CollegeBean,ItemEpositionYuanxiaoBinding>(this@EpositionYuanxiaoActivity, com.zennedor.jobwanted.R.layout.item_eposition_yuanxiao){
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemEpositionYuanxiaoBinding?,
            bean: CollegeBean?
        ) {
            bean?.apply {
                // A null bean skips the image load, but the divider rules below still run.
                ImageLoadUtils.showImageView(this@EpositionYuanxiaoActivity,img,viewBinding?.ivCover)
            }
            //显示底部分割线
            viewBinding?.vBottom?.visibility = View.VISIBLE
            //奇数和偶数 添加分隔线
            if((holder?.getLayoutPosition() ?: 0) %2 == 0){
                // Even layout positions (0, 2, …) show only the left divider, and odd ones (1, 3,
                // …) show both; a null holder counts as position 0.
                viewBinding?.vLeft?.visibility = View.VISIBLE
                viewBinding?.vRight?.visibility = View.GONE
            }else{
                viewBinding?.vLeft?.visibility = View.VISIBLE
                viewBinding?.vRight?.visibility = View.VISIBLE
            }

            viewBinding?.ivCover?.setOnClickListener(object : IClickListener {
                override fun onClickView(v: View?) {
                    // The item's content is passed as "content" under a fixed title, and an empty
                    // string stands in when bean or content is null.
                    mystartActivity(WebActivity::class.java,
                        Bundle().apply {
                            putString("title","详情")
                            putString("content",bean?.content?:"")
                        })
                }
            })
        }
    }
}
