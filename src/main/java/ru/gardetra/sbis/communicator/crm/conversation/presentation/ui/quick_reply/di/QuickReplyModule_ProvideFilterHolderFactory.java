/*
 * Dagger factory that builds a QuickReplyFilterHolder by calling the module's provideFilterHolder
 * with params taken from the graph; each get() produces a new holder.
 */
package ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.ui.quick_reply.data.QuickReplyFilterHolder;
import ru.gardetra.sbis.communicator.declaration.crm.model.QuickReplyParams;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuickReplyModule_ProvideFilterHolderFactory implements Factory<QuickReplyFilterHolder> {
  private final QuickReplyModule module;

  private final Provider<QuickReplyParams> paramsProvider;

  // Keeps the module and a provider of params; nothing is resolved until get().
  public QuickReplyModule_ProvideFilterHolderFactory(QuickReplyModule module, Provider<QuickReplyParams> paramsProvider) {
    this.module = module;
    this.paramsProvider = paramsProvider;
  }

  @Override
  public QuickReplyFilterHolder get() {
    // Params are read from their provider on every call.
    return provideFilterHolder(module, paramsProvider.get());
  }

  // Static creation path that takes the same arguments as the constructor.
  public static QuickReplyModule_ProvideFilterHolderFactory create(QuickReplyModule module, Provider<QuickReplyParams> paramsProvider) {
    return new QuickReplyModule_ProvideFilterHolderFactory(module, paramsProvider);
  }

  public static QuickReplyFilterHolder provideFilterHolder(QuickReplyModule instance, QuickReplyParams params) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideFilterHolder(params));
  }
}
