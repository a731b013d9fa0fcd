package ru.gardetra.brands.company_details.contract.internal

import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostRouter
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.company_config.CompanyWidgetSettings

/**
 * Переходы страницы компании бренда.
 */
interface CompanyDetailsHostRouter : BaseCompanyDetailsHostRouter {

    /** Передать главному экрану переход в каталог [catalogParams] или нажатую кнопку [buttonType]. */
    fun setFragmentResult(catalogParams: CatalogParams?, buttonType: CompanyWidgetSettings?)

    /** Выбор компании сети. */
    fun showCompanyChainChooser(params: CompanyChainChooserParams)

    /** Показать экран "О компании". */
    fun showAboutFragment(params: CompanyDetailsAboutParams)
}
