package ru.gardetra.sbis.list.view.item

/**
 * Настройки элемента списка.
 *
 * @property clickHandler обработчик нажатия на элемент
 * @property highlightOnClick подсвечивать ли элемент при нажатии
 * @property clickable нажимается ли элемент (по умолчанию — если есть обработчик)
 * @property hasTopDivider разделитель над элементом
 * @property hasBottomDivider разделитель под элементом
 */
data class Options(
    val clickHandler: (() -> Unit)? = null,
    val highlightOnClick: Boolean = false,
    val clickable: Boolean = clickHandler != null,
    val hasTopDivider: Boolean = false,
    val hasBottomDivider: Boolean = false
)
