/*
 * Produces the ComponentViewModel for the CRM conversation message list, typed over message
 * collections, CRMConversationMessage items, MessageCollectionFilter and the decorator, path and
 * tuple types. get() pulls four dependencies from their Providers: the view model store owner, the
 * collection wrapper, the CRMMessageMapper and the CRMCoreConversationInfo. It hands them to the
 * module's provideConversationComponentVM, whose result is null-checked. The factory keeps no
 * result of its own, so repeated get() calls repeat the module call; the CRMConversationScope
 * recorded in ScopeMetadata is not enforced inside this class.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import androidx.lifecycle.ViewModelStoreOwner;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.MessageCollectionFilter;
import ru.gardetra.sbis.communicator.base.conversation.crud_presentation.crud.MessageCollectionWrapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.CRMCoreConversationInfo;
import ru.gardetra.sbis.communicator.crm.conversation.data.mapper.CRMMessageMapper;
import ru.gardetra.sbis.communicator.crm.conversation.data.model.CRMConversationMessage;
import ru.gardetra.sbis.communicator.generated.DecoratedOfMessage;
import ru.gardetra.sbis.communicator.generated.HierarchyCollectionOfMessage;
import ru.gardetra.sbis.communicator.generated.PathModelOfMessageMapOfStringString;
import ru.gardetra.sbis.communicator.generated.TupleOfUuidOptionalOfBool;
import ru.gardetra.sbis.crud4.ComponentViewModel;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideConversationComponentVMFactory implements Factory<ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool>> {
  private final CRMConversationModule module;

  /**
   * Supplies the ViewModelStoreOwner that the module receives alongside the other three inputs;
   * the owner is resolved anew on each get().
   */
  private final Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider;

  private final Provider<MessageCollectionWrapper> wrapperProvider;

  private final Provider<CRMMessageMapper> mapperProvider;

  private final Provider<CRMCoreConversationInfo> coreConversationInfoProvider;

  public CRMConversationModule_ProvideConversationComponentVMFactory(CRMConversationModule module,
      Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<MessageCollectionWrapper> wrapperProvider, Provider<CRMMessageMapper> mapperProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider) {
    this.module = module;
    this.viewModelStoreOwnerProvider = viewModelStoreOwnerProvider;
    this.wrapperProvider = wrapperProvider;
    this.mapperProvider = mapperProvider;
    this.coreConversationInfoProvider = coreConversationInfoProvider;
  }

  @Override
  public ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool> get(
      ) {
    // Providers are queried left to right in argument order, so the owner is obtained first and
    // the conversation info last. A failure in an earlier Provider stops the later ones from being
    // called.
    return provideConversationComponentVM(module, viewModelStoreOwnerProvider.get(), wrapperProvider.get(), mapperProvider.get(), coreConversationInfoProvider.get());
  }

  public static CRMConversationModule_ProvideConversationComponentVMFactory create(
      CRMConversationModule module, Provider<ViewModelStoreOwner> viewModelStoreOwnerProvider,
      Provider<MessageCollectionWrapper> wrapperProvider, Provider<CRMMessageMapper> mapperProvider,
      Provider<CRMCoreConversationInfo> coreConversationInfoProvider) {
    return new CRMConversationModule_ProvideConversationComponentVMFactory(module, viewModelStoreOwnerProvider, wrapperProvider, mapperProvider, coreConversationInfoProvider);
  }

  /**
   * Static entry point that skips the Providers. Callers pass values they have already resolved,
   * so no factory object is needed.
   */
  public static ComponentViewModel<HierarchyCollectionOfMessage, CRMConversationMessage, MessageCollectionFilter, DecoratedOfMessage, PathModelOfMessageMapOfStringString, TupleOfUuidOptionalOfBool> provideConversationComponentVM(
      CRMConversationModule instance, ViewModelStoreOwner viewModelStoreOwner,
      MessageCollectionWrapper wrapper, CRMMessageMapper mapper, CRMCoreConversationInfo coreConversationInfo) {
    // Rejects a null view model from the module with NullPointerException, keeping the non-null
    // return that consumers rely on.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationComponentVM(viewModelStoreOwner, wrapper, mapper, coreConversationInfo));
  }
}
