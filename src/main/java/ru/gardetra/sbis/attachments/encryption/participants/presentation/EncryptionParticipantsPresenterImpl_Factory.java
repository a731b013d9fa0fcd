/*
 * Dagger factory for the presenter implementation. It holds providers for the subscription
 * manager, network utility, UI filter and list command, and on each get pulls one value from each
 * and constructs a new EncryptionParticipantsPresenterImpl. The arguments are passed in the order
 * the presenter declares them, so the four providers must stay aligned with that parameter list.
 * create is a static shortcut that forwards the same four providers to the constructor.
 */
package ru.gardetra.sbis.attachments.encryption.participants.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.models.id.AttachmentId;
import ru.gardetra.sbis.common.util.NetworkUtils;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand;
import ru.gardetra.sbis.mvp.interactor.crudinterface.subscribing.SubscriptionManager;

@DaggerGenerated
public final class EncryptionParticipantsPresenterImpl_Factory implements Factory<EncryptionParticipantsPresenterImpl> {
  private final Provider<SubscriptionManager> subscriptionManagerProvider;
  private final Provider<NetworkUtils> networkUtilsProvider;
  private final Provider<EncryptionParticipantsUiFilter> uiFilterProvider;
  private final Provider<ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId>> listCommandProvider;

  public EncryptionParticipantsPresenterImpl_Factory(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<EncryptionParticipantsUiFilter> uiFilterProvider,
      Provider<ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId>> listCommandProvider) {
    this.subscriptionManagerProvider = subscriptionManagerProvider;
    this.networkUtilsProvider = networkUtilsProvider;
    this.uiFilterProvider = uiFilterProvider;
    this.listCommandProvider = listCommandProvider;
  }

  @Override
  public EncryptionParticipantsPresenterImpl get() {
    return new EncryptionParticipantsPresenterImpl(subscriptionManagerProvider.get(), networkUtilsProvider.get(),
        uiFilterProvider.get(), listCommandProvider.get());
  }

  public static EncryptionParticipantsPresenterImpl_Factory create(Provider<SubscriptionManager> subscriptionManagerProvider,
      Provider<NetworkUtils> networkUtilsProvider, Provider<EncryptionParticipantsUiFilter> uiFilterProvider,
      Provider<ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId>> listCommandProvider) {
    return new EncryptionParticipantsPresenterImpl_Factory(subscriptionManagerProvider, networkUtilsProvider,
        uiFilterProvider, listCommandProvider);
  }
}
