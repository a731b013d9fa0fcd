/*
 * Builds the comment-options presenter and the mapper it depends on. Callers get a Builder from
 * builder(), pass it a themed context and a transfer model, and call build(), which checks that
 * both were given and creates a component. The component wraps each input in a provider, derives
 * the mapper from the theme context, and derives the presenter from the transfer model plus that
 * mapper. The mapper and the presenter are each created at most once per component, so
 * getPresenter() returns the same instance on every call.
 */
package ru.gardetra.sbis.socnet_comment.ui.commentoptions.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import io.reactivex.functions.Function;

import javax.inject.Provider;

import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;
import ru.gardetra.sbis.socnet_comment.data.mapper.CommentOptionsModel;
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.CommentOptionsContentContract;
import ru.gardetra.sbis.socnet_comment.ui.commentoptions.model.CommentOptionsTransferModel;

/** @see CommentOptionsComponent */
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class DaggerCommentOptionsComponent {
    private DaggerCommentOptionsComponent() {
    }

    // Each call returns a new, empty Builder, so components built from separate builders share no
    // mapper or presenter.
    public static CommentOptionsComponent.Builder builder() {
        return new Builder();
    }

    /** @see CommentOptionsComponent.Builder */
    public static final class Builder implements CommentOptionsComponent.Builder {
        /**
         * Stays null until its setter runs; build() rejects a builder that still has a null here.
         */
        private CommentOptionsTransferModel commentOptionsTransferModel;

        private SbisThemedContext themeContext;

        private Builder() {
        }

        @Override
        public Builder commentOptionsTransferModel(
                CommentOptionsTransferModel commentOptionsTransferModel) {
            // A null argument fails here with a NullPointerException instead of being stored and
            // surfacing later.
            this.commentOptionsTransferModel = Preconditions.checkNotNull(commentOptionsTransferModel);
            return this;
        }

        @Override
        public Builder themeContext(SbisThemedContext themeContext) {
            this.themeContext = Preconditions.checkNotNull(themeContext);
            return this;
        }

        @Override
        public CommentOptionsComponent build() {
            // The theme context is checked first, so if neither setter was called, the
            // IllegalStateException names SbisThemedContext.
            Preconditions.checkBuilderRequirement(themeContext, SbisThemedContext.class);
            Preconditions.checkBuilderRequirement(commentOptionsTransferModel, CommentOptionsTransferModel.class);
            // Each build() passes a fresh module, so calling build() twice on one builder gives
            // two components with separate presenters.
            return new CommentOptionsComponentImpl(
                    new CommentOptionsModule(),
                    themeContext,
                    commentOptionsTransferModel);
        }
    }

    /** @see CommentOptionsComponent */
    public static final class CommentOptionsComponentImpl implements CommentOptionsComponent {
        private final CommentOptionsComponentImpl commentOptionsComponentImpl = this;

        private Provider<SbisThemedContext> themeContextProvider;

        private Provider<Function<CommentOptionsTransferModel, CommentOptionsModel>> provideOptionsMapperProvider;

        private Provider<CommentOptionsTransferModel> commentOptionsTransferModelProvider;

        private Provider<CommentOptionsContentContract.Presenter> providePresenterProvider;

        private CommentOptionsComponentImpl(
                CommentOptionsModule commentOptionsModuleParam,
                SbisThemedContext themeContextParam,
                CommentOptionsTransferModel commentOptionsTransferModelParam) {
            initialize(
                    commentOptionsModuleParam,
                    themeContextParam,
                    commentOptionsTransferModelParam);
        }

        private void initialize(
                CommentOptionsModule commentOptionsModuleParam,
                SbisThemedContext themeContextParam,
                CommentOptionsTransferModel commentOptionsTransferModelParam) {
            themeContextProvider = InstanceFactory.create(themeContextParam);
            // DoubleCheck caches the first result, so the mapper is created on the first get() and
            // then reused.
            provideOptionsMapperProvider = DoubleCheck.provider(CommentOptionsModule_ProvideOptionsMapperFactory.create(
                    commentOptionsModuleParam,
                    themeContextProvider));
            commentOptionsTransferModelProvider = InstanceFactory.create(commentOptionsTransferModelParam);
            // This must come after the mapper provider is assigned, or the presenter factory would
            // receive a null provider.
            providePresenterProvider = DoubleCheck.provider(CommentOptionsModule_ProvidePresenterFactory.create(
                    commentOptionsModuleParam,
                    commentOptionsTransferModelProvider,
                    provideOptionsMapperProvider));
        }

        @Override
        public CommentOptionsContentContract.Presenter getPresenter() {
            // The first call creates the presenter from the transfer model and the cached mapper,
            // and later calls return that same object.
            return providePresenterProvider.get();
        }
    }
}
