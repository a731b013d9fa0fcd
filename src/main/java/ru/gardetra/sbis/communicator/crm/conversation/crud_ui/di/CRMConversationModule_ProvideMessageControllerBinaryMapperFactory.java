/*
 * Supplies a MessageControllerBinaryMapper by calling
 * CRMConversationModule.provideMessageControllerBinaryMapper with no other inputs. Its only state
 * is the module reference captured at construction. create() and the constructor build the same
 * factory.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.communicator.common.conversation.crud.MessageControllerBinaryMapper;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideMessageControllerBinaryMapperFactory implements Factory<MessageControllerBinaryMapper> {
  private final CRMConversationModule module;

  public CRMConversationModule_ProvideMessageControllerBinaryMapperFactory(
      CRMConversationModule module) {
    // The module is stored without a check, so a null module would only surface when get() calls
    // through it.
    this.module = module;
  }

  @Override
  public MessageControllerBinaryMapper get() {
    return provideMessageControllerBinaryMapper(module);
  }

  public static CRMConversationModule_ProvideMessageControllerBinaryMapperFactory create(
      CRMConversationModule module) {
    return new CRMConversationModule_ProvideMessageControllerBinaryMapperFactory(module);
  }

  public static MessageControllerBinaryMapper provideMessageControllerBinaryMapper(
      CRMConversationModule module) {
    // A null result from the module becomes an exception at this point, so callers of get() can
    // rely on a non-null mapper.
    return Preconditions.checkNotNullFromProvides(module.provideMessageControllerBinaryMapper());
  }
}
