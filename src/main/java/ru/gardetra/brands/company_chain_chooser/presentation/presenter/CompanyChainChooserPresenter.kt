/*
 * Drives a paged list for choosing a company from a chain, filtered by parent company, city and
 * search text. At construction it writes the parent company and city into the shared pagination
 * filter and subscribes to city-chooser events. attachView then loads the current city, starts
 * paging and listens for throttled item clicks. A city change, whether loaded or chosen, updates
 * the filter and forces a reload, keeping the list size fixed until a non-empty or fully cached
 * page arrives. A company choice is routed at most once per presenter, and network or
 * service-unavailable errors are shown as view messages.
 */
package ru.gardetra.brands.company_chain_chooser.presentation.presenter

import io.reactivex.disposables.SerialDisposable
import io.reactivex.subjects.PublishSubject
import ru.evlaria.clients.common.generated.CloudRespondStatusCode
import ru.evlaria.clients.common.generated.CompanyFilter
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import ru.obnera.models.model.City
import ru.obnera.models.model.Company
import ru.obnera.models.model.CompanyListFilter
import ru.obnera.models.model.Coordinates
import ru.obnera.pagination.SabyClientsPaginationPresenter2
import ru.gardetra.brands.company_chain_chooser.contract.internal.CompanyChainChooserInteractor
import ru.gardetra.brands.company_chain_chooser.contract.internal.CompanyChainChooserRouter
import ru.gardetra.brands.company_chain_chooser.contract.internal.CompanyChainChooserViewContract
import ru.gardetra.brands.company_chain_chooser.presentation.adapter.CompanyChainChooserClicksWrapper
import ru.gardetra.brands.company_chain_chooser.presentation.view.CompanyChainChooserSavedInstateStateParams
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.common.util.subscribeThrottleClick
import ru.gardetra.sbis.design.stubview.StubViewContent
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.DefaultSearchDelegate
import ru.gardetra.sbis.viper.ui.SabyClientsListView
import ru.gardetra.showcase.appcommon.helper.DistanceHelper

/**
 * Реализация [CompanyChainChooserViewContract.Presenter].
 */
