/*
 * Drives the shared company page. On the first attach it starts one long-lived company
 * subscription and stores each emitted company in the host view model, so a recreated view is
 * redrawn from it. Once the company is fully detailed, it loads the user's discount cards. Order
 * buttons are built from a company by initButtons, which replaces the cart subscription each time.
 * Results of the about screen become router calls, some through open hooks for subclasses. All
 * subscriptions are released in onDestroy, not on detach.
 */
package ru.obnera.company_details_host.presentation.presenter

import com.google.firebase.perf.FirebasePerformance
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostInteractor
import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostRouter
import ru.obnera.company_details_host.contract.internal.BaseCompanyDetailsHostViewContract
import ru.obnera.company_details_host.presentation.viewmodel.BaseCompanyDetailsViewModel
import ru.obnera.company_details_host.presentation.viewmodel.ReservationButton
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.domain.discount_card.command.DiscountCardListFilter
import ru.obnera.domain.utils.feature.AppNetworkService
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.CatalogType
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.discountcard.CardInfo
import ru.gardetra.sbis.common.exceptions.ErrorHandler
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel
import timber.log.Timber

/**
 * Презентер страницы компании, общий для всех её вариантов: загружает компанию [companyDetailsParamBy],
 * её кнопки заказа, корзины и дисконтные карты пользователя, и обрабатывает результат экрана "О компании".
 */
