/*
 * Factory for the options presenter. get pulls the comment and the mapper from their providers,
 * and the static providePresenter passes them to the module, which applies the mapper and wraps
 * the result in a presenter. No instance is kept, so each get builds a new presenter with a
 * freshly mapped option list.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.functions.Function;

import javax.inject.Provider;

import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOptionsModel;
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.CommentOptionsContentContract;
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentOptionsModule_ProvidePresenterFactory implements Factory<CommentOptionsContentContract.Presenter> {
  // Module whose providePresenter does the construction.
  private final CommentOptionsModule module;

  // Supplies the comment bound through the component builder.
  private final Provider<CommentOptionsTransferModel> commentProvider;

  // Supplies the mapper produced by the module's provideOptionsMapper.
  private final Provider<Function<CommentOptionsTransferModel, CommentOptionsModel>> mapperProvider;

  public CommentOptionsModule_ProvidePresenterFactory(CommentOptionsModule module, Provider<CommentOptionsTransferModel> commentProvider, Provider<Function<CommentOptionsTransferModel, CommentOptionsModel>> mapperProvider) {
    this.module = module;
    this.commentProvider = commentProvider;
    this.mapperProvider = mapperProvider;
  }

  @Override
  public CommentOptionsContentContract.Presenter get() {
    // Both providers are read on every call, and the mapper applied to the comment decides which
    // options the presenter gets.
    return providePresenter(module, commentProvider.get(), mapperProvider.get());
  }

  public static CommentOptionsModule_ProvidePresenterFactory create(CommentOptionsModule module, Provider<CommentOptionsTransferModel> commentProvider, Provider<Function<CommentOptionsTransferModel, CommentOptionsModel>> mapperProvider) {
    return new CommentOptionsModule_ProvidePresenterFactory(module, commentProvider, mapperProvider);
  }

  public static CommentOptionsContentContract.Presenter providePresenter(CommentOptionsModule instance, CommentOptionsTransferModel comment, Function<CommentOptionsTransferModel, CommentOptionsModel> mapper) {
    // A null presenter from the module fails here with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePresenter(comment, mapper));
  }
}
