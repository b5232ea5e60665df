/*
 * Shows a profile section of five fixed categories (certificates, training, projects, disability
 * info, retired-soldier info), each drawn as one row of an outer RecyclerView. updateData copies
 * the user's lists into those rows by index and refreshes the outer list. The outer adapter's
 * convert then builds a nested adapter for any category whose list is non-empty. Categories with
 * no entries show only a button. Tapping that button or a nested entry opens the matching edit
 * activity, passing the category name as "showType" and, for an existing entry, the entry itself
 * as the serializable "data" extra.
 */
package com.zennedor.jobwanted.custom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat

import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.activity.personal.info.AddCertificateActivity
import com.zennedor.jobwanted.activity.personal.info.AddSoldierActivity
import com.zennedor.jobwanted.activity.personal.info.AddTrainingExperienceActivity
import com.zennedor.jobwanted.bean.OtherBean
import com.zennedor.jobwanted.bean.UserCustomInfoBean
import com.zennedor.jobwanted.bean.UserInfoBean
import com.zennedor.jobwanted.databinding.ItemCustomCertificateListBinding
import com.zennedor.jobwanted.databinding.ItemCustomDeformeManListBinding
import com.zennedor.jobwanted.databinding.ItemCustomExpreienceListBinding
import com.zennedor.jobwanted.databinding.ItemCustomSoldierListBinding
import com.zennedor.jobwanted.databinding.LayoutCustomAddViewBinding
import com.zennedor.library.adapter.CommonRecyclerAdapter
import com.zennedor.library.adapter.CommonRecyclerHolder
import com.zennedor.library.callback.IClickListener
import com.zennedor.library.imageload.ImageLoadUtils
import com.zennedor.library.view.MyRecyclerView

class CustomAddView : LinearLayout {

    /**
     * Stays null until initView finds it in the inflated layout; every access is null-safe.
     */
    private var rvList: MyRecyclerView? = null
    private var listAdapter: ListAdapter? = null
    /**
     * The order is a contract: updateData writes indices 0–4 in this order. convert and the click
     * handlers switch on the name text, so a name changed here must also change in every when
     * branch, or that row loses its nested list and its click target. The third argument (the
     * entry list) starts null, so each row shows its add button until updateData runs.
     */
    private val list = arrayListOf(
        OtherBean("证书","获得的职业/技能证书",null),
        OtherBean("培训经历","参与的培训经历描写",null),
        OtherBean("项目经验","完成的项目经验",null),
        OtherBean("残疾人信息","完善相关信息",null),
        OtherBean("退役军人信息","完善相关信息",null),
        )

