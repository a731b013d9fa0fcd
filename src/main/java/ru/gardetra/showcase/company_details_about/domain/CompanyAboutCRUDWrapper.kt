/*
 * Adapts CompanyConfigCollectionProvider collections to the list's Wrapper interface.
 * createCollection gets a collection from sourceLoader and ties a refresh of it to
 * widgetEvents.reloadEvents. The collection observer pairs each delivered widget with its
 * position, maps the pairs through mapper and passes them to onReset, so the whole list is
 * replaced on every delivery. The paging calls do nothing, and dispose drops the reload
 * subscription along with the collection.
 */
package ru.gardetra.showcase.company_details_about.domain

import io.reactivex.disposables.Disposable
import ru.gardetra.sbis.crud3.domain.ObserverCallback
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.service.generated.DirectionType
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionProvider.CompanyConfigCollection
import ru.gardetra.showcase.company_details_about.domain.CompanyConfigCollectionProvider.CompanyConfigCollectionObserver
import ru.gardetra.showcase.company_details_about.presentation.adapter.widget.WidgetControllerEvents
import ru.obnera.models.model.company_config.CompanyWidget

/**
 * Обертка коллекции виджетов экрана "О компании" для списка: виджеты приходят одной выдачей,
 * страниц нет; запрос перезагрузки из [widgetEvents] перечитывает открытую коллекцию.
 *
 * @param contractSource поставщик коллекций.
 * @param sourceLoader создание коллекции поставщиком по фильтру.
 * @param mapper элемент списка из виджета на его позиции.
 * @param filter фильтр, с которым список создаётся.
 */
class CompanyAboutCRUDWrapper(
    private val contractSource: Lazy<CompanyConfigCollectionProvider>,
    private val sourceLoader: (CompanyConfigCollectionProvider, CompanyCollectionFilter) -> CompanyConfigCollection,
    private val mapper: (IndexedValue<CompanyWidget>) -> CompanyConfigCollectionItem,
    private val filter: CompanyCollectionFilter,
    private val widgetEvents: WidgetControllerEvents
) : Wrapper<CompanyConfigCollection, CompanyConfigCollectionObserver, CompanyCollectionFilter, Long,
    IndexedValue<CompanyConfigCollectionItem>, CompanyConfigCollectionItem> {

    /**
     * Holds the reload subscription of the latest collection only.
     */
    private var reloadSubscription: Disposable? = null

    /**
     * Returns the constructor filter as the empty filter, so the list starts from the screen's
     * real filter.
     */
    override fun createEmptyFilter(): CompanyCollectionFilter = filter

    /**
     * The anchor is just the page size; createCollection ignores it, and goPrev and goNext do
     * nothing.
     */
    override fun createPaginationAnchor(itemsOnPage: Long, directionType: DirectionType): Long = itemsOnPage

    /**
     * contractSource is Lazy, so the provider is resolved when the first collection is created.
     * The previous reload subscription is disposed first, so an earlier collection no longer
     * refreshes on reload events.
     */
    override fun createCollection(filter: CompanyCollectionFilter, anchor: Long): CompanyConfigCollection =
        sourceLoader(contractSource.value, filter).also { collection ->
            reloadSubscription?.dispose()
            // Each reload event calls refresh, which reads the widgets again and delivers them
            // through the collection's observer.
            reloadSubscription = widgetEvents.reloadEvents.subscribe { collection.refresh() }
        }

    override fun setObserver(observer: CompanyConfigCollectionObserver, toCollection: CompanyConfigCollection) =
        toCollection.setObserver(observer)

    /**
     * withIndex pairs each widget with its position, e.g. [a, b] becomes (0, a), (1, b), and
     * mapper wraps each pair.
     */
    override fun createCollectionObserver(
        observer: ObserverCallback<IndexedValue<CompanyConfigCollectionItem>, CompanyConfigCollectionItem>
    ) = CompanyConfigCollectionObserver { widgets -> observer.onReset(widgets.withIndex().map(mapper)) }

    override fun getItem(itemWithIndex: IndexedValue<CompanyConfigCollectionItem>) = itemWithIndex.value

    /**
     * The Int position is widened to Long to match the wrapper's index type.
     */
    override fun getIndex(itemWithIndex: IndexedValue<CompanyConfigCollectionItem>) = itemWithIndex.index.toLong()

    /**
     * No paging here: all widgets arrive in one delivery.
     */
    override fun goPrev(collection: CompanyConfigCollection, anchorIndex: Long) = Unit

    override fun goNext(collection: CompanyConfigCollection, anchorIndex: Long) = Unit

    override fun refresh(collection: CompanyConfigCollection) = collection.refresh()

    /**
     * The reload subscription is disposed before the collection, so a late reload event cannot
     * call refresh on a disposed collection.
     */
    override fun dispose(collection: CompanyConfigCollection) {
        reloadSubscription?.dispose()
        collection.dispose()
    }
}
