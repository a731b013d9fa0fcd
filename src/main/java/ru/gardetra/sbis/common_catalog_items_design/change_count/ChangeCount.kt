package ru.gardetra.sbis.common_catalog_items_design.change_count

import androidx.annotation.ColorRes

/**
 * Данные счётчика количества позиции: цена, количество и кнопки увеличения/уменьшения.
 *
 * @property price                       цена.
 * @property isPriceVisible              показывать цену.
 * @property count                       количество.
 * @property incrementButtonIsVisible    показывать кнопку увеличения.
 * @property decrementButtonIsVisible    показывать кнопку уменьшения.
 * @property onIncrementButtonClick      нажатие кнопки увеличения.
 * @property onDecrementButtonClick      нажатие кнопки уменьшения.
 * @property mainButtonsVisible          показывать основные кнопки счётчика.
 * @property isDecrementButtonEnabled    кнопка уменьшения доступна.
 * @property incrementButtonText         текст (символ) кнопки увеличения или null - стандартный.
 * @property incrementButtonTextColorRes цвет текста кнопки увеличения или null - стандартный.
 * @property isIncrementButtonActivated  кнопка увеличения активирована (позиция выбрана).
 * @property isDetailVisible             показывать подробности позиции.
 */
data class ChangeCount(
    val price: String = "",
    val isPriceVisible: Boolean = true,
    val count: String = "",
    val incrementButtonIsVisible: Boolean = true,
    val decrementButtonIsVisible: Boolean = true,
    val onIncrementButtonClick: () -> Unit = {},
    val onDecrementButtonClick: () -> Unit = {},
    val mainButtonsVisible: Boolean = false,
    val isDecrementButtonEnabled: Boolean = true,
    val incrementButtonText: String? = null,
    @ColorRes val incrementButtonTextColorRes: Int? = null,
    val isIncrementButtonActivated: Boolean = false,
    val isDetailVisible: Boolean = false
) {

    /** Счётчик позиции каталога (модификатора) с кнопкой уменьшения, доступной по условию. */
    constructor(
        catalogItemPrice: String,
        isPriceVisible: Boolean,
        catalogItemCount: String,
        isDecreaseButtonEnabled: Boolean,
        increaseButtonDrawableText: String,
        @ColorRes increaseButtonTextColorResId: Int,
        isIncreaseButtonActivated: Boolean,
        isIncreaseButtonVisible: Boolean,
        onIncreaseButtonClick: () -> Unit,
        isDetailVisible: Boolean,
        onDecreaseButtonClick: () -> Unit
    ) : this(
        price = catalogItemPrice,
        isPriceVisible = isPriceVisible,
        count = catalogItemCount,
        incrementButtonIsVisible = isIncreaseButtonVisible,
        decrementButtonIsVisible = isDecreaseButtonEnabled,
        onIncrementButtonClick = onIncreaseButtonClick,
        onDecrementButtonClick = onDecreaseButtonClick,
        isDecrementButtonEnabled = isDecreaseButtonEnabled,
        incrementButtonText = increaseButtonDrawableText,
        incrementButtonTextColorRes = increaseButtonTextColorResId,
        isIncrementButtonActivated = isIncreaseButtonActivated,
        isDetailVisible = isDetailVisible
    )
}
