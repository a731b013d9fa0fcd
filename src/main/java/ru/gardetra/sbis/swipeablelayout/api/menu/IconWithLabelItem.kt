package ru.gardetra.sbis.swipeablelayout.api.menu

import androidx.annotation.StringRes

/**
 * Пункт меню смахивания: иконка [icon] с подписью [label] в стиле [style]; нажатие выполняет
 * [action] и закрывает меню.
 */
class IconWithLabelItem(
    val icon: SwipeIcon,
    @StringRes val label: Int,
    val style: SwipeItemStyle,
    val action: () -> Unit
)
