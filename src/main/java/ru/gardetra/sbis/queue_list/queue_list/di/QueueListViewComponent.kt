/*
 * Per-screen dependency graph of the queue list, scoped to QueueListViewScope and built on
 * QueueListComponent. The builder binds the screen's runtime objects as instances: Android
 * component, ViewModel store owner, params, lifecycle coroutine scope and a container id, so
 * QueueListViewModule can provide from them. The assisted Injector then makes the controller from
 * the fragment and a function turning a root View into a QueueListView, while inject fills a
 * QueueListView's fields.
 */
package ru.gardetra.sbis.queue_list.queue_list.di

import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.ViewModelStoreOwner
import dagger.BindsInstance
import dagger.Component
import dagger.assisted.AssistedFactory
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.queue_list.di.QueueListComponent
import ru.gardetra.sbis.queue_list.queue_list.presentation.controller.QueueListController
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListFragment
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView
import ru.gardetra.sbis.queue_list_decl.QueueListParams

/**
 * Компонент экрана списка очередей.
 */
@QueueListViewScope
@Component(dependencies = [QueueListComponent::class], modules = [QueueListViewModule::class])
internal interface QueueListViewComponent {

    /** Внедрить зависимости в view. */
    fun inject(view: QueueListView)

    /** Создание контроллера экрана. */
    fun injector(): Injector

    /** Создание контроллера экрана [target] с созданием view [viewBinder]. */
    @AssistedFactory
    interface Injector {
        fun inject(target: QueueListFragment, viewBinder: (View) -> QueueListView): QueueListController
    }

    @Component.Builder
    interface Builder {

        fun component(component: QueueListComponent): Builder

        @BindsInstance
        fun androidComponent(component: AndroidComponent): Builder

        @BindsInstance
        fun viewModelStoreOwner(owner: ViewModelStoreOwner): Builder

        @BindsInstance
        fun params(params: QueueListParams): Builder

        @BindsInstance
        fun scope(scope: LifecycleCoroutineScope): Builder

        /**
         * A bare Int bound without a qualifier, so this graph can hold no other unqualified Int.
         */
        @BindsInstance
        fun nestedContainerId(containerId: Int): Builder

        fun build(): QueueListViewComponent
    }
}
