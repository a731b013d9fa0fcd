/*
 * Presents a promocode's details and handles adding it to the Google Pay wallet and opening the
 * issuing company. The constructor starts the wallet-link request, while details load when a view
 * attaches and none are cached. Both requests can store the link, and openWalletOnCallback defers
 * opening the wallet when the button is pressed before any link arrives. Both subscriptions are
 * held in one CompositeDisposable, which is released in onDestroy together with the router proxy.
 */
package ru.evlaria.clients.promocode_details.presentation.presenter

import io.reactivex.disposables.CompositeDisposable
import ru.evlaria.clients.promocode_details.PromocodeDetailsPlugin
import ru.evlaria.clients.promocode_details.contract.internal.PromocodeDetailsInteractor
import ru.evlaria.clients.promocode_details.contract.internal.PromocodeDetailsRouter
import ru.evlaria.clients.promocode_details.contract.internal.PromocodeDetailsViewContract
import ru.obnera.declaration.feature.promocode.PromocodeDetailsParams
import ru.obnera.models.model.Promocode
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.isNotNil
import ru.gardetra.sbis.mvp.presenter.AbstractBasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import java.util.UUID

internal class PromocodeDetailsPresenter(
    private val params: PromocodeDetailsParams,
    private val interactor: PromocodeDetailsInteractor,
    private val routerProxy: RouterProxy<PromocodeDetailsRouter>
) : AbstractBasePresenter<PromocodeDetailsViewContract.View, Any>(null),
    PromocodeDetailsViewContract.Presenter {

    /**
     * Cached after the first successful load so a reattached view is refilled without another
     * request.
     */
    private var promocode: Promocode? = null
    private var promocodeGPayLink: String? = null
    /**
     * Set only while an add-to-wallet click is waiting for the link, and cleared once that wait
     * succeeds or fails.
     */
    private var openWalletOnCallback: Boolean = false

    private val disposer = CompositeDisposable()

    init {
        subscribeGPayLink()
    }

    override fun getRouterProxy(): RouterProxy<PromocodeDetailsRouter> = this.routerProxy

    /**
     * Errors are only printed, so on failure the view receives no data and no error state.
     */
    private fun loadData() {
        disposer += interactor.getDetails(params.promocodeUuid).subscribe(
            { processLoadedData(it) },
            { it.printStackTrace() }
        )
    }

    override fun onAddToWalletClick() {
        mView?.setAddToWalletButtonProgressEnabled(true)
        // Link not loaded yet: the wallet is opened once it arrives.
        openWalletOnCallback = promocodeGPayLink == null
        // When the link is already known, the wallet opens at once and openWallet turns the
        // progress indicator back off.
        promocodeGPayLink?.let { openWallet(it) }
    }

    private fun openWallet(link: String) {
        routerProxy.executeWithoutThrottle { addToGooglePayWallet(link) }
        mView?.setAddToWalletButtonProgressEnabled(false)
    }

    /**
     * The flag is read at click time, so disabling it makes this click do nothing.
     */
    override fun onCompanyClick(companyUuid: UUID) {
        if (PromocodeDetailsPlugin.customizationOptions.enableToCompanyAction) {
            routerProxy.executeWithoutThrottle { openCompany(companyUuid) }
        }
    }

    /**
     * Opens a company only when details are loaded, companyUuid is not nil and applicableCompanies
     * is empty; in every other case the click is ignored.
     */
    override fun onCompanyNameClick() {
        promocode?.let { promocode ->
            if (promocode.companyUuid.isNotNil() && promocode.applicableCompanies.isEmpty()) {
                routerProxy.executeWithoutThrottle {
                    openCompany(companyUuid = promocode.companyUuid, organizationName = promocode.companyName)
                }
            }
        }
    }

    private fun processLoadedData(promocode: Promocode) {
        this.promocode = promocode
        // Replaces any link that subscribeGPayLink stored earlier with the one carried in the
        // details.
        this.promocodeGPayLink = promocode.gPayLink
        mView?.showData(promocode)
    }

    /**
     * Disposing first stops pending callbacks from reaching the router or view before they are
     * torn down.
     */
    override fun onDestroy() {
        disposer.dispose()
        routerProxy.onDestroy()
        super.onDestroy()
    }

    override fun attachView(view: PromocodeDetailsViewContract.View) {
        super.attachView(view)
        val promocode = this.promocode
        // A promocode cached by an earlier attach is shown again; otherwise the details are
        // requested.
        if (promocode != null && mView != null) {
            mView?.showData(promocode)
        } else {
            loadData()
        }
    }

    private fun subscribeGPayLink() {
        // doOnSuccess stores the link even when no click is waiting, so a later click can open the
        // wallet immediately.
        disposer += interactor.getGPayPromocodeWalletLink().doOnSuccess {
            this@PromocodeDetailsPresenter.promocodeGPayLink = it
            if (openWalletOnCallback) {
                openWalletOnCallback = false
                openWallet(it)
            }
        }.subscribe({ }, {
            // On failure the stored link is left unchanged, and the progress indicator is cleared
            // only if a click was waiting for this result.
            if (openWalletOnCallback) {
                openWalletOnCallback = false
                mView?.setAddToWalletButtonProgressEnabled(false)
            }
        })
    }
}
