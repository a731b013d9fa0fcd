package ru.gardetra.brands.company_details.contract.internal

import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostViewContract

/**
 * Контракт страницы компании бренда.
 */
interface CompanyDetailsHostViewContract {

    interface View : BaseCompanyDetailsHostViewContract.View {

        /** Шапка: название [title], адрес [subtitle] и выбор другой компании сети ([withChooseChainIcon]). */
        fun setHeaderData(withChooseChainIcon: Boolean, title: String, subtitle: String)
    }

    interface Presenter : BaseCompanyDetailsHostViewContract.Presenter<View, CompanyDetailsHostRouter> {

        /** Нажаты бонусы. */
        fun onBonusesClick()

        /** Нажат выбор другой компании сети. */
        fun onCompanyChainChooserClick()

        /** Нажата кнопка сканирования QR. */
        fun onScanQrButtonClick()
    }
}
