/*
 * Shows a paged list of message entries, each drawing a company logo, name, tags and an unread
 * dot, and tapping one opens CompanyDetailsActivity for that entry. initData creates the adapter,
 * wires pull-to-refresh and load-more to getLookMeList, then loads the first page. The adapter's
 * item count is the shared state that sets the next page's offset. The title bar's right button
 * asks for confirmation, then calls readMsg with no id and type "2", and a successful call reloads
 * from offset 0.
 */
package com.zennedor.jobwanted.activity.news

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.BasicActivity
import com.zennedor.jobwanted.activity.position.CompanyDetailsActivity
import com.zennedor.jobwanted.bean.MsgBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.ActivityNewsLookmeBinding
import com.zennedor.jobwanted.databinding.ItemNewsLookmeBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.CommonDialogUtils
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 谁看了我
 */
class LookMeActivity : BasicActivity<ActivityNewsLookmeBinding>() {

    /**
     * Holds every page loaded so far, so its size is the offset of the next load-more request.
     */
    private var msgAdapter: LookMeListAdapter? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_yjyd, 0, 0, 0)
    }

    override fun initData() {
        msgAdapter = LookMeListAdapter()
        viewBinding.included.list.adapter = msgAdapter
        viewBinding.included.refreshLayout?.setOnRefreshListener { getLookMeList(true) }
        viewBinding.included.refreshLayout?.setOnLoadMoreListener { getLookMeList(false) }
        getLookMeList(true)
    }

    override fun addListener() {
        viewBinding.titleBar.setLeftLayoutClickListener { finish() }
        viewBinding.titleBar?.setRightLayoutClickListener2 {
            CommonDialogUtils.showDialog(this, "是否一键已读？", object : OnCallback<String> {
                override fun callback(t: String) {
                    when (t) {
                        "1" -> {
                            if (LoginUtils.isUnLogin()) return
                            readMsg(null, "2")
                        }
                    }
                }
            })
        }
    }

    fun getLookMeList(isRefresh: Boolean) {
        // A refresh always starts at 0, while load-more continues after the loaded rows; with 20
        // rows shown, the request sends offset 20.
        val startIndex = if (isRefresh) 0 else msgAdapter?.data?.size ?: 0
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = "" + startIndex
        HttpRequest.send(this, RetrofitUtils.getApiServer().getLookMeList(map),
            object : MyObserver<PageBean<MsgBean>?>() {
                override fun onSuccess(bean: PageBean<MsgBean>?) {
                    closeRefresh(viewBinding.included.refreshLayout)
                    // The success state is shown first so that the empty state below can replace
                    // it when no rows remain; if the body or its list is null, the old rows and
                    // the no-more-data flag stay unchanged.
                    viewBinding.included.multiStateContainer.show(SuccessState::class.java) {}
                    bean?.let {
                        val list = it.list
                        list?.let {
                            if (isRefresh) msgAdapter?.setData(list)
                            else msgAdapter?.addData(list)
                            // The check runs after setData or addData, so it looks at the combined
                            // list rather than only the page just received.
                            if (msgAdapter?.data?.isEmpty() == true) {
                                viewBinding.included.multiStateContainer.show(EmptyState::class.java) {}
                            }
                            viewBinding.included.refreshLayout.setNoMoreData(bean.isLastPage)
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.included.refreshLayout)
                    // Retry always reloads from the first page, even when the failed request was a
                    // load-more.
                    viewBinding.included.multiStateContainer.show(ErrorState().apply { retry { getLookMeList(true) } })
                }
            })
    }

    fun readMsg(id: String?, type: String) {
        HttpRequest.send(this, RetrofitUtils.getApiServer().readMsg(id, type),
            object : MyObserver<Any?>(this) {
                override fun onSuccess(data: Any?) {
                    // Only the bulk call with type "2" reloads the list, so the read dots
                    // disappear by fetching fresh data instead of changing items locally.
                    if ("2" == type) {
                        getLookMeList(true)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    inner class LookMeListAdapter : CommonRecyclerAdapter<MsgBean, ItemNewsLookmeBinding>(
        this@LookMeActivity, R.layout.item_news_lookme
    ) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemNewsLookmeBinding?,
            bean: MsgBean?
        ) {
            bean?.let {
                ImageLoadUtils.showImageViewNomer(this@LookMeActivity, bean.logo, viewBinding?.ivIcon)
                // A readFlag of exactly "0" shows the dot; null or any other value hides it, and
                // INVISIBLE keeps the dot's space in the row layout.
                if ("0" == bean.readFlag) {
                    viewBinding?.readState?.visibility = View.VISIBLE
                } else {
                    viewBinding?.readState?.visibility = View.INVISIBLE
                }
                // The alias is preferred whenever it is non-empty; otherwise comName is used, and
                // a null name shows as blank.
                val comName = if (!TextUtils.isEmpty(bean.alias)) bean.alias else bean.comName
                viewBinding?.tvCorporation?.text = comName ?: ""
                val tags: MutableList<String> = ArrayList()
                bean.industry?.let { tags.add(it) }
                // Commas in the scale become dashes with "人" appended, so "20,99" displays as
                // "20-99人".
                bean.scale?.let { tags.add(it.replace(",", "-") + "人") }
                viewBinding?.tvTags?.text = tags.joinToString("\t\t")
            }
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View) {
                    // The bean and the dot are changed locally and readMsg is not called, so the
                    // row shows as read until a reload brings back the server's flag.
                    bean?.readFlag = "1"
                    viewBinding?.readState?.visibility = View.INVISIBLE
                    val bundle = Bundle()
                    // A null bean or fkId sends an empty id, and "fromMsg" marks the details
                    // screen as opened from this list.
                    bundle.putString("id", bean?.fkId ?: "")
                    bundle.putString("fromMsg", "1")
                    mystartActivity(CompanyDetailsActivity::class.java, bundle)
                }
            })
        }

    }
}
