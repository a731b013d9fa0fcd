// Stand-in for the native core's discount card service (binding ru.gardetra.sbis.discount_cards.generated):
// the user's cards are the "discount_cards" records of NativeCoreData (a record has the fields of CardInfo,
// plus "companyUuid", the company that issued it); pinning and deleting a card's photo change the record.
package ru.gardetra.sbis.discount_cards.generated

import com.google.gson.JsonObject
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.flag
import ru.gardetra.sbis.stubs.int
import ru.gardetra.sbis.stubs.string

/**
 * Дисконтные карты пользователя.
 */
class DiscountCardController private constructor() {

    /** Карты компании [companyUuid] (все, если null): сначала закреплённые. */
    fun list(companyUuid: UUID?): ArrayList<CardInfo> = ArrayList(
        records().filter { companyUuid == null || it.string(KEY_COMPANY_UUID) == companyUuid.toString() }
            .map { it.toCard() }
            .sortedByDescending { it.isPinned }
    )

    /** Карта [id], null если её нет. */
    fun read(id: String): CardInfo? = find(id)?.toCard()

    /** Закрепить или открепить карту [id]. */
    fun setPinned(id: String, pinned: Boolean) {
        find(id)?.addProperty(KEY_PINNED, pinned)
    }

    /** Удалить фото лицевой ([front]) или обратной стороны карты [id]. */
    fun deleteImage(id: String, front: Boolean) {
        find(id)?.remove(if (front) KEY_FRONT else KEY_BACK)
    }

    private fun records(): List<JsonObject> = NativeCoreData.table(TABLE).map { it.asJsonObject }

    private fun find(id: String): JsonObject? = records().firstOrNull { it.string("id") == id }

    private fun JsonObject.toCard(): CardInfo {
        val point = getAsJsonObject("salePoint")
        return CardInfo(
            id = string("id").orEmpty(),
            cloudKey = null,
            isPinned = flag(KEY_PINNED),
            number = string("number").orEmpty(),
            formattedNumber = string("formattedNumber") ?: string("number").orEmpty(),
            canBeAddedToGPay = flag("canBeAddedToGPay"),
            isExpired = flag("isExpired"),
            expireCardDate = null,
            emissionBarCode = EmissionBarCode.valueOf(string("emissionBarCode") ?: "EAN13"),
            emissionName = string("emissionName"),
            name = string("name"),
            discountValue = int("discountValue")?.toLong(),
            backImage = string(KEY_BACK)?.let { CardImage(it, null) },
            frontImage = string(KEY_FRONT)?.let { CardImage(it, null) },
            templateConstructorInfo = null,
            salePoint = SalePointInfo(
                point?.string("uuid")?.let(UUID::fromString), point?.string("name"), point?.string("address"),
                null, null, point?.flag("published") ?: true
            ),
            availableBalance = int("availableBalance")?.toLong(),
            type = CardType.valueOf(string("type") ?: "SIMPLE"),
            discounts = ArrayList(getAsJsonArray("discounts")?.map {
                it.asJsonObject.let { d -> Discount(d.string("name").orEmpty(), d.get("value").asDouble) }
            }.orEmpty()),
            bonusLink = string("bonusLink"),
            isFullyDetailed = true,
            companies = ArrayList(getAsJsonArray("companies")?.map {
                it.asJsonObject.let { c -> ApplyableCompany(UUID.fromString(c.string("uuid")), c.string("name").orEmpty(), c.string("address")) }
            }.orEmpty()),
            companiesCount = getAsJsonArray("companies")?.size()
        )
    }

    companion object {
        private const val TABLE = "discount_cards"
        private const val KEY_COMPANY_UUID = "companyUuid"
        private const val KEY_PINNED = "isPinned"
        private const val KEY_FRONT = "frontImage"
        private const val KEY_BACK = "backImage"
        private val INSTANCE = DiscountCardController()

        /** Получить экземпляр Singleton-а. */
        @JvmStatic
        fun instance(): DiscountCardController = INSTANCE
    }
}
