/*
 * Builds a panel anchored to the bottom edge that hosts one content fragment, made by a parcelable
 * creator passed in the arguments. Builder packs the creator, peek fraction, instant flag and
 * background color into a bundle. onCreateView turns the fraction and color into a panel inside a
 * wrapping FrameLayout. onViewCreated then adds the content fragment into the panel by its id.
 * With a fraction set, the panel height is recomputed on every measure pass from the height
 * offered to the wrapper; otherwise the panel wraps its content.
 */
package ru.gardetra.sbis.modalwindows.movable_container

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight

/**
 * Контейнер-панель у нижнего края экрана: показывает фрагмент содержимого на высоту раскрытия
 * [MovablePanelPeekHeight]. Создаётся через [Builder].
 */
class ContainerMovableFragment : Fragment() {

    @Suppress("DEPRECATION")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val args = requireArguments()
        // FIT_TO_CONTENT (-1f) is the default when the key is absent and means no fixed height.
        val percent = args.getFloat(ARG_PEEK_PERCENT, FIT_TO_CONTENT)
        val panel = FrameLayout(inflater.context).apply {
            id = R.id.modalwindows_movable_container_content
            // A stored -1 skips the background, so the panel stays transparent.
            args.getInt(ARG_BACKGROUND_COLOR_RES, NO_COLOR).takeIf { it != NO_COLOR }?.let {
                setBackgroundColor(ContextCompat.getColor(context, it))
            }
        }
        return object : FrameLayout(inflater.context) {
            override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
                // The height is written into the panel's own layout params before super measures
                // the children, so it applies in the same pass. For example, an offered height of
                // 1800 px and a fraction of 0.4 give 720 px.
                if (percent != FIT_TO_CONTENT) {
                    panel.layoutParams.height = (MeasureSpec.getSize(heightMeasureSpec) * percent).toInt()
                }
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            }
        }.apply {
            addView(
                panel,
                FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
                )
            )
        }
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation the child manager has already restored the content fragment, so content
        // is added only when the container is empty; without this check a second copy would be
        // stacked.
        if (childFragmentManager.findFragmentById(R.id.modalwindows_movable_container_content) == null) {
            // Without a creator the panel stays empty.
            val creator = requireArguments().getParcelable<ContentCreatorParcelable>(ARG_CREATOR) ?: return
            // commitNow adds the content synchronously, so it is attached before onViewCreated
            // returns.
            childFragmentManager.beginTransaction()
                .add(R.id.modalwindows_movable_container_content, creator.createFragment())
                .commitNow()
        }
    }

    /** Построитель контейнера. */
    class Builder {
        private var creator: ContentCreatorParcelable? = null
        private var peekPercent = FIT_TO_CONTENT
        private var instant = false
        private var backgroundColorRes = NO_COLOR

        /** Фабрика содержимого. */
        fun setContentCreator(creator: ContentCreatorParcelable) = apply { this.creator = creator }

        /** Высота раскрытой панели. */
        fun setExpandedPeekHeight(peekHeight: MovablePanelPeekHeight) = apply {
            // The Percent value is stored as is and later used as the multiplier of the available
            // height.
            peekPercent = when (peekHeight) {
                is MovablePanelPeekHeight.Percent -> peekHeight.value
                is MovablePanelPeekHeight.FitToContent -> FIT_TO_CONTENT
            }
        }

        /** Показывать без анимации. */
        fun instant(instant: Boolean) = apply { this.instant = instant }

        /** Цвет фона панели (-1 - без фона). */
        fun setContainerBackgroundColorRes(@ColorRes colorRes: Int) = apply { backgroundColorRes = colorRes }

        fun build(): Fragment = ContainerMovableFragment().apply {
            // A creator that was never set is stored as null, and onViewCreated then shows no
            // content.
            arguments = bundleOf(
                ARG_CREATOR to creator,
                ARG_PEEK_PERCENT to peekPercent,
                ARG_INSTANT to instant,
                ARG_BACKGROUND_COLOR_RES to backgroundColorRes
            )
        }
    }

    private companion object {
        const val ARG_CREATOR = "MOVABLE_CONTAINER_CREATOR"
        const val ARG_PEEK_PERCENT = "MOVABLE_CONTAINER_PEEK_PERCENT"
        const val ARG_INSTANT = "MOVABLE_CONTAINER_INSTANT"
        const val ARG_BACKGROUND_COLOR_RES = "MOVABLE_CONTAINER_BACKGROUND_COLOR_RES"
        const val FIT_TO_CONTENT = -1f
        const val NO_COLOR = -1
    }
}
