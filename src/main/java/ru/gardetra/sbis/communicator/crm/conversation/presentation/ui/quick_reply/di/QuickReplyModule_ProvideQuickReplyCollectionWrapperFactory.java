/*
 * Dagger factory for QuickReplyCollectionWrapper. On each get() it resolves the core provider
 * wrapper and the filter holder from their providers. It then passes them to the module's
 * provideQuickReplyCollectionWrapper, producing a new wrapper each time.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyCollectionWrapper;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyFilterHolder;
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
public final class QuickReplyModule_ProvideQuickReplyCollectionWrapperFactory implements Factory<QuickReplyCollectionWrapper> {
  private final QuickReplyModule module;

  // Provider of the DependencyProvider; its get() yields the wrapper lambda, not the core provider
  // itself.
  private final Provider<DependencyProvider<QuickReplyCollectionProvider>> providerProvider;

  // Asked for a holder on every get(); the built wrapper keeps the one it receives.
  private final Provider<QuickReplyFilterHolder> filterHolderProvider;

  // Keeps the module and the two providers; resolution is deferred to get().
  public QuickReplyModule_ProvideQuickReplyCollectionWrapperFactory(QuickReplyModule module, Provider<DependencyProvider<QuickReplyCollectionProvider>> providerProvider, Provider<QuickReplyFilterHolder> filterHolderProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
    this.filterHolderProvider = filterHolderProvider;
  }

  @Override
  public QuickReplyCollectionWrapper get() {
    // Both dependencies are resolved before the module method runs, in field order.
    return provideQuickReplyCollectionWrapper(module, providerProvider.get(), filterHolderProvider.get());
  }

  // Static form of the constructor with the same three arguments.
  public static QuickReplyModule_ProvideQuickReplyCollectionWrapperFactory create(QuickReplyModule module, Provider<DependencyProvider<QuickReplyCollectionProvider>> providerProvider, Provider<QuickReplyFilterHolder> filterHolderProvider) {
    return new QuickReplyModule_ProvideQuickReplyCollectionWrapperFactory(module, providerProvider, filterHolderProvider);
  }

  public static QuickReplyCollectionWrapper provideQuickReplyCollectionWrapper(QuickReplyModule instance, DependencyProvider<QuickReplyCollectionProvider> provider, QuickReplyFilterHolder filterHolder) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickReplyCollectionWrapper(provider, filterHolder));
  }
}
