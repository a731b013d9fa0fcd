/*
 * Factory for the RecipientSelectionResultManager binding: it takes the impl from implProvider and
 * passes it to the module's provide method, which returns the same object as its interface.
 */
package ru.gardetra.sbis.design.recipient_selection.ui.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultManager;
import ru.gardetra.sbis.design.recipient_selection.domain.result_manager.RecipientSelectionResultManagerImpl;

/**
 * Scope and qualifier are recorded as metadata only; this class itself keeps no instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecipientSelectionSingletonModule_ProvideRecipientSelectionManagerFactory implements Factory<RecipientSelectionResultManager> {
  private final RecipientSelectionSingletonModule module;

  private final Provider<RecipientSelectionResultManagerImpl> implProvider;

  public RecipientSelectionSingletonModule_ProvideRecipientSelectionManagerFactory(RecipientSelectionSingletonModule module,
      Provider<RecipientSelectionResultManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RecipientSelectionResultManager get() {
    // Each call asks implProvider again; whether the same object comes back depends on that
    // provider.
    return provideRecipientSelectionManager(module, implProvider.get());
  }

  public static RecipientSelectionSingletonModule_ProvideRecipientSelectionManagerFactory create(RecipientSelectionSingletonModule module,
      Provider<RecipientSelectionResultManagerImpl> implProvider) {
    // Same as calling the constructor; no extra checks.
    return new RecipientSelectionSingletonModule_ProvideRecipientSelectionManagerFactory(module, implProvider);
  }

  /**
   * Static, so the module call can be made without a factory instance.
   */
  public static RecipientSelectionResultManager provideRecipientSelectionManager(RecipientSelectionSingletonModule instance,
      RecipientSelectionResultManagerImpl impl) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideRecipientSelectionManager(impl));
  }
}
