/*
 * Drives the message tab from two requests. unReadNum sets the three red dots, and getMsgList
 * pages the delivery threads into MsgListAdapter. loadData runs both, and it is called on resume
 * while visible, on becoming visible again and on pull-to-refresh; load-more calls getMsgList
 * alone. The next offset is not stored separately but taken from the adapter's current row count.
 * A multi-state container switches between the list, an empty view and an error view with retry.
 */
package com.zennedor.jobwanted.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.news.DeliverListActivity
import com.zennedor.jobwanted.activity.news.LookMeActivity
import com.zennedor.jobwanted.activity.news.NoticeActivity
import com.zennedor.jobwanted.activity.personal.PostGmActivity
import com.zennedor.jobwanted.bean.MsgBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.bean.ReadNumBean
import com.zennedor.jobwanted.databinding.FragmentMsgBinding
import com.zennedor.jobwanted.databinding.ItemMsgListBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.utils.LoginUtils
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.IToastUtils
import com.zy.multistatepage.state.EmptyState
import com.zy.multistatepage.state.ErrorState
import com.zy.multistatepage.state.SuccessState

/**
 * 消息中心: entries for who viewed me, platform notices and deliveries, each with a red dot while
 * it has unread items, above the list of delivery threads (one per position delivered to).
 * Loads only while logged in; MainActivity covers this tab with a login banner otherwise.
 */
class MsgFragment : BasicFragment<FragmentMsgBinding>(), IClickListener {

    /**
     * Created in initData and null before that; the ?. calls in getMsgList allow for this.
     */
    private var msgAdapter: MsgListAdapter? = null

    override fun initView() {
        setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
        viewBinding.titleBar.setTitle("消息")
    }

    override fun initData() {
        msgAdapter = MsgListAdapter()
        viewBinding.list.adapter = msgAdapter
    }

    override fun addListener() {
        viewBinding.btnLookMe.setOnClickListener(this)
        viewBinding.btnPlatform.setOnClickListener(this)
        viewBinding.btnDeliver.setOnClickListener(this)
        viewBinding.refreshLayout.setOnRefreshListener { loadData() }
        // Load-more skips unReadNum, so the dots update only on a full reload.
        viewBinding.refreshLayout.setOnLoadMoreListener { getMsgList(false) }
    }

    /**
     * Reloads each time the tab comes back into view, e.g. after reading messages elsewhere.
     */
    override fun onResume() {
        super.onResume()
        // Hidden fragments also get onResume when the activity resumes. This check stops a hidden
        // tab from reloading, and showing the tab goes through onHiddenChanged instead.
        if (!isHidden) loadData()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // A show or hide does not call onResume, so this is where switching to the 消息 tab reloads.
        if (!hidden) {
            setImmerseLayout(viewBinding.titleBar.layoutRoot, true)
            loadData()
        }
    }

    override fun onClickView(view: View?) {
        when (view?.id) {
            R.id.btnLookMe -> mystartActivity(LookMeActivity::class.java)
            R.id.btnPlatform -> mystartActivity(NoticeActivity::class.java)
            R.id.btnDeliver -> mystartActivity(PostGmActivity::class.java)
        }
    }

    private fun loadData() {
        // While logged out, only the refresh animation stops and the list is left as it is, so a
        // pull-down does not keep spinning.
        if (LoginUtils.isUnLogin()) {
            closeRefresh(viewBinding.refreshLayout)
            return
        }
        // The two requests run independently: either can finish first or fail on its own.
        unReadNum()
        getMsgList(true)
    }

