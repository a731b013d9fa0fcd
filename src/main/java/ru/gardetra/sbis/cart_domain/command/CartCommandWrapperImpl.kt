/*
 * Implements the cart commands over core CartManager instances. cartUtils is called again for
 * every command, and the manager for the given params comes from it each time, so this class
 * caches no cart. Manager contents are converted into the app's Cart model and enriched by
 * cartUtils before being emitted. Count and cutlery changes go straight to the manager, whose
 * subscription makes open cartChanges streams emit again.
 */
package ru.gardetra.sbis.cart_domain.command

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.math.BigDecimal
import java.util.UUID
import kotlin.math.abs
import ru.gardetra.saby.clients.cart.generated.CartManager
import ru.gardetra.saby.clients.cart.generated.CartManagerItem
import ru.gardetra.sbis.common_catalog_items_decl.controller_feature.CartUtilsProvider
import ru.gardetra.sbis.common_catalog_items_decl.models.InitCartParams
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.CartItem

/**
 * Команды корзины над корзинами ядра ([CartManager]), которые приложение ([cartUtils]) отдаёт по
 * параметрам корзины.
 */
internal class CartCommandWrapperImpl(
    private val cartUtils: () -> CartUtilsProvider
) : CartCommandWrapper {

    /**
     * PublishSubject does not replay, so only subscribers present at the moment of emission
     * receive a key. toSerialized makes onNext calls from several threads arrive one at a time.
     */
    override val showNextScreenSubject: Subject<UUID> = PublishSubject.create<UUID>().toSerialized()

    /**
     * Подписчик [keyUuid] получает текущее состояние корзины и каждое её изменение, в модели
     * приложения.
     */
    override fun cartChanges(params: InitCartParams, keyUuid: UUID): Observable<Cart> = Observable.create { emitter ->
        val manager = cartUtils().getCartInstance(params)
        // Each emission reads the manager's current items afresh and passes them through
        // enrichCartModel.
        val emit = { emitter.onNext(cartUtils().enrichCartModel(manager.toCart(), params)) }
        val subscription = manager.subscribe(emit)
        subscription.enable()
        // Disposing the returned Observable disables the manager subscription, so no callbacks
        // follow disposal.
        emitter.setCancellable { subscription.disable() }
        // The immediate emission gives a new subscriber the current cart without waiting for a
        // change.
        emit()
    }

    /**
     * fromAction defers getCartInstance until subscription, and any exception it throws reaches
     * the subscriber as onError.
     */
    override fun initCart(params: InitCartParams): Completable = Completable.fromAction { cartUtils().getCartInstance(params) }

    override fun numberOfCutlery(params: InitCartParams): Int = cartUtils().getCartInstance(params).cutlery

    override fun setNumberOfCutlery(params: InitCartParams, count: Int) {
        cartUtils().getCartInstance(params).cutlery = count
    }

    override fun changeItemCount(params: InitCartParams, item: CartItem, delta: Int) {
        // Items without nomId cannot be matched in the manager and are ignored.
        val id = item.nomId ?: return
        val manager = cartUtils().getCartInstance(params)
        // The manager changes one unit per call: delta 3 makes three add calls, -2 makes two
        // remove calls, and 0 makes none.
        repeat(abs(delta)) { if (delta > 0) manager.add(id) else manager.remove(id) }
    }

    private fun CartManager.toCart(): Cart {
        val items = read().map { it.toCartItem() }
        // The total is the sum of price times quantity: items priced 100 ×2 and 50 ×1 give 250.
        return Cart(items, items.fold(BigDecimal.ZERO) { sum, item -> sum + item.price * item.quantityInCart.toBigDecimal() }, 0)
    }

    private fun CartManagerItem.toCartItem(): CartItem {
        val price = BigDecimal.valueOf(price)
        return CartItem(
            uuid = UUID.nameUUIDFromBytes(id.toByteArray()),
            catalogItemUuid = null,
            id = nomenclatureId,
            nomId = id,
            imageUrl = imageUri,
            name = name,
            price = price,
            basePrice = price,
            quantityInCart = count,
            isNote = false,
            isKit = isKit,
            addPriceToRoot = false,
            modifierList = arrayListOf(),
            pack = null,
            baseDuration = 0,
            duration = 0
        )
    }
}
