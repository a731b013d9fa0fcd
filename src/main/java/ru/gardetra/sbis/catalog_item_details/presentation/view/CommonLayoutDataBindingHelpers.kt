package ru.gardetra.sbis.catalog_item_details.presentation.view

import android.view.View
import android.widget.TextView
import java.math.BigDecimal
import java.math.RoundingMode
import ru.gardetra.sbis.catalog_decl.catalog.CategoryType

/** Сведения под ценой: время выполнения у услуги, выход у остальных позиций; пусто — скрыты. */
private fun info(outputWeight: String?, executionTime: String?, category: CategoryType?): String? =
    (if (category == CategoryType.SERVICES) executionTime else outputWeight)?.takeIf { it.isNotBlank() }

/** Показать выход позиции или время выполнения услуги. */
fun setOutputWeight(view: TextView, outputWeight: String?, executionTime: String?, category: CategoryType?) {
    val text = info(outputWeight, executionTime, category)
    view.text = text
    view.visibility = if (text == null) View.GONE else View.VISIBLE
}

/** Значок сведений под ценой: часы у услуги, весы у остальных; скрыт вместе со сведениями. */
fun setOutputWeightIcon(view: TextView, outputWeight: String?, executionTime: String?, category: CategoryType?) {
    view.text = if (category == CategoryType.SERVICES) ICON_TIME else ICON_WEIGHT
    view.visibility = if (info(outputWeight, executionTime, category) == null) View.GONE else View.VISIBLE
}

/** Целая часть цены; без цены — пусто. */
fun setFormatFloorPrice(view: TextView, price: Double?) {
    view.text = price?.let { money(it).toBigInteger().toString() }.orEmpty()
}

/** Копейки цены с разделителем и знаком рубля: 220 -> ".00 ₽"; без цены — пусто. */
fun setFormatFractionPrice(view: TextView, price: Double?) {
    view.text = price?.let {
        val kopecks = money(it).remainder(BigDecimal.ONE).movePointRight(2).toInt()
        ".%02d %s".format(kopecks, RUBLE)
    }.orEmpty()
}

private fun money(price: Double): BigDecimal = BigDecimal.valueOf(price).setScale(2, RoundingMode.HALF_UP)

private const val ICON_TIME = "\u23F1"
private const val ICON_WEIGHT = "\u2696"
private const val RUBLE = "\u20BD"
