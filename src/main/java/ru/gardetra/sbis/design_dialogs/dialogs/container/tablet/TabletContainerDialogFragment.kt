/*
 * Sizes and places the dialog window in onStart, after the base class runs, using VisualParams
 * stored in arguments. fixedWidthRes picks the width: null fills the screen, 0 uses the platform
 * dialog width fraction of the screen width but no less than half of it, and any other value is
 * read as a dimension resource. The window then gets the requested gravity, an optional Offset.M
 * horizontal offset and an optional vertical offset equal to the action bar height.
 */
package ru.gardetra.sbis.design_dialogs.dialogs.container.tablet

import android.util.TypedValue
import android.view.ViewGroup
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design_dialogs.dialogs.container.base.BaseContainerDialogFragment

/**
 * Контейнер-окно для планшета, размещаемое по [VisualParams].
 */
class TabletContainerDialogFragment : BaseContainerDialogFragment() {

    /** Задаёт параметры размещения окна. */
    fun setVisualParams(params: VisualParams): TabletContainerDialogFragment = apply {
        args().putParcelable(ARG_VISUAL_PARAMS, params)
    }

    /** Показывать окно без анимации. */
    fun setInstant(instant: Boolean): TabletContainerDialogFragment = apply { isInstant = instant }

    override fun onStart() {
        super.onStart()
        @Suppress("DEPRECATION")
        val params = arguments?.getParcelable<VisualParams>(ARG_VISUAL_PARAMS) ?: return
        val window = dialog?.window ?: return
        val context = requireContext()
        val width = when (params.fixedWidthRes) {
            null -> ViewGroup.LayoutParams.MATCH_PARENT
            // For a 1000 px wide screen, a fraction of 40% gives 400, which is raised to 500; a
            // fraction of 65% gives 650.
            0 -> context.resources.getFraction(
                android.R.dimen.dialog_min_width_major,
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.widthPixels
            ).toInt()
                .coerceAtLeast(context.resources.displayMetrics.widthPixels / 2)
            else -> context.resources.getDimensionPixelSize(params.fixedWidthRes)
        }
        window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
        window.setGravity(params.gravity)
        window.attributes = window.attributes.apply {
            // Window x and y are offsets from the edge the gravity places the window against.
            if (params.horizontalMargin) x = Offset.M.getDimenPx(context)
            if (params.belowActionBar) {
                val value = TypedValue()
                // y is set only if the theme defines actionBarSize; otherwise it stays unchanged.
                if (context.theme.resolveAttribute(android.R.attr.actionBarSize, value, true)) {
                    y = TypedValue.complexToDimensionPixelSize(value.data, context.resources.displayMetrics)
                }
            }
        }
    }

    private companion object {
        const val ARG_VISUAL_PARAMS = "CONTAINER_VISUAL_PARAMS"
    }
}
