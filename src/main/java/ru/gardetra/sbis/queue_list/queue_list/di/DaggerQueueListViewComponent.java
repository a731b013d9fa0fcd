/*
 * Wires the queue-list screen's object graph from six caller-supplied inputs: the parent
 * QueueListComponent, an AndroidComponent, a ViewModelStoreOwner, QueueListParams, a
 * LifecycleCoroutineScope and a nested container id. build() creates a fresh QueueListViewModule
 * and hands it and the inputs to QueueListViewComponentImpl, whose initialize step links providers
 * in dependency order so each factory receives providers that are already assigned. Most
 * module-provided objects are wrapped in DoubleCheck, so each is created once per component
 * instance and shared by everything that depends on it, while the store factory and controller
 * factory stay unscoped. inject fills a QueueListView's view model, and injector() returns an
 * Injector that builds a QueueListController for a fragment.
 */
package ru.gardetra.sbis.queue_list.queue_list.di;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.arkivanov.mvikotlin.core.store.StoreFactory;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.collections.IndexedValue;

import ru.gardetra.electronic.queue.mobile.generated.CollectionOfQueue;
import ru.gardetra.electronic.queue.mobile.generated.PaginationOfQueuesAnchor;
import ru.gardetra.sbis.android_ext_decl.AndroidComponent;
import ru.gardetra.sbis.common.util.ResourceProvider;
import ru.gardetra.sbis.crud3.ItemWithSection;
import ru.gardetra.sbis.crud3.ListComponentViewViewModel;
import ru.gardetra.sbis.crud3.domain.Wrapper;
import ru.gardetra.sbis.list.view.item.Item;
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider;
import ru.gardetra.sbis.queue_list.di.QueueListComponent;
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueInteractor;
import ru.gardetra.sbis.queue_list.queue_list.contract.QueueListRouter;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListMapper;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListObserver;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListStubFactory;
import ru.gardetra.sbis.queue_list.queue_list.domain.command.QueuesListFilter;
import ru.gardetra.sbis.queue_list.queue_list.presentation.controller.QueueListController_Factory;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.ClicksWrapper;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView;
import ru.gardetra.sbis.queue_list.queue_list.presentation.view.QueueListView_MembersInjector;
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStoreFactory;
import ru.gardetra.sbis.queue_list.queue_list.store.QueueListStoreFactory_Factory;
import ru.gardetra.sbis.queue_list_decl.QueueListParams;
import ru.gardetra.sbis.queue_list_decl.models.Queue;

@DaggerGenerated
public final class DaggerQueueListViewComponent {
  private DaggerQueueListViewComponent() {
  }

  public static QueueListViewComponent.Builder builder() {
    return new Builder();
  }

  public static final class Builder implements QueueListViewComponent.Builder {
    private QueueListComponent queueListComponent;

    private AndroidComponent androidComponent;

    private ViewModelStoreOwner viewModelStoreOwner;

    private QueueListParams params;

    private LifecycleCoroutineScope scope;

    /**
     * Boxed Integer rather than int so that null can mean "not set yet" for the requirement check
     * in build().
     */
    private Integer nestedContainerId;

    private Builder() {
    }

