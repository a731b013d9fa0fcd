/*
 * Declares the screen-level graph of the brand company page: the builder collects the module
 * component, two view models, the Android component and the company params, and build() returns an
 * object that can inject the fragment and hands out the presenter and router.
 */
package ru.gardetra.brands.company_details.di.view

import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostRouter
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostViewContract
import ru.gardetra.brands.company_details.di.CompanyDetailsHostComponent
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel
import ru.obnera.company_details_host.presentation.viewmodel.BaseCompanyDetailsViewModel
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy

/**
 * Граф экрана страницы компании бренда: один презентер на экран, роутер на каждый запрос.
 */
interface CompanyDetailsHostViewComponent {

    fun inject(fragment: CompanyDetailsHostFragment)

    /**
     * Returns the presenter the graph created when it was built.
     */
    fun getPresenter(): CompanyDetailsHostViewContract.Presenter

    fun getRouter(): CompanyDetailsHostRouter

    /**
     * Every setter must be called before build(); the implementation rejects null arguments in the
     * setters and any unset value in build().
     */
    interface Builder {
        fun component(component: CompanyDetailsHostComponent): Builder
        /**
         * Page view model passed to the presenter.
         */
        fun viewModel(viewModel: BaseCompanyDetailsViewModel): Builder
        fun companyDetailsAboutViewModel(viewModel: CompanyDetailsSourceViewModel): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        /**
         * Identifies the company the presenter works with.
         */
        fun companyDetailsParamBy(params: CompanyDetailsParamBy): Builder
        fun build(): CompanyDetailsHostViewComponent
    }
}
