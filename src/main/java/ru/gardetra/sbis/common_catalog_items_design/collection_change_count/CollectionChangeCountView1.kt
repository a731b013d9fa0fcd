package ru.gardetra.sbis.common_catalog_items_design.collection_change_count

import android.content.Context
import android.view.View
import androidx.annotation.ColorInt
import ru.gardetra.sbis.common_catalog_items_design.R
import ru.gardetra.sbis.design.R as RDesign
import ru.gardetra.sbis.design.custom_view_tools.TextLayout
import ru.gardetra.sbis.design.custom_view_tools.utils.createAccessibilityDelegate
import ru.gardetra.sbis.design.utils.extentions.getColorFrom

/** Параметры кнопки уменьшения: видна по модели [changeCount]. */
internal fun createRequestNeeded1(changeCount: CollectionChangeCount): TextLayout.TextLayoutParams.() -> Unit = {
    isVisible = changeCount.removeButtonVisible
}

/** Знак умножения виден, когда есть и количество ([hasCount]), и цена ([hasPrice]). */
internal fun createRequestNeeded2(hasCount: Boolean, hasPrice: Boolean): TextLayout.TextLayoutParams.() -> Unit = {
    isVisible = hasCount && hasPrice
}

/** Текст счётчика из модели [changeCount]. */
internal fun createRequestNeeded3(changeCount: CollectionChangeCount): TextLayout.TextLayoutParams.() -> Unit = {
    text = changeCount.count
}

/** Текст цены из модели [changeCount] цветом [color]. */
internal fun createRequestNeeded4(changeCount: CollectionChangeCount, @ColorInt color: Int): TextLayout.TextLayoutParams.() -> Unit = {
    text = changeCount.price
    paint.color = color
}

/**
 * Кнопка добавления цветом [color]: видна по модели [changeCount]; рядом с ценой ([hasPrice]) она
 * продолжает фон цены и получает отступ справа.
 */
internal fun CollectionChangeCountView.createRequestNeeded5(
    @ColorInt color: Int,
    hasPrice: Boolean,
    changeCount: CollectionChangeCount
): TextLayout.TextLayoutParams.() -> Unit = {
    paint.color = color
    isVisible = changeCount.addButtonVisible
    layoutWidth = buttonSize + if (hasPrice) margin6 else 0
    padding = TextLayout.TextLayoutPadding(0, 0, if (hasPrice) margin6 else 0, 0)
}

/** Цвет значка добавления на активированной (акцентной) кнопке. */
internal fun Context.createAddIconActivatedColor(): Int = getColorFrom(RDesign.color.palette_color_white1)

/** Акцентный цвет кнопки. */
internal fun Context.createAccentColor(): Int = getColorFrom(RDesign.color.palette_color_dark_orange1)

/** Цвет фона неактивной кнопки. */
internal fun Context.createNotAccentColor(): Int = getColorFrom(RDesign.color.palette_color_gray2)

/** View кнопки уменьшения для автотестов: описывает её разметку службам доступности. */
internal fun CollectionChangeCountView.createRemoveIconViewForAutoTests(context: Context): View = View(context).apply {
    id = R.id.common_catalog_items_design_change_count_remove_icon_id
    accessibilityDelegate = createAccessibilityDelegate(
        mapOf(R.id.common_catalog_items_design_change_count_remove_icon_id to { removeIconLayout })
    )
}