    @Override
    public Builder component(QueueListComponent component) {
      this.queueListComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder androidComponent(AndroidComponent component) {
      this.androidComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder viewModelStoreOwner(ViewModelStoreOwner owner) {
      this.viewModelStoreOwner = Preconditions.checkNotNull(owner);
      return this;
    }

    @Override
    public Builder params(QueueListParams params) {
      this.params = Preconditions.checkNotNull(params);
      return this;
    }

    @Override
    public Builder scope(LifecycleCoroutineScope scope) {
      this.scope = Preconditions.checkNotNull(scope);
      return this;
    }

    @Override
    public Builder nestedContainerId(int containerId) {
      // The int argument is boxed before the check, so it can't be null; what matters is that the
      // field becomes non-null once this setter runs.
      this.nestedContainerId = Preconditions.checkNotNull(containerId);
      return this;
    }

    @Override
    public QueueListViewComponent build() {
      // All six inputs are checked before any provider is created; the first missing one throws
      // IllegalStateException naming its class.
      Preconditions.checkBuilderRequirement(queueListComponent, QueueListComponent.class);
      Preconditions.checkBuilderRequirement(androidComponent, AndroidComponent.class);
      Preconditions.checkBuilderRequirement(viewModelStoreOwner, ViewModelStoreOwner.class);
      Preconditions.checkBuilderRequirement(params, QueueListParams.class);
      Preconditions.checkBuilderRequirement(scope, LifecycleCoroutineScope.class);
      Preconditions.checkBuilderRequirement(nestedContainerId, Integer.class);
      // A new module per build(), so module-level state is never shared between two built
      // components.
      return new QueueListViewComponentImpl(new QueueListViewModule(), queueListComponent, androidComponent, viewModelStoreOwner, params, scope, nestedContainerId);
    }
  }

  public static final class QueueListViewComponentImpl implements QueueListViewComponent {
    private final QueueListViewComponentImpl queueListViewComponentImpl = this;

    private Provider<StoreFactory> provideStoreFactory$queue_list_releaseProvider;

    private Provider<QueuesListFilter> provideQueueListFilterProvider;

    private Provider<QueueListParams> paramsProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<Wrapper<CollectionOfQueue, QueueListObserver, QueuesListFilter, PaginationOfQueuesAnchor, IndexedValue<Queue>, Queue>> provideQueueListWrapperProvider;

    private Provider<ClicksWrapper> provideClicksWrapperProvider;

    private Provider<LifecycleCoroutineScope> scopeProvider;

    private Provider<QueueListMapper> provideQueueListMapperProvider;

    private Provider<QueueListStubFactory> provideStubFactoryProvider;

    private Provider<ListComponentViewViewModel<ItemWithSection<Item<?, ? extends RecyclerView.ViewHolder>>, QueuesListFilter, Queue>> provideQueueListComponentViewModelProvider;

    private Provider<QueueDomainCommandProvider> getQueueDomainCommandProvider;

    private Provider<QueueInteractor> provideQueueInteractorProvider;

    private Provider<QueueListStoreFactory> queueListStoreFactoryProvider;

    private Provider<AndroidComponent> androidComponentProvider;

    private Provider<Integer> nestedContainerIdProvider;

    private Provider<QueueListRouter> provideRouterProvider;

    /**
     * Held as the concrete QueueListController_Factory rather than a Provider because the Injector
     * calls its two-argument get(target, viewBinder), supplying the fragment and view binder per
     * call.
     */
    private QueueListController_Factory queueListControllerProvider;

    private Provider<Injector> injectorProvider;

    /**
     * Assigned during initialize before the stub factory provider that depends on it.
     */
    private Provider<ResourceProvider> getResourceProvider;

    private QueueListViewComponentImpl(QueueListViewModule queueListViewModuleParam,
        QueueListComponent queueListComponentParam, AndroidComponent androidComponentParam,
        ViewModelStoreOwner viewModelStoreOwnerParam, QueueListParams paramsParam,
        LifecycleCoroutineScope scopeParam, Integer nestedContainerIdParam) {

      // All providers are assigned here in the constructor, so inject and injector() never see an
      // unset field.
      initialize(queueListViewModuleParam, queueListComponentParam, androidComponentParam, viewModelStoreOwnerParam, paramsParam, scopeParam, nestedContainerIdParam);

    }

    private void initialize(final QueueListViewModule queueListViewModuleParam,
        final QueueListComponent queueListComponentParam, final AndroidComponent androidComponentParam,
        final ViewModelStoreOwner viewModelStoreOwnerParam, final QueueListParams paramsParam,
        final LifecycleCoroutineScope scopeParam, final Integer nestedContainerIdParam) {
      // DoubleCheck memoizes: the first get() calls the module method and later calls return the
      // same StoreFactory.
      this.provideStoreFactory$queue_list_releaseProvider = DoubleCheck.provider(QueueListViewModule_ProvideStoreFactory$queue_list_releaseFactory.create(queueListViewModuleParam));
      // InstanceFactory returns the same caller-supplied params on every get(), and several
      // factories below read it.
      this.paramsProvider = InstanceFactory.create(paramsParam);
      // The filter is built from the params, so paramsProvider must be assigned on the line
      // before.
      this.provideQueueListFilterProvider = DoubleCheck.provider(QueueListViewModule_ProvideQueueListFilterFactory.create(queueListViewModuleParam, paramsProvider));
      this.viewModelStoreOwnerProvider = InstanceFactory.create(viewModelStoreOwnerParam);
      // The wrapper takes the filter provider; because both are scoped, the wrapper and the store
      // factory see the same filter instance.
      this.provideQueueListWrapperProvider = DoubleCheck.provider(QueueListViewModule_ProvideQueueListWrapperFactory.create(queueListViewModuleParam, provideQueueListFilterProvider));
      this.provideClicksWrapperProvider = DoubleCheck.provider(QueueListViewModule_ProvideClicksWrapperFactory.create(queueListViewModuleParam));
      this.scopeProvider = InstanceFactory.create(scopeParam);
      // The mapper combines the click wrapper, params and the caller's lifecycle scope; all three
      // providers must be assigned before this line.
      this.provideQueueListMapperProvider = DoubleCheck.provider(QueueListViewModule_ProvideQueueListMapperFactory.create(queueListViewModuleParam, provideClicksWrapperProvider, paramsProvider, scopeProvider));
      // Not cached: each get() delegates to the parent component, which rejects a null result.
      this.getResourceProvider = new GetResourceProviderProvider(queueListComponentParam);
      this.provideStubFactoryProvider = DoubleCheck.provider(QueueListViewModule_ProvideStubFactoryFactory.create(queueListViewModuleParam, getResourceProvider));
      // The view model provider ties together the owner, wrapper, mapper and stub factory; being
      // scoped, inject and the store factory both draw from this single memoized provider.
      this.provideQueueListComponentViewModelProvider = DoubleCheck.provider(QueueListViewModule_ProvideQueueListComponentViewModelFactory.create(queueListViewModuleParam, viewModelStoreOwnerProvider, provideQueueListWrapperProvider, provideQueueListMapperProvider, provideStubFactoryProvider));
      this.getQueueDomainCommandProvider = new GetQueueDomainCommandProviderProvider(queueListComponentParam);
      // The interactor is built from the parent's command provider, fetched through the delegating
      // provider on the line above.
      this.provideQueueInteractorProvider = DoubleCheck.provider(QueueListViewModule_ProvideQueueInteractorFactory.create(queueListViewModuleParam, getQueueDomainCommandProvider));
      // Not wrapped in DoubleCheck, so each get() builds a new QueueListStoreFactory, though the
      // scoped objects it receives are shared.
      this.queueListStoreFactoryProvider = QueueListStoreFactory_Factory.create(provideStoreFactory$queue_list_releaseProvider, provideQueueListFilterProvider, provideQueueListComponentViewModelProvider, provideClicksWrapperProvider, paramsProvider, provideStubFactoryProvider, provideQueueInteractorProvider);
      this.androidComponentProvider = InstanceFactory.create(androidComponentParam);
      this.nestedContainerIdProvider = InstanceFactory.create(nestedContainerIdParam);
      // The router depends on the Android component, the params and the nested container id, so
      // those three providers come first.
      this.provideRouterProvider = DoubleCheck.provider(QueueListViewModule_ProvideRouterFactory.create(queueListViewModuleParam, androidComponentProvider, paramsProvider, nestedContainerIdProvider));
      // The controller factory receives only the store factory and router providers here; the
      // fragment and view binder arrive later through the Injector.
      this.queueListControllerProvider = QueueListController_Factory.create(queueListStoreFactoryProvider, provideRouterProvider);
      // Last in order because it needs the controller factory; InstanceFactory wraps a single
      // Injector, so injector() returns the same object each time.
      this.injectorProvider = QueueListViewComponent_Injector_Impl.create(queueListControllerProvider);
    }

    @CanIgnoreReturnValue
    private QueueListView injectQueueListView(QueueListView instance) {
      // Only the view model is set on the view; the scoped provider creates it on the first call
      // and returns that same instance afterwards.
      QueueListView_MembersInjector.injectQueueListViewModel(instance, provideQueueListComponentViewModelProvider.get());
      return instance;
    }

    @Override
    public void inject(QueueListView view) {
      injectQueueListView(view);
    }

    @Override
    public Injector injector() {
      return injectorProvider.get();
    }

    public static final class GetQueueDomainCommandProviderProvider implements Provider<QueueDomainCommandProvider> {
      private final QueueListComponent queueListComponent;

      public GetQueueDomainCommandProviderProvider(QueueListComponent queueListComponent) {
        this.queueListComponent = queueListComponent;
      }

      @Override
      public QueueDomainCommandProvider get() {
        // Reads the parent component on every get(); checkNotNullFromComponent throws
        // NullPointerException if it returns null.
        return Preconditions.checkNotNullFromComponent(queueListComponent.getQueueDomainCommandProvider());
      }
    }

    public static final class GetResourceProviderProvider implements Provider<ResourceProvider> {
      private final QueueListComponent queueListComponent;

      public GetResourceProviderProvider(QueueListComponent queueListComponent) {
        this.queueListComponent = queueListComponent;
      }

      @Override
      public ResourceProvider get() {
        // Same delegation as the command provider above, applied to the parent's ResourceProvider.
        return Preconditions.checkNotNullFromComponent(queueListComponent.getResourceProvider());
      }
    }
  }
}
