/*
 * Assembles the quick reply object graph. create takes a common singleton component, a
 * ViewModelStoreOwner, QuickReplyParams and a LifecycleCoroutineScope, null-checks all four, and
 * builds a QuickReplyComponentImpl with a new QuickReplyModule. initialize wires the providers in
 * dependency order. Module bindings are wrapped in DoubleCheck, so each is created once per
 * component, while the caller's arguments are wrapped in InstanceFactory. The graph has two
 * outputs: injector() produces controllers from the store factory and params, and getViewFactory()
 * returns a function built from the list component factory, params and click action handler.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import android.view.View;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.ViewModelStoreOwner;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyCollectionWrapper;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyFilterHolder;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.mappers.QuickReplyMapper;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStoreFactory;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.store.QuickReplyStoreFactory_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyController_Factory;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyListComponentFactory;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyView;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.helpers.QuickReplyClickActionHandler;
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams;
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerQuickReplyComponent {
  // The constructor is private, so the class serves only as a holder for factory().
  private DaggerQuickReplyComponent() {
  }

  public static QuickReplyComponent.Factory factory() {
    // Each call returns a new Factory. A Factory holds no state, so callers may keep or discard it
    // freely.
    return new Factory();
  }

  public static final class Factory implements QuickReplyComponent.Factory {
    private Factory() {
    }

    @Override
    public QuickReplyComponent create(CommonSingletonComponent commonComponent,
        ViewModelStoreOwner storeOwner, QuickReplyParams params, LifecycleCoroutineScope scope) {
      // A null argument fails here with an exception, before any provider is wired, instead of
      // later when a binding is first resolved.
      Preconditions.checkNotNull(commonComponent);
      Preconditions.checkNotNull(storeOwner);
      Preconditions.checkNotNull(params);
      Preconditions.checkNotNull(scope);
      // DoubleCheck providers belong to the component being built, so objects cached by one
      // component are not shared with another component made by the same factory.
      return new QuickReplyComponentImpl(new QuickReplyModule(), commonComponent, storeOwner, params, scope);
    }
  }

  public static final class QuickReplyComponentImpl implements QuickReplyComponent {
    private final QuickReplyComponentImpl quickReplyComponentImpl = this;

    private Provider<QuickReplyStoreFactory> quickReplyStoreFactoryProvider;

    /**
     * This field holds the concrete factory type rather than a Provider, because the injector
     * needs its two-argument get that takes a fragment and a view factory.
     */
    private QuickReplyController_Factory quickReplyControllerProvider;

    private Provider<QuickReplyComponent.Injector> injectorProvider;

    private Provider<Function1<View, QuickReplyView>> provideViewFactoryProvider;

    private Provider<StoreFactory> provideStoreFactoryProvider;

    private Provider<QuickReplyFilterHolder> provideFilterHolderProvider;

    private Provider<DependencyProvider<QuickReplyCollectionProvider>> provideQuickReplyCollectionProvider;

    private Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

    private Provider<QuickReplyCollectionWrapper> provideQuickReplyCollectionWrapperProvider;

    private Provider<QuickReplyParams> quickReplyParamsProvider;

    private Provider<QuickReplyClickActionHandler> provideQuickReplyClickActionHandlerProvider;

    private Provider<LifecycleCoroutineScope> scopeProvider;

    private Provider<QuickReplyMapper> provideQuickReplyMapperProvider;

    private Provider<QuickReplyListComponentFactory> provideQuickReplyListComponentFactoryProvider;

    private QuickReplyComponentImpl(QuickReplyModule quickReplyModuleParam,
        CommonSingletonComponent commonComponentParam, ViewModelStoreOwner storeOwnerParam,
        QuickReplyParams paramsParam, LifecycleCoroutineScope scopeParam) {

      initialize(quickReplyModuleParam, commonComponentParam, storeOwnerParam, paramsParam, scopeParam);

    }

    /**
     * Each provider must be assigned before a later line passes it on, because its value is read
     * at wiring time. For example, the filter holder needs quickReplyParamsProvider, and the
     * collection wrapper needs both the collection provider and the filter holder.
     */
    private void initialize(QuickReplyModule quickReplyModuleParam,
        final CommonSingletonComponent commonComponentParam,
        final ViewModelStoreOwner storeOwnerParam, final QuickReplyParams paramsParam,
        final LifecycleCoroutineScope scopeParam) {
      this.provideStoreFactoryProvider = DoubleCheck.provider(QuickReplyModule_ProvideStoreFactoryFactory.create(quickReplyModuleParam));
      this.viewModelStoreOwnerProvider = InstanceFactory.create(storeOwnerParam);
      this.provideQuickReplyCollectionProvider = DoubleCheck.provider(QuickReplyModule_ProvideQuickReplyCollectionProviderFactory.create(quickReplyModuleParam));
      this.quickReplyParamsProvider = InstanceFactory.create(paramsParam);
      this.provideFilterHolderProvider = DoubleCheck.provider(QuickReplyModule_ProvideFilterHolderFactory.create(quickReplyModuleParam, quickReplyParamsProvider));
      this.provideQuickReplyCollectionWrapperProvider = DoubleCheck.provider(QuickReplyModule_ProvideQuickReplyCollectionWrapperFactory.create(quickReplyModuleParam, provideQuickReplyCollectionProvider, provideFilterHolderProvider));
      // scopeProvider is assigned inline as the argument, so in this graph the coroutine scope
      // reaches only the click action handler.
      this.provideQuickReplyClickActionHandlerProvider = DoubleCheck.provider(QuickReplyModule_ProvideQuickReplyClickActionHandlerFactory.create(quickReplyModuleParam, scopeProvider = InstanceFactory.create(scopeParam)));
      this.provideQuickReplyMapperProvider = DoubleCheck.provider(QuickReplyModule_ProvideQuickReplyMapperFactory.create(quickReplyModuleParam, provideQuickReplyClickActionHandlerProvider, quickReplyParamsProvider));
      this.provideQuickReplyListComponentFactoryProvider = DoubleCheck.provider(QuickReplyModule_ProvideQuickReplyListComponentFactoryFactory.create(quickReplyModuleParam, viewModelStoreOwnerProvider, provideQuickReplyCollectionWrapperProvider, provideQuickReplyMapperProvider));
      // This provider is not wrapped in DoubleCheck, so its value is resolved each time the
      // controller factory asks for it. Its module-provided inputs still stay single per
      // component.
      this.quickReplyStoreFactoryProvider = QuickReplyStoreFactory_Factory.create(provideStoreFactoryProvider, provideQuickReplyListComponentFactoryProvider, provideFilterHolderProvider, provideQuickReplyCollectionProvider, quickReplyParamsProvider);
      this.quickReplyControllerProvider = QuickReplyController_Factory.create(quickReplyStoreFactoryProvider, quickReplyParamsProvider);
      // The injector is backed by InstanceFactory, so injector() returns the same Injector object
      // every time.
      this.injectorProvider = QuickReplyComponent_Injector_Impl.create(quickReplyControllerProvider);
      // This line comes last because it depends on the list component factory and click handler
      // assigned above. Because it is wrapped in DoubleCheck, every getViewFactory() call returns
      // the same function.
      this.provideViewFactoryProvider = DoubleCheck.provider(QuickReplyModule_ProvideViewFactoryFactory.create(quickReplyModuleParam, provideQuickReplyListComponentFactoryProvider, quickReplyParamsProvider, provideQuickReplyClickActionHandlerProvider));
    }

    @Override
    public QuickReplyComponent.Injector injector() {
      // Each inject call on the returned injector goes through the controller factory with the
      // caller's fragment and view factory.
      return injectorProvider.get();
    }

    @Override
    public Function1<View, QuickReplyView> getViewFactory() {
      return provideViewFactoryProvider.get();
    }
  }
}
