/*
 * Dagger factory for the UI filter: each get reads the AttachmentId from its provider and wraps it
 * in a new EncryptionParticipantsUiFilter; create is a static shortcut for the constructor.
 */
package ru.gardetra.sbis.attachments.encryption.participants.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.models.id.AttachmentId;

@DaggerGenerated
public final class EncryptionParticipantsUiFilter_Factory implements Factory<EncryptionParticipantsUiFilter> {
  private final Provider<AttachmentId> attachmentIdProvider;

  public EncryptionParticipantsUiFilter_Factory(Provider<AttachmentId> attachmentIdProvider) {
    this.attachmentIdProvider = attachmentIdProvider;
  }

  @Override
  public EncryptionParticipantsUiFilter get() {
    return new EncryptionParticipantsUiFilter(attachmentIdProvider.get());
  }

  public static EncryptionParticipantsUiFilter_Factory create(Provider<AttachmentId> attachmentIdProvider) {
    return new EncryptionParticipantsUiFilter_Factory(attachmentIdProvider);
  }
}
