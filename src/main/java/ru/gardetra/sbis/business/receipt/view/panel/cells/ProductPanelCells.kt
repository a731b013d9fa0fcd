package ru.gardetra.sbis.business.receipt.view.panel.cells

import androidx.annotation.StringRes

/** Шапка панели: код товара [code]; по нажатию, если [clickable], открывается товар. */
class HeaderProductVM(val code: String, val clickable: Boolean, val onClick: () -> Unit)

/** Наименование позиции [title] и её количество [amount] в [unit]. */
data class ProductNameVM(val title: String, val amount: String, val unit: String)

/**
 * Строка панели: подпись [title] (с процентом [rate] или датой [date], если подпись их ждёт), значение
 * [value], количество [count] возврата [isReturn]; [highlighted] - итоговая, [condensed] - плотная.
 */
data class ProductRecordVM(
    @StringRes val title: Int,
    val value: String,
    val rate: String? = null,
    val count: String? = null,
    val date: String? = null,
    val isReturn: Boolean = false,
    val highlighted: Boolean = false,
    val condensed: Boolean = false
)
