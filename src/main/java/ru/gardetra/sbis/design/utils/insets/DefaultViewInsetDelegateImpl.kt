/*
 * Adds system bar insets to view paddings, margins and heights. For each view it records the
 * starting values once, then installs an insets listener that sets each value to the start plus
 * the current inset. Because the result is always counted from the stored start, repeated
 * dispatches never stack. Each install goes through setOnApplyWindowInsetsListener, which keeps
 * one listener per view, so a view listed twice is handled only by the last install.
 */
package ru.gardetra.sbis.design.utils.insets

import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding

/**
 * Реализация [DefaultViewInsetDelegate]: к исходным отступам view прибавляет системные вставки
 * каждый раз, когда они приходят, так что повторная обработка не накапливает отступы.
 */
class DefaultViewInsetDelegateImpl : DefaultViewInsetDelegate {

    override fun initInsetListener(params: DefaultViewInsetDelegateParams) {
        params.viewsToAddInset.forEach(::addInsets)
        params.viewsWithOffsetForHeight.forEach(::addHeightOffset)
        // The toolbar gets the raw insets in its own handler, and no offsets are applied to it
        // here.
        params.toolBarView?.let { (view, onInsets) ->
            listen(view) { insets -> onInsets(insets) }
        }
    }

    private fun addInsets(target: ViewToAddInset) {
        val view = target.view
        // Index 0 holds the top value and index 1 the bottom value. They are recorded at install
        // time, so later outside changes to this padding are overwritten on the next dispatch.
        val initialPadding = intArrayOf(view.paddingTop, view.paddingBottom)
        val margins = view.layoutParams as? ViewGroup.MarginLayoutParams
        val initialMargin = intArrayOf(margins?.topMargin ?: 0, margins?.bottomMargin ?: 0)
        listen(view) { insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            target.types.forEach { (type, position) ->
                val inset = if (position == Position.TOP) bars.top else bars.bottom
                when (type) {
                    IndentType.PADDING -> when (position) {
                        Position.TOP -> view.updatePadding(top = initialPadding[0] + inset)
                        Position.BOTTOM -> view.updatePadding(bottom = initialPadding[1] + inset)
                    }
                    // The layout params are checked on every dispatch, because updateLayoutParams
                    // would fail its cast on params of another type.
                    IndentType.MARGIN -> if (view.layoutParams is ViewGroup.MarginLayoutParams) {
                        view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                            when (position) {
                                Position.TOP -> topMargin = initialMargin[0] + inset
                                Position.BOTTOM -> bottomMargin = initialMargin[1] + inset
                            }
                        }
                    }
                }
            }
        }
    }

    private fun addHeightOffset(view: View) {
        val initialHeight = view.layoutParams?.height ?: return
        // Negative heights are MATCH_PARENT and WRAP_CONTENT, which cannot take an offset, so
        // those views get no listener. Example: a height of 56 with a top inset of 24 becomes 80.
        if (initialHeight < 0) return
        listen(view) { insets ->
            val top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            view.updateLayoutParams<ViewGroup.LayoutParams> { height = initialHeight + top }
        }
    }

    private fun listen(view: View, onInsets: (WindowInsetsCompat) -> Unit) {
        ViewCompat.setOnApplyWindowInsetsListener(view) { _, insets ->
            onInsets(insets)
            // Returns the insets unchanged, so this listener consumes nothing.
            insets
        }
        // Requests a new dispatch so the new listener runs even when insets were already applied
        // before it was set.
        ViewCompat.requestApplyInsets(view)
    }
}
