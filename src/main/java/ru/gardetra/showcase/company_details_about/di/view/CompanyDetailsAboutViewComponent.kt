/*
 * Builds the object graph for one About screen by hand. The init block creates the click model,
 * widget events, filter, header menu view model and chips menu provider once. It passes those same
 * instances into the widget params, the list view model and the presenter, so these parts share
 * them. router() asks the module for a new router on every call.
 */
package ru.gardetra.showcase.company_details_about.di.view

import io.reactivex.subjects.BehaviorSubject
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel
import ru.gardetra.showcase.company_details_about.CompanyDetailsAboutPlugin
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutRouter
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutViewContract
import ru.gardetra.showcase.company_details_about.presentation.view.CompanyDetailsAboutFragment
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams

/**
 * Граф экрана "О компании" [fragment] по модулю [CompanyDetailsAboutViewModule]: один набор
 * зависимостей на экран, роутер на каждый запрос.
 */
internal class CompanyDetailsAboutViewComponent(
    private val fragment: CompanyDetailsAboutFragment,
    private val params: CompanyDetailsAboutParams,
    viewModel: CompanyDetailsSourceViewModel
) {
    private val module = CompanyDetailsAboutViewModule()
    /**
     * The plugin singleton supplies the providers; its lateinit fields must be set before this
     * component is built, or init throws.
     */
    private val plugin = CompanyDetailsAboutPlugin

    val presenter: CompanyDetailsAboutViewContract.Presenter

    init {
        // requireContext throws IllegalStateException if the fragment is not attached, so the
        // component must be built after attachment.
        val context = fragment.requireContext()
        val resourceProvider = plugin.commonSingletonComponent.get().resourceProvider
        val clicks = module.provideAdapterClicksModel()
        val widgetEvents = module.provideWidgetControllerEvents()
        // The getter builds a new DomainCommandProvider on each access, so it is read once here
        // and reused for the widgets and the interactor.
        val domain = plugin.domainCommandProvider
        val headerMenuViewModel = module.provideHeaderMenuViewModel(fragment)
        val chipsMenuProvider = module.provideChipsMenuProvider(plugin.chipsMenuProvider, params)
        val filter = module.provideCompanyCollectionFilter(params)
        // BehaviorSubject.createDefault(0) hands every new subscriber the current value, 0 until
        // something else is emitted.
        val widgetParams = module.provideWidgetsParams(
            params, clicks, domain, plugin.loginInterface.get(), resourceProvider, plugin.aboutDependency, fragment,
            viewModel, chipsMenuProvider, headerMenuViewModel, module.provideCountersRepository(),
            BehaviorSubject.createDefault(0), widgetEvents
        )
        // The CRUD wrapper gets the same filter and widgetEvents that go to the presenter.
        val listViewModel = module.provideListComponentViewModel(
            fragment,
            module.provideCRUDWrapper(filter, widgetEvents),
            module.provideChipsMenuMapper(context, widgetParams, chipsMenuProvider, fragment)
        )
        presenter = module.providePresenter(
            params, viewModel, module.provideInteractor(domain), module.provideRouterProxy(), resourceProvider,
            clicks, chipsMenuProvider, listViewModel, filter, headerMenuViewModel, widgetEvents
        )
    }

    /** Роутер экрана. */
    fun router(): CompanyDetailsAboutRouter =
        module.provideRouter(params, fragment, plugin.aboutDependency, plugin.containerFrameIdProvider.get().containerFrameId)
}
