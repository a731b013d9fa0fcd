// Stand-in for the native core's JNI utility AttachmentsUtils (attachments bindings): preview URLs
// built from a file's preview address, and the root catalog of a disk registry from the records
// table "attachments_root_catalogs" ({"registryId": …, "catalogId": …}) of NativeCoreData.
package ru.gardetra.sbis.attachments.generated

import java.util.UUID

import ru.gardetra.sbis.stubs.NativeCoreData

abstract class AttachmentsUtils {

    companion object {

        /**
         * Адрес превью файла с адресом [previewParams] на сервисе превью для размера [size]
         * (0 - сторона по пропорции) в формате [format] (null - формат файла).
         */
        @JvmStatic
        fun getPreviewUrl(previewParams: String, format: String?, size: ImageParams): String {
            val query = listOfNotNull(
                size.width.takeIf { it > 0 }?.let { "width=$it" },
                size.height.takeIf { it > 0 }?.let { "height=$it" },
                format?.let { "format=$it" }
            )
            if (query.isEmpty()) return previewParams
            val separator = if ('?' in previewParams) '&' else '?'
            return previewParams + separator + query.joinToString("&")
        }

        /**
         * Адреса превью для каждого из [sizes] по высоте размера.
         */
        @JvmStatic
        fun getPreviewUrls(previewParams: String, format: String?, sizes: List<ImageParams>): Map<Int, String> =
            sizes.associate { it.height to getPreviewUrl(previewParams, format, it) }

        /**
         * Идентификатор корневого каталога реестра [registryId]; реестр без записи получает
         * постоянный идентификатор по своему имени.
         */
        @JvmStatic
        fun getRootCatalogId(registryId: String): UUID =
            NativeCoreData.table("attachments_root_catalogs")
                .map { it.asJsonObject }
                .firstOrNull { it.get("registryId")?.asString == registryId }
                ?.get("catalogId")?.asString?.let(UUID::fromString)
                ?: UUID.nameUUIDFromBytes(registryId.toByteArray())
    }
}
