// Stand-in for the native core's company advertising service (binding ru.evlaria.clients.common.generated): a
// company's advertising is the "company_advertising" records of NativeCoreData ({"companyUuid", "title", "text",
// "image", "imageType", "formatType", "backgroundColor", "gradientType", "gradientColors", "isLinkView"}), in order.
package ru.evlaria.clients.common.generated

import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/**
 * Реклама компаний.
 */
class AdvertisingManager private constructor() {

    /** Оформление объявлений компании [companyUuid]. */
    fun list(companyUuid: UUID): ArrayList<AdvertisingSettings> =
        NativeCoreData.records(TABLE).filter { it.string("companyUuid") == companyUuid.toString() }.mapTo(ArrayList()) { record ->
            AdvertisingSettings(
                record.string("title"),
                record.string("text"),
                record.string("image"),
                record.string("imageType")?.let(AdvertisingImageType::valueOf) ?: AdvertisingImageType.TOP,
                record.string("formatType")?.let(AdvertisingFormatType::valueOf) ?: AdvertisingFormatType.RECTANGLE,
                record.string("backgroundColor"),
                record.string("gradientType")?.let { type ->
                    Gradient(GradientType.valueOf(type), record.getAsJsonArray("gradientColors").mapTo(ArrayList()) { it.asString })
                },
                record.flag("isLinkView")
            )
        }

    companion object {
        private const val TABLE = "company_advertising"
        private val INSTANCE = AdvertisingManager()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): AdvertisingManager = INSTANCE
    }
}
