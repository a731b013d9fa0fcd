/*
 * Declares how the panel's parts are built and wired. The core provider and the filter holder feed
 * the collection wrapper, and the wrapper and the mapper feed the list component factory. That
 * list component factory and the click handler in turn feed the view factory. No provider carries
 * a scope annotation, so Dagger calls the method again for each place that needs the value.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelStoreOwner
import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import dagger.Module
import dagger.Provides
import ru.gardetra.sbis.common.data.DependencyProvider
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyCollectionWrapper
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyFilterHolder
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.mappers.QuickReplyMapper
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyListComponentFactory
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider
import ru.gardetra.sbis.mvi_extension.AndroidStoreFactory
import ru.gardetra.sbis.mvi_extension.LabelBufferStrategy

/**
 * Модуль панели быстрых ответов.
 */
@Module
class QuickReplyModule {

    /** Метки копятся, пока view не подписана. */
    @Provides
    fun provideStoreFactory(): StoreFactory =
        AndroidStoreFactory(defaultStoreFactory = DefaultStoreFactory(), labelBufferStrategy = LabelBufferStrategy.Buffer())

    /**
     * The core provider is looked up inside the lambda, so it is fetched when the wrapper creates
     * a collection, not when the graph is built.
     */
    @Provides
    fun provideQuickReplyCollectionProvider(): DependencyProvider<QuickReplyCollectionProvider> =
        DependencyProvider { QuickReplyCollectionProvider.instance() }

    /**
     * The holder starts with the channel from params and no search string.
     */
    @Provides
    fun provideFilterHolder(params: QuickReplyParams): QuickReplyFilterHolder = QuickReplyFilterHolder(params)

    @Provides
    fun provideQuickReplyCollectionWrapper(
        provider: DependencyProvider<QuickReplyCollectionProvider>,
        filterHolder: QuickReplyFilterHolder
    ): QuickReplyCollectionWrapper = QuickReplyCollectionWrapper(provider, filterHolder)

    /**
     * Click handling gets the lifecycle coroutine scope bound in the component factory.
     */
    @Provides
    fun provideQuickReplyClickActionHandler(scope: LifecycleCoroutineScope): QuickReplyClickActionHandler =
        QuickReplyClickActionHandler(scope)

    /**
     * The mapper calls this handler when a row is tapped.
     */
    @Provides
    fun provideQuickReplyMapper(actionHandler: QuickReplyClickActionHandler, @Suppress("UNUSED_PARAMETER") params: QuickReplyParams): QuickReplyMapper =
        QuickReplyMapper(actionHandler)

    /**
     * The list component factory ties the collection wrapper and the item mapper to the ViewModel
     * store owner.
     */
    @Provides
    fun provideQuickReplyListComponentFactory(
        storeOwner: ViewModelStoreOwner,
        wrapper: QuickReplyCollectionWrapper,
        mapper: QuickReplyMapper
    ): QuickReplyListComponentFactory = QuickReplyListComponentFactory(storeOwner, wrapper, mapper)

    /**
     * Returns a lambda rather than a view: each call builds a new QuickReplyView over the given
     * root, which lets the controller build a view each time the fragment's view is recreated.
     */
    @Provides
    fun provideViewFactory(
        listComponentFactory: QuickReplyListComponentFactory,
        @Suppress("UNUSED_PARAMETER") params: QuickReplyParams,
        quickReplyClickActionHandler: QuickReplyClickActionHandler
    ): (View) -> QuickReplyView = { root -> QuickReplyView(root, listComponentFactory, quickReplyClickActionHandler) }
}
