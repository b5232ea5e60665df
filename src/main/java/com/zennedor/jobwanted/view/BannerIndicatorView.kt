/*
 * The dots are plain Views, sized and tinted in code. XML attributes set the count, the spacing,
 * and the colours and sizes for both states. Without them the defaults are a 6x6 dp normal dot, a
 * 12x6 dp selected dot and 4 dp spacing. initIndicatorCount rebuilds the row and must run before
 * changeIndicator has anything to act on. changeIndicator only restyles the dots that already
 * exist.
 */
package com.zennedor.jobwanted.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zennedor.jobwanted.R

/**
 * Row of dots under a banner: one per page, the current page's dot in the selected colour and
 * size.
 */
class BannerIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gap in pixels before every dot except the first.
     */
    private var margins: Int
    private var normalColor: Int
    private var normalWidth: Int
    private var normalHeight: Int
    private var selectColor: Int
    private var selectWidth: Int
    private var selectHeight: Int

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        // Read once at construction. The values are kept in fields because later rebuilds through
        // initIndicatorCount need them.
        val a = context.obtainStyledAttributes(attrs, R.styleable.BannerIndicatorView)
        val count = a.getInt(R.styleable.BannerIndicatorView_indicator_count, 0)
        margins = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_margins, dp(4f))
        normalColor = a.getColor(R.styleable.BannerIndicatorView_indicator_normal_color, Color.parseColor("#80FFFFFF"))
        normalWidth = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_width, dp(6f))
        normalHeight = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_normal_height, dp(6f))
        selectColor = a.getColor(R.styleable.BannerIndicatorView_indicator_select_color, Color.WHITE)
        selectWidth = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_width, dp(12f))
        selectHeight = a.getDimensionPixelSize(R.styleable.BannerIndicatorView_indicator_select_height, dp(6f))
        a.recycle()
        // A count of 0, the default, builds nothing; the dots then come from a later
        // initIndicatorCount call.
        if (count > 0) initIndicatorCount(count)
    }

    /**
     * Builds one dot per page and selects the first.
     */
    fun initIndicatorCount(count: Int) {
        // Clears the old dots, so a second call replaces the row instead of adding to it.
        removeAllViews()
        for (i in 0 until count) {
            val dot = View(context)
            val params = LayoutParams(normalWidth, normalHeight)
            // No margin before the first dot keeps the row as wide as its dots. With the defaults,
            // 3 dots span 12 + 6 + 6 dp plus 2 x 4 dp = 32 dp once the first is selected.
            params.leftMargin = if (i == 0) 0 else margins
            addView(dot, params)
        }
        // New dots have the normal size and no background; selecting 0 gives every dot its size
        // and tint.
        changeIndicator(0)
    }

    /**
     * Shows position as the current page; a position outside the dots changes nothing.
     */
    fun changeIndicator(position: Int) {
        // Also covers an empty row: with no children, every position returns here.
        if (position < 0 || position >= childCount) return
        for (i in 0 until childCount) {
            val dot = getChildAt(i)
            val selected = i == position
            val params = dot.layoutParams as LayoutParams
            params.width = if (selected) selectWidth else normalWidth
            params.height = if (selected) selectHeight else normalHeight
            // Reassigning layoutParams requests a new layout, so the size change shows.
            dot.layoutParams = params
            val res = if (selected) R.drawable.shape_indicator_select_tint else R.drawable.shape_indicator_unselect_tint
            // mutate() gives this dot its own drawable state, so tinting it does not recolour
            // other dots that load the same resource.
            val drawable = ContextCompat.getDrawable(context, res)?.mutate()
            drawable?.let { DrawableCompat.setTint(it, if (selected) selectColor else normalColor) }
            dot.background = drawable
        }
    }

    /**
     * Converts dp to whole pixels, dropping any fraction.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
