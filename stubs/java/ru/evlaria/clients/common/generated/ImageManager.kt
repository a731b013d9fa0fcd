// Stand-in for the native core's image folders (binding ru.evlaria.clients.common.generated): the images
// are the "images" records of NativeCoreData ({"folder", "url", "thumb"}), a company gallery's folder being
// the company UUID.
package ru.evlaria.clients.common.generated

import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.string

/**
 * Изображения папок.
 */
class ImageManager private constructor() {

    /** Ссылки изображений папки [folder]: пары (полное, превью). */
    fun list(folder: String): List<Pair<String, String>> = NativeCoreData.table(TABLE).map { it.asJsonObject }
        .filter { it.string("folder") == folder }
        .map { it.string("url").orEmpty() to (it.string("thumb") ?: it.string("url").orEmpty()) }

    companion object {
        private const val TABLE = "images"
        private val INSTANCE = ImageManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): ImageManager = INSTANCE
    }
}
