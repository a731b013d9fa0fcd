/*
 * Router command that carries fixed chain chooser parameters supplied at construction and always
 * navigates with them, without checking for null or reading presenter state.
 */
package ru.evlaria.clients.brand.presentation.main.presentation.presenter

import ru.evlaria.clients.brand.presentation.main.contract.MainRouter
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams

/**
 * Команда намерения о переходе к выбору сети компаний.
 */
internal class MainPresenterToCompanyChainChooser(private val params: CompanyChainChooserParams) : (MainRouter) -> Unit {

    override fun invoke(router: MainRouter) {
        router.toCompanyChainChooser(params)
    }
}
