package ru.gardetra.sbis.design.toolbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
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
