/*
 * Builds a fixed-height folder tile in code. The image fills the whole tile, and the title sits
 * over its bottom edge. The constructor fixes the title colour, the typeface, the tile height and
 * whether titles may be shown. setData then binds a folder's title, text size and image. Because
 * only setData touches the content, one view can be rebound for different folders.
 */
package ru.gardetra.sbis.common_catalog_items_design.catalog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.Px
import androidx.core.view.isVisible
import com.facebook.drawee.drawable.ScalingUtils
import ru.gardetra.sbis.design.view_ext.Source
import ru.gardetra.sbis.design.view_ext.setImage
import ru.gardetra.sbis.fresco_view.ShapedDraweeView

/**
 * Плитка папки каталога: изображение папки во всю плитку и название поверх него внизу.
 *
 * @param textColor цвет названия.
 * @param folderHeight высота плитки, в пикселях.
 * @param typeface шрифт названия.
 * @param showTitle показывать ли название.
 */
@SuppressLint("ViewConstructor")
class CatalogFolderView(
    context: Context,
    @ColorInt textColor: Int,
    @Px folderHeight: Int,
    typeface: Typeface,
    private val showTitle: Boolean
) : FrameLayout(context) {

    private val imageView = ShapedDraweeView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val titleView = TextView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        setTextColor(textColor)
        this.typeface = typeface
        maxLines = 2
        // The starting visibility follows showTitle. setData narrows it further for each folder.
        isVisible = showTitle
    }

    init {
        // The width follows the parent, and the height is the fixed pixel value given at
        // construction.
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, folderHeight)
        addView(imageView)
        // The title is added after the image, so it is drawn on top of it.
        addView(titleView)
    }

    /** Показывает папку [folder]. */
    fun setData(folder: CatalogFolder) {
        titleView.text = folder.title
        // countSize is already in pixels, so the unit is PX rather than SP.
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, folder.countSize)
        // A title disabled at construction stays hidden whatever its text. An empty title is also
        // hidden, so no blank strip covers the image.
        titleView.isVisible = showTitle && folder.title.isNotEmpty()
        imageView.setImage(source = Source.Image(folder.image), scaleType = ScalingUtils.ScaleType.CENTER_CROP)
    }
}
