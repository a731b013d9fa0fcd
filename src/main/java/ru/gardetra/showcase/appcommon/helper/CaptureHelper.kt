package ru.gardetra.showcase.appcommon.helper

import android.content.Context
import java.io.File

/**
 * Папки снимков, сделанных камерой в приложении.
 */
object CaptureHelper {

    /** Папка снимков дисконтных карт во внутренней памяти приложения; создаётся, если её нет. */
    fun getDirectoryForDiscountCardCaptures(context: Context): String =
        File(context.filesDir, "discount_card_captures").apply { mkdirs() }.path
}
