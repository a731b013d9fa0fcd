/*
 * Factory for the RecipientSelectionResultDelegate binding: each get takes the impl from
 * implProvider and lets the module return it as the delegate interface, rejecting null.
 */
package ru.gardetra.sbis.design.recipient_selection.ui.di.singleton;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communication_decl.selection.recipient.manager.RecipientSelectionResultDelegate;
import ru.gardetra.sbis.design.recipient_selection.domain.result_manager.RecipientSelectionResultManagerImpl;

/**
 * The singleton scope is only recorded here; the factory holds no instance of its own.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RecipientSelectionSingletonModule_ProvideRecipientSelectionResultDelegateFactory implements Factory<RecipientSelectionResultDelegate> {
  private final RecipientSelectionSingletonModule module;

  /**
   * Supplies the impl that the delegate binding shares with the manager binding.
   */
  private final Provider<RecipientSelectionResultManagerImpl> implProvider;

  public RecipientSelectionSingletonModule_ProvideRecipientSelectionResultDelegateFactory(RecipientSelectionSingletonModule module,
      Provider<RecipientSelectionResultManagerImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RecipientSelectionResultDelegate get() {
    // Repeated calls give the same delegate only if implProvider returns one instance.
    return provideRecipientSelectionResultDelegate(module, implProvider.get());
  }

  public static RecipientSelectionSingletonModule_ProvideRecipientSelectionResultDelegateFactory create(RecipientSelectionSingletonModule module,
      Provider<RecipientSelectionResultManagerImpl> implProvider) {
    // Equivalent to calling the constructor directly.
    return new RecipientSelectionSingletonModule_ProvideRecipientSelectionResultDelegateFactory(module, implProvider);
  }

  public static RecipientSelectionResultDelegate provideRecipientSelectionResultDelegate(RecipientSelectionSingletonModule instance,
      RecipientSelectionResultManagerImpl impl) {
    // A null from the module method raises NullPointerException instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideRecipientSelectionResultDelegate(impl));
  }
}
