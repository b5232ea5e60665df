/*
 * Loads a detail screen for the item whose id arrives in the intent extras, using one list
 * endpoint in two ways. A request without the "more" flag fills the header (title, intro, video
 * cover, HTML content, collect state) from the first returned item. A request with "more" set to
 * "1" fills the paged adapter. Pull-to-refresh repeats both requests, while load-more requests
 * only the list, offset by the adapter's current size. The collect button and the video cover
 * first send logged-out users to the login screen.
 */
package com.zennedor.jobwanted.activity.eposition

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewOutlineProvider
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.LoginActivity
import com.zennedor.jobwanted.activity.position.VideoActivity
import com.zennedor.jobwanted.adapter.KetangListAdapter
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityEpositionKetangDetailsBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zennedor.library.utils.WebViewUtil
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class KetangDetailsActivity : BasicActivity<ActivityEpositionKetangDetailsBinding>() {
    /**
     * Read from the "id" extra, or empty if the extra is absent, and sent as the "id" parameter in
     * every request.
     */
    private var id: String = ""

    lateinit var ketangListAdapter: KetangListAdapter
    /**
     * Set from the first item of a successful header response and null before that; the cover
     * click reads its video and videoImg, so an early click passes null values.
     */
    private var bean: CourseBean? = null;

    override fun initView() {
        setImmerseLayout(viewBinding.layoutRootTitle, true)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clearing the app bar's outline provider removes its shadow, and the collapsing
            // layout outlines its bounds instead; these APIs need Lollipop, hence the version
            // check.
            viewBinding.appbar.outlineProvider = null
            viewBinding.collLayout.outlineProvider = ViewOutlineProvider.BOUNDS;
        }

    }

    override fun initData() {
        ketangListAdapter = KetangListAdapter(this)
        viewBinding.rcList.setAdapter(ketangListAdapter)
        // With no extras at all, no request is made and the screen stays empty.
        intent?.extras?.run {
            id = this.getString("id", "")

            // Both requests start at offset 0: the first fills only the header, the second fills
            // the list.
            getCourseList(true, false)
            getCourseList(true, true)
        }
    }

    override fun addListener() {
        viewBinding.apply {
            btnTitleLeft.setOnClickListener { finish() }
            btnTitleRight2.setOnClickListener {
                // Logged-out users are sent to login and no collect request is made.
                if (LoginUtils.isUnLogin()) {
                    mystartActivity(LoginActivity::class.java)
                    return@setOnClickListener
                }
                courseCollect()
            }

            refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
                override fun onLoadMore(refreshLayout: RefreshLayout) {
                    getCourseList(false, true)
                }

                override fun onRefresh(refreshLayout: RefreshLayout) {
                    getCourseList(true, false)
                    getCourseList(true, true)
                }
            })
            layoutCover.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    if (LoginUtils.isUnLogin()) {
                        mystartActivity(LoginActivity::class.java)
                        return
                    }
                    val bundle = Bundle()
                    bundle.putString("url", bean?.video)
                    bundle.putString("img", bean?.videoImg)
                    mystartActivity(VideoActivity::class.java, bundle)
                }
            })
        }
    }

    fun getCourseList(isRefresh: Boolean, isMore: Boolean) {
        // A refresh always starts at 0; a load-more with 20 items already shown sends offset 20.
        val offset = if (isRefresh) 0 else ketangListAdapter.getData().size
        val map: MutableMap<String, String> = HashMap()
        map["id"] = id
        // Only list requests carry "more"; its absence marks the header request.
        if (isMore) map["more"] = "1"
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        HttpRequest.send(this, RetrofitUtils.getApiServer().getCourseList(map),
            object : MyObserver<PageBean<CourseBean>>(this) {
                override fun onSuccess(data: PageBean<CourseBean>?) {
                    // Called on every success and failure, so whichever of the two parallel
                    // requests finishes first ends the refresh or load indicator.
                    closeRefresh(viewBinding.refreshLayout)
                    data?.run {
                        val list = this.list
                        if (list != null) {
                            // Header branch: it returns before the adapter code, so header
                            // responses never change the list.
                            if (!isMore) {
                                list?.run {
                                    if (this.isNotEmpty()) {
                                        bean = list[0]
                                        viewBinding.apply {
                                            tvTitle.text = bean?.name ?: ""
                                            tvInfo.text = bean?.intro ?: ""
                                            // Intro text is hidden when the intro is null or
                                            // empty.
                                            if (!TextUtils.isEmpty(bean?.intro ?:"")) {
                                                tvInfo.visibility = View.VISIBLE
                                            } else {
                                                tvInfo.visibility = View.GONE
                                            }

                                            // The cover appears only when a video URL is present,
                                            // and it shows videoImg as its image.
                                            if (!TextUtils.isEmpty(bean?.video)) {
                                                layoutCover.visibility = View.VISIBLE
                                                ImageLoadUtils.showImageView(
                                                    this@KetangDetailsActivity,
                                                    bean?.videoImg,
                                                    ivCover
                                                )
                                            } else {
                                                layoutCover.visibility = View.GONE
                                            }

                                            webView.apply {
                                                if (!TextUtils.isEmpty(bean?.content)) {
                                                    WebViewUtil.getInstance(viewBinding.webView, null)
                                                        .initData(bean?.content ?: "暂无内容")
                                                    visibility = View.VISIBLE
                                                } else {
                                                    visibility = View.GONE
                                                }
                                            }

                                            // The button is checked only when courseCollect is
                                            // exactly "1"; null or any other value leaves it
                                            // unchecked.
                                            btnTitleRight2.isChecked = "1" == bean?.courseCollect
                                        }
                                    }
                                }
                                return
                            }

                            val list = this.list
                            if (list != null) {
                                // A refresh replaces the adapter's data and a load-more appends to
                                // it; a null list leaves the adapter unchanged.
                                if (isRefresh) {
                                    ketangListAdapter.setData(list)
                                } else {
                                    ketangListAdapter.addData(list)
                                }
                            }
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    // On failure the adapter and header keep whatever they showed before.
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                }
            })
    }

    fun courseCollect() {
        // Sends the opposite of the current state: "0" when the button is checked and "1" when it
        // is not.
        val collectType: String = if (viewBinding.btnTitleRight2.isChecked()) "0" else "1"
        val map = HashMap<String, String>()
        map["id"] = id
        map["collectType"] = collectType
        HttpRequest.send(this, RetrofitUtils.getApiServer().courseCollect(map),
            object : MyObserver<String?>(this) {
                override fun onSuccess(data: String?) {
                    // The button flips only after the server succeeds, so a failed request leaves
                    // it as it was.
                    viewBinding.btnTitleRight2.setChecked(!viewBinding.btnTitleRight2.isChecked)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }
}
