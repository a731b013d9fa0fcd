/*
 * Builds the per-screen objects of the purchase list from the screen-wide component, the Android
 * host and the screen params. The adapter and presenter are created once, when this object is
 * constructed, and live as long as it does. router() asks the module again on every call and binds
 * the result to the host, the dependency and the container id.
 */
package ru.gardetra.brands.purchase.di.view

import ru.gardetra.brands.declaration.purchase_list.PurchaseListParams
import ru.gardetra.brands.purchase.contract.internal.PurchaseListRouter
import ru.gardetra.brands.purchase.contract.internal.PurchaseViewContract
import ru.gardetra.brands.purchase.di.PurchaseListComponent
import ru.gardetra.sbis.android_ext_decl.AndroidComponent

/**
 * Граф экрана списка покупок бренда по модулю [PurchaseListViewModule]: один адаптер и презентер
 * на экран, роутер на каждый запрос.
 */
internal class PurchaseListViewComponent(
    private val component: PurchaseListComponent,
    private val androidComponent: AndroidComponent,
    params: PurchaseListParams
) {
    private val module = PurchaseListViewModule()

    val adapter = module.provideAdapter()

    /**
     * The router proxy goes in at construction, before router() has been called; the fragment
     * later sets and clears the real router on it.
     */
    val presenter: PurchaseViewContract.Presenter = module.providePresenter(
        params,
        module.provideInteractor(component.domainCommandProvider),
        module.provideRouterProxy(),
        component.domainCommandProvider,
        component.resourceProvider
    )

    /** Роутер экрана. */
    fun router(): PurchaseListRouter = module.provideRouter(androidComponent, component.dependency, component.containerId)
}
