/*
 * Creates the top-level CRMConversationPresenterContract by combining three presenters, each typed
 * on CRMConversationViewContract: one for messages, one for the message panel and one for the
 * toolbar. get() resolves the three from their Providers and hands them to the module's
 * provideConversationPresenter, then null-checks the result. Because the sub-presenters share the
 * same view contract type parameter, all three and the combined presenter target the same kind of
 * view.
 */
package ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.CRMConversationContract;
import ru.gardetra.sbis.communicator.crm.conversation.crud_ui.message.CRMConversationMessagesPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationMessagePanelPresenterContract;
import ru.gardetra.sbis.communicator.crm.conversation.presentation.presenter.contracts.CRMConversationToolbarPresenterContract;

@ScopeMetadata("ru.gardetra.sbis.communicator.crm.conversation.crud_ui.di.CRMConversationScope")
@QualifierMetadata
@DaggerGenerated
public final class CRMConversationModule_ProvideConversationPresenterFactory implements Factory<CRMConversationContract.CRMConversationPresenterContract> {
  private final CRMConversationModule module;

  /**
   * Messages presenter, passed to the module as the first argument.
   */
  private final Provider<CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract>> messagesPresenterProvider;

  /**
   * Message panel presenter, passed as the second argument.
   */
  private final Provider<CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract>> panelPresenterProvider;

  /**
   * Toolbar presenter, passed as the third argument.
   */
  private final Provider<CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract>> toolbarPresenterProvider;

  public CRMConversationModule_ProvideConversationPresenterFactory(CRMConversationModule module,
      Provider<CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract>> messagesPresenterProvider,
      Provider<CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract>> panelPresenterProvider,
      Provider<CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract>> toolbarPresenterProvider) {
    this.module = module;
    this.messagesPresenterProvider = messagesPresenterProvider;
    this.panelPresenterProvider = panelPresenterProvider;
    this.toolbarPresenterProvider = toolbarPresenterProvider;
  }

  @Override
  public CRMConversationContract.CRMConversationPresenterContract get() {
    // The three Providers are called in the order messages, panel, toolbar on each get(). This
    // factory holds no presenter, so each call may yield a new combined presenter unless whoever
    // holds this factory caches it.
    return provideConversationPresenter(module, messagesPresenterProvider.get(), panelPresenterProvider.get(), toolbarPresenterProvider.get());
  }

  /**
   * Equivalent to the constructor; neither calls any Provider, so constructing the factory
   * resolves no dependencies.
   */
  public static CRMConversationModule_ProvideConversationPresenterFactory create(
      CRMConversationModule module,
      Provider<CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract>> messagesPresenterProvider,
      Provider<CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract>> panelPresenterProvider,
      Provider<CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract>> toolbarPresenterProvider) {
    return new CRMConversationModule_ProvideConversationPresenterFactory(module, messagesPresenterProvider, panelPresenterProvider, toolbarPresenterProvider);
  }

  public static CRMConversationContract.CRMConversationPresenterContract provideConversationPresenter(
      CRMConversationModule instance,
      CRMConversationMessagesPresenterContract<CRMConversationContract.CRMConversationViewContract> messagesPresenter,
      CRMConversationMessagePanelPresenterContract<CRMConversationContract.CRMConversationViewContract> panelPresenter,
      CRMConversationToolbarPresenterContract<CRMConversationContract.CRMConversationViewContract> toolbarPresenter) {
    // A null presenter from the module triggers NullPointerException instead of being handed to
    // consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideConversationPresenter(messagesPresenter, panelPresenter, toolbarPresenter));
  }
}
