/*
 * Backs the main screen's interactor by delegating auth state, receipt, QR and link parsing, and
 * table lookups to injected command wrappers and the login interface. Logout and host switching
 * are wrapped in Completables run through completableBackgroundSchedulers, and login events are
 * delivered on the Android main thread. Nomenclature id creation turns the callback-based
 * MenuController.createId into a Single that cancels the pending native request when disposed. The
 * code-reader subject is handed in from outside and returned as is, so every caller shares the
 * same stream.
 */
package ru.obnera.application.presentation.intent

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import ru.evlaria.clients.common.generated.ARCBMenuControllerCreateIdEstPriceNomenclatureResult
import ru.evlaria.clients.common.generated.GoLinkParams
import ru.evlaria.clients.common.generated.MenuController
import ru.evlaria.clients.common.generated.QrType
import ru.obnera.domain.order_from_table.command.OrderFromTableCommandWrapper
import ru.obnera.domain.obnera_domain_purchase.command.PurchaseCommandWrapper
import ru.obnera.domain.utils.command.UtilsCommandWrapper
import ru.obnera.models.model.catalog.map
import ru.obnera.models.model.order_from_table.TableQrInfo
import ru.gardetra.sbis.common.generated.AsyncResult
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuListPriceType
import ru.gardetra.sbis.desktop.working_domain.generated.DomainDescription
import ru.gardetra.sbis.desktop.working_domain.generated.MainDomainController
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.network_native.apiservice.contract.ApiService
import ru.gardetra.sbis.network_native.httpclient.Server
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.login.event.AuthEvent

/**
 * @see SabyClientsMainInteractor
 */
abstract class SabyClientsMainInteractorImpl(
        private val loginInterface: LoginInterface,
        private val purchaseCommandWrapper: PurchaseCommandWrapper,
        private val utilsCommandWrapper: UtilsCommandWrapper,
        private val orderFromTableCommandWrapper: OrderFromTableCommandWrapper,
        private val apiService: ApiService,

        private val codeReaderEventSubject: PublishSubject<String>,
) : BaseInteractor(), SabyClientsMainInteractor {

    /**
     * distinctUntilChanged drops an auth event equal to the one just before it, so repeated
     * identical states reach subscribers once.
     */
    override fun getLoginEventsObservable(): Observable<AuthEvent> =
            loginInterface.eventsObservable
                    .distinctUntilChanged()
                    .observeOn(AndroidSchedulers.mainThread())

    /**
     * Returns the injected instance itself, so anything pushed into it by other holders reaches
     * these subscribers.
     */
    override fun getCoderReaderEventSubject(): PublishSubject<String> = codeReaderEventSubject

    override fun isAuthorized(): Boolean = loginInterface.isAuthorized

    override fun addByReceipt(receipt: String): Completable = purchaseCommandWrapper.addByReceipt(receipt)

    override fun parseUrlType(url: String): Single<QrType> = utilsCommandWrapper.parseUrlType(url)

    override fun getGoLinkParams(shortLink: String): Single<GoLinkParams> = utilsCommandWrapper.getGoLinkParams(shortLink)

    override fun logout(): Completable = Completable.fromCallable(loginInterface::logout)
            .compose(completableBackgroundSchedulers)

    /**
     * Switching host updates three places in order: the Server singleton, the API service base URL
     * and the main domain controller.
     */
    override fun changeHost(host: Server.Host): Completable = Completable
            .fromCallable {
                Server.getInstance().setHost(host)
                // The base URL is the full host URL with a trailing slash appended.
                apiService.baseUrl = "${host.fullHostUrl}/"
                MainDomainController.instance().setDomain(DomainDescription().apply {
                    // The domain is set from hostUrl, not from the fullHostUrl used for the API
                    // base above.
                    url = host.hostUrl
                })
            }
            .compose(completableBackgroundSchedulers)

    override fun getNomenclatureId(
            companyUuid: UUID?,
            companyAlias: String?,
            nomUuid: UUID,
            priceType: MenuListPriceType,
            priceItemId: Int,
    ): Single<String> {
        // Held outside the create block so the doOnDispose handler can reach the handle returned
        // by createId.
        var asyncResult: AsyncResult? = null
        // With subscribeOn(io) the createId call is made on an io thread, while its result or
        // error is observed on the main thread.
        return Single.create<String> { emitter ->
            asyncResult = MenuController.createId(
                    companyUuid,
                    companyAlias,
                    map(priceType),
                    nomUuid,
                    priceItemId,
                    object : ARCBMenuControllerCreateIdEstPriceNomenclatureResult() {
                        override fun onDone(id: String) {
                            emitter.onSuccess(id)
                        }

                        // The native error code and message are not passed on; the error only
                        // names nomUuid and priceType.
                        override fun onError(errorCode: Int, message: String?) {
                            emitter.onError(Throwable("Не удалось создать идентификатор nomUuid=$nomUuid, priceType=$priceType"))
                        }
                    }
            )
        }.doOnDispose {
            // Disposing the Single cancels the native request if it is still pending, and clearing
            // the field drops the reference.
            asyncResult?.dispose()
            asyncResult = null
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Delegates directly to the order-from-table wrapper; no schedulers are applied here.
     */
    override fun getTableInfoByQr(tableQrUuid: UUID): Single<TableQrInfo> =
            orderFromTableCommandWrapper.getTableInfoByQr(tableQrUuid)
}
