package ru.gardetra.sbis.design.stubview

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

/**
 * Заглушка с изображением из ресурса [drawableRes] (0 - без изображения).
 * Тексты задаются ресурсами или готовыми строками.
 */
class ResourceImageStubContent private constructor(
    @DrawableRes private val drawableRes: Int,
    @StringRes private val titleRes: Int,
    @StringRes private val messageRes: Int,
    private val title: CharSequence?,
    private val message: CharSequence?,
    private val actions: Map<String, () -> Unit>
) : StubViewContent {

    constructor(@DrawableRes drawableRes: Int, @StringRes titleRes: Int, @StringRes messageRes: Int) :
        this(drawableRes, titleRes, messageRes, null, null, emptyMap())

    constructor(@DrawableRes drawableRes: Int, title: String, message: String) :
        this(drawableRes, 0, 0, title, message, emptyMap())

    override fun getIcon(context: Context): Drawable? =
        drawableRes.takeIf { it != 0 }?.let { ContextCompat.getDrawable(context, it) }

    override fun getMessage(context: Context): CharSequence? =
        title ?: titleRes.takeIf { it != 0 }?.let(context::getString)

    override fun getDetails(context: Context): CharSequence? =
        message ?: messageRes.takeIf { it != 0 }?.let(context::getString)

    override fun getActions(context: Context): Map<String, () -> Unit> = actions

    companion object {

        /**
         * Заглушка без изображения: [message], пояснение [details] и действия по нажатию
         * на фрагменты пояснения.
         */
        fun createContent(
            message: String,
            details: String,
            actions: Map<String, () -> Unit> = emptyMap()
        ): StubViewContent = ResourceImageStubContent(0, 0, 0, message, details, actions)
    }
}
