/*
 * Carries out the About screen's navigation on phones: results go up to the parent fragment
 * manager as fragment results, and the news fragment from dependency is shown on top in
 * containerId.
 */
package ru.gardetra.showcase.company_details_about.presentation.router

import androidx.core.os.bundleOf
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.showcase.company_details_about.contract.CompanyDetailsAboutDependency
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutRouter
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.gardetra.sbis.viper.arch.router.showScreenOnTop

/**
 * Роутер экрана "О компании": результат уходит странице компании по ключу [resultKey], экраны
 * других модулей открываются в контейнере [containerId].
 */
internal class CompanyDetailsAboutPhoneRouter(
    private val resultKey: String,
    private val dependency: CompanyDetailsAboutDependency,
    private val androidComponent: AndroidComponent,
    private val containerId: Int
) : CompanyDetailsAboutRouter {

    override fun setResult(result: CompanyDetailsAboutResult) {
        // With no fragment nothing is delivered; otherwise the result is put in a Bundle under
        // resultKey and published under the same key, so the listener must read the bundle with
        // that key.
        androidComponent.getFragment()?.parentFragmentManager?.setFragmentResult(resultKey, bundleOf(resultKey to result))
    }

    override fun toNews(company: Company) {
        androidComponent.showScreenOnTop(containerId, dependency.getNewsFragment(company), NEWS_TAG)
    }

    private companion object {
        /**
         * Tag under which the news fragment is shown on top.
         */
        const val NEWS_TAG = "company_news"
    }
}
