/*
 * Dagger component for the quick-reply panel. Its factory binds the shared component, the
 * ViewModel store owner, panel params and a coroutine scope. The graph built from QuickReplyModule
 * then yields the controller injector and a view factory.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Component
import dagger.assisted.AssistedFactory
import ru.gardetra.sbis.common.di.CommonSingletonComponent
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyController
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams

/**
 * Компонент панели быстрых ответов экрана.
 */
@Component(modules = [QuickReplyModule::class])
interface QuickReplyComponent {

    /** Создание контроллера панели. */
    fun injector(): Injector

    /** View панели по разметке экрана. */
    val viewFactory: (View) -> QuickReplyView

    @Component.Factory
    interface Factory {
        /**
         * All four arguments become graph instances that any provider in the module can request.
         */
        fun create(
            @BindsInstance commonComponent: CommonSingletonComponent,
            @BindsInstance storeOwner: ViewModelStoreOwner,
            @BindsInstance params: QuickReplyParams,
            @BindsInstance scope: LifecycleCoroutineScope
        ): QuickReplyComponent
    }

    @AssistedFactory
    interface Injector {
        /**
         * Only the fragment and the view factory are supplied per call; everything else the
         * controller needs comes from the graph.
         */
        fun inject(parentFragment: Fragment, listViewFactory: (View) -> QuickReplyView): QuickReplyController
    }
}