abstract class BaseCompanyDetailsHostPresenter<V : BaseCompanyDetailsHostViewContract.View, I : BaseCompanyDetailsHostInteractor, R : BaseCompanyDetailsHostRouter>(
    private val companyDetailsParamBy: CompanyDetailsParamBy,
    private val hostViewModel: BaseCompanyDetailsViewModel,
    private val companyDetailsSourceViewModel: CompanyDetailsSourceViewModel,
    protected val interactor: I,
    private val discountCardListFilter: DiscountCardListFilter,
    private val routerProxy: RouterProxy<R>,
    private val appNetworkService: AppNetworkService,
    private val firebasePerformance: FirebasePerformance,
    private val resourceProvider: ResourceProvider,
    private val joinReferralProgramEventSubject: PublishSubject<Unit>,
    private val errorHandler: ErrorHandler<String>,
) : BaseCompanyDetailsHostViewContract.Presenter<V, R> {

    /** Привязанная view; null, пока её нет. */
    protected var mView: V? = null

    /** Загруженная компания, null до загрузки. */
    protected val viewModel: Company? get() = hostViewModel.company

    /** Дисконтные карты пользователя в компании. */
    protected var discountCardList: List<CardInfo> = emptyList()
        /**
         * Only this class assigns the list, from loadDiscountCardList.
         */
        private set

    /**
     * The fragment uses this as both the listener key and the bundle key for the about-screen
     * result.
     */
    override val companyDetailsAboutResultKey: String = "COMPANY_DETAILS_ABOUT_RESULT_KEY"

    private val disposer = CompositeDisposable()
    private var companyDisposable: Disposable? = null
    private var cartDisposable: Disposable? = null

    /**
     * Subscribed at construction, before any view is attached, and disposed only in onDestroy.
     */
    init {
        // A joined referral program changes the bonuses: the widgets and the cards are reloaded.
        disposer.add(joinReferralProgramEventSubject.subscribe {
            companyDetailsSourceViewModel.reloadAboutSubject.onNext(true)
            LoadDiscountCards(this).invoke()
        })
    }

    override fun getRouterProxy(): RouterProxy<R> = routerProxy

    override fun attachView(view: V) {
        mView = view
        val company = viewModel
        // A company kept from an earlier attach is drawn at once, before any new emission arrives.
        if (company != null) {
            view.displayData(company)
            initButtons(company)
        }
        // The company subscription survives detach, so reattaching the view does not start a
        // second load.
        if (companyDisposable == null) loadCompany()
    }

    override fun detachView() {
        // Streams keep running while detached; their results reach the view only through the
        // null-safe mView.
        mView = null
    }

    override fun onDestroy() {
        companyDisposable?.dispose()
        cartDisposable?.dispose()
        disposer.dispose()
        routerProxy.onDestroy()
    }

    /** Загрузить компанию и следить за её обновлениями. */
    private fun loadCompany() {
        // Both cached and full emissions go through onViewModelLoaded. A null company is dropped,
        // and the boolean flag is ignored here because isFullyDetailed is checked instead.
        companyDisposable = interactor.getCompany(companyDetailsParamBy).subscribe(
            { (company, _) -> company?.let { onViewModelLoaded(it) } },
            { error ->
                Timber.w(error)
                onLoadingError(error)
            }
        )
    }

    /** Компания [viewModel] загружена (из кэша или полностью). */
    protected open fun onViewModelLoaded(viewModel: Company) {
        hostViewModel.company = viewModel
        mView?.displayData(viewModel)
        // Cards are requested on every fully detailed emission, so each update of a full company
        // starts another request.
        if (viewModel.isFullyDetailed) loadDiscountCardList(isInformerRequest = false)
    }

    /** Компанию загрузить не удалось. */
    protected open fun onLoadingError(th: Throwable) {
        Timber.d(errorHandler.getErrorData(th).message)
    }

    /**
     * Кнопки заказа компании [company]: по одной на каждый способ заказа, для которого у компании
     * есть каталог; корзины этих способов отслеживаются.
     */
    protected fun initButtons(company: Company) {
        // A type whose catalog is UNKNOWN gets no button and no cart stream. For example, types
        // [delivery, booking] with booking UNKNOWN give one button.
        val buttons = company.availableOrderFlowTypes.mapNotNull { type ->
            company.getCatalogType(type).takeIf { it != CatalogType.UNKNOWN }?.let { ReservationButton(type, it) }
        }
        mView?.showButtons(buttons, company, companyDetailsParamBy.orderButtonsEnabled)
        // The previous cart stream is disposed first, so repeated calls keep a single
        // subscription.
        cartDisposable?.dispose()
        cartDisposable = interactor.getCarts(company, buttons.map { it.orderFlowType })
            .subscribe({ mView?.onCartChange(it) }, Timber::w)
    }

    /**
     * Загрузить дисконтные карты пользователя; [isInformerRequest] - загрузка по просьбе
     * пользователя (ошибка показывается).
     */
    fun loadDiscountCardList(isInformerRequest: Boolean) {
        // Narrows the filter to the loaded company's uuid; before the company is known, the filter
        // is used as given.
        val filter = viewModel?.let { discountCardListFilter.copy(companyUuid = it.uuid) } ?: discountCardListFilter
        disposer.add(interactor.getDiscountCards(filter).subscribe(
            { discountCardList = it },
            { if (isInformerRequest) Timber.w(it) }
        ))
    }

    /** Открыть дисконтную карту [cardId]. */
    protected fun toDiscountCard(cardId: String) {
        routerProxy.execute { toDiscountCard(cardId) }
    }

    override fun onReservationButtonClick(orderFlowType: OrderFlowType) {
        // Clicks that come before the company is loaded are ignored.
        val company = viewModel ?: return
        val params = OrderFlowParams(
            companyUuid = company.uuid,
            orderFlowType = orderFlowType,
            catalogType = company.getCatalogType(orderFlowType),
            clientId = company.clientId,
            salePointId = company.salePointId,
            preOrderAvailable = company.preOrderAvailable
        )
        routerProxy.execute { toOrderFlow(params) }
    }

    /**
     * Результат экрана "О компании": переход в каталог, к дисконтной карте, к отзывам или к специалистам.
     */
    override fun processCompanyDetailsAboutResultData(result: CompanyDetailsAboutResult) {
        // The checks are independent, so one result may trigger several navigations, in this
        // order.
        result.catalogParams?.let { toCatalog(it) }
        if (result.discountCardClicked) processingDiscountCardClick(true)
        if (result.reviewsClicked) viewModel?.let { company -> routerProxy.execute { OpenReviews(company).invoke(this) } }
        if (result.queuesClicked) viewModel?.let { company -> routerProxy.execute { toQueueList(company) } }
    }

    /** Нажата дисконтная карта ([clicked]). */
    protected open fun processingDiscountCardClick(clicked: Boolean) = Unit

    /** Открыть каталог [params]. */
    protected open fun toCatalog(params: CatalogParams) = Unit
}
