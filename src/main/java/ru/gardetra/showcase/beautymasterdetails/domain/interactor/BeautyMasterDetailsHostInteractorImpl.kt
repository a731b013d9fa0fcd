/*
 * Implements the host interactor for the master details screen by adapting the queue, favorites,
 * image, cart, company and login wrappers into Rx streams and plain calls. Most methods delegate
 * directly. The one piece of shared state is `masterFilterHash`, which `readMaster` writes on
 * every emission and the refresh callback reads. A refresh is delivered only when its filter hash
 * equals the one stored by the latest read, so the read should be subscribed before refreshes are
 * expected.
 */
package ru.gardetra.showcase.beautymasterdetails.domain.interactor

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.Subject
import java.util.UUID
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.domain.favorite_companies.command.FavoritesCommandWrapper
import ru.obnera.domain.image.command.ImageCommandWrapper
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.Image
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.electronic.queue.mobile.generated.DataRefreshedQueuesManagerCallback
import ru.gardetra.electronic.queue.mobile.generated.SyncedResultOfQueuesResultQueuesAnchorCloudErrorCode
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.common.util.runOnUiThread
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list_decl.models.FavoriteQueue
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.queue_list_decl.models.map
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.showcase.beautymasterdetails.contract.internal.host.BeautyMasterDetailsHostInteractor

internal class BeautyMasterDetailsHostInteractorImpl(
    private val beautyMasterDetailsCommandWrapper: QueueDomainCommandWrapper,
    private val favoritesCommandWrapper: FavoritesCommandWrapper,
    private val imageCommandWrapper: ImageCommandWrapper,
    private val cartCommandWrapper: CartCommandWrapper,
    private val companyCommandWrapper: CompanyCommandWrapper,
    private val loginInterface: LoginInterface
): BaseInteractor(), BeautyMasterDetailsHostInteractor {

    // Hash of the filter of the last read master, used to match refresh events.
    private var masterFilterHash: Long? = null

    /**
     * A new random UUID is generated per call, so each subscriber gets a cart-changes stream with
     * its own identifier.
     */
    override fun cartChanges(params: InitCartParams): Observable<Cart> =
        cartCommandWrapper.cartChanges(params, UUID.randomUUID())

    override fun getCartRequestNextScreenSubject(): Subject<UUID> =
        cartCommandWrapper.showNextScreenSubject

    /**
     * `skipWhile` drops pairs only until the first refreshed one; after that every pair passes.
     * For example, emissions (A,false), (B,true), (C,false) yield B then C.
     */
    override fun getImagesWithRefreshed(rootFolder: String): Observable<List<Image>> =
        imageCommandWrapper.getImagesWithRefreshed(rootFolder)
            .skipWhile { (_, isRefreshed) -> !isRefreshed }
            .map { (images, _) -> images }

    override fun initCart(initParams: InitCartParams): Completable =
        cartCommandWrapper.initCart(initParams)

    override fun isAuthorized(): Boolean =
        loginInterface.isAuthorized

    /**
     * Pairs whose first value is null are filtered out, and only the first non-null one is taken
     * and turned into a catalog type for the given order flow. If the source completes without
     * such a pair, `firstOrError` signals `NoSuchElementException`. The subscription runs on the
     * IO scheduler.
     */
    override fun loadCompanyCatalog(companyUuid: UUID, orderFlowType: OrderFlowType): Single<CatalogType> =
        companyCommandWrapper.getCompanyDetailsValueEventListener(CompanyDetailsParamBy.CompanyUuid(companyUuid))
            .filter { it.first != null }
            .take(1)
            .map { it.first!!.getCatalogType(orderFlowType) }
            .firstOrError()
            .subscribeOn(Schedulers.io())

    /**
     * The hash is stored in `doOnNext` before mapping, so each emission overwrites it and the
     * latest read decides which refresh events match.
     */
    override fun readMaster(filter: QueuesListFilter): Observable<Queue> =
        beautyMasterDetailsCommandWrapper.read(filter)
            .doOnNext { masterFilterHash = it.second }
            .map { it.first }

    /**
     * Registers a callback whose events may arrive off the main thread. Matching events are posted
     * to the UI thread, and only the first queue of the result is mapped and passed to `action`.
     */
    override fun setMasterDataRefreshCallback(action: (Queue) -> Unit): Observable<Subscription> =
        beautyMasterDetailsCommandWrapper.subscribeDataRefreshedCallback(
            object : DataRefreshedQueuesManagerCallback() {
                override fun onEvent(result: SyncedResultOfQueuesResultQueuesAnchorCloudErrorCode) {
                    // Events for other filters are dropped here, as are events arriving before
                    // `readMaster` has stored a hash.
                    if (masterFilterHash == result.filterHash) {
                        runOnUiThread {
                            // An empty queue list produces no call to `action`.
                            result.result.queues.firstOrNull()?.let { action(it.map()) }
                        }
                    }
                }
            }
        )

    /**
     * Passes the desired favorite state straight through, so the wrapper rather than this class
     * decides what toggling means.
     */
    override fun toggleQueueIsFavorite(queue: FavoriteQueue, companyUuid: UUID, isFavorite: Boolean): Completable =
        favoritesCommandWrapper.toggleQueueIsFavorite(queue, companyUuid, isFavorite)
}
