/*
 * Implements NewsCardComponent. The builder collects the card's arguments, and build checks the
 * required ones and passes the builder itself to the component. The component reads the builder's
 * fields when it first creates the presenter. Router and presenter both come from a NewsCardModule
 * made around the singleton component, and a fresh router is made in the same step as the
 * presenter.
 */
package ru.gardetra.sbis.news.di.newscard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import java.util.UUID;

import ru.gardetra.sbis.message_panel.model.ShareContent;
import ru.gardetra.sbis.news.di.NewsSingletonComponent;
import ru.gardetra.sbis.news.ui.newscard.NewsCardContract;
import ru.gardetra.sbis.news.ui.newscard.NewsCardTransferModel;
import ru.gardetra.sbis.plugin_struct.utils.SbisThemedContext;

/**
 * Instances are obtained only through builder(). The presenter is made once, on the first
 * getPresenter(), and lasts for the life of the component.
 */
@DaggerGenerated
public final class DaggerNewsCardComponent {
  private DaggerNewsCardComponent() {
  }

  public static NewsCardComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Setters for non-null bindings throw NullPointerException on null at once through checkNotNull;
   * setters for nullable ones store whatever they get, null included.
   */
  private static final class Builder implements NewsCardComponent.Builder {
    private NewsSingletonComponent newsSingletonComponent;

    private String newsUuid;

    /**
     * Flags are boxed so that null means never set, which build can tell apart from false.
     */
    private Boolean isRepost;

    private NewsCardTransferModel transferModel;

    private UUID targetMessageUuid;

    private UUID targetThemeUuid;

    private Boolean pendingReply;

    private SbisThemedContext themeContext;

    private ShareContent shareContent;

    private Boolean isTablet;

    @Override
    public Builder newsSingletonComponent(NewsSingletonComponent component) {
      this.newsSingletonComponent = Preconditions.checkNotNull(component);
      return this;
    }

    @Override
    public Builder newsUuid(String newsUuid) {
      this.newsUuid = Preconditions.checkNotNull(newsUuid);
      return this;
    }

    @Override
    public Builder isRepost(boolean isRepost) {
      this.isRepost = isRepost;
      return this;
    }

    @Override
    public Builder transferModel(NewsCardTransferModel transferModel) {
      this.transferModel = transferModel;
      return this;
    }

    @Override
    public Builder targetMessageUuid(UUID uuid) {
      this.targetMessageUuid = uuid;
      return this;
    }

    @Override
    public Builder targetThemeUuid(UUID uuid) {
      this.targetThemeUuid = uuid;
      return this;
    }

    @Override
    public Builder pendingReply(boolean pendingReply) {
      this.pendingReply = pendingReply;
      return this;
    }

    @Override
    public Builder themeContext(SbisThemedContext context) {
      this.themeContext = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder shareContent(ShareContent shareContent) {
      this.shareContent = shareContent;
      return this;
    }

    @Override
    public Builder isTablet(boolean isTablet) {
      this.isTablet = isTablet;
      return this;
    }

    @Override
    public NewsCardComponent build() {
      // Each unset required value makes build throw IllegalStateException; transferModel,
      // targetMessageUuid, targetThemeUuid and shareContent may stay null.
      Preconditions.checkBuilderRequirement(newsSingletonComponent, NewsSingletonComponent.class);
      Preconditions.checkBuilderRequirement(newsUuid, String.class);
      Preconditions.checkBuilderRequirement(isRepost, Boolean.class);
      Preconditions.checkBuilderRequirement(pendingReply, Boolean.class);
      Preconditions.checkBuilderRequirement(themeContext, SbisThemedContext.class);
      Preconditions.checkBuilderRequirement(isTablet, Boolean.class);
      // The builder is kept by reference, so setters called on it after build change what the
      // first getPresenter reads.
      return new NewsCardComponentImpl(new NewsCardModule(newsSingletonComponent), this);
    }
  }

  private static final class NewsCardComponentImpl implements NewsCardComponent {
    private final NewsCardModule module;

    private final DaggerNewsCardComponent.Builder builder;

    private NewsCardContract.Presenter presenter;

    private NewsCardComponentImpl(NewsCardModule module, DaggerNewsCardComponent.Builder builder) {
      this.module = module;
      this.builder = builder;
    }

    @Override
    public NewsCardContract.Presenter getPresenter() {
      // pendingReply and isTablet are unboxed here, which works because build rejected them when
      // unset; checkNotNullFromProvides throws if the module returned null.
      if (presenter == null) {
        presenter = Preconditions.checkNotNullFromProvides(module.providePresenter(builder.newsUuid,
            builder.targetMessageUuid, builder.targetThemeUuid, builder.pendingReply,
            builder.themeContext, builder.shareContent, module.provideRouter(builder.isTablet)));
      }
      // Later calls return the same presenter whatever the builder holds by then.
      return presenter;
    }
  }
}
