/*
 * Dagger module that builds the queue-list screen's objects, each kept as one instance per
 * QueueListViewScope. The screen's QueueListParams feed three providers: the router (result key),
 * the list filter and the mapper flags. Data flows from the filter into QueueListWrapperImpl,
 * which reads collections through QueueCollectionProvider. The wrapper, the mapper (which holds
 * the shared ClicksWrapper) and the stub factory then go into the list view model. The interactor
 * is separate: it is built from the wrapper and filter that the queue domain provider supplies,
 * not from the ones made here.
 */
package ru.gardetra.sbis.queue_list.queue_list.di

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.RecyclerView

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import dagger.Module
import dagger.Provides

import ru.gardetra.electronic.queue.mobile.generated.CollectionOfQueue
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor
import ru.gardetra.electronic.queue.mobile.generated.QueueCollectionProvider
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.crud3.createListComponentViewViewModel
import ru.gardetra.sbis.crud3.domain.Wrapper
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.queue_list.QueueListPlugin
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueInteractor
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueListRouter
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueInteractorImpl
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListMapper
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListObserver
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListStubFactory
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListWrapperImpl
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter
import ru.gardetra.sbis.queue_list.queue_list.presentation.router.QueueListRouterImpl
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.queue_list_decl.models.Queue

/**
 * Модуль Dagger2 на уровне вьюхи.
 */
@Module
internal class QueueListViewModule {

    /**
     * Создание фабрики для использования MVI Store.
     */
    @Provides
    @QueueListViewScope
    @JvmName("provideStoreFactory\$queue_list_release")
    internal fun provideStoreFactory(): StoreFactory = DefaultStoreFactory()

    /**
     * Создание обертки для кликов на элементы списка.
     */
    @Provides
    @QueueListViewScope
    fun provideClicksWrapper(): ClicksWrapper = ClicksWrapper()

    /**
     * Создание интерактора для работы с данными.
     */
    @Provides
    @QueueListViewScope
    fun provideQueueInteractor(queueDomainProvider: QueueDomainCommandProvider): QueueInteractor {
        // This wrapper and filter come from the domain provider; they are a different wrapper and
        // filter type from those built by provideQueueListWrapper and provideQueueListFilter.
        val wrapper = queueDomainProvider.wrapper
        val filter = queueDomainProvider.filter
        return QueueInteractorImpl(wrapper, filter)
    }

    /**
     * Создание вью-модели для view-компонента.
     */
    @Provides
    @QueueListViewScope
    fun provideQueueListComponentViewModel(
        viewModelStoreOwner: ViewModelStoreOwner,
        wrapper: Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue>,
        mapper: QueueListMapper,
        stubFactory: QueueListStubFactory
    ): ListComponentViewViewModel<ItemWithSection<Item<out Any, out RecyclerView.ViewHolder>>, QueuesListFilter, Queue> {
        // The three dependencies are wrapped in already-resolved lazy values, because that is the
        // form createListComponentViewViewModel takes. The view model is tied to the given
        // ViewModelStoreOwner.
        return createListComponentViewViewModel(
            viewModelStoreOwner,
            lazy { wrapper },
            lazy { mapper },
            lazy { stubFactory }
        )
    }

    //region Provides
    /**
     * Создание провайдера текущего маршрутизатора.
     */
    @Provides
    @QueueListViewScope
    fun provideRouter(
        component: AndroidComponent,
        params: QueueListParams,
        rootContainerId: Int
    ): QueueListRouter = QueueListRouterImpl(
        androidComponent = component,
        resultKey = params.dataResultKey,
        rootContainerId = rootContainerId
    )

    /**
     * Создание фильтра для получения списка очередей.
     */
    @Provides
    @QueueListViewScope
    fun provideQueueListFilter(
        params: QueueListParams
    ): QueuesListFilter = with(params) {
        // When queueOnStartChosen is true, the nomenclature ids from params are dropped and an
        // empty list is passed. For example, ids [3, 7] with queueOnStartChosen = true give a
        // filter with an empty nomenclature list. Every other field is copied from params
        // unchanged.
        QueuesListFilter(
            clientId = clientId,
            salePointId = salePointId,
            nomenclatureIds = if(queueOnStartChosen) ArrayList() else nomenclatureIds,
            isReservationStage = isReservationStage,
            isWorking = isWorking,
            queueType = queueType,
            isArchived = isArchived,
        )
    }

    /**
     * Создание обертки списка для работы с коллекцией очередей.
     */
    @Provides
    @QueueListViewScope
    fun provideQueueListWrapper(
        filter: QueuesListFilter
    ): Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue> = QueueListWrapperImpl(
        DependencyProvider.create { QueueCollectionProvider.instance() },
        QueueCollectionProvider::get,
        ::QueueListObserver,
        filter
    )

    /**
     * Создание маппера для списка очередей.
     */
    @Provides
    @QueueListViewScope
    fun provideQueueListMapper(
        clicksWrapper: ClicksWrapper,
        params: QueueListParams,
        lifecycleCoroutineScope: LifecycleCoroutineScope
    ): QueueListMapper {
        // Favorites are enabled only when the stage is not reservation and the plugin config
        // allows them. For example, isReservationStage = true gives false whatever favoriteEnabled
        // is.
        return QueueListMapper(
            clicksWrapper = clicksWrapper,
            isFavoriteAvailable = !params.isReservationStage && QueueListPlugin.customizationOptions.favoriteEnabled,
            lifecycleScope = lifecycleCoroutineScope,
            queuesWithArrow = params.queuesWithArrow
        )
    }

    /**
     * Создание фабрики для отображения заглушек.
     */
    @Provides
    @QueueListViewScope
    fun provideStubFactory(resourceProvider: ResourceProvider): QueueListStubFactory = QueueListStubFactory(resourceProvider)
    //endregion
}
