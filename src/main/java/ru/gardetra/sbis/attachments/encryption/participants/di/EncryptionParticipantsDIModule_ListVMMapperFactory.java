/*
 * Dagger factory for the recipient-to-row mapper: each get takes a Context from its provider,
 * calls the module's listVMMapper with it and rejects a null result through
 * checkNotNullFromProvides, which throws NullPointerException. create builds the factory from the
 * module instance and the context provider.
 */
package ru.gardetra.sbis.attachments.encryption.participants.di;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import javax.inject.Provider;
import ru.gardetra.sbis.attachments.encryption.participants.presentation.EncryptionParticipantVM;
import ru.gardetra.sbis.attachments.generated.RecipientFace;
import ru.gardetra.sbis.mvp.data.model.PagedListResult;

@DaggerGenerated
public final class EncryptionParticipantsDIModule_ListVMMapperFactory implements Factory<Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>>> {
  private final EncryptionParticipantsDIModule module;

  private final Provider<Context> contextProvider;

  public EncryptionParticipantsDIModule_ListVMMapperFactory(EncryptionParticipantsDIModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Function<ArrayList<RecipientFace>, PagedListResult<EncryptionParticipantVM>> get() {
    // A new Function instance comes back on each get, since listVMMapper builds its lambda on
    // every call.
    return Preconditions.checkNotNullFromProvides(module.listVMMapper(contextProvider.get()));
  }

  public static EncryptionParticipantsDIModule_ListVMMapperFactory create(EncryptionParticipantsDIModule module,
      Provider<Context> contextProvider) {
    return new EncryptionParticipantsDIModule_ListVMMapperFactory(module, contextProvider);
  }
}
