/*
 * Builds the purchase-details header in code as one horizontal row: a back icon, then a vertical
 * block with title and address that takes the remaining width, then a calendar icon. Icons are
 * text views drawn with the icon font. The owner fills the texts through properties, sets the
 * background and text colours with setImage and changeToolbarStyle, and attaches click callbacks.
 * The calendar starts hidden, and the address hides itself whenever its text is empty.
 */
package ru.gardetra.sbis.showcase.purchasedetails.presentation.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import ru.gardetra.sbis.design.SbisMobileIcon
import ru.gardetra.sbis.design.TypefaceManager
import ru.gardetra.sbis.showcase.purchasedetails.R
import ru.obnera.models.model.Image

/**
 * Шапка деталей покупки: назад, название и адрес компании, кнопка добавления в календарь; фон -
 * цвет баннера компании.
 */
class PurchaseDetailsToolbarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * The back arrow is a glyph character from the icon font, not an image.
     */
    private val back = icon(R.id.purchase_details_toolbar_back, SbisMobileIcon.Icon.smi_arrowBack.character)
    /**
     * The title is 18sp. The address keeps the default text size.
     */
    private val title = TextView(context).apply {
        id = R.id.purchase_details_toolbar_title
        setTextSize(TypedValue.COMPLEX_UNIT_SP, TITLE_SIZE_SP)
    }
    private val address = TextView(context).apply { id = R.id.purchase_details_toolbar_address }
    private val calendar = icon(R.id.purchase_details_toolbar_calendar, CALENDAR)
    private val titleContainer = LinearLayout(context).apply {
        id = R.id.purchase_details_toolbar_title_container
        orientation = LinearLayout.VERTICAL
        addView(title)
        addView(address)
    }

    var titleText: CharSequence?
        get() = title.text
        set(value) {
            title.text = value
        }

    var subtitleText: CharSequence?
        get() = address.text
        set(value) {
            address.text = value
            // A null or empty subtitle hides the address view, so the title stands alone in the
            // vertical block.
            address.isVisible = !value.isNullOrEmpty()
        }

    var isCalendarVisible: Boolean
        get() = calendar.isVisible
        set(value) {
            calendar.isVisible = value
        }

    /**
     * The title block has width 0 and weight 1, so it fills whatever space the two icons leave in
     * the row.
     */
    init {
        addView(LinearLayout(context).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(PADDING_PX, PADDING_PX, PADDING_PX, PADDING_PX)
            addView(back)
            addView(titleContainer, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(calendar)
        })
        // The calendar stays hidden until the owner turns it on.
        isCalendarVisible = false
    }

    /** Фон шапки: цвет [color] баннера [image]; картинку баннера шапка не загружает. */
    fun setImage(image: Image, color: Int?) {
        // Only the colour is applied here; a null colour gives a transparent background, so
        // whatever is behind the header shows through.
        setBackgroundColor(color ?: Color.TRANSPARENT)
    }

    /** Тёмный текст на светлой шапке без баннера, светлый - на баннере. */
    fun changeToolbarStyle(isNotEmptyBanner: Boolean) {
        // White text is used over a banner and black text otherwise. Because the icons are text
        // views too, the same colour reaches all four views.
        val color = if (isNotEmptyBanner) Color.WHITE else Color.BLACK
        listOf(back, title, address, calendar).forEach { it.setTextColor(color) }
    }

    /**
     * Only the top padding of the frame changes. The inner row keeps its own padding.
     */
    fun setTopContentMargin(margin: Int) = updatePadding(top = margin)

    fun setBackButtonVisible(isVisible: Boolean) {
        back.isVisible = isVisible
    }

    /**
     * Each setter returns the view itself, so calls can be chained. A new call replaces the
     * earlier listener.
     */
    fun setOnBackClickListener(listener: () -> Unit) = apply { back.setOnClickListener { listener() } }

    fun setOnTitleClickListener(listener: () -> Unit) = apply { titleContainer.setOnClickListener { listener() } }

    fun setOnCalendarClickListener(listener: () -> Unit) = apply { calendar.setOnClickListener { listener() } }

    /**
     * Icons get horizontal padding only, so the row's vertical padding alone sets their spacing
     * from the edges.
     */
    private fun icon(viewId: Int, icon: Char) = TextView(context).apply {
        id = viewId
        typeface = TypefaceManager.getSbisMobileIconTypeface(context)
        text = icon.toString()
        setTextSize(TypedValue.COMPLEX_UNIT_SP, ICON_SIZE_SP)
        setPadding(PADDING_PX, 0, PADDING_PX, 0)
    }

    private companion object {
        const val TITLE_SIZE_SP = 18f
        const val ICON_SIZE_SP = 22f
        /**
         * Padding is in raw pixels and is used as is, with no density scaling.
         */
        const val PADDING_PX = 24
        const val CALENDAR = '\u25A6'
    }
}
