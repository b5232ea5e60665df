/*
 * Bottom popup that offers three map apps for navigating to one stored destination. The
 * destination latitude, longitude and name live in fields set by setData or by show with
 * arguments. The click handlers read those fields when tapped, so later updates take effect
 * without rebinding. onViewCreated marks missing apps in their labels and wires the clicks. Both
 * show overloads act as a toggle.
 */
package com.zennedor.jobwanted.pop

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import com.zennedor.jobwanted.R
import com.zennedor.jobwanted.databinding.PopMapNavigationBinding
import com.zennedor.jobwanted.utils.NavigationUtils
import com.zennedor.library.callback.IClickListener
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.TranslationConfig

class PopupNavigation(context: Context) : BasePopupWindow(context) {
    lateinit var bindingView:PopMapNavigationBinding

    /**
     * Destination coordinates and name; they stay 0.0 and empty until setData or show with
     * arguments stores them.
     */
    private var dlat = 0.0
    private var dlon = 0.0
    private var dname = ""

    init {
        setBackPressEnable(true)
        setOutSideDismiss(true)
        setBackgroundColor(Color.TRANSPARENT)
        setAlignBackground(false)
        setPopupGravity(Gravity.BOTTOM)

        bindingView = PopMapNavigationBinding.bind(LayoutInflater.from(context).inflate(R.layout.pop_map_navigation, null))
        setContentView(bindingView.root  )
    }


    /**
     * Toggle: if the window is already showing, this call closes it instead of opening it again.
     */
    fun show(){
        if(isShowing){
            dismiss()
            return
        }
        showPopupWindow()

    }

    /**
     * The fields are updated before the toggle check, so calling this while open stores the new
     * destination but closes the window.
     */
    fun show(dlat:Double,dlon:Double,dname:String){
        this.dlat = dlat
        this.dlon = dlon
        this.dname = dname
        if(isShowing){
            dismiss()
            return
        }
        showPopupWindow()

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // Only the label text changes for a missing app; its click handler is still attached below
        // and still calls into NavigationUtils.
        if (!NavigationUtils.isInstallGD()) {
            bindingView.tvGDMap.text = "高德地图(未安装)"
        }
        if (!NavigationUtils.isInstallTE()) {
            bindingView.tvTEMap.text = "腾讯地图(未安装)"
        }
        if (!NavigationUtils.isInstallBD()) {
            bindingView.tvBDMap.text = "百度地图(未安装)"
        }
        bindingView.tvGDMap.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                // The origin is always passed as 0.0, 0.0 with a null name; only the destination
                // comes from the stored fields.
                NavigationUtils.openGaoDeNavi(context, 0.0, 0.0, null, dlat, dlon, dname)
            }
        })
        bindingView.tvTEMap.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                NavigationUtils.openTencentMap(context, 0.0, 0.0, null, dlat, dlon, dname)
            }
        })
        bindingView.tvBDMap.setOnClickListener(object : IClickListener{
            override fun onClickView(view: View?) {
                NavigationUtils.openBaiDuNavi(context, 0.0, 0.0, null, dlat, dlon, dname)
            }
        })
        // Cancel only dismisses; the stored destination is kept for the next show.
        bindingView.btnCancel.setOnClickListener(object : IClickListener {
            override fun onClickView(view: View?) {
                dismiss()
            }
        })
    }


    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.FROM_BOTTOM)
            .toShow()
    }

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig.TO_BOTTOM)
            .toShow()
    }


    /**
     * Stores a destination without opening or toggling the window.
     */
    fun setData(dlat:Double,dlon:Double,dname:String){
        this.dlat = dlat
        this.dlon = dlon
        this.dname = dname
    }
}
