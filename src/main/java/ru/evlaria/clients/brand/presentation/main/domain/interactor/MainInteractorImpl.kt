/*
 * Implements MainInteractor on top of the shared main interactor base class, forwarding each
 * brand-specific call to a single injected command wrapper. Constructor arguments without val go
 * only to the base class, while utilsCommandWrapper is both kept here and handed to it. Only
 * getChatUuidIfExist and getStand apply the inherited getSingleBackgroundSchedulers transformer.
 * The other methods return the wrapper's stream as it is, so their threading depends on that
 * wrapper. No state is held beyond the injected wrappers.
 */
package ru.evlaria.clients.brand.presentation.main.domain.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject

import java.util.UUID

import kotlin.Pair
import kotlin.Unit

import ru.evlaria.clients.brand.presentation.main.contract.MainInteractor
import ru.evlaria.review.domain.command.ReviewCommandWrapper
import ru.obnera.application.presentation.intent.SabyClientsMainInteractorImpl
import ru.obnera.domain.city.command.CityCommandWrapper
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.favorite_companies.command.FavoritesCommandWrapper
import ru.obnera.domain.order_from_table.command.OrderFromTableCommandWrapper
import ru.obnera.domain.obnera_domain_chat_unread_counter.command.ChatUnreadCounterCommandWrapper
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.domain.support_chats.command.SupportChatsCommandWrapper
import ru.obnera.domain.utils.command.UtilsCommandWrapper
import ru.obnera.models.model.City
import ru.obnera.models.model.CloudStandType
import ru.obnera.models.model.Company
import ru.obnera.models.model.company_config.CompanyConfig
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Реализация интерактора [MainInteractor]
 */
class MainInteractorImpl(
    loginInterface: LoginInterface,
    apiService: ApiService,
    purchaseCommandWrapper: PurchaseCommandWrapper,
    private val utilsCommandWrapper: UtilsCommandWrapper,
    private val reviewCommandWrapper: ReviewCommandWrapper,
    private val companyCommandWrapper: CompanyCommandWrapper,
    private val favoriteCompaniesCommandWrapper: FavoritesCommandWrapper,
    codeReaderEventSubject: PublishSubject<String>,
    orderFromTableCommandWrapper: OrderFromTableCommandWrapper,
    private val chatUnreadCounterCommandWrapper: ChatUnreadCounterCommandWrapper,
    private val supportChatsCommandWrapper: SupportChatsCommandWrapper,
    private val cityCommandWrapper: CityCommandWrapper
) : SabyClientsMainInteractorImpl(
    loginInterface,
    purchaseCommandWrapper,
    utilsCommandWrapper,
    orderFromTableCommandWrapper,
    apiService,
    codeReaderEventSubject
),
    MainInteractor {

    /**
     * Resolves the chat for a social group through the unread-counter wrapper, which is the one
     * this class uses for chat lookups.
     */
    override fun getChatUuidIfExist(socialGroupUuid: UUID): Single<UUID> {
        // The base class's scheduler transformer is applied here, unlike most other methods in
        // this class.
        return chatUnreadCounterCommandWrapper.getChatUuidIfExist(socialGroupUuid)
            .compose(getSingleBackgroundSchedulers())
    }

    /**
     * Passed through without a scheduler change, so events arrive on whatever thread the review
     * wrapper emits them.
     */
    override fun getReviewServiceUnavailableErrorEvent(): Observable<Unit> {
        return reviewCommandWrapper.getReviewServiceUnavailableErrorEvent()
    }

    /**
     * fromCallable defers reading cloudStandType until subscription and reads it again on every
     * subscription, so each subscriber sees the current stand rather than one captured when this
     * method is called.
     */
    override fun getStand(): Single<CloudStandType> = Single
        .fromCallable { utilsCommandWrapper.cloudStandType }
        .compose(getSingleBackgroundSchedulers())

    /**
     * Returns the wrapper's Observable directly, with no scheduler transformer.
     */
    override fun isEqualPriceSettings(
        cityId: String, parentCompanyId: Int
    ): Observable<Pair<Boolean, UUID>> = companyCommandWrapper
        .isEqualPriceSettingsWithChainList(cityId, parentCompanyId)

    /**
     * Takes the company key as a UUID; the Int overload below calls the same wrapper method name
     * with an integer id.
     */
    override fun loadCompany(
        sppUuid: UUID,
        configSppUuid: UUID
    ): Single<Pair<Company, CompanyConfig>> {
        return companyCommandWrapper.readBySppUuid(sppUuid, configSppUuid)
    }

    /** @SelfDocumented */
    override fun setDefaultCityById(cityId: String): Observable<City> =
        cityCommandWrapper.setDefaultCityById(cityId)

    /** @SelfDocumented */
    override fun setFixedSource(socialGroupUuid: UUID): Completable {
        // The Completable comes straight from the support chats wrapper, with no scheduler change.
        return supportChatsCommandWrapper.setFixedSource(socialGroupUuid)
    }

    /** @SelfDocumented */
    override fun setOnStandChangedCallback(action: (CloudStandType) -> Unit): Observable<Subscription> {
        // The returned Observable emits the Subscription for the registered action.
        return utilsCommandWrapper.setOnStandChangedCallback(action)
    }

    /** @SelfDocumented */
    override fun setSppUuidForBrand(sppUuid: UUID): Completable =
        utilsCommandWrapper.setSppUuidForBrand(sppUuid)

    /** @SelfDocumented */
    override fun subscribeNewsPushes(uuid: UUID): Completable {
        // Subscribing to news pushes is done by marking the company as favorite, with the flag
        // fixed to true, so this path can never remove the favorite.
        return favoriteCompaniesCommandWrapper.toggleCompanyIsFavorite(uuid, true)
    }

    /** @SelfDocumented */
    override fun loadCompany(
        idSpp: Int,
        configSppUuid: UUID
    ): Single<Pair<Company, CompanyConfig>> {
        // Same flow as the UUID overload, but readBySppUuid is called with the integer id.
        return companyCommandWrapper.readBySppUuid(idSpp, configSppUuid)
    }
}
