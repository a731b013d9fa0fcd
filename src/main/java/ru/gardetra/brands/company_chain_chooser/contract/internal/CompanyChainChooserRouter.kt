package ru.gardetra.brands.company_chain_chooser.contract.internal

import ru.obnera.models.model.Company

/**
 * Переходы выбора компании сети.
 */
interface CompanyChainChooserRouter {

    /** Выбор города, сейчас выбран [cityId] ([cityName]). */
    fun toCityChooser(cityId: String, cityName: String)

    /** Переключить приложение на компанию сети [company]. */
    fun chooseChainCompanyAction(company: Company)
}
