/*
 * Dagger factory for the list command: on each get it pulls the current repository and mapper from
 * their providers and passes them to the module's listCommand method. The result goes through
 * checkNotNullFromProvides, which throws a NullPointerException if the provides method returned
 * null. create is a static shortcut for the constructor that takes the module instance and both
 * providers.
 */
package ru.gardetra.sbis.attachments.encryption.participants.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.encryption.participants.presentation.EncryptionParticipantVM;
import ru.gardetra.sbis.attachments.generated.RecipientFace;
import ru.gardetra.sbis.attachments.models.id.AttachmentId;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;
import ru.gardetra.sbis.mvp.interactor.crudinterface.ListRepository;
import ru.gardetra.sbis.mvp.interactor.crudinterface.command.ListObservableCommand;

@DaggerGenerated
public final class EncryptionParticipantsDIModule_ListCommandFactory implements Factory<ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId>> {
  private final EncryptionParticipantsDIModule module;

  private final Provider<ListRepository<ArrayList<RecipientFace>, AttachmentId>> repositoryProvider;

  private final Provider<Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>>> mapperProvider;

  /**
   * Holds the module instance because listCommand is an instance method, not a static one.
   */
  public EncryptionParticipantsDIModule_ListCommandFactory(EncryptionParticipantsDIModule module,
      Provider<ListRepository<ArrayList<RecipientFace>, AttachmentId>> repositoryProvider,
      Provider<Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>>> mapperProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public ListObservableCommand<PagedListResult<EncryptionParticipantVM>, AttachmentId> get() {
    // Providers are read on every get, not once in the constructor, so each call receives
    // dependencies as their own scope dictates.
    return Preconditions.checkNotNullFromProvides(module.listCommand(repositoryProvider.get(), mapperProvider.get()));
  }

  public static EncryptionParticipantsDIModule_ListCommandFactory create(EncryptionParticipantsDIModule module,
      Provider<ListRepository<ArrayList<RecipientFace>, AttachmentId>> repositoryProvider,
      Provider<Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>>> mapperProvider) {
    return new EncryptionParticipantsDIModule_ListCommandFactory(module, repositoryProvider, mapperProvider);
  }
}
