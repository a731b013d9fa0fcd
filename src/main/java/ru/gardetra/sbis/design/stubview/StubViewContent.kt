package ru.gardetra.sbis.design.stubview

import android.content.Context
import android.graphics.drawable.Drawable

/**
 * Содержимое заглушки [StubView]: иконка, сообщение, пояснение и действия по нажатию на
 * фрагменты пояснения.
 */
interface StubViewContent {

    /** Иконка заглушки или null. */
    fun getIcon(context: Context): Drawable?

    /** Основное сообщение. */
    fun getMessage(context: Context): CharSequence?

    /** Пояснение под сообщением. */
    fun getDetails(context: Context): CharSequence?

    /** Действия: фрагмент текста пояснения -> обработчик нажатия на него. */
    fun getActions(context: Context): Map<String, () -> Unit> = emptyMap()
}
