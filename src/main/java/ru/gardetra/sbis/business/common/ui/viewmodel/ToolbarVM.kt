package ru.gardetra.sbis.business.common.ui.viewmodel

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

import ru.gardetra.sbis.business.common.ui.base.router.BaseRouter
import ru.gardetra.sbis.design.theme.res.SbisColor

/**
 * Вью-модель тулбара: заголовки, цвета и иконки; кнопка слева закрывает экран через [router].
 */
abstract class ToolbarVM(router: BaseRouter) {

    /** Атрибут темы с цветом фона тулбара. */
    abstract val toolbarColorAttr: ObservableInt
    /** Цвет текста. */
    abstract val textColor: ObservableInt
    /** Текст иконки слева. */
    abstract val leftIconText: ObservableInt
    /** Цвет иконки слева. */
    abstract val leftIconColor: ObservableInt
    /** Цвет иконки справа. */
    abstract val rightIconColor: ObservableField<SbisColor>
    /** Цвет второй иконки справа. */
    abstract val rightIcon2Color: ObservableInt

    /** Заголовок. */
    val title = ObservableField<CharSequence>("")
    /** Подзаголовок. */
    val subtitle = ObservableField<CharSequence>("")
    /** Заголовок справа. */
    val rightTitle = ObservableField<CharSequence>("")
    /** Действие по нажатию на заголовок. */
    val titleAction = ObservableField<() -> Unit>()
    /** Действие по нажатию на иконку слева. */
    val leftIconAction = ObservableField<() -> Unit>(router::goBack)
}
