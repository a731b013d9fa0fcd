package ru.gardetra.showcase.company_details_about.contract.internal

import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyDetailsAboutResult

/**
 * Переходы экрана "О компании".
 */
interface CompanyDetailsAboutRouter {

    /** Передать странице компании результат [result]. */
    fun setResult(result: CompanyDetailsAboutResult)

    /** Новости компании [company]. */
    fun toNews(company: Company)
}
