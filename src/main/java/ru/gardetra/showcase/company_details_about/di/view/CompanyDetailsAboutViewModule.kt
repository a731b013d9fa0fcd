/*
 * Builds the dependency graph for the company "About" screen from CompanyDetailsAboutParams and
 * objects supplied by the host. The params feed a collection filter. The filter and the widget
 * events feed a CRUD wrapper, which, together with an item mapper and a stub factory, backs the
 * list-component view model that the presenter consumes. The brand-style customization flag
 * decides whether the chips-menu pieces exist at all: when it is off, the chips filter, the chips
 * view provider and the header menu view model are null, and every consumer receives null. Most
 * providers are view-scoped, so one instance is shared within the scope; the collection filter and
 * the router are unscoped.
 */
package ru.gardetra.showcase.company_details_about.di.view

import android.content.Context

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import dagger.Module
import dagger.Provides

import io.reactivex.subjects.BehaviorSubject

import java.lang.ref.WeakReference

import javax.inject.Named

import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuProvider
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewParams
import ru.obnera.declaration.feature.chips_menu.ui.ChipsMenuViewProvider
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams
import ru.obnera.models.model.chips_menu_elements.ChipsMenuFilter
import ru.obnera.models.model.isCreatingOrderAvailable
import ru.obnera.models.model.toCatalogType
import ru.obnera.models.model.toOrderFlowType
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.counter_provider.CountersRepository
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.createListComponentViewViewModel
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel
import ru.gardetra.showcase.company_details_about.CompanyDetailsAboutPlugin
import ru.gardetra.showcase.company_details_about.R
import ru.gardetra.showcase.company_details_about.contract.CompanyDetailsAboutDependency
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutInteractor
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutRouter
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutViewContract
import ru.gardetra.showcase.company_details_about.di.DomainCommandProvider
import ru.gardetra.showcase.company_details_about.domain.CompanyAboutCRUDWrapper
import ru.gardetra.showcase.company_details_about.domain.CompanyCRUDMapper
import ru.gardetra.showcase.company_details_about.domain.CompanyCollectionFilter
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionItem
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionProvider
import ru.gardetra.showcase.company_details_about.domain.CompanyDetailsAboutInteractorImpl
import ru.gardetra.showcase.company_details_about.presentation.adapter.AdapterClicksWrapper
import ru.gardetra.showcase.company_details_about.presentation.adapter.CompanyAboutStubFactory
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.WidgetControllerEvents
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.WidgetParams
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.menu_header.HeaderMenuViewModel
import ru.gardetra.showcase.company_details_about.presentation.presenter.CompanyDetailsAboutPresenter
import ru.gardetra.showcase.company_details_about.presentation.router.CompanyDetailsAboutPhoneRouter

/**
 * Модуль Dagger для экрана "О компании".
 */
@Module
class CompanyDetailsAboutViewModule {

    /** Меню-чипсы показываются только при фирменном стиле. */
    private fun withChipsMenu(): Boolean =
        CompanyDetailsAboutPlugin.customizationOptions.brandStyle

    /**
     * Unscoped, so Dagger calls this once per injection point; the presenter and the CRUD wrapper
     * each get a separate filter built from the same params.
     */
    @Provides
    fun provideCompanyCollectionFilter(
        params: CompanyDetailsAboutParams,
    ): CompanyCollectionFilter {
        // The catalog type depends on both the menu price type and the company type. The order
        // flow type then depends on that catalog type and on the table flag, so the two steps must
        // run in this order.
        val catalogType = params.menuPriceType.toCatalogType(params.company.type)
        val orderType = catalogType.toOrderFlowType(params.hasPrestoTableUuid)
        // brandStyle is read on every call. With it false, the filter carries only the company
        // uuid and the configuration id, and chipsMenuFilter stays null.
        val chipsMenuFilter = if (withChipsMenu()) ChipsMenuFilter(
            companyUuid = params.company.uuid,
            priceType = params.menuPriceType,
            orderFlowType = orderType
        ) else null
        // The same company uuid goes into both the outer filter and the chips filter, so the two
        // always refer to the same company.
        return CompanyCollectionFilter(
            companyUuid = params.company.uuid,
            configurationId = params.configSppUuid,
            chipsMenuFilter = chipsMenuFilter
        )
    }

