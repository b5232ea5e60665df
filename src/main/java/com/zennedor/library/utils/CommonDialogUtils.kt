/*
 * Builds two dialogs: a centred confirm box that reports the chosen button as a string code, and a
 * full-width, undimmed explanation banner at the top of the screen that sits over a system
 * permission prompt and closes itself once that prompt is gone.
 */
package com.zennedor.library.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import com.zennedor.library.BaseDialog
import com.zennedor.library.R
import com.zennedor.library.callback.OnCallback
import com.zennedor.library.databinding.LayoutPermissionDialogBinding

object CommonDialogUtils {

    /**
     * Confirm dialog with msg: the callback gets "1" for 确定 and "0" for 取消.
     */
    fun showDialog(context: Context, msg: String?, callback: OnCallback<String>) {
        val dialog = BaseDialog.creatDialog(context, R.layout.dialog_end, Gravity.CENTER)
        dialog.findViewById<TextView>(R.id.tvTitle).text = msg
        dialog.findViewById<TextView>(R.id.btnCancel).setOnClickListener {
            // Both buttons dismiss before reporting, so the callback runs with the dialog already
            // closing.
            dialog.dismiss()
            callback.callback("0")
        }
        dialog.findViewById<TextView>(R.id.btnEnter).setOnClickListener {
            dialog.dismiss()
            callback.callback("1")
        }
    }

    /**
     * Explains a permission at the top of the screen while the system prompt asks for it. It
     * closes when the screen gets the focus back after the prompt, or on a touch outside it.
     */
    fun showPermissionDialog(context: Context, title: String?, content: String?) {
        // A finishing activity's window can no longer host a dialog, so nothing is shown; other
        // contexts are not checked.
        if (context is Activity && context.isFinishing) return
        val binding = LayoutPermissionDialogBinding.inflate(LayoutInflater.from(context))
        binding.tvTitle.text = title
        binding.tvContent.text = content
        val dialog = object : Dialog(context) {
            // The focus gained when the dialog first opens must not close it; only a regain after
            // a loss, such as the system prompt covering it, does.
            private var lostFocus = false

            override fun onWindowFocusChanged(hasFocus: Boolean) {
                super.onWindowFocusChanged(hasFocus)
                if (!hasFocus) {
                    lostFocus = true
                } else if (lostFocus) {
                    dismiss()
                }
            }
        }
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)
        dialog.window?.apply {
            // The transparent window background lets the layout's own shape show; with top
            // gravity, full width and no dim it reads as a banner while the screen behind stays
            // visible.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(Gravity.TOP)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
    }
}