    /**
     * All three constructors end in initView, so the layout is built however the view is created,
     * from code or from XML.
     */
    constructor(context: Context?) : super(context) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView()
    }

    /**
     * Inflates with this as the root, so the layout's views become children of this LinearLayout.
     * ListAdapter gets the same list object that updateData later changes in place, which is why
     * notifying is enough to show new data.
     */
    private fun initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_custom_add_listview,this)
        rvList = findViewById(R.id.rvList)
        listAdapter = ListAdapter(context,list)
        rvList?.adapter = listAdapter
    }

    /**
     * A null data leaves the previous lists untouched but still triggers a rebind. Each rebind
     * creates a fresh nested adapter for every non-empty category.
     */
    fun updateData(data: UserInfoBean?) {
        data?.apply {
            list[0].list = certList
            list[1].list = trainingList
            list[2].list = projectList
            list[3].list = disabilityProveList
            list[4].list = retiredSoldiersProveList
        }
        listAdapter?.notifyDataSetChanged()
    }

    /**
     * Binds one category row. It switches between the add-button form (btnChildRoot) and the
     * nested-list form (rlTypeRoot, rvChildList) based on whether the category's entry list is
     * empty.
     */
    inner class ListAdapter(context: Context?, data: MutableList<OtherBean>) : CommonRecyclerAdapter<OtherBean, LayoutCustomAddViewBinding>(context, data, R.layout.layout_custom_add_view){
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: LayoutCustomAddViewBinding?,
            t: OtherBean?
        ) {
            // Both the add button and the header of the nested-list form show the category name.
            viewBinding?.btnAdd?.text = t?.name
            viewBinding?.tvType?.text = t?.name
            viewBinding?.tvIntro?.text = t?.content

            // Resets the row to the add-button form with the add icon on every bind, since a bound
            // view can be reused for another category. The branches below then switch only what
            // differs.
            viewBinding?.rlTypeRoot?.visibility = GONE
            viewBinding?.btnChildRoot?.visibility = VISIBLE
            // The third slot of setCompoundDrawablesWithIntrinsicBounds is the right side, so the
            // add icon sits to the right of the button text.
            viewBinding?.btnAdd?.setCompoundDrawablesWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(context,R.drawable.icon_add_1),
                null
            )
            // Example: a certificate row whose list holds two entries shows rlTypeRoot, hides the
            // button, and gets a two-item CertificateAdapter. A null or empty list skips the if,
            // so the reset form stays.
            when(t?.name) {
                "证书" -> {
                    // A null list becomes an empty one, so the isNotEmpty check also covers
                    // categories never filled by updateData.
                    val data = t?.list ?: arrayListOf()
                    if (data.isNotEmpty()) {
                        viewBinding?.rlTypeRoot?.visibility = VISIBLE
                        viewBinding?.btnChildRoot?.visibility = GONE
                        val adapter = CertificateAdapter(context,data)
                        viewBinding?.rvChildList?.adapter = adapter
                        viewBinding?.rvChildList?.isFocusable = false
                    }
                }
                "培训经历" -> {
                    val data = t?.list ?: arrayListOf()
                    if (data.isNotEmpty()) {
                        viewBinding?.rlTypeRoot?.visibility = VISIBLE
                        viewBinding?.btnChildRoot?.visibility = GONE
                        // "1" selects the training-experience display in ExperienceAdapter. Any
                        // other value, such as the "2" below, selects the project display.
                        val adapter = ExperienceAdapter(context,data,"1")
                        viewBinding?.rvChildList?.adapter = adapter
                        viewBinding?.rvChildList?.isFocusable = false
                    }
                }
                "项目经验" -> {
                    val data = t?.list ?: arrayListOf()
                    if (data.isNotEmpty()) {
                        viewBinding?.rlTypeRoot?.visibility = VISIBLE
                        viewBinding?.btnChildRoot?.visibility = GONE
                        val adapter = ExperienceAdapter(context,data,"2")
                        viewBinding?.rvChildList?.adapter = adapter
                        viewBinding?.rvChildList?.isFocusable = false
                    }
                }
                "残疾人信息" -> {
                    // The two info categories remove the add icon the reset put on, so their
                    // button shows text only.
                    viewBinding?.btnAdd?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    val data = t?.list ?: arrayListOf()
                    if (data.isNotEmpty()) {
                        viewBinding?.rlTypeRoot?.visibility = VISIBLE
                        viewBinding?.btnChildRoot?.visibility = GONE
                        val adapter = DeformedManAdapter(context,data)
                        viewBinding?.rvChildList?.adapter = adapter
                        viewBinding?.rvChildList?.isFocusable = false
                    }
                }
                "退役军人信息" -> {
                    viewBinding?.btnAdd?.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        null,
                        null
                    )
                    val data = t?.list ?: arrayListOf()
                    if (data.isNotEmpty()) {
                        viewBinding?.rlTypeRoot?.visibility = VISIBLE
                        viewBinding?.btnChildRoot?.visibility = GONE
                        val adapter = SoldierAdapter(context,data)
                        viewBinding?.rvChildList?.adapter = adapter
                        viewBinding?.rvChildList?.isFocusable = false
                    }
                }
            }

            // Opens the create screen for the row's category. Only showType is sent and never a
            // "data" entry; the certificate branch sends no extras at all.
            viewBinding?.btnChildRoot?.setOnClickListener(object : IClickListener{
                override fun onClickView(v: View?) {
                    when(t?.name) {
                        "证书" -> {
                            context.startActivity(Intent(context, AddCertificateActivity::class.java))
                        }
                        "培训经历" -> {
                            val intent = Intent(context, AddTrainingExperienceActivity::class.java)
                            intent.putExtra("showType",t?.name)
                            context.startActivity(intent)
                        }
                        "项目经验" -> {
                            val intent = Intent(context, AddTrainingExperienceActivity::class.java)
                            intent.putExtra("showType",t?.name)
                            context.startActivity(intent)
                        }
                        "残疾人信息" ,"退役军人信息"-> {
                            val intent = Intent(context, AddSoldierActivity::class.java)
                            intent.putExtra("showType",t?.name)
                            context.startActivity(intent)
                        }
                    }
                }

            })

            // Runs the same category-to-activity mapping as the btnChildRoot handler, so either
            // button leads to the same screen.
            viewBinding?.btnAdd?.setOnClickListener(object : IClickListener{
                override fun onClickView(v: View?) {
                    when(t?.name) {
                        "证书" -> {
                            context.startActivity(Intent(context, AddCertificateActivity::class.java))
                        }
                        "培训经历" -> {
                            val intent = Intent(context, AddTrainingExperienceActivity::class.java)
                            intent.putExtra("showType",t?.name)
                            context.startActivity(intent)
                        }
                        "项目经验" -> {
                            val intent = Intent(context, AddTrainingExperienceActivity::class.java)
                            intent.putExtra("showType",t?.name)
                            context.startActivity(intent)
                        }
                        "残疾人信息" ,"退役军人信息"-> {
                            val intent = Intent(context, AddSoldierActivity::class.java)
                            intent.putExtra("showType",t?.name)
                            context.startActivity(intent)
                        }
                    }
                }

            })

        }

    }

    /**
     * Lists certificate entries inside the certificate row; a tap reopens AddCertificateActivity
     * with the chosen entry.
     */
    inner class CertificateAdapter(context: Context?, data: MutableList<UserCustomInfoBean>) : CommonRecyclerAdapter<UserCustomInfoBean, ItemCustomCertificateListBinding>(context, data, R.layout.item_custom_certificate_list) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemCustomCertificateListBinding?,
            t: UserCustomInfoBean?
        ) {

            // Each "-" in gainTime becomes ".". For example, name "A" and gainTime "x-y" give
            // "A(x.y月获得)". A null name or gainTime prints as an empty string inside the pattern.
            viewBinding?.tvName?.text = String.format("%s(%s月获得)",t?.name ?: "", t?.gainTime?.replace("-",".") ?: "")

            // data is this nested adapter's own list, so the divider is visible only on the last
            // entry of the category.
            if (holder?.listPosition == data.size - 1) {
                viewBinding?.vSplit?.visibility = VISIBLE
            } else {
                viewBinding?.vSplit?.visibility = GONE
            }

            // The entry goes in a Bundle under "data" with no showType, which matches the bare
            // Intent the certificate add button sends.
            viewBinding?.btnChildItem?.setOnClickListener(object : IClickListener{
                override fun onClickView(v: View?) {
                    val intent = Intent(context, AddCertificateActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("data",t)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            })
        }

    }

    // type "1": training experience, otherwise project experience
    inner class ExperienceAdapter(context: Context?, data: MutableList<UserCustomInfoBean>,var type: String) : CommonRecyclerAdapter<UserCustomInfoBean, ItemCustomExpreienceListBinding>(context, data, R.layout.item_custom_expreience_list) {
        /**
         * Serves both the training row and the project row; type picks which fields are shown and
         * which showType is sent back.
         */
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemCustomExpreienceListBinding?,
            t: UserCustomInfoBean?
        ) {

            viewBinding?.tvName?.text = t?.name ?: ""
            // Hyphens are replaced before joining, so the one "-" left separates start from end.
            // For example, "a-b" and "c-d" give "a.b-c.d". Two nulls give just "-".
            viewBinding?.tvTime?.text = String.format("%s-%s",t?.starttime?.replace("-",".") ?: "",t?.endtime?.replace("-",".") ?: "")
            // Training entries show unit, place and the right image. Project entries put
            // description in the company-name field and hide the other two.
            if (type == "1") {
                viewBinding?.tvCompanyAddress?.visibility = VISIBLE
                viewBinding?.imgRight?.visibility = VISIBLE
                viewBinding?.tvCompanyName?.text =t?.unit ?: ""
                viewBinding?.tvCompanyAddress?.text =t?.place ?: ""
            } else {
                viewBinding?.tvCompanyName?.text =t?.description ?: ""
                viewBinding?.tvCompanyAddress?.visibility = GONE
                viewBinding?.imgRight?.visibility = GONE
            }


            if (holder?.listPosition == data.size - 1) {
                viewBinding?.vSplit?.visibility = VISIBLE
            } else {
                viewBinding?.vSplit?.visibility = GONE
            }

            viewBinding?.btnChildItem?.setOnClickListener(object : IClickListener{
                override fun onClickView(v: View?) {
                    val intent = Intent(context, AddTrainingExperienceActivity::class.java)
                    val bundle = Bundle()
                    // Maps type back to the same category-name strings ListAdapter sends, so the
                    // target activity gets an identical showType whether it opens from an entry or
                    // from the add button.
                    if (type == "1") {
                        bundle.putString("showType","培训经历")
                    } else {
                        bundle.putString("showType","项目经验")
                    }
                    bundle.putSerializable("data",t)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            })
        }

    }

    /**
     * Shows disability entries: circumstance, relatives' contact and the certificate image.
     */
    inner class DeformedManAdapter(context: Context?, data: MutableList<UserCustomInfoBean>) : CommonRecyclerAdapter<UserCustomInfoBean, ItemCustomDeformeManListBinding>(context, data, R.layout.item_custom_deforme_man_list) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemCustomDeformeManListBinding?,
            t: UserCustomInfoBean?
        ) {
            viewBinding?.tvDeformed?.text = t?.circumstance ?: ""
            viewBinding?.tvContact?.text = t?.relativesContact ?: ""
            // A null certificate is passed as an empty string rather than null.
            ImageLoadUtils.showImageViewNomer(context,t?.certificate ?: "",viewBinding?.imgCer)

            // Same last-entry divider rule as the other nested adapters.
            if (holder?.listPosition == data.size - 1) {
                viewBinding?.vSplit?.visibility = VISIBLE
            } else {
                viewBinding?.vSplit?.visibility = GONE
            }

            viewBinding?.btnChildItem?.setOnClickListener(object : IClickListener{
                override fun onClickView(v: View?) {
                    val intent = Intent(context, AddSoldierActivity::class.java)
                    val bundle = Bundle()
                    // The showType literal must equal the disability category name in the outer
                    // list, because the add button sends that name for the same activity.
                    bundle.putString("showType","残疾人信息")
                    bundle.putSerializable("data",t)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            })
        }

    }

    /**
     * Shows retired-soldier entries; only the certificate image is bound.
     */
    inner class SoldierAdapter(context: Context?, data: MutableList<UserCustomInfoBean>) : CommonRecyclerAdapter<UserCustomInfoBean, ItemCustomSoldierListBinding>(context, data, R.layout.item_custom_soldier_list) {
        override fun convert(
            holder: CommonRecyclerHolder?,
            viewBinding: ItemCustomSoldierListBinding?,
            t: UserCustomInfoBean?
        ) {
            ImageLoadUtils.showImageViewNomer(context,t?.certificate ?: "",viewBinding?.imgCer)

            if (holder?.listPosition == data.size - 1) {
                viewBinding?.vSplit?.visibility = VISIBLE
            } else {
                viewBinding?.vSplit?.visibility = GONE
            }

            viewBinding?.btnChildItem?.setOnClickListener(object : IClickListener{
                override fun onClickView(v: View?) {
                    val intent = Intent(context, AddSoldierActivity::class.java)
                    val bundle = Bundle()
                    // Must equal the retired-soldier category name in the outer list, because
                    // AddSoldierActivity gets its showType from both places.
                    bundle.putString("showType","退役军人信息")
                    bundle.putSerializable("data",t)
                    intent.putExtras(bundle)
                    context.startActivity(intent)
                }

            })
        }

    }

}
