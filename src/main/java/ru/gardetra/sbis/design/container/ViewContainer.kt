/*
 * Shows a view from a creator in a SbisContainerImpl dialog, placed at screen coordinates taken
 * from two anchor locators. The dim type and the close-on-outside-touch flag are read when the
 * container builds its view, so they take effect if they are set before that happens.
 */
package ru.gardetra.sbis.design.container

import android.content.Context
import android.os.Parcelable
import android.view.Gravity
import android.view.View
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.design.container.locator.AnchorHorizontalLocator
import ru.gardetra.sbis.design.container.locator.AnchorVerticalLocator

/** Создаёт содержимое окна-контейнера. */
interface ViewContentCreatorParcelable : Parcelable {
    fun createView(context: Context): View
}

/** Окно-контейнер с содержимым от [creator]. */
class SbisViewContainer internal constructor(private val creator: ViewContentCreatorParcelable) {

    /** Затемнение под окном. */
    var dimType: DimType = DimType.NONE

    private var closeOnTouchOutside = true

    fun setCloseOnTouchOutside(close: Boolean) {
        closeOnTouchOutside = close
    }

    /** Показать окно в [fragmentManager] у точки, которую задают локаторы. */
    fun show(fragmentManager: FragmentManager, horizontal: AnchorHorizontalLocator, vertical: AnchorVerticalLocator) {
        SbisContainerImpl().apply {
            contentFactory = { container, inflater, _ ->
                container.dialog?.apply {
                    setCanceledOnTouchOutside(closeOnTouchOutside)
                    window?.setDimAmount(dimType.dimAmount)
                    // Top-start gravity makes x and y offsets from the screen's top-left corner,
                    // which matches the anchors' on-screen coordinates.
                    window?.setGravity(Gravity.TOP or Gravity.START)
                    window?.attributes = window?.attributes?.apply {
                        // Example: an anchor at left 100 with width 60 and CENTER alignment gives
                        // x 130; a locator without an anchor gives 0.
                        x = horizontal.x()
                        y = vertical.y()
                    }
                }
                creator.createView(inflater.context)
            }
        }.show(fragmentManager, SbisViewContainer::class.java.simpleName)
    }
}

/** Окно-контейнер, содержимое которого создаёт [creator]. */
fun createParcelableViewContainer(creator: ViewContentCreatorParcelable) = SbisViewContainer(creator)
