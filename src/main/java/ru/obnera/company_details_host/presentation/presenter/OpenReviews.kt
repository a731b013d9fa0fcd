/*
 * Router command that opens reviews for the given company, passing the router only the company's
 * social group UUID.
 */
package ru.obnera.company_details_host.presentation.presenter

import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostRouter
import ru.obnera.models.model.Company

/**
 * Переход к отзывам
 */
internal class OpenReviews(
    private val company: Company,
) : Function1<BaseCompanyDetailsHostRouter, Unit> {

    override fun invoke(router: BaseCompanyDetailsHostRouter) {
        router.toReviews(company.socialGroupUuid)
    }
}
