/*
 * Presenter for the company details host screen. It extends the shared base presenter and replaces
 * how several clicks and results are handled. Many actions end in setFragmentResult, which passes
 * catalog params and/or a widget button type through the router's executeWithoutThrottle so they
 * can be returned to the caller. When a company loads, the base handling runs first, then the
 * buttons are set up and the header is filled. Any load error switches the view to the unpublished
 * stub.
 */
package ru.gardetra.brands.company_details.presentation.presenter

import com.google.firebase.perf.FirebasePerformance

import io.reactivex.subjects.PublishSubject

import kotlin.Unit

import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostInteractor
import ru.obnera.company_details_host.presentation.presenter.BaseCompanyDetailsHostPresenter
import ru.obnera.company_details_host.presentation.viewmodel.BaseCompanyDetailsViewModel
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.domain.discount_card.command.DiscountCardListFilter
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.obnera.models.model.company_config.CompanyWidgetSettings
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostRouter
import ru.gardetra.brands.company_details.contract.internal.CompanyDetailsHostViewContract
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel

/**
 * Every constructor argument is forwarded to the base presenter. Only router is also kept here as
 * a private property, so that this class can call executeWithoutThrottle on it.
 */
internal class CompanyDetailsHostPresenter(
    companyDetailsParamBy: CompanyDetailsParamBy,
    viewModel: BaseCompanyDetailsViewModel,
    companyDetailsSourceViewModel: CompanyDetailsSourceViewModel,
    interactor: BaseCompanyDetailsHostInteractor,
    discountCardListFilter: DiscountCardListFilter,
    private val router: RouterProxy<CompanyDetailsHostRouter>,
    appNetworkService: AppNetworkService,
    firebasePerformance: FirebasePerformance,
    resourceProvider: ResourceProvider,
    joinReferralProgramEventSubject: PublishSubject<Unit>,
    errorHandler: ErrorHandler<String>,
) : BaseCompanyDetailsHostPresenter<CompanyDetailsHostViewContract.View, BaseCompanyDetailsHostInteractor, CompanyDetailsHostRouter>(
    companyDetailsParamBy,
    viewModel,
    companyDetailsSourceViewModel,
    interactor,
    discountCardListFilter,
    router,
    appNetworkService,
    firebasePerformance,
    resourceProvider,
    joinReferralProgramEventSubject,
    errorHandler
),
    CompanyDetailsHostViewContract.Presenter {

    /**
     * Both parameters default to null, so each caller passes only what it has. For example, the QR
     * click sends just a button type, and toCatalog sends just catalog params.
     */
    private fun setFragmentResult(catalogParams: CatalogParams? = null, buttonType: CompanyWidgetSettings? = null) {
        router.executeWithoutThrottle { setFragmentResult(catalogParams, buttonType) }
    }

    override fun onBonusesClick() {
        // Opens the first card in discountCardList. The list must be non-empty at this point,
        // because first() throws NoSuchElementException on an empty collection.
        toDiscountCard(this.discountCardList.first().id)
    }

    override fun onCompanyChainChooserClick() {
        // If no company model is loaded yet, viewModel is null and the click does nothing.
        viewModel?.let { model ->
            val chainParams = CompanyChainChooserParams(
                model.legalInfo.parentCompanyId,
                model.address.cityId,
                model.uuidSpp,
            )
            router.executeWithoutThrottle { showCompanyChainChooser(chainParams) }
        }
    }

    override fun onLoadingError(th: Throwable) {
        // The throwable is ignored: every failure type leads to the same stub view.
        mView?.showUnpublishedStubView()
    }

    override fun onScanQrButtonClick() {
        setFragmentResult(buttonType = CompanyWidgetSettings.QR_BUTTON)
    }

    override fun processCompanyDetailsAboutResultData(result: CompanyDetailsAboutResult) {
        // A null bigButtonType falls through to the base handling. Every non-null case yields
        // Unit, so the elvis branch runs only for null.
        result.bigButtonType?.let { bigButtonType ->
            when (bigButtonType) {
                CompanyWidgetSettings.ORDER_BUTTONS -> {
                    // With ORDER_BUTTONS but a null orderFlowType, nothing happens. Neither the
                    // reservation flow nor a fragment result is triggered.
                    result.orderFlowType?.let { onReservationButtonClick(it) } ?: Unit
                }
                else -> setFragmentResult(catalogParams = result.catalogParams, buttonType = bigButtonType)
            }
        } ?: run { super.processCompanyDetailsAboutResultData(result) }
    }

    override fun processingDiscountCardClick(clicked: Boolean) {
        // A false value is ignored. Only a true click goes on to open the first discount card.
        if (clicked) {
            onBonusesClick()
        }
    }

    override fun toCatalog(params: CatalogParams) {
        setFragmentResult(catalogParams = params)
    }

    override fun onViewModelLoaded(viewModel: Company) {
        // The base handling runs before initButtons and the header update, so anything the base
        // sets from the loaded company is already in place.
        super.onViewModelLoaded(viewModel)
        initButtons(viewModel)
        // Both conditions must hold for the buttons to be centered. A parentCompanyId of 42 with
        // chainCount 3 gives true. A parentCompanyId of -1 gives false whatever the count, and a
        // chainCount of 1 gives false.
        val buttonsAreCentered = viewModel
            .run { legalInfo.parentCompanyId != -1 && legalInfo.chainCount > 1 }
        mView?.setHeaderData(buttonsAreCentered, viewModel.name, viewModel.address.shortAddress)
    }
}
