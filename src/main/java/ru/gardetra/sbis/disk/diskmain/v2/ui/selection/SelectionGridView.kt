/*
 * Lays out child views as a grid of equal-width columns on top of FlexboxLayout. Wrapping forms
 * the rows, and each child gets a flex basis of 1/columnCount. A drawable divider separates the
 * rows, while vertical column lines are painted over the children after they draw. Setting
 * columnCount re-applies the basis to existing children and requests a layout. Views added through
 * the overridden addView overloads or setViews get fresh layout params with the current basis.
 */
package ru.gardetra.sbis.disk.diskmain.v2.ui.selection

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout

import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design.utils.ThemeUtil
import ru.gardetra.sbis.design.utils.extentions.getColorFromAttr

/**
 * Custom grid view for selection page.
 */
internal class SelectionGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    /**
     * Paint for the vertical column lines. Its colour and stroke width come from theme attributes.
     */
    private val columnDivider: Paint = Paint().apply {
        color = context.getColorFromAttr(R.attr.separatorColor)
        strokeWidth = ThemeUtil.getDimenPx(context, R.attr.borderThickness_s).toFloat()
    }

    /**
     * Although lazy, it is first read in init, so the drawable is loaded during construction.
     */
    private val divider by lazy {
        ContextCompat.getDrawable(context, ru.gardetra.sbis.disk.R.drawable.docview_selection_grid_view_divider)
    }

    /**
     * Values of zero or less are ignored, which keeps getFlexBasis from dividing by zero. For
     * example, setting 3 gives every child a basis of about 0.333.
     */
    var columnCount: Int = 1
        set(value) {
            if (value > 0){
                field = value
                updateChildren()
                requestLayout()
            }
        }

    init {
        flexWrap = FlexWrap.WRAP
        clipToPadding = false

        showDividerHorizontal = FlexboxLayout.SHOW_DIVIDER_MIDDLE
        setDividerDrawableHorizontal(divider)
    }

    /**
     * Nothing is drawn for a null canvas or a single column.
     */
    private fun drawColumnDivider(canvas: Canvas?) {
        canvas ?: return
        if (columnCount > 1){
            // Integer division comes first. For example, width 1000 with 3 columns gives 333, so
            // lines fall at 333 and 666.
            val columnWidth = (width / columnCount).toFloat()
            // Draws columnCount − 1 lines, each spanning the full view height.
            for (i in 1 until columnCount) {
                val offset = columnWidth * i
                canvas.drawLine(offset, 0f, offset, height.toFloat(), columnDivider)
            }
        }
    }

    /**
     * Float division, so 4 columns gives 0.25, a quarter of the line width per child.
     */
    private fun getFlexBasis(): Float = 1f / columnCount

    private fun updateChildren() {
        val flexBasis = getFlexBasis()
        // Children whose params are not FlexboxLayout.LayoutParams are left unchanged.
        for (i in 0 until childCount){
            (getChildAt(i).layoutParams as? LayoutParams)?.flexBasisPercent = flexBasis
        }
    }

    /**
     * Replaces any params the child brought with new flexbox params that carry the current basis.
     */
    private fun validateView(view: View) {
        val flexBasis = getFlexBasis()
        view.layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { flexBasisPercent = flexBasis }
    }

    /**
     * Only this overload and the index overload reset the child's params.
     */
    override fun addView(child: View?) {
        child?.let { validateView(it) }
        super.addView(child)
    }

    override fun addView(child: View?, index: Int) {
        child?.let { validateView(it) }
        super.addView(child, index)
    }

    /**
     * Lines are drawn after the children so they appear above them.
     */
    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        drawColumnDivider(canvas)
    }

    /**
     * Clears all existing children first, then adds each view through the validating addView.
     */
    fun setViews(views: List<View>) {
        removeAllViews()
        views.forEach { addView(it) }
    }
}
