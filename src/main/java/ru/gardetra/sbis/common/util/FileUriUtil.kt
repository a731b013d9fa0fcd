package ru.gardetra.sbis.common.util

import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Перевод uri файла в путь в файловой системе. */
class FileUriUtil(private val context: Context) {

    /**
     * Путь к файлу по строке uri: для `file://` и путей без схемы — сам путь, для `content://` —
     * путь из медиахранилища, если он известен; иначе null.
     */
    fun getPath(uri: String): String? {
        val parsed = Uri.parse(uri)
        return when (parsed.scheme) {
            null, "file" -> parsed.path
            "content" -> context.contentResolver
                .query(parsed, arrayOf(MediaStore.MediaColumns.DATA), null, null, null)
                ?.use { cursor ->
                    val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column) else null
                }
            else -> null
        }
    }
}
