package ru.gardetra.sbis.design.stubview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Заглушка с иконкой из атрибута темы [icon] и текстами из ресурсов.
 *
 * @property icon        атрибут темы, ссылающийся на изображение.
 * @property title       сообщение.
 * @property description пояснение (ресурс) или null.
 * @property details     пояснение (готовая строка), если нет [description].
 */
class ResourceAttributeStubContent(
    @AttrRes val icon: Int,
    @StringRes val title: Int,
    @StringRes val description: Int?,
    val details: String? = null
) : StubViewContent {

    /** Заглушка с готовым текстом пояснения. */
    constructor(@AttrRes icon: Int, @StringRes title: Int, details: String) : this(icon, title, null, details)

    override fun getIcon(context: Context): Drawable? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(icon, value, true) || value.resourceId == 0) return null
        return ContextCompat.getDrawable(context, value.resourceId)
    }

    override fun getMessage(context: Context): CharSequence = context.getString(title)

    override fun getDetails(context: Context): CharSequence? = description?.let(context::getString) ?: details
}
