/*
 * Frame layout built in code. A drawee photo and a "no photo" label both fill the frame, with edit
 * and delete icons in the top corners. Children added later draw above earlier ones, so the icons
 * stay over both the label and the photo.
 */
package ru.gardetra.sbis.showcase.discount_card_details.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.facebook.drawee.view.SimpleDraweeView
import ru.gardetra.sbis.design.util.IconHelper
import ru.gardetra.sbis.showcase.discount_card_details.R

/**
 * Фото стороны дисконтной карты: снимок, значки правки и удаления, подпись "нет фото", если снимка нет.
 */
class DiscountCardPhotoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val photo = SimpleDraweeView(context)
    private val emptyView = TextView(context).apply {
        setText(R.string.discount_card_details_no_photo)
        gravity = Gravity.CENTER
    }
    private val editIcon = TextView(context).apply { text = IconHelper.getIcon("edit") }
    private val deleteIcon = TextView(context).apply { text = IconHelper.getIcon("delete") }

    init {
        addView(photo, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(emptyView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(editIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.START))
        addView(deleteIcon, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END))
        // The label starts hidden. Setting a bitmap or URL hides it again, while
        // setEmptyViewVisible shows it over the photo without clearing the photo.
        emptyView.isVisible = false
    }

    fun setImageBitmap(bitmap: Bitmap?) {
        emptyView.isVisible = false
        photo.setImageBitmap(bitmap)
    }

    fun setImageUrl(url: String) {
        emptyView.isVisible = false
        photo.setImageURI(url)
    }

    /** Снимка нет. */
    fun setEmptyViewVisible() {
        emptyView.isVisible = true
    }

    fun setEditableIconVisible(visible: Boolean) {
        editIcon.isVisible = visible
    }

    fun setDeleteIconVisible(visible: Boolean) {
        deleteIcon.isVisible = visible
    }

    /**
     * This listener sits on the whole frame, while the delete icon gets its own listener below.
     * Each call replaces the earlier listener.
     */
    fun setOnPhotoClickListener(action: () -> Unit) = setOnClickListener { action() }

    fun setOnDeleteIconClickListener(action: () -> Unit) = deleteIcon.setOnClickListener { action() }
}
