// Stand-in for the native core's MarketManager binding (ru.evlaria.clients.common.generated): the
// market items are the records of the table "market_nomenclature" of NativeCoreData, each a
// MarketNomenclature in JSON ({"companyUuid": "<uuid>", "nomenclatureId": …, "purchaseUuid": "<uuid>",
// "nomenclatureUuid": "<uuid>", "catalogModel": {a catalog Model}}). The cloud is that same table: an
// asynchronous read that finds nothing locally asks it, and its answer is announced to the
// subscribers of dataRefreshed().
package ru.evlaria.clients.common.generated

import com.google.gson.Gson
import java.util.UUID
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/** Номенклатура маркета: позиции продаж и услуги покупок компаний. */
class MarketManager private constructor() {

    private val dataRefreshed = NativeEvent<MarketNomenclatureRefreshedCallback>()

    /** Событие обновления номенклатуры маркета из облака. */
    fun dataRefreshed(): NativeEvent<MarketNomenclatureRefreshedCallback> = dataRefreshed

    /** Позиция продажи [nomenclatureId] компании [companyUuid] (любой, если null) из локальных данных. */
    fun read(companyUuid: UUID?, nomenclatureId: Int): MarketNomenclature? =
        find { (companyUuid == null || it.companyUuid == companyUuid) && it.nomenclatureId == nomenclatureId }

    /** Услуга [nomenclatureUuid] покупки [purchaseUuid] компании [companyUuid] из локальных данных. */
    fun read(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): MarketNomenclature? =
        find { it.companyUuid == companyUuid && it.purchaseUuid == purchaseUuid && it.nomenclatureUuid == nomenclatureUuid }

    /** Как [read]; без локальной записи запрашивает облако, ответ - событием [dataRefreshed]. */
    fun readAsync(companyUuid: UUID?, nomenclatureId: Int): MarketNomenclature? =
        read(companyUuid, nomenclatureId).orRefresh()

    /** Как [read]; без локальной записи запрашивает облако, ответ - событием [dataRefreshed]. */
    fun readAsync(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): MarketNomenclature? =
        read(companyUuid, purchaseUuid, nomenclatureUuid).orRefresh()

    private fun MarketNomenclature?.orRefresh(): MarketNomenclature? =
        also { if (it == null) dataRefreshed.emit { callback -> callback.onEvent() } }

    private fun find(predicate: (MarketNomenclature) -> Boolean): MarketNomenclature? =
        NativeCoreData.table(TABLE).map { GSON.fromJson(it, MarketNomenclature::class.java) }.firstOrNull(predicate)

    companion object {
        private val INSTANCE = MarketManager()

        /** Единственный экземпляр службы. */
        @JvmStatic
        fun instance(): MarketManager = INSTANCE
    }
}

private const val TABLE = "market_nomenclature"

private val GSON = Gson()
