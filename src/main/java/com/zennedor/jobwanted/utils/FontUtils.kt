/*
 * Applies span styling to a TextView's text: a font size over an index range, a color on one
 * substring, or both size and color on a substring. Each method builds a new SpannableString from
 * the content and replaces the view's text. The substring variants do nothing when content or part
 * is empty or absent.
 */
package com.zennedor.jobwanted.utils

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.zennedor.library.utils.DisplayUtil

object FontUtils {

    /**
     * 设置TextView字体大小
     */
    fun setTextFont(context: Context, textView: TextView, fontSize: Float, content: String, start: Int, end: Int) {
        // Start and end are not checked, so they must satisfy 0 ≤ start ≤ end ≤ content.length or
        // setSpan throws. The size is converted from sp to a fixed pixel value.
        val sp = SpannableString(content)
        //设置字号（Spannable.SPAN_EXCLUSIVE_EXCLUSIVE 表示前后都不包括）
        sp.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize)), start, end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.setText(sp)
    }

    /**
     * 首字标红
     */
    fun firstRedTxt(context: Context, tv: TextView?, content: String) {
        // This guard keeps substring(0, 1) from failing on empty text. A null tv makes the call a
        // no-op.
        if (TextUtils.isEmpty(content)) {
            return
        }
        tv?.let {
            val color = Color.parseColor("#FC0D1B")
            setPartColor(
                context, it, color, content, content.substring(0, 1)
            )
        }
    }

    /**
     * 局部标红
     */
    fun setPartColor(context: Context, tv: TextView, color: Int, content: String, partContent: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (TextUtils.isEmpty(partContent)) {
            return
        }
        // On any of these early returns the view keeps its previous text unchanged.
        if (!content.contains(partContent)) {
            return
        }
        // The last occurrence is styled: for content "a-b-a" and part "a", the index is 4 and the
        // span covers 4..5.
        val index = content.lastIndexOf(partContent)
        val msp = SpannableString(content)

        //设置部分文字颜色
        val foregroundColorSpan = ForegroundColorSpan(color)

        //具体某一项改变文添加部件
        msp.setSpan(
            foregroundColorSpan, index, index + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        tv.text = msp
    }

    /**
     * 设置TextView局部字体大小、颜色
     */
    fun setTextFontSizeAndColor(context: Context, textView: TextView, fontSize: Float, color: Int, content: String, partContent: String) {
        if (TextUtils.isEmpty(content)) {
            return
        }
        if (TextUtils.isEmpty(partContent)) {
            return
        }
        if (!content.contains(partContent)) {
            return
        }
        // Like setPartColor, this targets the last occurrence of partContent, and both spans below
        // cover exactly the same range.
        val index = content.lastIndexOf(partContent)
        val msp = SpannableString(content)

        //绝对大小（不跟随系统大小）
        msp.setSpan(
            AbsoluteSizeSpan(DisplayUtil.sp2px(context, fontSize)),
            index, index + partContent.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        //设置部分文字颜色
        val foregroundColorSpan = ForegroundColorSpan(color)

        //具体某一项改变文添加部件
        msp.setSpan(
            foregroundColorSpan, index, index + partContent.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        textView.text = msp
    }

}
