/*
 * Router command that opens the company chain chooser using the presenter's chainChooserParams,
 * which it reads when the router runs it rather than when it is created.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.presenter

import ru.evlaria.clients.brand.presentation.main.contract.MainRouter

/**
 * Команда намерения о переходе к выбору сети компаний.
 */
internal class MainPresenterChainChooserRoute(
        private val presenter: MainPresenter
) : (MainRouter) -> Unit {

    override fun invoke(router: MainRouter) {
        val params = presenter.chainChooserParams
        // When the parameters are null, no navigation happens.
        if (params != null) {
            router.toCompanyChainChooser(params)
        }
    }
}
