/*
 * Dagger factory for QuickReplyListComponentFactory. Each get() resolves the ViewModel store
 * owner, the collection wrapper and the item mapper. It then hands them to the module's
 * provideQuickReplyListComponentFactory, which constructs the list component factory from them.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyCollectionWrapper;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.mappers.QuickReplyMapper;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.ui.QuickReplyListComponentFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyModule_ProvideQuickReplyListComponentFactoryFactory implements Factory<QuickReplyListComponentFactory> {
  private final QuickReplyModule module;

  // Supplies the store owner bound as an instance by the component factory.
  private final Provider<ViewModelStoreOwner> storeOwnerProvider;

  // Supplies the collection wrapper through which the list reads quick replies.
  private final Provider<QuickReplyCollectionWrapper> wrapperProvider;

  // Supplies the mapper that turns quick replies into rows.
  private final Provider<QuickReplyMapper> mapperProvider;

  // Only stores the providers; nothing is resolved at construction.
  public QuickReplyModule_ProvideQuickReplyListComponentFactoryFactory(QuickReplyModule module, Provider<ViewModelStoreOwner> storeOwnerProvider, Provider<QuickReplyCollectionWrapper> wrapperProvider, Provider<QuickReplyMapper> mapperProvider) {
    this.module = module;
    this.storeOwnerProvider = storeOwnerProvider;
    this.wrapperProvider = wrapperProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public QuickReplyListComponentFactory get() {
    // Dependencies are resolved in declaration order on every call, so each call yields a newly
    // built list component factory.
    return provideQuickReplyListComponentFactory(module, storeOwnerProvider.get(), wrapperProvider.get(), mapperProvider.get());
  }

  // Static form of the constructor.
  public static QuickReplyModule_ProvideQuickReplyListComponentFactoryFactory create(QuickReplyModule module, Provider<ViewModelStoreOwner> storeOwnerProvider, Provider<QuickReplyCollectionWrapper> wrapperProvider, Provider<QuickReplyMapper> mapperProvider) {
    return new QuickReplyModule_ProvideQuickReplyListComponentFactoryFactory(module, storeOwnerProvider, wrapperProvider, mapperProvider);
  }

  public static QuickReplyListComponentFactory provideQuickReplyListComponentFactory(QuickReplyModule instance, ViewModelStoreOwner storeOwner, QuickReplyCollectionWrapper wrapper, QuickReplyMapper mapper) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideQuickReplyListComponentFactory(storeOwner, wrapper, mapper));
  }
}
