// Stand-in for the native core's promocode service (binding ru.gardetra.sbis.discount_cards.generated):
// promocodes of the `promocodes` records of NativeCoreData ({"uuid", "code", "description", "companyUuid",
// "companyName", "applicableCompanies": [{"uuid", "name", "address"}], "walletLink", "forReview"}). The
// wallet link is the record's own: the stand-in wallet adds nothing.
package ru.gardetra.sbis.discount_cards.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.string

/** Служба промокодов пользователя. */
object PromocodeManager {

    /** Промокод [uuid], null - его нет. */
    @JvmStatic
    fun read(uuid: UUID): Promocode? = record(uuid)?.let { json ->
        Promocode(
            uuid = uuid,
            code = json.string("code").orEmpty(),
            description = json.string("description"),
            expireDate = null,
            companyUuid = json.string("companyUuid")?.let(UUID::fromString),
            companyName = json.string("companyName"),
            applicableCompanies = ArrayList(json.getAsJsonArray("applicableCompanies")?.map { it.asJsonObject }.orEmpty().map {
                ApplyableCompany(UUID.fromString(it.string("uuid")), it.string("name").orEmpty(), it.string("address"))
            }),
            gPayLink = json.string("walletLink")
        )
    }

    /** Промокод, который выдаётся за отзыв; null - такого нет. */
    @JvmStatic
    fun uuidForReview(): UUID? = records().firstOrNull { it.flag("forReview") }?.string("uuid")?.let(UUID::fromString)

    /** Ссылка добавления промокода [uuid] в кошелёк Google Pay; null - добавить нельзя. */
    @JvmStatic
    fun walletLink(uuid: UUID): String? = record(uuid)?.string("walletLink")

    private fun records(): List<JsonObject> = NativeCoreData.table("promocodes").map { it.asJsonObject }

    private fun record(uuid: UUID): JsonObject? = records().firstOrNull { it.string("uuid") == uuid.toString() }
}
