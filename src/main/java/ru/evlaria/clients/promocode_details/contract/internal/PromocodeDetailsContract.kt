package ru.evlaria.clients.promocode_details.contract.internal

import io.reactivex.Maybe
import io.reactivex.Single
import java.util.UUID
import ru.obnera.models.model.Promocode
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy

/** Данные экрана промокода. */
internal interface PromocodeDetailsInteractor {

    /** Промокод [uuid]. */
    fun getDetails(uuid: UUID): Single<Promocode>

    /** Ссылка добавления промокода экрана в кошелёк Google Pay; пусто - добавить нельзя. */
    fun getGPayPromocodeWalletLink(): Maybe<String>
}

/** Переходы экрана промокода. */
internal interface PromocodeDetailsRouter {

    /** Открыть кошелёк Google Pay по ссылке [link]. */
    fun addToGooglePayWallet(link: String)

    /** Открыть карточку компании [companyUuid]. */
    fun openCompany(companyUuid: UUID, organizationName: String? = null)
}

/** Контракт экрана промокода. */
internal interface PromocodeDetailsViewContract {

    interface View {
        fun showData(promocode: Promocode)
        fun setAddToWalletButtonProgressEnabled(isEnabled: Boolean)
    }

    interface Presenter : BasePresenter<View> {
        fun getRouterProxy(): RouterProxy<PromocodeDetailsRouter>
        fun onAddToWalletClick()
        fun onCompanyClick(companyUuid: UUID)
        fun onCompanyNameClick()
    }
}
