/*
 * Dagger factory for the DependencyProvider of the core quick-reply collection provider; it needs
 * only the module, and each get() asks the module for a new wrapper lambda.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.consultations.generated.QuickReplyCollectionProvider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyModule_ProvideQuickReplyCollectionProviderFactory implements Factory<DependencyProvider<QuickReplyCollectionProvider>> {
  // The module whose provide method is called on every get().
  private final QuickReplyModule module;

  public QuickReplyModule_ProvideQuickReplyCollectionProviderFactory(QuickReplyModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<QuickReplyCollectionProvider> get() {
    // No graph lookups: the module method takes no arguments.
    return provideQuickReplyCollectionProvider(module);
  }

  // Static form of the constructor.
  public static QuickReplyModule_ProvideQuickReplyCollectionProviderFactory create(QuickReplyModule module) {
    return new QuickReplyModule_ProvideQuickReplyCollectionProviderFactory(module);
  }

  public static DependencyProvider<QuickReplyCollectionProvider> provideQuickReplyCollectionProvider(QuickReplyModule instance) {
    // Throws NullPointerException if the module method returns null; the core provider itself is
    // not fetched here, only wrapped.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickReplyCollectionProvider());
  }
}
