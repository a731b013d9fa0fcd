// Stand-in for the native core's MarketManager binding (ru.evlaria.clients.common.generated): the
// market items are the records of the table "market_nomenclature" of NativeCoreData, each a
// MarketNomenclature in JSON ({"companyUuid": "<uuid>", "nomenclatureId": …, "purchaseUuid": "<uuid>",
// "nomenclatureUuid": "<uuid>", "catalogModel": {a catalog Model}}). That table is the cloud: the local
// data holds what has been loaded from it; an asynchronous read that finds nothing locally loads the
// item and announces the answer to the subscribers of dataRefreshed().
package ru.evlaria.clients.common.generated

import com.google.gson.Gson
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.stubs.NativeEvent

/** Номенклатура маркета: позиции продаж и услуги покупок компаний. */
class MarketManager private constructor() {

    private val dataRefreshed = NativeEvent<MarketNomenclatureRefreshedCallback>()
    private val local = CopyOnWriteArrayList<MarketNomenclature>()

    /** Событие обновления номенклатуры маркета из облака. */
    fun dataRefreshed(): NativeEvent<MarketNomenclatureRefreshedCallback> = dataRefreshed

    /** Позиция продажи [nomenclatureId] компании [companyUuid] (любой, если null) из локальных данных. */
    fun read(companyUuid: UUID?, nomenclatureId: Int): MarketNomenclature? =
        local.firstOrNull(saleItem(companyUuid, nomenclatureId))

    /** Услуга [nomenclatureUuid] покупки [purchaseUuid] компании [companyUuid] из локальных данных. */
    fun read(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): MarketNomenclature? =
        local.firstOrNull(service(companyUuid, purchaseUuid, nomenclatureUuid))

    /** Как [read]; без локальной записи запрашивает облако, ответ - событием [dataRefreshed]. */
    fun readAsync(companyUuid: UUID?, nomenclatureId: Int): MarketNomenclature? =
        read(companyUuid, nomenclatureId) ?: load(saleItem(companyUuid, nomenclatureId))

    /** Как [read]; без локальной записи запрашивает облако, ответ - событием [dataRefreshed]. */
    fun readAsync(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): MarketNomenclature? =
        read(companyUuid, purchaseUuid, nomenclatureUuid) ?: load(service(companyUuid, purchaseUuid, nomenclatureUuid))

    /** Загрузить из облака позицию по [predicate] в локальные данные и сообщить об ответе; сейчас - null. */
    private fun load(predicate: (MarketNomenclature) -> Boolean): MarketNomenclature? {
        NativeCoreData.table(TABLE).map { GSON.fromJson(it, MarketNomenclature::class.java) }
            .firstOrNull(predicate)?.let(local::add)
        dataRefreshed.emit { callback -> callback.onEvent() }
        return null
    }

    private fun saleItem(companyUuid: UUID?, nomenclatureId: Int): (MarketNomenclature) -> Boolean =
        { (companyUuid == null || it.companyUuid == companyUuid) && it.nomenclatureId == nomenclatureId }

    private fun service(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): (MarketNomenclature) -> Boolean =
        { it.companyUuid == companyUuid && it.purchaseUuid == purchaseUuid && it.nomenclatureUuid == nomenclatureUuid }

    companion object {
        private val INSTANCE = MarketManager()

        /** Единственный экземпляр службы. */
        @JvmStatic
        fun instance(): MarketManager = INSTANCE
    }
}

private const val TABLE = "market_nomenclature"

private val GSON = Gson()