    /**
     * Returns null when brand style is off, and the nullable type lets the mapper, the widget
     * params and the presenter all accept that absence. Being scoped, one provider serves the
     * whole scope.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    fun provideChipsMenuProvider(
        api: ChipsMenuProvider,
        params: CompanyDetailsAboutParams
    ): ChipsMenuViewProvider? {
        // Derives the catalog and order flow types the same way provideCompanyCollectionFilter
        // does, from the same params, so the chips view and the chips filter agree on them.
        return if (withChipsMenu()) {
            val catalogType = params.menuPriceType.toCatalogType(params.company.type)
            val orderFlowType = catalogType.toOrderFlowType(params.hasPrestoTableUuid)
            // Order-creation availability is computed from the company using the derived order
            // flow type and the table flag before it is packed into the view params.
            api.getChipsMenuProvider(
                ChipsMenuViewParams(
                    params.company.uuid,
                    params.company.isCreatingOrderAvailable(orderFlowType, params.hasPrestoTableUuid),
                    orderFlowType,
                    catalogType,
                    params.menuPriceType,
                    params.company.clientId,
                    params.company.salePointId,
                    true,
                    R.id.company_details_about_headline_id
                )
            )
        } else {
            null
        }
    }

    /**
     * Without a chips provider, the safe call passes null as the holder helper provider. The owner
     * is wrapped in a WeakReference, so the mapper itself does not keep it reachable.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    fun provideChipsMenuMapper(
        context: Context,
        params: WidgetParams,
        provider: ChipsMenuViewProvider?,
        viewModelOwner: ViewModelStoreOwner
    ): CompanyCRUDMapper = CompanyCRUDMapper(
        context,
        params,
        provider?.getChipsMenuHolderHelperProvider(),
        WeakReference(viewModelOwner)
    )

    /**
     * The list-component view model, the clicks wrapper, the widget events and the header menu
     * view model arrive as the same scoped instances that the other providers here receive, so the
     * presenter observes the same objects as the widgets.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun providePresenter(
        params: CompanyDetailsAboutParams,
        viewModel: CompanyDetailsSourceViewModel,
        interactor: CompanyDetailsAboutInteractor,
        routerProxy: RouterProxy<CompanyDetailsAboutRouter>,
        resourceProvider: ResourceProvider,
        clicksWrapper: AdapterClicksWrapper,
        chipsMenuProvider: ChipsMenuViewProvider?,
        listComponentViewModel: ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, CompanyCollectionFilter, CompanyConfigCollectionItem>,
        filter: CompanyCollectionFilter,
        headerMenuViewModel: HeaderMenuViewModel?,
        widgetEvents: WidgetControllerEvents
    ): CompanyDetailsAboutViewContract.Presenter {
        // chipsMenuClicks is read through a safe call, so it is null whenever the chips menu is
        // disabled.
        return CompanyDetailsAboutPresenter(
            companyDetailsAboutParams = params,
            presenterViewModel = viewModel,
            interactor = interactor,
            routerProxy = routerProxy,
            resourceProvider = resourceProvider,
            adapterClicksModel = clicksWrapper,
            chipsMenuClicks = chipsMenuProvider?.clicksWrapper,
            listComponentViewModel = listComponentViewModel,
            collectionFilter = filter,
            headerMenuViewModel = headerMenuViewModel,
            widgetEvents = widgetEvents
        )
    }

    /**
     * Unscoped, so each injection builds a new phone router. It receives the result key from the
     * params and the container id qualified as container_id.
     */
    @Provides
    internal fun provideRouter(
        params: CompanyDetailsAboutParams,
        androidComponent: AndroidComponent,
        dependency: CompanyDetailsAboutDependency,
        @Named("container_id") containerId: Int
    ): CompanyDetailsAboutRouter = CompanyDetailsAboutPhoneRouter(
        params.resultKey,
        dependency,
        androidComponent,
        containerId
    )

