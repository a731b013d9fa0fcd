/*
 * A horizontally scrolling row of square images built from URLs. setImagesUrl rebuilds the row
 * each time, and each image calls back with its own URL. The listeners are stored in fields and
 * read when a tap happens, so they can be set before or after the images.
 */
package ru.gardetra.sbis.catalog_card.nom.view.images

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.facebook.drawee.view.SimpleDraweeView
import ru.gardetra.sbis.design.theme.global_variables.Offset

/**
 * Изображения номенклатуры в ряд с прокруткой; нажатие на изображение сообщает его ссылку.
 */
class ImagesGalleryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The single child of the scroll view; every image is added to this row.
     */
    private val row = LinearLayout(context)
    private var onClickImageListener: NomImagesSlider.OnClickListener? = null
    private var onLongClickImageListener: NomImagesSlider.OnClickListener? = null

    init {
        addView(row)
    }

    /** Показать изображения по ссылкам [images]; без изображений галерея скрыта. */
    fun setImagesUrl(images: List<String>?) {
        // Clears earlier images so each call shows exactly the given list.
        row.removeAllViews()
        // Each image is a square a third of the screen width wide; a 1080 px wide screen gives 360
        // px squares.
        val size = resources.displayMetrics.widthPixels / 3
        images.orEmpty().forEach { url ->
            row.addView(
                SimpleDraweeView(context).apply {
                    setImageURI(url)
                    contentDescription = url
                    setOnClickListener { onClickImageListener?.onClick(url) }
                    // With no long-click listener the expression is null, so the long click is
                    // reported as not handled.
                    setOnLongClickListener { onLongClickImageListener?.onClick(url) != null }
                },
                LinearLayout.LayoutParams(size, size).apply { marginEnd = Offset.S.getDimenPx(context) }
            )
        }
        // A null or empty list hides the gallery; any image makes it visible.
        visibility = if (images.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Установить слушатель нажатий на изображения. */
    fun setOnClickImageListener(listener: NomImagesSlider.OnClickListener?) {
        onClickImageListener = listener
    }

    /** Установить слушатель долгих нажатий на изображения (удаление изображения). */
    fun setOnLongClickImageListener(listener: NomImagesSlider.OnClickListener?) {
        onLongClickImageListener = listener
    }
}
