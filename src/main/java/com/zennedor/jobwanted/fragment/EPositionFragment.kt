/*
 * Shows the job-seeking home page as one vertical list with a section for each entry in `types`,
 * plus a tab strip whose tabs carry the same titles. `types` fixes both the tab order and the
 * section order, so tab index and list position always match. Scrolling the list selects the tab
 * of the first visible section, and tapping a tab scrolls to that section. Three requests fill the
 * course, college and job-news sections. Each puts its list into that section's child adapter held
 * by the fragment, then rebinds the whole root list. Pull-to-refresh repeats all three requests
 * from the first page.
 */
package com.zennedor.jobwanted.fragment

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.WebActivity
import com.zennedor.jobwanted.activity.eposition.CareernewsDetailsActivity
import com.zennedor.jobwanted.activity.eposition.EpositionYuanxiaoActivity
import com.zennedor.jobwanted.activity.eposition.IntentionDetailsActivity
import com.zennedor.jobwanted.activity.eposition.KetangActivity
import com.zennedor.jobwanted.adapter.KetangListAdapter
import com.zennedor.jobwanted.bean.CollegeBean
import com.zennedor.jobwanted.bean.CourseBean
import com.zennedor.jobwanted.bean.PageBean
import com.zennedor.jobwanted.databinding.FragmentEpositionBinding
import com.zennedor.jobwanted.databinding.ItemEpositionQzBinding
import com.zennedor.jobwanted.databinding.ItemEpositionRootBinding
import com.zennedor.jobwanted.databinding.ItemEpositionYuanxiaoBinding
import com.zennedor.jobwanted.databinding.ItemEpositionZhixunBinding
import com.zennedor.jobwanted.http.HttpRequest
import com.zennedor.jobwanted.http.RetrofitUtils
import com.zennedor.jobwanted.view.ScaleTransitionPagerTitleView
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.http.MyObserver
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.utils.DisplayUtil
import com.zennedor.library.utils.IToastUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

// 电子职位页
class EPositionFragment : BasicFragment<FragmentEpositionBinding>() {
    /**
     * Assigned in `initData` before any request starts, because every success callback calls
     * `notifyDataSetChanged` on it. The three child adapter fields below start null and are
     * created in `RootListAdapter.convert`. Until that happens, the `?.setData` calls in the
     * callbacks do nothing.
     */
    private lateinit var rootListAdapter: RootListAdapter // 所有模块总的列表
    // 课堂
    private var ktAdapter: KetangListAdapter? = null
    // 院校学历
    private var yxAdapter: YuanxiaoListAdapter? = null
    // 职讯
    private var zxAdapter: ZhixunAdapter? = null

    /**
     * Feeds both the tab titles and the root list items, and `RootListAdapter.convert` picks each
     * section's layout by matching these exact strings. Its size of four also matches the four
     * entries in `QzAdapter`'s title and icon lists.
     */
    private val types = arrayListOf("小职", "课堂", "院校", "职讯")

    override fun initView() {
        setImmerseLayout(viewBinding.layoutTitle, true)
    }

    /**
     * The navigator and root adapter are set up before the requests start, so that response
     * callbacks find `rootListAdapter` initialized.
     */
    override fun initData() {
        initCommonNavigator(types)
        rootListAdapter = RootListAdapter()
        viewBinding.rcList.adapter = rootListAdapter
        rootListAdapter.setData(types)
        getCourseList()
        getCollegeList()
        getJobInfoList(true)
    }

