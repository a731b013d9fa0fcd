/*
 * Turns the widget click streams of the About screen into router calls and relays page reloads to
 * the widgets. Every subscription is made in init and held in one CompositeDisposable until
 * onDestroy; attachView and detachView do nothing. Results go through executeWithoutThrottle,
 * while the news tap goes through execute.
 */
package ru.gardetra.showcase.company_details_about.presentation.presenter

import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.showcase.appcommon.ui.company_details_about.CompanyDetailsSourceViewModel
import ru.gardetra.showcase.company_details_about.R
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutInteractor
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutRouter
import ru.gardetra.showcase.company_details_about.contract.internal.CompanyDetailsAboutViewContract
import ru.gardetra.showcase.company_details_about.domain.CompanyCollectionFilter
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionItem
import ru.gardetra.showcase.company_details_about.presentation.adapter.AdapterClicksWrapper
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.WidgetControllerEvents
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.menu_header.HeaderMenuViewModel
import ru.obnera.declaration.feature.company_details_about.CompanyDetailsAboutParams
import ru.obnera.models.model.CatalogParams
import ru.obnera.models.model.CompanyDetailsAboutResult

/**
 * Презентер экрана "О компании": нажатия в виджетах становятся результатом для страницы компании
 * (каталог, кнопки, дисконтная карта, отзывы) или переходами экрана (новости); перезагрузка
 * страницы компании перечитывает виджеты.
 */
internal class CompanyDetailsAboutPresenter(
    private val companyDetailsAboutParams: CompanyDetailsAboutParams,
    presenterViewModel: CompanyDetailsSourceViewModel,
    interactor: CompanyDetailsAboutInteractor,
    override val routerProxy: RouterProxy<CompanyDetailsAboutRouter>,
    resourceProvider: ResourceProvider,
    adapterClicksModel: AdapterClicksWrapper,
    chipsMenuClicks: Observable<CatalogParams>?,
    /** Список виджетов экрана. */
    val listComponentViewModel: ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, CompanyCollectionFilter, CompanyConfigCollectionItem>,
    collectionFilter: CompanyCollectionFilter,
    private val headerMenuViewModel: HeaderMenuViewModel?,
    private val widgetEvents: WidgetControllerEvents
) : CompanyDetailsAboutViewContract.Presenter {

    private val disposer = CompositeDisposable()

    init {
        // Of the item ids, only those matched in onItemClick have any effect.
        disposer += adapterClicksModel.itemClicks.subscribe(::onItemClick)
        disposer += adapterClicksModel.bigButtonClicks.subscribe {
            setResult(CompanyDetailsAboutResult(bigButtonType = it.type, orderFlowType = it.orderFlowType))
        }
        // listOfNotNull drops chipsMenuClicks when it is null, leaving only adapter catalog
        // clicks. The selection is written to headerMenuViewModel before the result is sent;
        // without that view model only the result is sent.
        disposer += Observable.merge(listOfNotNull(adapterClicksModel.catalogClicks, chipsMenuClicks)).subscribe { params ->
            headerMenuViewModel?.selection = params.menuSelectionType
            setResult(CompanyDetailsAboutResult(catalogParams = params))
        }
        // true means refresh only and is dropped; false makes widgetEvents.reloadEvents emit, so
        // its subscribers reread the widgets.
        disposer += presenterViewModel.reloadAboutSubject.filter { onlyRefresh -> !onlyRefresh }
            .subscribe { widgetEvents.reloadEvents.onNext(Unit) }
    }

    override fun attachView(view: CompanyDetailsAboutViewContract.View) = Unit

    override fun detachView() = Unit

    /**
     * Subscriptions are disposed before routerProxy.onDestroy, so no click reaches the router
     * after that.
     */
    override fun onDestroy() {
        disposer.dispose()
        routerProxy.onDestroy()
    }

    private fun onItemClick(id: Int) {
        when (id) {
            R.id.company_details_about_discount_card_id -> setResult(CompanyDetailsAboutResult(discountCardClicked = true))
            R.id.company_details_about_reviews_widget_id -> setResult(CompanyDetailsAboutResult(reviewsClicked = true))
            R.id.company_details_about_queue_list_id -> setResult(CompanyDetailsAboutResult(queuesClicked = true))
            // News is the only id here that opens a screen; the ids above send results to the
            // company page instead.
            R.id.company_details_about_news_id -> routerProxy.execute { toNews(companyDetailsAboutParams.company) }
        }
    }

    /**
     * Every result goes through executeWithoutThrottle, unlike the news navigation, which uses
     * execute.
     */
    private fun setResult(result: CompanyDetailsAboutResult) = routerProxy.executeWithoutThrottle { setResult(result) }
}
