package ru.gardetra.showcase.company_details_about.contract.internal

import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter

/**
 * Контракт экрана "О компании".
 */
interface CompanyDetailsAboutViewContract {

    /** Список виджетов показывает компонент списка экрана, своих команд у view нет. */
    interface View

    interface Presenter : BasePresenter<View>, RouterProxyPresenter<CompanyDetailsAboutRouter>
}
