package ru.gardetra.sbis.cart_domain.command

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart

/**
 * Команды корзины: одна корзина на набор параметров [InitCartParams], пустая до первого изменения;
 * инициализация создаёт корзину ядра через [cartUtils] (ошибка ядра - ошибка инициализации).
 */
internal class CartCommandWrapperImpl(private val cartUtils: CartUtilsProvider) : CartCommandWrapper {

    override val showNextScreenSubject: Subject<UUID> = PublishSubject.create<UUID>().toSerialized()

    private val carts = ConcurrentHashMap<InitCartParams, BehaviorSubject<Cart>>()

    /** Подписчик [keyUuid] получает текущее состояние корзины и её последующие изменения. */
    override fun cartChanges(params: InitCartParams, keyUuid: UUID): Observable<Cart> = cart(params).hide()

    override fun initCart(params: InitCartParams): Completable = Completable.fromAction {
        cartUtils.getCartInstance(params)
        cart(params)
    }

    private fun cart(params: InitCartParams): BehaviorSubject<Cart> =
        carts.getOrPut(params) { BehaviorSubject.createDefault(Cart.stub()) }
}
