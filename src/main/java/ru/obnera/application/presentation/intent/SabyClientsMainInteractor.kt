package ru.obnera.application.presentation.intent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.evlaria.clients.common.generated.GoLinkParams
import ru.evlaria.clients.common.generated.QrType
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent
import ru.obnera.models.model.order_from_table.TableQrInfo

/**
 * Интерактор главного экрана приложения: вход, ссылки и сканирование кодов, смена стенда.
 */
interface SabyClientsMainInteractor {

    /** События входа и выхода (без повторов подряд), на главном потоке. */
    fun getLoginEventsObservable(): Observable<AuthEvent>

    /** Отсканированные коды. */
    fun getCoderReaderEventSubject(): PublishSubject<String>

    /** Выполнен ли вход. */
    fun isAuthorized(): Boolean

    /** Добавить покупку по чеку [receipt] (строка QR-кода чека). */
    fun addByReceipt(receipt: String): Completable

    /** Тип ссылки [url]. */
    fun parseUrlType(url: String): Single<QrType>

    /** Параметры короткой ссылки [shortLink]. */
    fun getGoLinkParams(shortLink: String): Single<GoLinkParams>

    /** Выйти из учётной записи. */
    fun logout(): Completable

    /** Переключиться на стенд [host]. */
    fun changeHost(host: Server.Host): Completable

    /** Идентификатор позиции каталога. */
    fun getNomenclatureId(
        companyUuid: UUID?,
        companyAlias: String?,
        nomUuid: UUID,
        priceType: MenuListPriceType,
        priceItemId: Int,
    ): Single<String>

    /** Стол по QR-коду стола [tableQrUuid]. */
    fun getTableInfoByQr(tableQrUuid: UUID): Single<TableQrInfo>
}
