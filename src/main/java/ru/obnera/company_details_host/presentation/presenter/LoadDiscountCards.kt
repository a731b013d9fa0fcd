/*
 * Zero-argument callback that asks the presenter to reload the discount card list as an informer
 * request.
 */
package ru.obnera.company_details_host.presentation.presenter

/**
 * Загрузка карт со скидкой
 */
internal class LoadDiscountCards(
    private val presenter: BaseCompanyDetailsHostPresenter<*, *, *>,
) : Function0<Unit> {

    override fun invoke() {
        presenter.loadDiscountCardList(isInformerRequest = true)
    }
}
