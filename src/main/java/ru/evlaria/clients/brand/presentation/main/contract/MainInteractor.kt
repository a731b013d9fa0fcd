package ru.evlaria.clients.brand.presentation.main.contract

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import ru.gardetra.sbis.platform.generated.Subscription
import ru.obnera.application.presentation.intent.SabyClientsMainInteractor
import ru.obnera.models.model.City
import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.Company
import ru.obnera.models.model.company_config.CompanyConfig

/**
 * Интерактор главного экрана бренда.
 */
interface MainInteractor : SabyClientsMainInteractor {

    /** UUID чата компании с социальной группой [socialGroupUuid], если чат есть. */
    fun getChatUuidIfExist(socialGroupUuid: UUID): Single<UUID>

    /** События недоступности сервиса отзывов. */
    fun getReviewServiceUnavailableErrorEvent(): Observable<Unit>

    /** Текущий стенд облака. */
    fun getStand(): Single<CloudStandType>

    /** Совпадают ли цены города [cityId] с ценами цепочки [parentCompanyId], и первая компания цепочки в городе. */
    fun isEqualPriceSettings(cityId: String, parentCompanyId: Int): Observable<Pair<Boolean, UUID>>

    /** Компания по UUID СПП и конфигурация экрана по [configSppUuid]. */
    fun loadCompany(sppUuid: UUID, configSppUuid: UUID): Single<Pair<Company, CompanyConfig>>

    /** Компания по числовому идентификатору СПП и конфигурация экрана по [configSppUuid]. */
    fun loadCompany(idSpp: Int, configSppUuid: UUID): Single<Pair<Company, CompanyConfig>>

    /** Сделать город [cityId] городом по умолчанию. */
    fun setDefaultCityById(cityId: String): Observable<City>

    /** Закрепить источник чатов поддержки за социальной группой [socialGroupUuid]. */
    fun setFixedSource(socialGroupUuid: UUID): Completable

    /** Подписаться на смену стенда: [action] получает новый стенд. */
    fun setOnStandChangedCallback(action: (CloudStandType) -> Unit): Observable<Subscription>

    /** Запомнить СПП бренда [sppUuid]. */
    fun setSppUuidForBrand(sppUuid: UUID): Completable

    /** Подписаться на пуш-новости компании [uuid]. */
    fun subscribeNewsPushes(uuid: UUID): Completable
}
