/*
 * Supplies a DependencyProvider<ConsultationService> to the dependency graph by handing the work
 * to the module method of the same name. Callers either build an instance with create() and call
 * get(), or call the static provide method directly with a module. Both paths end in the module
 * call followed by a null check.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.common.data.DependencyProvider;
import ru.gardetra.sbis.consultations.generated.ConsultationService;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideConsultationService$communicator_crm_conversation_releaseFactory implements Factory<DependencyProvider<ConsultationService>> {
  /**
   * Module that holds the actual provide logic; every get() reuses this one instance.
   */
  private final CRMConversationModule module;

  public CRMConversationModule_ProvideConsultationService$communicator_crm_conversation_releaseFactory(
      CRMConversationModule module) {
    this.module = module;
  }

  @Override
  public DependencyProvider<ConsultationService> get() {
    return provideConsultationService$communicator_crm_conversation_release(module);
  }

  public static CRMConversationModule_ProvideConsultationService$communicator_crm_conversation_releaseFactory create(
      CRMConversationModule module) {
    return new CRMConversationModule_ProvideConsultationService$communicator_crm_conversation_releaseFactory(module);
  }

  public static DependencyProvider<ConsultationService> provideConsultationService$communicator_crm_conversation_release(
      CRMConversationModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // provider never reaches consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideConsultationService$communicator_crm_conversation_release());
  }
}
