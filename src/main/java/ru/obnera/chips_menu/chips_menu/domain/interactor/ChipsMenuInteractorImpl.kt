/*
 * Starts cart initialisation for the chips menu screen and forwards item additions and removals to
 * the menu. The screen's opening params give the lazily built cart init params and the client id
 * and params pushed into the menu. Calls to the other CartCommandWrapper members go to cartWrapper
 * through Kotlin delegation. Queue checks go to a CheckingDifferentQueuesInteractorDelegateImpl
 * built around queueWrapper. The menu receives its cart params only when the Completable from
 * initCart is subscribed.
 */
package ru.obnera.chips_menu.chips_menu.domain.interactor

import io.reactivex.Completable
import ru.obnera.chips_menu.chips_menu.contract.internal.ChipsMenuInteractor
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuParams
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.gardetra.sbis.cart_domain.command.CartCommandWrapper
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.ErrorInfo
import ru.gardetra.sbis.common_catalog_items_decl.models.menu_elements.MenuFrameItemType
import ru.gardetra.sbis.menu_domain.command.MenuCommandWrapper
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingDifferentQueuesInteractorDelegate
import ru.gardetra.sbis.queue_domain.checking_queues_helper.CheckingDifferentQueuesInteractorDelegateImpl
import ru.gardetra.sbis.queue_domain.command.QueueDomainCommandWrapper

/**
 * Имплементация интерактора исходного экрана
 *
 *  @property menuWrapper обертка управления меню
 *  @property cartWrapper обертка управления корзиной
 *  @property queueWrapper обертка управления очередями
 *  @property params параметры открытия экрана
 */
internal class ChipsMenuInteractorImpl(
    private val menuWrapper: MenuCommandWrapper,
    private val cartWrapper: CartCommandWrapper,
    private val queueWrapper: QueueDomainCommandWrapper,
    private val params: ChipsMenuParams
) :
    ChipsMenuInteractor,
    CartCommandWrapper by cartWrapper,
    CheckingDifferentQueuesInteractorDelegate by CheckingDifferentQueuesInteractorDelegateImpl(queueWrapper)
{

    /**
     * Параметры инициализации корзины
     */
    private val cartInitParams: SabyClientsInitCartParams by lazy {
        // Built on the first initCart call from three screen params (companyUuid, orderFlowType,
        // catalogType), then reused by every later call.
        SabyClientsInitCartParams(
            companyUuid = params.companyUuid,
            orderFlowType = params.orderFlowType,
            catalogType = params.catalogType
        )
    }

    /**
     * cartWrapper.initCart runs as soon as this method is called, but updateCartParams is deferred
     * to subscription, so returning the Completable without subscribing leaves the menu's cart
     * params unset.
     */
    override fun initCart(): Completable {
        return cartWrapper.initCart(cartInitParams).doOnSubscribe {
            updateCartParams()
        }
    }

    override fun addItem(
        id: String,
        actionOnDone: (MenuFrameItemType) -> Unit,
        actionOnError: (ErrorInfo) -> Unit
    ): Completable {
        // Callbacks pass through unchanged, so when and on which thread they run is decided by
        // menuWrapper.
        return menuWrapper.addItem(id, actionOnDone, actionOnError)
    }

    override fun removeItem(id: String): Completable {
        return menuWrapper.removeItem(id)
    }

    /**
     * Обновить параметры корзины в меню
     */
    private fun updateCartParams() {
        // A new instance is built on each call, with only companyUuid and orderFlowType passed by
        // position, so any other constructor parameters take their defaults rather than the values
        // in cartInitParams.
        menuWrapper.setCartParams(
            clientId = params.clientId,
            params = SabyClientsInitCartParams(
                params.companyUuid,
                params.orderFlowType
            )
        )
    }
}
