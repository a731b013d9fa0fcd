package ru.gardetra.sbis.design.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import ru.gardetra.sbis.toolbox_decl.navigation.NavxIdDecl

/**
 * Панель вкладок тулбара.
 */
class ToolbarTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** Слушатель нажатий на вкладки. */
    fun interface OnTabClickListener {
        /** Нажата вкладка с идентификатором [tabId]. */
        fun onTabClick(@IdRes tabId: Int)
    }

    /** Получает нажатия на вкладки. */
    var onTabClickListener: OnTabClickListener? = null

    private var tabs: Map<Int, ToolbarTab> = emptyMap()
    private var isTabsControllerEnabled = false

    /** Идентификатор выбранной вкладки: она показана выделенной. */
    @IdRes
    var selection: Int = NO_ID
        set(value) {
            field = value
            for (index in 0 until childCount) {
                getChildAt(index).let { it.isSelected = it.id == value }
            }
        }

    /**
     * Включает передачу выбора вкладок контроллеру вкладок тулбара
     * ([ru.gardetra.sbis.toolbox_decl.toolbar.ToolbarTabsController]).
     */
    fun setTabsVisibilityControllerEnabled(enabled: Boolean) {
        isTabsControllerEnabled = enabled
    }

    /**
     * Проверка прав на вкладки. Набор вкладок приходит в [setTabs] уже отфильтрованным по правам
     * экраном-владельцем, поэтому панели проверять нечего: флаг ни на что не влияет.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setApplyCheckPermissions(apply: Boolean) = Unit

    /** Показывает вкладки [tabs] (по идентификаторам) и выделяет вкладку [selectedId]. */
    fun setTabs(tabs: Map<Int, ToolbarTab>?, @IdRes selectedId: Int) {
        this.tabs = tabs.orEmpty()
        removeAllViews()
        this.tabs.values.forEach { tab ->
            addView(TextView(context).apply {
                id = tab.id
                setText(tab.nameRes)
                setOnClickListener { onTabClicked(tab) }
            })
        }
        selection = selectedId
    }

    private fun onTabClicked(tab: ToolbarTab) {
        selection = tab.id
        onTabClickListener?.onTabClick(tab.id)
        if (isTabsControllerEnabled) {
            tab.navigationXId?.let { ToolbarPlugin.toolbarTabsController.tabSelectionFlow.value = it }
        }
    }

    /**
     * Вкладка тулбара.
     *
     * @property id идентификатор вкладки
     * @property nameRes название вкладки
     * @property navigationXId пункт навигации, к которому относится вкладка
     */
    data class ToolbarTab(
        @IdRes val id: Int,
        @StringRes val nameRes: Int,
        val navigationXId: NavxIdDecl? = null
    )
}
