package ru.gardetra.brands.company_chain_chooser.contract.internal

import ru.gardetra.brands.company_chain_chooser.presentation.view.CompanyChainChooserSavedInstateStateParams
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxyPresenter
import ru.obnera.models.model.Company
import ru.obnera.models.model.Coordinates
import ru.obnera.pagination.SabyClientsPaginationView2

/**
 * Контракт выбора компании сети.
 */
interface CompanyChainChooserViewContract {

    interface View : SabyClientsPaginationView2<BaseItem<Company>> {

        /** Перерисовать строки (расстояния). */
        fun notifyDataSetChanged()

        /** Не менять высоту списка ([isFixed]), пока данные не пришли. */
        fun setFixCurrentListSize(isFixed: Boolean)

        /** Закрыть экран. */
        fun requestCloseContainer()

        /** Показать название города [cityName]. */
        fun changeCityName(cityName: String)

        fun showNetworkErrorMessage()

        fun showServiceUnavailableErrorInformer()
    }

    interface Presenter : BasePresenter<View>, RouterProxyPresenter<CompanyChainChooserRouter> {

        /** Состояние для сохранения. */
        val savedStateParams: CompanyChainChooserSavedInstateStateParams

        fun restoreSavedInstanceState(params: CompanyChainChooserSavedInstateStateParams)

        fun onCityNameClick()

        fun onLocationUpdated(coordinates: Coordinates)

        fun onSearchQueryChanged(searchQuery: String)

        /** Выбрать компанию сети [item]. */
        fun chooseChainCompany(item: Company)

        /** Расстояние до компании с координатами [companyCoordinates]. */
        fun getDistance(companyCoordinates: Coordinates): String
    }
}
