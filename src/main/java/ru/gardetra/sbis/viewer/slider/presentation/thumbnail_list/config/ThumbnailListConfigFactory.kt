/*
 * Turns the dimension resource ids in the display args into pixel sizes through the context's
 * resources, and bundles them with the visibility flag into a ThumbnailListConfig.
 */
package ru.gardetra.sbis.viewer.slider.presentation.thumbnail_list.config

import android.content.Context
import javax.inject.Inject
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs

/**
 * Размеры ленты превью в пикселях по параметрам отображения.
 */
class ThumbnailListConfigFactory @Inject constructor(private val context: Context) {

    /**
     * getDimensionPixelSize rounds to whole pixels, and any non-zero size becomes at least 1 px.
     * An unknown resource id throws Resources.NotFoundException.
     */
    fun create(args: ThumbnailListDisplayArgs): ThumbnailListConfig = with(context.resources) {
        ThumbnailListConfig(
            isVisible = args.isVisible,
            itemSizePx = getDimensionPixelSize(args.thumbnailDisplayArgs.sizeRes),
            cornerRadiusPx = getDimensionPixelSize(args.thumbnailDisplayArgs.cornerRadiusRes),
            itemsOffsetPx = getDimensionPixelSize(args.itemsHorizontalOffsetRes)
        )
    }
}

/** Лента превью: видимость, размер и скругление превью, отступ между ними. */
data class ThumbnailListConfig(val isVisible: Boolean, val itemSizePx: Int, val cornerRadiusPx: Int, val itemsOffsetPx: Int)
