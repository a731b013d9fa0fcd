/*
 * Shows a list of menu rows in a SbisContainerImpl dialog. show sets the dim amount, lets the
 * caller's placeWindow function position the window and then builds the rows. showMenu places the
 * window below an anchor view, while showMenuWithLocators aligns it to the screen or to a view
 * area that it finds by id in the activity. Each row runs its item action and then closes the
 * dialog.
 */
package ru.gardetra.sbis.design.context_menu

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.setPadding
import androidx.fragment.app.FragmentManager
import ru.gardetra.sbis.design.container.DimType
import ru.gardetra.sbis.design.container.SbisContainerImpl
import ru.gardetra.sbis.design.container.locator.HorizontalAlignment
import ru.gardetra.sbis.design.container.locator.ScreenHorizontalLocator
import ru.gardetra.sbis.design.container.locator.ScreenVerticalLocator
import ru.gardetra.sbis.design.container.locator.VerticalAlignment
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Контекстное меню: список пунктов в окне-контейнере. Нажатие на пункт выполняет его действие и
 * закрывает меню.
 *
 * @param items пункты меню.
 * @param menuItems пункты меню с отметкой, идут после [items].
 */
class SbisMenu(
    items: List<DefaultItem> = emptyList(),
    menuItems: List<MenuItem> = emptyList()
) {

    /** Пункты меню в порядке показа. */
    val children: List<DefaultItem> = items + menuItems

    /**
     * Показывает меню в [fragmentManager]; [placeWindow] размещает окно меню на экране.
     */
    internal fun show(
        fragmentManager: FragmentManager,
        dimType: DimType,
        placeWindow: (SbisContainerImpl) -> Unit
    ) {
        SbisContainerImpl().apply {
            // This runs when the container creates its view, so the dialog window already exists
            // for dimming and placement.
            contentFactory = { container, inflater, _ ->
                container.dialog?.window?.setDimAmount(dimType.dimAmount)
                placeWindow(container)
                createContent(inflater.context, container)
            }
        }.show(fragmentManager, TAG)
    }

    private fun createContent(context: Context, container: SbisContainerImpl): View {
        val offset = Offset.M.getDimenPx(context)
        // Место под отметку оставляется, если хотя бы у одного пункта она есть.
        val hasMarkers = children.any { it.state != null }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            children.forEach { item ->
                addView(LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    gravity = Gravity.CENTER_VERTICAL
                    setPadding(offset)
                    // When any item has a state, every row gets a marker column, so the titles
                    // line up.
                    if (hasMarkers) {
                        addView(TextView(context).apply {
                            text = CHECK_MARK
                            // INVISIBLE keeps the mark's width; MIXED, OFF and a null state all
                            // hide the mark.
                            visibility = if (item.state == MenuItemState.ON) View.VISIBLE else View.INVISIBLE
                            setPadding(0, 0, offset, 0)
                        })
                    }
                    addView(TextView(context).apply { text = item.title })
                    setOnClickListener {
                        // The item action runs before the dismiss; dismissAllowingStateLoss closes
                        // the menu even after the state has been saved.
                        item.onClick()
                        container.dismissAllowingStateLoss()
                    }
                })
            }
        }
    }

    private companion object {
        const val TAG = "SbisMenu"
        const val CHECK_MARK = "\u2713"
    }
}

/**
 * Показывает меню под [anchor] с затемнением [dimType].
 */
fun SbisMenu.showMenu(fragmentManager: FragmentManager, anchor: View, dimType: DimType = DimType.NONE) =
    show(fragmentManager, dimType) { container ->
        val location = IntArray(2).also(anchor::getLocationOnScreen)
        // The window's top-left corner goes to the anchor's bottom-left corner: an anchor at (40,
        // 300) with height 50 gives x 40 and y 350.
        container.dialog?.window?.let { window ->
            window.setGravity(Gravity.TOP or Gravity.START)
            window.attributes = window.attributes.apply {
                x = location[0]
                y = location[1] + anchor.height
            }
        }
    }

/**
 * Показывает меню по локаторам: выравнивание по экрану или по области, которую они называют.
 */
fun SbisMenu.showMenuWithLocators(
    fragmentManager: FragmentManager,
    verticalLocator: ScreenVerticalLocator,
    horizontalLocator: ScreenHorizontalLocator,
    dimType: DimType = DimType.NONE
) = show(fragmentManager, dimType) { container ->
    val activity = container.activity
    // Without a window the placement step is skipped and the dialog keeps its default position.
    val window = container.dialog?.window ?: return@show
    // With boundAreaId left as View.NO_ID no view is found, so the area is null and the locator's
    // screen gravity is used.
    val horizontalArea = activity?.findViewById<View>(horizontalLocator.boundAreaId)?.screenRect()
    val verticalArea = activity?.findViewById<View>(verticalLocator.boundAreaId)?.screenRect()
    // Без области окно выравнивается по экрану; с областью - по её краю или центру.
    val horizontalGravity = when {
        horizontalArea == null -> horizontalLocator.gravity
        horizontalLocator.horizontalAlignment == HorizontalAlignment.LEFT -> Gravity.START
        else -> Gravity.CENTER_HORIZONTAL
    }
    // With an area, TOP gravity makes y an offset from the top of the screen.
    val verticalGravity = if (verticalArea != null) Gravity.TOP else verticalLocator.gravity
    window.setGravity(horizontalGravity or verticalGravity)
    window.attributes = window.attributes.apply {
        // With CENTER_HORIZONTAL gravity, x shifts the window from the screen centre: an area from
        // 200 to 600 on a 1080 px screen gives 400 - 540 = -140.
        x = when {
            horizontalArea == null -> 0
            horizontalLocator.horizontalAlignment == HorizontalAlignment.LEFT -> horizontalArea.left
            else -> horizontalArea.centerX() - container.resources.displayMetrics.widthPixels / 2
        }
        // y puts the window's top edge at the area's top, its vertical centre or its bottom.
        y = when {
            verticalArea == null -> 0
            verticalLocator.verticalAlignment == VerticalAlignment.TOP -> verticalArea.top
            verticalLocator.verticalAlignment == VerticalAlignment.CENTER -> verticalArea.centerY()
            else -> verticalArea.bottom
        }
    }
}

/**
 * Example: location (10, 20) with size 100x50 gives Rect(10, 20, 110, 70).
 */
private fun View.screenRect(): Rect {
    val location = IntArray(2).also(::getLocationOnScreen)
    return Rect(location[0], location[1], location[0] + width, location[1] + height)
}
