/*
 * Dagger factory for EncryptionParticipantsRepository: it holds a provider of the read-attachment
 * use case and asks it for an instance on every get, so each get call constructs a new repository.
 */
package ru.gardetra.sbis.attachments.encryption.participants.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.base.data.interactor.ReadAttachmentUseCase;

@DaggerGenerated
public final class EncryptionParticipantsRepository_Factory implements Factory<EncryptionParticipantsRepository> {
  private final Provider<ReadAttachmentUseCase> readAttachmentUseCaseProvider;

  public EncryptionParticipantsRepository_Factory(Provider<ReadAttachmentUseCase> readAttachmentUseCaseProvider) {
    this.readAttachmentUseCaseProvider = readAttachmentUseCaseProvider;
  }

  @Override
  public EncryptionParticipantsRepository get() {
    return new EncryptionParticipantsRepository(readAttachmentUseCaseProvider.get());
  }

  /**
   * Static entry point that wraps the given provider, the same as calling the constructor.
   */
  public static EncryptionParticipantsRepository_Factory create(Provider<ReadAttachmentUseCase> readAttachmentUseCaseProvider) {
    return new EncryptionParticipantsRepository_Factory(readAttachmentUseCaseProvider);
  }
}