class CompanyChainChooserPresenter(
    private val clicksWrapper: CompanyChainChooserClicksWrapper,
    private val interactor: CompanyChainChooserInteractor,
    override val routerProxy: RouterProxy<CompanyChainChooserRouter>,
    private val resourceProvider: ResourceProvider,
    private val params: CompanyChainChooserParams,
    filter: CompanyListFilter,
    private val cityChooserCityEvent: PublishSubject<City>
) : SabyClientsPaginationPresenter2<BaseItem<Company>, CompanyChainChooserViewContract.View, CompanyListFilter, CompanyFilter, CompanyChainChooserInteractor>(
    filter,
    interactor
), CompanyChainChooserViewContract.Presenter {

    /**
     * Null until onLocationUpdated and passed as is to DistanceHelper.
     */
    private var userCoordinates: Coordinates? = null
    /**
     * Set on the first choice and never reset, so later clicks do not route again.
     */
    private var isCompanyChosen: Boolean = false
    /**
     * Starts from params and is replaced by setCity or restoreSavedInstanceState; it is the only
     * value put into saved state.
     */
    private var cityId = params.cityId
    /**
     * Filled only by setCity and passed together with cityId to the city chooser route.
     */
    private var cityName: String = ""
    private var parentCompanyId = params.parentCompanyId
    /**
     * Last query forwarded to the search delegate; a non-blank value makes getStubContent return
     * the search stub.
     */
    private var currentSearchQuery: String = ""

    /**
     * Created lazily on the first query change, which comes after init has configured the filter
     * it wraps.
     */
    private val searchDelegate: DefaultSearchDelegate by lazy {
        createSearchDelegate(filter, this)
    }
    /**
     * Kept apart from disposer and holds only the city event subscription made in init; onDestroy
     * disposes it.
     */
    private val cityChooserDisposer = SerialDisposable()

    init {
        with(filter) {
            // Inside with(filter) this assigns the filter's property, not the presenter field of
            // the same name.
            parentCompanyId = params.parentCompanyId
            queryNavigationNeeded = true
            chainCityId = cityId
            currentCityId = cityId
        }
        subscribeCityChooserEvent()
    }

    override fun onCityNameClick() {
        routerProxy.executeWithoutThrottle { it.toCityChooser(cityId, cityName) }
    }

    private fun loadCity() {
        // Errors go to processLoadingError with isPaging false, so only the network or service
        // informers can appear and the base pagination handling is skipped.
        val cityOnThrottle = interactor.getCityById(cityId, parentCompanyId)
        disposer += cityOnThrottle.subscribe({ city -> setCity(city) }, { error -> processLoadingError(error, false) })
    }

    override fun onDestroy() {
        // Releases the city subscription before the router and base teardown.
        cityChooserDisposer.dispose()
        routerProxy.onDestroy()
        super.onDestroy()
    }

    override fun onLocationUpdated(coordinates: Coordinates) {
        userCoordinates = coordinates
        // Distances come from getDistance, which reads userCoordinates, so a redraw refreshes them
        // without reloading data.
        view?.notifyDataSetChanged()
    }

    override fun onSearchQueryChanged(searchQuery: String) {
        // Repeated identical queries are ignored and do not restart the search.
        if (searchQuery != currentSearchQuery) {
            currentSearchQuery = searchQuery
            searchDelegate.onSearchQueryChanged(searchQuery)
        }
    }

    /**
     * Обработка клика на список компаний.
     */
    private fun onItemClick(item: Company) {
        // The container is asked to close before the choice is routed.
        view?.requestCloseContainer()
        chooseChainCompany(item)
    }

    /**
     * Обновить список.
     */
    internal fun reloadList() {
        // Freezes the current list size during the reload; processLoadingListResult releases it.
        view?.setFixCurrentListSize(true)
        forceReloadDataList()
    }

    /**
     * Установка на фильтр нового города.
     */
    private fun setCity(city: City) {
        // Name and id are always updated, but a reload only happens when the id differs from
        // filter.chainCityId.
        setCityName(city.name)
        cityId = city.id

        // For example, the first loadCity returning params.cityId causes no reload, because init
        // already set chainCityId to that id.
        if (filter.chainCityId != city.id) {
            filter.chainCityId = city.id
            filter?.currentCityId = city.id
            reloadList()
        }
    }

    /**
     * Устанавливает название города.
     */
    private fun setCityName(name: String) {
        cityName = name
        view?.changeCityName(cityName)
    }

    private fun subscribeCityChooserEvent() {
        cityChooserDisposer.set(
            cityChooserCityEvent.subscribe({ city ->
                setCity(city)
            })
        )
    }

    override val savedStateParams: CompanyChainChooserSavedInstateStateParams
        get() = CompanyChainChooserSavedInstateStateParams(cityId)

    override fun processLoadingError(error: Throwable, isPaging: Boolean) {
        // Messages appear only for an SbisException whose errorCode equals the ordinal of one of
        // these two codes.
        if (error is SbisException) {
            if (error.errorCode == CloudRespondStatusCode.NETWORK_ERROR.ordinal) {
                view?.showNetworkErrorMessage()
            } else if (error.errorCode == CloudRespondStatusCode.SERVICE_UNAVALIABLE.ordinal) {
                view?.showServiceUnavailableErrorInformer()
            }
        }

        // City-load errors end here; paging errors also reach the base handler.
        if (isPaging) {
            super.processLoadingError(error, true)
        }
    }

    override fun processLoadingListResult(result: PagedListResult<BaseItem<Company>>) {
        // An empty page that is not fully cached leaves the size frozen.
        if (result.isFullyCached || result.dataList.isNotEmpty()) {
            // Снимаем фиксацию размера списка, когда данные получены
            view?.setFixCurrentListSize(false)
        }

        super.processLoadingListResult(result)
    }

    override fun restoreSavedInstanceState(params: CompanyChainChooserSavedInstateStateParams) {
        // Only the id is restored; the city name is refreshed when attachView calls loadCity,
        // which does not reload because the ids already match.
        cityId = params.cityId
        filter.chainCityId = params.cityId
        filter.currentCityId = params.cityId
    }

    override fun chooseChainCompany(item: Company) {
        // Guards against routing twice, for example after two quick clicks.
        if (!isCompanyChosen) {
            isCompanyChosen = true
            routerProxy.executeWithoutThrottle { it.chooseChainCompanyAction(item) }
        }
    }

    override fun getDistance(companyCoordinates: Coordinates): String {
        return DistanceHelper.getDistance(companyCoordinates, userCoordinates, resourceProvider)
    }

    override fun getStubContent(messageResId: Int): StubViewContent? {
        // With a non-blank query the default search stub is returned; otherwise null.
        if (!currentSearchQuery.isBlank()) {
            return SabyClientsListView.getDefaultSearchContent(resourceProvider)
        }
        return null
    }

    override fun attachView(view: CompanyChainChooserViewContract.View) {
        super.attachView(view)
        // The city is requested first, then the first page, then the click subscription is added
        // to disposer.
        loadCity()
        initLoading()
        disposer += clicksWrapper.companyClicks.subscribeThrottleClick { onItemClick(it) }
    }
}
