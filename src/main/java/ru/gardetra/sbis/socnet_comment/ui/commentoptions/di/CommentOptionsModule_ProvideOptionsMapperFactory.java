/*
 * Factory that yields the options mapper. get reads the themed context from its provider and calls
 * the module's provideOptionsMapper, and the static helper rejects a null result. create and the
 * constructor only store the module and the provider.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import javax.inject.Provider;

import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOptionsModel;
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentOptionsModule_ProvideOptionsMapperFactory implements Factory<Function<CommentOptionsTransferModel, CommentOptionsModel>> {
  // Module instance whose provide method builds the mapper.
  private final CommentOptionsModule module;

  // Read anew on every get call rather than once at construction.
  private final Provider<SbisThemedContext> contextProvider;

  public CommentOptionsModule_ProvideOptionsMapperFactory(CommentOptionsModule module, Provider<SbisThemedContext> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public Function<CommentOptionsTransferModel, CommentOptionsModel> get() {
    // Each call builds a new mapper, because nothing is cached here.
    return provideOptionsMapper(module, contextProvider.get());
  }

  public static CommentOptionsModule_ProvideOptionsMapperFactory create(CommentOptionsModule module, Provider<SbisThemedContext> contextProvider) {
    return new CommentOptionsModule_ProvideOptionsMapperFactory(module, contextProvider);
  }

  public static Function<CommentOptionsTransferModel, CommentOptionsModel> provideOptionsMapper(CommentOptionsModule instance, SbisThemedContext context) {
    // If the module method returns null, checkNotNullFromProvides throws a NullPointerException
    // instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(instance.provideOptionsMapper(context));
  }
}
