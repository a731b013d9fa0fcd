/*
 * Wires the purchase list screen by calling PurchaseViewModule's provider methods directly with
 * values read from PurchaseComponent.
 */
package ru.gardetra.sbis.showcase.purchase.di.view

import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseRouter
import ru.gardetra.sbis.showcase.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.sbis.showcase.purchase.di.PurchaseComponent
import ru.gardetra.showcase.appcommon.ui.hostviewmodel.PurchasePeriodHostViewModel

/**
 * Граф экрана списка покупок по модулю [PurchaseViewModule]: один адаптер и презентер на экран,
 * роутер на каждый запрос.
 */
internal class PurchaseViewComponent(
    private val component: PurchaseComponent,
    private val androidComponent: AndroidComponent,
    hostViewModel: PurchasePeriodHostViewModel
) {
    private val module = PurchaseViewModule()

    /**
     * Built once when this object is created, from the feature component's context.
     */
    val adapter = module.provideAdapter(component.context)

    /**
     * Built eagerly at construction. The interactor and the presenter receive the same
     * domainCommandProvider, and the subscription manager wraps an event subscriber made from the
     * component's context.
     */
    val presenter: PurchaseViewContract.Presenter = module.providePresenter(
        hostViewModel,
        module.provideInteractor(component.domainCommandProvider),
        module.provideRouterProxy(),
        component.domainCommandProvider,
        component.rxBus,
        component.resourceProvider,
        component.scrollHelper,
        module.provideSubscriptionManager(module.provideEventManagerSubscriber(component.context)),
        component.networkUtils
    )

    /** Роутер экрана. */
    fun router(): PurchaseRouter = module.provideRouter(androidComponent, component.dependency, component.containerId)
}
