// Stand-in for the native core's UtilsManager binding (ru.evlaria.clients.common.generated): link types
// are the "links" records of NativeCoreData ({"url", "type"}: a QrType name), short links the "go_links"
// records ({"shortLink", "url"}); receipt QR codes ("t=...&s=...&fn=...") are recognised by their fields.
package ru.evlaria.clients.common.generated

import java.util.UUID
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.stubs.NativeCoreData

/**
 * Вспомогательные команды ядра: ссылки и СПП бренда.
 */
class UtilsManager private constructor() {

    /** СПП бренда, с которым работает ядро. */
    @Volatile
    var brandSppUuid: UUID? = null
        private set

    /** Запомнить СПП бренда. */
    fun setSppUuidForBrand(sppUuid: UUID) {
        brandSppUuid = sppUuid
    }

    /** Тип ссылки [url]. */
    fun parseUrlType(url: String): QrType {
        NativeCoreData.table(LINKS).map { it.asJsonObject }
            .firstOrNull { it.get("url")?.asString == url }
            ?.let { record -> return QrType.entries.firstOrNull { it.name == record.get("type")?.asString } ?: QrType.UNKNOWN }
        val fields = url.split('&').mapNotNull { it.substringBefore('=', "").takeIf(String::isNotEmpty) }.toSet()
        return if (fields.containsAll(RECEIPT_FIELDS)) QrType.RECEIPT else QrType.UNKNOWN
    }

    /** Полная ссылка для короткой [shortLink]. */
    @Throws(SbisException::class)
    fun getGoLinkParams(shortLink: String): GoLinkParams =
        NativeCoreData.table(GO_LINKS).map { it.asJsonObject }
            .firstOrNull { it.get("shortLink")?.asString == shortLink }
            ?.let { GoLinkParams(it.get("url").asString) }
            ?: throw SbisException(-1, "Unknown short link: $shortLink", "")

    companion object {
        private const val LINKS = "links"
        private const val GO_LINKS = "go_links"
        private val RECEIPT_FIELDS = setOf("t", "s", "fn")
        private val INSTANCE = UtilsManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): UtilsManager = INSTANCE
    }
}
