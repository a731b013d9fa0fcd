/*
 * Supplies the CRM conversation data dispatcher by calling the module's no-argument provide
 * method. It needs no other dependency, so get() simply forwards the stored module to the static
 * provide method, which rejects a null result. No instance is cached here, so each call asks the
 * module again.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.dispatcher.CRMConversationDataDispatcher;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CRMConversationModule_ProvideCRMConversationDataDispatcherFactory implements Factory<CRMConversationDataDispatcher> {
  private final CRMConversationModule module;

  public CRMConversationModule_ProvideCRMConversationDataDispatcherFactory(
      CRMConversationModule module) {
    this.module = module;
  }

  @Override
  public CRMConversationDataDispatcher get() {
    return provideCRMConversationDataDispatcher(module);
  }

  public static CRMConversationModule_ProvideCRMConversationDataDispatcherFactory create(
      CRMConversationModule module) {
    return new CRMConversationModule_ProvideCRMConversationDataDispatcherFactory(module);
  }

  public static CRMConversationDataDispatcher provideCRMConversationDataDispatcher(
      CRMConversationModule instance) {
    // A null return from the module raises a NullPointerException here instead of a null
    // dispatcher being handed to the code that requested it.
    return Preconditions.checkNotNullFromProvides(instance.provideCRMConversationDataDispatcher());
  }
}
