package ru.gardetra.sbis.cart_domain.command

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.Subject
import java.util.UUID
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem

/**
 * Команды работы с корзиной.
 */
interface CartCommandWrapper {

    /**
     * Команды перехода к следующему экрану флоу заказа: ключ корзины, экран которой должен перейти дальше.
     */
    val showNextScreenSubject: Subject<UUID>

    /**
     * Поток изменений корзины с параметрами [params] для подписчика с ключом [keyUuid].
     */
    fun cartChanges(params: InitCartParams, keyUuid: UUID): Observable<Cart>

    /**
     * Инициализировать корзину с параметрами [params].
     */
    fun initCart(params: InitCartParams): Completable

    /**
     * Количество приборов к заказу корзины [params].
     */
    fun numberOfCutlery(params: InitCartParams): Int

    /**
     * Задать количество приборов [count] к заказу корзины [params]; подписчики корзины получают её снова.
     */
    fun setNumberOfCutlery(params: InitCartParams, count: Int)

    /**
     * Изменить количество позиции [item] корзины [params] на [delta]; при нуле позиция уходит из корзины.
     */
    fun changeItemCount(params: InitCartParams, item: CartItem, delta: Int)
}
