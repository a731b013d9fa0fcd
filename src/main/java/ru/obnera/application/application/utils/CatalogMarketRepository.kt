package ru.obnera.application.application.utils

import java.util.UUID
import ru.evlaria.clients.common.generated.MarketManager
import ru.evlaria.clients.common.generated.MarketNomenclature
import ru.evlaria.clients.common.generated.MarketNomenclatureRefreshedCallback
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Номенклатура маркета для детальной страницы позиции: позиции продаж и услуги покупок.
 * Чтение [read] берёт локальные данные ядра, [readAsync] - тоже, но без них запрашивает облако,
 * чей ответ приходит колбэку [setDataRefreshCallback].
 */
class CatalogMarketRepository(private val manager: MarketManager = MarketManager.instance()) {

    /** Подписать [callback] на обновление номенклатуры маркета; подписка создаётся выключенной. */
    fun setDataRefreshCallback(callback: MarketNomenclatureRefreshedCallback): Subscription =
        manager.dataRefreshed().subscribe(callback)

    /** Позиция продажи [nomenclatureId] компании [companyUuid]. */
    fun read(companyUuid: UUID?, nomenclatureId: Int): MarketNomenclature? =
        manager.read(companyUuid, nomenclatureId)

    /** Услуга [nomenclatureUuid] покупки [purchaseUuid] компании [companyUuid]. */
    fun read(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): MarketNomenclature? =
        manager.read(companyUuid, purchaseUuid, nomenclatureUuid)

    /** Позиция продажи из локальных данных; без них - null и запрос в облако. */
    fun readAsync(companyUuid: UUID?, nomenclatureId: Int): MarketNomenclature? =
        manager.readAsync(companyUuid, nomenclatureId)

    /** Услуга покупки из локальных данных; без них - null и запрос в облако. */
    fun readAsync(companyUuid: UUID, purchaseUuid: UUID, nomenclatureUuid: UUID): MarketNomenclature? =
        manager.readAsync(companyUuid, purchaseUuid, nomenclatureUuid)
}
