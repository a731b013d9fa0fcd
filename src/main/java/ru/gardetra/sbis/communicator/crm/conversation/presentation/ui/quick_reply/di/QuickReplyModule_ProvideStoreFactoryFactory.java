/*
 * Dagger factory for the StoreFactory that QuickReplyStoreFactory uses to build the panel store;
 * it depends only on the module, and each get() builds a new StoreFactory.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.arkivanov.mvikotlin.core.store.StoreFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyModule_ProvideStoreFactoryFactory implements Factory<StoreFactory> {
  private final QuickReplyModule module;

  public QuickReplyModule_ProvideStoreFactoryFactory(QuickReplyModule module) {
    this.module = module;
  }

  @Override
  public StoreFactory get() {
    // No graph lookups: the module method takes no arguments.
    return provideStoreFactory(module);
  }

  public static QuickReplyModule_ProvideStoreFactoryFactory create(QuickReplyModule module) {
    return new QuickReplyModule_ProvideStoreFactoryFactory(module);
  }

  public static StoreFactory provideStoreFactory(QuickReplyModule instance) {
    // Throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideStoreFactory());
  }
}