    /**
     * 未读数量
     */
    private fun unReadNum() {
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().unReadNum(),
            object : MyObserver<ReadNumBean>() {
                override fun onSuccess(data: ReadNumBean?) {
                    viewBinding.ivLookMe.visibility = dot(data?.browseMe)
                    viewBinding.ivPlatform.visibility = dot(data?.notice)
                    viewBinding.ivDeliver.visibility = dot(data?.postLog)
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Null counts as 0. INVISIBLE rather than GONE keeps the dot's space, so the entry's layout
     * does not shift.
     */
    private fun dot(count: Int?) = if ((count ?: 0) > 0) View.VISIBLE else View.INVISIBLE

    /**
     * 投递记录列表; a refresh starts from offset 0, load-more continues after the rows shown.
     */
    private fun getMsgList(isRefresh: Boolean) {
        // Example: with 20 rows loaded, load-more sends offset 20, while a refresh sends 0 however
        // many rows are loaded. A missing adapter or list also gives 0.
        val offset = if (isRefresh) 0 else msgAdapter?.data?.size ?: 0
        val map = HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString()
        map["offset"] = offset.toString()
        HttpRequest.send(requireActivity(), RetrofitUtils.getApiServer().getMsgList(map),
            object : MyObserver<PageBean<MsgBean>>() {
                override fun onSuccess(bean: PageBean<MsgBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    // The list state is shown first. It is swapped for EmptyState only if the
                    // adapter ends up with no rows.
                    viewBinding.multiStateContainer.show(SuccessState::class.java, true) {}
                    // A reply without a list still stops the refresh but changes neither the rows
                    // nor the no-more flag.
                    bean?.list?.let {
                        if (isRefresh) msgAdapter?.setData(it) else msgAdapter?.addData(it)
                        // Checked after the merge, so an empty load-more page on a non-empty list
                        // keeps the rows on screen.
                        if (msgAdapter?.data?.isEmpty() == true) {
                            viewBinding.multiStateContainer.show(EmptyState::class.java, true) {}
                        }
                        // isLastPage from the reply decides whether load-more can fire again.
                        viewBinding.refreshLayout.setNoMoreData(bean.isLastPage)
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    IToastUtils.showToast(errorMsg)
                    closeRefresh(viewBinding.refreshLayout)
                    // Any failure, even on load-more, replaces the list with the error view. Its
                    // retry reloads the list from offset 0 but not the red dots.
                    viewBinding.multiStateContainer.show(ErrorState().apply { retry { getMsgList(true) } })
                }
            })
    }

    /**
     * Delivery threads: company logo, title, latest message, time and unread count. A tap opens
     * the thread.
     */
    inner class MsgListAdapter : CommonRecyclerAdapter<MsgBean, ItemMsgListBinding>(
        requireActivity(), R.layout.item_msg_list
    ) {
        override fun convert(holder: CommonRecyclerHolder?, viewBinding: ItemMsgListBinding?, bean: MsgBean?) {
            bean?.let {
                ImageLoadUtils.showImageViewNomer(mContext, bean.logo, viewBinding?.imgLogo)
                // The title falls back from title to alias to comName, with empty counting as
                // missing. Example: title "", alias null and comName "B" show B.
                val title = if (!TextUtils.isEmpty(bean.title)) bean.title
                else if (!TextUtils.isEmpty(bean.alias)) bean.alias else bean.comName
                viewBinding?.tvMsgTitle?.text = title ?: ""
                viewBinding?.tvContent?.text = bean.content ?: ""
                viewBinding?.tvTime?.text = bean.createTime ?: ""
                // A null count counts as 0. The badge hides at 0 and otherwise shows the exact
                // number, so 12 shows "12".
                val unread = bean.unReadNum ?: 0
                viewBinding?.tvUnred?.visibility = if (unread > 0) View.VISIBLE else View.GONE
                viewBinding?.tvUnred?.text = unread.toString()
            }
            // Set outside the let, so a row with a null bean still opens DeliverListActivity, with
            // an empty id.
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    // The count is cleared and the badge hidden locally before the thread opens,
                    // so the row already looks read on return. The reload in onResume then brings
                    // the server's counts.
                    bean?.unReadNum = 0
                    viewBinding?.tvUnred?.visibility = View.GONE
                    val bundle = Bundle()
                    // A missing recruitmentId is sent as "".
                    bundle.putString("id", bean?.recruitmentId ?: "")
                    mystartActivity(DeliverListActivity::class.java, bundle)
                }
            })
        }
    }
}
