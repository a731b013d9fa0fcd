/*
 * Builds and holds the object graph for recipient selection, with one set of lazily created
 * singletons per component instance. A caller obtains a Factory from factory() and passes both
 * required inputs to create. The constructor stores them and calls initialize, which wires three
 * DoubleCheck providers through the module's factories. The manager and delegate providers both
 * read the same cached RecipientSelectionResultManagerImpl provider. The getters either return
 * stored inputs or pull from those providers.
 */
package ru.gardetra.sbis.design.recipient_selection.ui.di.singleton;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.common.di.CommonSingletonComponent;
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultDelegate;
import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager;
import ru.gardetra.sbis.design.recipient_selection.contract.RecipientSelectionDependency;
import ru.gardetra.sbis.design.recipient_selection.domain.result_manager.RecipientSelectionResultManagerImpl;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "UnnecessaryOptionalInitialization"
})
public final class DaggerRecipientSelectionSingletonComponent {
  // Private so that instances come only through factory() and create, never from this outer class.
  private DaggerRecipientSelectionSingletonComponent() {
  }

  public static RecipientSelectionSingletonComponent.Factory factory() {
    // Each call returns a new Factory; it holds no state, so callers may keep or discard it.
    return new Factory();
  }

  public static final class Factory implements RecipientSelectionSingletonComponent.Factory {
    private Factory() {
    }

    @Override
    public RecipientSelectionSingletonComponent create(
        RecipientSelectionDependency dependency, CommonSingletonComponent component) {
      // Both inputs are checked before anything is built, so a null fails here with a
      // NullPointerException rather than later inside a getter.
      Preconditions.checkNotNull(dependency);
      Preconditions.checkNotNull(component);
      // A new module is made per component, so two components built by two create calls share no
      // singletons.
      return new RecipientSelectionSingletonComponentImpl(new RecipientSelectionSingletonModule(), component, dependency);
    }
  }

  public static final class RecipientSelectionSingletonComponentImpl implements RecipientSelectionSingletonComponent {
    private final RecipientSelectionDependency dependency;

    private final RecipientSelectionSingletonComponentImpl recipientSelectionSingletonComponentImpl = this;

    /**
     * Shared source for both providers below; its one memoized instance is what ties the manager
     * and the delegate together.
     */
    private Provider<RecipientSelectionResultManagerImpl> provideRecipientSelectionResultManagerImplProvider;

    private Provider<RecipientSelectionResultManager> provideRecipientSelectionManagerProvider;

    private Provider<RecipientSelectionResultDelegate> provideRecipientSelectionResultDelegateProvider;

    private final CommonSingletonComponent commonSingletonComponent;

    private RecipientSelectionSingletonComponentImpl(RecipientSelectionSingletonModule recipientSelectionSingletonModuleParam,
        CommonSingletonComponent commonSingletonComponentParam,
        RecipientSelectionDependency dependencyParam) {
      this.commonSingletonComponent = commonSingletonComponentParam;
      this.dependency = dependencyParam;
      // Runs after both fields are set. The providers it builds capture only the parameters, so
      // the getters never depend on initialize's timing.
      initialize(recipientSelectionSingletonModuleParam, commonSingletonComponentParam, dependencyParam);
    }

    private void initialize(final RecipientSelectionSingletonModule recipientSelectionSingletonModuleParam,
        final CommonSingletonComponent commonSingletonComponentParam,
        final RecipientSelectionDependency dependencyParam) {
      // Must be assigned before the next two lines, which read this field; swapping the order
      // would hand them a null provider. DoubleCheck creates the value on the first get() and
      // returns that same instance afterwards.
      this.provideRecipientSelectionResultManagerImplProvider = DoubleCheck.provider(RecipientSelectionSingletonModule_ProvideRecipientSelectionResultManagerImplFactory.create(recipientSelectionSingletonModuleParam));
      this.provideRecipientSelectionManagerProvider = DoubleCheck.provider(RecipientSelectionSingletonModule_ProvideRecipientSelectionManagerFactory.create(recipientSelectionSingletonModuleParam, provideRecipientSelectionResultManagerImplProvider));
      // Built from the same impl provider as the manager above, so whichever getter runs first
      // also creates the impl the other will reuse.
      this.provideRecipientSelectionResultDelegateProvider = DoubleCheck.provider(RecipientSelectionSingletonModule_ProvideRecipientSelectionResultDelegateFactory.create(recipientSelectionSingletonModuleParam, provideRecipientSelectionResultManagerImplProvider));
    }

    @Override
    public RecipientSelectionDependency getDependency() {
      return dependency;
    }

    @Override
    public Context getContext() {
      // Not cached: the common component is asked on every call, and a null answer becomes a
      // NullPointerException here.
      return Preconditions.checkNotNullFromComponent(commonSingletonComponent.getContext());
    }

    @Override
    public RecipientSelectionResultManager getRecipientSelectionManager() {
      // The first call creates the impl as well, if the delegate getter has not done so already.
      return provideRecipientSelectionManagerProvider.get();
    }

    @Override
    public RecipientSelectionResultDelegate getRecipientSelectionResultDelegate() {
      return provideRecipientSelectionResultDelegateProvider.get();
    }
  }
}