    override fun addListener() {
        // Keeps the tab strip in step with manual scrolling by treating each root list position as
        // a tab index.
        viewBinding?.rcList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // This cast needs `rcList` to use a `LinearLayoutManager` or a subclass of it; any
                // other layout manager would throw here.
                val visiblePosition: Int =
                    (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                viewBinding?.magicIndicator?.onPageSelected(visiblePosition)
            }
        })
        // Each request closes the refresh indicator on its own, so the spinner stops at whichever
        // of the three responses arrives first.
        viewBinding.refreshLayout.setOnRefreshListener {
            getCourseList()
            getCollegeList()
            getJobInfoList(true)
        }
    }

    /**
     * With show/hide fragment switching, the title bar's immersive padding is applied again each
     * time this page becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setImmerseLayout(viewBinding.layoutTitle, true)
        }
    }

    /**
     * Builds the tab strip from the given titles and attaches it to `magicIndicator`; it must run
     * before the scroll listener calls `onPageSelected`.
     */
    private fun initCommonNavigator(mDataList: List<String>) {
        val commonNavigator = CommonNavigator(requireActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.normalColor = Color.parseColor("#FF999999")
                simplePagerTitleView.selectedColor = Color.parseColor("#FF19C5D1")
                simplePagerTitleView.text = mDataList[index]
                simplePagerTitleView.textSize = 15f
                // No ViewPager is attached, so a tap both selects the tab by hand and jumps the
                // root list to the section at the same index.
                simplePagerTitleView.setOnClickListener {
                    viewBinding?.magicIndicator?.onPageSelected(index)
                    viewBinding?.rcList?.scrollToPosition(index)
                }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.roundRadius =
                    DisplayUtil.dip2px(requireActivity(), 4F).toFloat()
                indicator.lineHeight =
                    DisplayUtil.dip2px(requireActivity(), 4F).toFloat()
                indicator.lineWidth =
                    DisplayUtil.dip2px(requireActivity(), 15F).toFloat()
                // `MODE_EXACTLY` draws the underline at the fixed 15dp `lineWidth` set above,
                // whatever the width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.setColors(Color.parseColor("#FF19C5D1"))
                return indicator
            }
        }
        // Adjust mode spreads the tabs evenly across the available width instead of letting them
        // scroll.
        commonNavigator.isAdjustMode = true
        viewBinding.magicIndicator.navigator = commonNavigator
        val titleContainer = commonNavigator.titleContainer
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        // The drawable is used only for its 15dp intrinsic width, which `SHOW_DIVIDER_MIDDLE`
        // places between neighbouring titles as spacing.
        titleContainer.dividerDrawable = object : ColorDrawable() {
            override fun getIntrinsicWidth(): Int {
                return DisplayUtil.dip2px(requireActivity(), 15F)
            }
        }
    }


    /**
     * Requests up to 100 courses from offset 0 with `top` set to "1", and fills the course section
     * without paging.
     */
    fun getCourseList() {
        val map = HashMap<String, String>()
        map["limit"] = "100"
        map["offset"] = 0.toString() + ""
        map["top"] = "1"
        HttpRequest.send(
            requireContext(),
            RetrofitUtils.getApiServer().getCourseList(map),
            object : MyObserver<PageBean<CourseBean>?>() {
                override fun onSuccess(data: PageBean<CourseBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    data?.let {
                        val list = it.list
                        if (list != null) {
                            // The root list is rebound after the data changes so that its course
                            // row reattaches `ktAdapter` and shows the new items.
                            ktAdapter?.setData(list)
                            rootListAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Requests up to 100 colleges from offset 0 with `recommended` set to "1", and replaces the
     * college section's data in a single page.
     */
    fun getCollegeList() {
        val map = java.util.HashMap<String, String>()
        map["limit"] = "100"
        map["offset"] = 0.toString() + ""
        map["recommended"] = "1"
        HttpRequest.send(
            requireContext(),
            RetrofitUtils.getApiServer().getCollegeList(map),
            object : MyObserver<PageBean<CollegeBean>?>() {
                override fun onSuccess(data: PageBean<CollegeBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    data?.let {
                        val list = it.list
                        if (list != null) {
                            yxAdapter?.setData(list)
                            rootListAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Loads one page of job news into `zxAdapter`. A refresh replaces the list, and any other call
     * appends to it.
     */
    fun getJobInfoList(isRefresh: Boolean) {
        // The offset equals the number of items already loaded. For example, with 20 items shown
        // and `isRefresh` false, the request asks for the page starting at offset 20. A null
        // adapter also gives offset 0.
        val mOffset = if (isRefresh) 0 else zxAdapter?.getData()?.size ?: 0
        val map = java.util.HashMap<String, String>()
        map["limit"] = PageBean.PAGE_SIZE.toString() + ""
        map["offset"] = mOffset.toString() + ""
        HttpRequest.send(
            requireContext(),
            RetrofitUtils.getApiServer().getJobInfoList(map),
            object : MyObserver<PageBean<CollegeBean>?>() {
                override fun onSuccess(bean: PageBean<CollegeBean>?) {
                    closeRefresh(viewBinding.refreshLayout)
                    bean?.let {
                        val list = it.list
                        if (list != null) {
                            // The branch uses the `isRefresh` value captured when the request was
                            // sent, so a late reply still updates the list in the mode it was
                            // requested for.
                            if (isRefresh) {
                                zxAdapter?.setData(list)
                            } else {
                                zxAdapter?.addData(list)
                            }
                            rootListAdapter.notifyDataSetChanged()
                        }
                    }
                }

                override fun onFailure(e: Throwable?, errorMsg: String?) {
                    closeRefresh(viewBinding.refreshLayout)
                    IToastUtils.showToast(errorMsg)
                }
            })
    }

    /**
     * Binds one row per section title. Each row holds its own nested `rcList`, whose layout
     * manager, adapter and "more" button are chosen from the title.
     */
    inner class RootListAdapter :
        CommonRecyclerAdapter<String, ItemEpositionRootBinding>(
            requireActivity(),
            R.layout.item_eposition_root
        ) {

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemEpositionRootBinding?,
            bean: String?
        ) {
            // Holders are recycled across sections, so the dividers and "more" button are reset to
            // their defaults before the section-specific branch changes them.
            viewBinding?.vLeft?.visibility = View.GONE
            viewBinding?.vRight?.visibility = View.GONE
            viewBinding?.tvMore?.visibility = View.VISIBLE
            viewBinding?.tvTitle?.text = bean ?: ""
            when(bean) {
                "小职" -> {
                    viewBinding?.tvMore?.visibility = View.INVISIBLE
                    viewBinding?.vLeft?.visibility = View.VISIBLE
                    viewBinding?.vRight?.visibility = View.VISIBLE
                    viewBinding?.rcList?.layoutManager =
                        GridLayoutManager(requireActivity(), 4)
                    viewBinding?.rcList?.setBackgroundResource(R.drawable.shape_round_white_4dp)
                    // Unlike the other sections, this one gets a new adapter on every bind. Its
                    // content is fixed, so nothing is lost. The `types` strings only set the item
                    // count of four; the displayed text comes from `qzTile`.
                    var adapter = QzAdapter()
                    viewBinding?.rcList?.adapter = adapter
                    adapter.setData(types)
                }
                "课堂" -> {
                    viewBinding?.rcList?.layoutManager =
                        GridLayoutManager(requireActivity(), 2)
                    // The fragment-level adapters are created once and reused on every later bind,
                    // so the data loaded by the requests survives rebinding.
                    if (ktAdapter == null) {
                        ktAdapter = KetangListAdapter(requireActivity())
                    }
                    viewBinding?.rcList?.adapter = ktAdapter
                }
                "院校" -> {
                    viewBinding?.rcList?.layoutManager =
                        GridLayoutManager(requireActivity(), 2)
                    if (yxAdapter == null) {
                        yxAdapter = YuanxiaoListAdapter()
                    }
                    viewBinding?.rcList?.adapter = yxAdapter
                }
                else -> {
                    // This branch covers "职讯" and any other title. It uses a single-column list
                    // with the "more" button hidden.
                    viewBinding?.rcList?.layoutManager =
                        LinearLayoutManager(requireActivity())
                    viewBinding?.tvMore?.visibility = View.INVISIBLE
                    if (zxAdapter == null) {
                        zxAdapter = ZhixunAdapter()
                    }
                    viewBinding?.rcList?.adapter = zxAdapter
                }
            }
            // Only the "课堂" and "院校" rows open a full list page; for other titles the button is
            // invisible and a tap does nothing.
            viewBinding?.tvMore?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    if (bean == "课堂") {
                        mystartActivity(KetangActivity::class.java)
                    }else if (bean == "院校") {
                        mystartActivity(EpositionYuanxiaoActivity::class.java)
                    }
                }
            })
        }
    }
    // 求职适配器
    inner class QzAdapter :
        CommonRecyclerAdapter<String, ItemEpositionQzBinding>(
        requireActivity(), R.layout.item_eposition_qz) {
        /**
         * `qzTile` and `qzIcon` are parallel lists indexed by item position, so entry i of each
         * belongs to the same tile. Both must keep as many entries as there are items.
         */
        var qzTile = arrayListOf("简历提升","职业规划", "面试辅导", "职业测评")
        var qzIcon = arrayListOf(R.drawable.icon_qz_jlts,
            R.drawable.icon_qz_zygh, R.drawable.icon_qz_msfd, R.drawable.icon_qz_zycp)

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemEpositionQzBinding?,
            bean: String?
        ) {
            // The icon and title come from the holder's position rather than from `bean`, with 0
            // used when the holder is null.
            viewBinding?.ivIcon?.let { iv->
                iv.setImageResource(qzIcon[holder?.layoutPosition ?: 0])
            }
            viewBinding?.tvTitle?.text = qzTile[holder?.layoutPosition ?: 0]
            viewBinding?.layout?.setOnClickListener(object : IClickListener {
                override fun onClickView(view: View?) {
                    var bundle = Bundle()
                    // The position is read when the tile is tapped, not when it is bound, and its
                    // title is passed to the details page under "title".
                    bundle.putString("title", qzTile[holder?.layoutPosition ?: 0])
                    mystartActivity(IntentionDetailsActivity::class.java, bundle)
                }
            })
        }
    }
    // 院校
    inner class YuanxiaoListAdapter :
        CommonRecyclerAdapter<CollegeBean, ItemEpositionYuanxiaoBinding>(
        requireActivity(), R.layout.item_eposition_yuanxiao) {

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemEpositionYuanxiaoBinding?,
            bean: CollegeBean?
        ) {
            // A tap on the cover opens the web page with the title "详情" and the college's
            // `content`, or an empty string when `content` is null.
            bean?.let { bean->
                ImageLoadUtils.showImageView(requireActivity(), bean.img, viewBinding?.ivCover)
                viewBinding?.ivCover?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        bundle.putString("title", "详情")
                        bundle.putString("content", bean.content ?: "")
                        mystartActivity(WebActivity::class.java, bundle)
                    }
                })
            }
            // The left spacer is always visible, and the right one only on odd positions. In the
            // two-column grid, position 0 shows only the left view and position 1 shows both.
            if ((holder?.layoutPosition ?: 0) % 2 == 0) {
                viewBinding?.vLeft?.visibility = View.VISIBLE
                viewBinding?.vRight?.visibility = View.GONE
            } else {
                viewBinding?.vLeft?.visibility = View.VISIBLE
                viewBinding?.vRight?.visibility = View.VISIBLE
            }
        }
    }
    // 职讯
    inner class ZhixunAdapter :
        CommonRecyclerAdapter<CollegeBean, ItemEpositionZhixunBinding>(
            requireActivity(), R.layout.item_eposition_zhixun) {

        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemEpositionZhixunBinding?,
            bean: CollegeBean?
        ) {
            // Each row shows the news image, the title (empty when null) and a "发布时间 " label
            // followed by `createTime`.
            bean?.let { bean->
                ImageLoadUtils.showImageViewNomer(requireActivity(),
                    bean.img,
                    viewBinding?.ivCover
                )
                viewBinding?.tvName?.text = bean.title ?: ""
                viewBinding?.tvTime?.text = "发布时间 " + bean.createTime
                viewBinding?.layout?.setOnClickListener(object : IClickListener {
                    override fun onClickView(view: View?) {
                        val bundle = Bundle()
                        // The whole bean is passed under "data" through `putSerializable`, which
                        // requires `CollegeBean` to be `Serializable`.
                        bundle.putSerializable("data", bean)
                        mystartActivity(CareernewsDetailsActivity::class.java, bundle)
                    }
                })
            }
        }
    }

}