    /**
     * Takes the wrapper from each of four command providers on DomainCommandProvider (utils, menu,
     * review, gallery) and passes them in that constructor order.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun provideInteractor(provider: DomainCommandProvider): CompanyDetailsAboutInteractor =
        CompanyDetailsAboutInteractorImpl(
            provider.utilsCommandProvider.wrapper,
            provider.menuCommandProvider.wrapper,
            provider.reviewCommandProvider.wrapper,
            provider.galleryCommandProvider.wrapper
        )

    /**
     * Bundles everything the widgets need into one object. The Android component is held only
     * weakly, and chipsMenuProvider and headerMenuViewModel are null when brand style is off.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    fun provideWidgetsParams(
        params: CompanyDetailsAboutParams,
        adapterClicksWrapper: AdapterClicksWrapper,
        domainCommandProvider: DomainCommandProvider,
        loginInterface: LoginInterface,
        resourceProvider: ResourceProvider,
        dependency: CompanyDetailsAboutDependency,
        androidComponent: AndroidComponent,
        viewModel: CompanyDetailsSourceViewModel,
        chipsMenuProvider: ChipsMenuViewProvider?,
        headerMenuViewModel: HeaderMenuViewModel?,
        countersRepository: CountersRepository,
        aboutCounterUnreadEvents: BehaviorSubject<Int>,
        controllerEvents: WidgetControllerEvents
    ): WidgetParams = WidgetParams(
        companyUUid = params.company.uuid,
        company = params.company,
        hasPrestoTableUuid = params.hasPrestoTableUuid,
        clicks = adapterClicksWrapper,
        domainCommandProvider,
        loginInterface,
        resourceProvider,
        dependency,
        WeakReference(androidComponent),
        viewModel,
        chipsMenuProvider,
        headerMenuViewModel,
        countersRepository,
        aboutCounterUnreadEvents,
        controllerEvents
    )

    /**
     * Scoped, so every consumer in the scope, including the presenter, shares one proxy.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun provideRouterProxy(): RouterProxy<CompanyDetailsAboutRouter> = RouterProxy()

    /**
     * One clicks wrapper per scope. The same instance goes to both the presenter and WidgetParams.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun provideAdapterClicksModel(): AdapterClicksWrapper = AdapterClicksWrapper()

    /**
     * The wrapper and the mapper are already built by Dagger, and the lazies only defer handing
     * them over. The stub factory, by contrast, is constructed on the first access of its lazy.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    fun provideListComponentViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        collectionWrapper: CompanyAboutCRUDWrapper,
        itemMapper: CompanyCRUDMapper
    ): ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, CompanyCollectionFilter, CompanyConfigCollectionItem> =
        viewModelStoreOwner.createListComponentViewViewModel(
            lazy { collectionWrapper },
            lazy { itemMapper },
            lazy { CompanyAboutStubFactory() }
        )

    /**
     * The collection provider's instance() is fetched only on the first use of contractSource.
     * sourceLoader creates a collection from that provider and a filter, and each loaded record is
     * mapped through the CompanyConfigCollectionItem constructor.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun provideCRUDWrapper(
        collectionFilter: CompanyCollectionFilter,
        widgetControllerEvents: WidgetControllerEvents
    ): CompanyAboutCRUDWrapper = CompanyAboutCRUDWrapper(
        contractSource = lazy { CompanyConfigCollectionProvider.instance() },
        sourceLoader = { provider, filter -> provider.createCollection(filter) },
        mapper = ::CompanyConfigCollectionItem,
        filter = collectionFilter,
        widgetEvents = widgetControllerEvents
    )

    /**
     * Returns null when brand style is off, matching the null chips provider.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun provideHeaderMenuViewModel(viewModelOwner: ViewModelStoreOwner): HeaderMenuViewModel? {
        return if (withChipsMenu()) {
            // ViewModelProvider returns the view model already stored under this key in the
            // owner's store, or creates one, so the instance lives as long as that store rather
            // than the Dagger scope.
            ViewModelProvider(viewModelOwner).get(
                HEADER_MENU_VIEW_MODEL_KEY,
                HeaderMenuViewModel::class.java
            )
        } else null
    }

    /**
     * Creates a fresh counters repository for each scope instead of reusing one from a wider
     * scope.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    internal fun provideCountersRepository() = CountersRepository()

    /**
     * Scoped, so the presenter, WidgetParams and the CRUD wrapper share one events object, which
     * links them.
     */
    @Provides
    @CompanyDetailsAboutViewScope
    fun provideWidgetControllerEvents() = WidgetControllerEvents()

    companion object {

        // A fixed key means repeated requests against the same owner's store resolve to the same
        // header menu view model.
        private const val HEADER_MENU_VIEW_MODEL_KEY = "HEADER_MENU_VIEW_MODEL_KEY"
    }
}
