package ru.gardetra.showcase.beautymasterdetails.contract.internal.host

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.Subject
import java.util.UUID
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.Image
import ru.obnera.models.model.OrderFlowType
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.platform.generated.Subscription
import ru.gardetra.sbis.queue_domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list_decl.models.FavoriteQueue
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Интерактор страницы специалиста.
 */
internal interface BeautyMasterDetailsHostInteractor {

    /** Корзина по [params]: текущая и новая при каждом изменении. */
    fun cartChanges(params: InitCartParams): Observable<Cart>

    /** Запросы корзины перейти к следующему экрану оформления (ключ корзины). */
    fun getCartRequestNextScreenSubject(): Subject<UUID>

    /** Изображения галереи папки [rootFolder], начиная с первого обновления из облака. */
    fun getImagesWithRefreshed(rootFolder: String): Observable<List<Image>>

    /** Создать корзину по [initParams]. */
    fun initCart(initParams: InitCartParams): Completable

    /** Пользователь авторизован. */
    fun isAuthorized(): Boolean

    /** Каталог компании [companyUuid] для вида заказа [orderFlowType]. */
    fun loadCompanyCatalog(companyUuid: UUID, orderFlowType: OrderFlowType): Single<CatalogType>

    /** Специалист по [filter]. */
    fun readMaster(filter: QueuesListFilter): Observable<Queue>

    /** Подписаться на обновление прочитанного специалиста: [action] получает его новые данные. */
    fun setMasterDataRefreshCallback(action: (Queue) -> Unit): Observable<Subscription>

    /** Добавить специалиста [queue] компании [companyUuid] в избранное ([isFavorite]) или убрать. */
    fun toggleQueueIsFavorite(queue: FavoriteQueue, companyUuid: UUID, isFavorite: Boolean): Completable
}
