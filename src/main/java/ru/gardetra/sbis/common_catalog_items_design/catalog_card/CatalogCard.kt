package ru.gardetra.sbis.common_catalog_items_design.catalog_card

import android.graphics.Typeface
import androidx.annotation.Px
import ru.gardetra.sbis.common_catalog_items_design.collection_change_count.CollectionChangeCount

/**
 * Карточка позиции каталога: название, единица, изображение, описание и счётчик.
 */
data class CatalogCard(
    val title: String,
    val style: CatalogCardStyle,
    val unit: String,
    val image: String,
    val countChange: CollectionChangeCount,
    val description: String
)

/** Оформление карточки позиции. */
data class CatalogCardStyle(
    val width: CatalogCardSize,
    val height: CatalogCardSize,
    @Px val imageMaxHeight: Int,
    val imagePadding: CatalogCardPadding,
    val titlePadding: CatalogCardPadding,
    val descriptionPadding: CatalogCardPadding,
    val mediumTypeface: Typeface,
    val variativeImage: Boolean
)

/** Размер карточки: по родителю или [Size] пикселей. */
sealed class CatalogCardSize {
    object MatchParent : CatalogCardSize()
    data class Size(@Px val size: Int) : CatalogCardSize()
}

/** Отступы элемента карточки, пикселей. */
data class CatalogCardPadding(
    val start: Int = 0,
    val top: Int = 0,
    val end: Int = 0,
    val bottom: Int = 0
)

/** Одинаковые отступы [padding] со всех сторон. */
fun getCatalogCardPadding(@Px padding: Int) = CatalogCardPadding(padding, padding, padding, padding)
