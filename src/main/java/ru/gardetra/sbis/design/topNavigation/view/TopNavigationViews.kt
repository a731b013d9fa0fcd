/*
 * Builds the parts of the header in code: a footer, a counter text, tabs and a logo. The footer
 * and the tabs remove all children and build them again on every set call. The counter view
 * recomputes its whole text whenever either counter property is assigned. The tab selection is
 * kept only in each child's isSelected flag, and both a tap and a direct assignment go through the
 * selectedIndex setter.
 */
package ru.gardetra.sbis.design.topNavigation.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.children
import androidx.core.view.isVisible
import ru.gardetra.sbis.design.theme.global_variables.Offset
import ru.gardetra.sbis.design.theme.global_variables.IconColor
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.topNavigation.api.SbisLogoType

/** Футер шапки: элементы-View под заголовком; без элементов скрыт. */
class SbisTopNavigationFooterView(context: Context) : LinearLayout(context) {

    /** Показывает элементы [items], которые являются View. */
    fun setItems(items: List<*>) {
        removeAllViews()
        // Items that are not Views are dropped without notice. Example: a list of a view and a
        // string gives one child.
        items.filterIsInstance<View>().forEach(::addView)
        // An empty list, or one with no View in it, leaves no children, and the footer goes to
        // GONE.
        isVisible = childCount > 0
    }
}

/** Счётчики крупного заголовка: акцентный и неакцентный, нулевые не показываются. */
class SbisTopNavigationCounterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    var accentedCounter: Int = 0
        set(value) {
            field = value
            update()
        }

    var unaccentedCounter: Int = 0
        set(value) {
            field = value
            update()
        }

    private fun update() {
        // Zero and negative counters are left out of the text. Examples: 3 and 0 give "3"; 3 and 7
        // give "3 / 7"; 0 and 0 give empty text.
        text = listOf(accentedCounter, unaccentedCounter).filter { it > 0 }.joinToString(" / ")
    }
}

/** Вкладки шапки: выбранная выделена, выбор передаётся в [onTabSelected]. */
class SbisTopNavigationTabsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    /** Выбор вкладки по индексу. */
    var onTabSelected: ((Int) -> Unit)? = null

    /** Индекс выбранной вкладки. */
    var selectedIndex: Int = 0
        set(value) {
            field = value
            // Clears every other child, so at most the child at value stays selected. An index
            // outside the children selects none.
            children.forEachIndexed { index, tab -> tab.isSelected = index == value }
        }

    private var oldToolbarDesign = false

    /** Старый дизайн тулбара: вкладки контрастного цвета. */
    fun setOldToolbarDesign(isOld: Boolean) {
        oldToolbarDesign = isOld
        // Casts every child to TextView, which holds for the children that setTabs adds.
        children.forEach { (it as TextView).setTextColor(tabColor()) }
    }

    /** Показывает вкладки с названиями [tabs], выбрана первая. */
    fun setTabs(tabs: List<PlatformSbisString>) {
        removeAllViews()
        val offset = Offset.M.getDimenPx(context)
        tabs.forEachIndexed { index, title ->
            addView(TextView(context).apply {
                text = title.getString(context)
                setPadding(offset, 0, offset, 0)
                setTextColor(tabColor())
                setOnClickListener {
                    // A tap marks the tab first and then notifies. Assigning selectedIndex
                    // directly does not call onTabSelected.
                    selectedIndex = index
                    onTabSelected?.invoke(index)
                }
            })
        }
        // Marks the first tab without calling onTabSelected. With no tabs, nothing is selected.
        selectedIndex = 0
    }

    /**
     * The colour is read again on each call, so tabs built after setOldToolbarDesign get the
     * current design colour.
     */
    private fun tabColor() = (if (oldToolbarDesign) IconColor.CONTRAST else IconColor.DEFAULT).getValue(context)
}

/** Логотип приложения в шапке: значок и, по виду, название. */
class SbisTopNavigationLogoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val nameView = TextView(context).apply {
        text = context.applicationInfo.loadLabel(context.packageManager)
        setTypeface(typeface, Typeface.BOLD)
    }

    init {
        addView(ImageView(context).apply { setImageDrawable(context.applicationInfo.loadIcon(context.packageManager)) })
        addView(nameView)
    }

    /** Вид логотипа. */
    fun setType(type: SbisLogoType) {
        // Any type other than ICON_AND_NAME hides the name and keeps the icon.
        nameView.isVisible = type == SbisLogoType.ICON_AND_NAME
    }
}
