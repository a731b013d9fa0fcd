/*
 * Builds the object graph of the social sign-in module. The builder takes a Context and creates a
 * component, and the component lazily makes one SocialFeatureImpl that it keeps. That feature is
 * given a provider which builds a new SocialAuthManagerImpl on each call, wiring the five
 * authorizers and the prefs. Three of them get the context; the Esia and Apple authorizers take
 * none.
 */
package ru.gardetra.sbis.auth_social.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.gardetra.sbis.auth_social.SocialFeatureImpl;
import ru.gardetra.sbis.auth_social.socialauth.data.SocialAuthPrefs;
import ru.gardetra.sbis.auth_social.socialauth.utils.SocialAuthManagerImpl;
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.AppleAuthorizer;
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.EsiaAuthorizer;
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.GoogleAuthorizer;
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.VKAuthorizer;
import ru.gardetra.sbis.auth_social.socialauth.utils.authorizer.YandexAuthorizer;
import ru.gardetra.sbis.verification_decl.auth.auth_social.SocialFeature;

/**
 * Graph of the social sign-in module: one feature per component; every manager it hands out gets
 * new authorizers and prefs.
 */
@DaggerGenerated
public final class DaggerSocialSingletonComponent {
  /**
   * The constructor is private, so builder() is the only way in.
   */
  private DaggerSocialSingletonComponent() {
  }

  public static SocialSingletonComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements SocialSingletonComponent.Builder {
    private Context context;

    @Override
    public Builder context(Context context) {
      // A null context is rejected here, when it is passed in, and not later at build time.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public SocialSingletonComponent build() {
      // build throws if context was never called, so every component has its Context.
      Preconditions.checkBuilderRequirement(context, Context.class);
      return new SocialSingletonComponentImpl(context);
    }
  }

  private static final class SocialSingletonComponentImpl implements SocialSingletonComponent {
    private final Context context;

    private final Provider<SocialFeatureImpl> socialFeatureImplProvider;

    private SocialSingletonComponentImpl(Context contextParam) {
      this.context = contextParam;
      // DoubleCheck caches the first SocialFeatureImpl it creates, so getFeature returns the same
      // feature on each call to one component. The method reference acts as the manager provider.
      this.socialFeatureImplProvider = DoubleCheck.provider(() -> new SocialFeatureImpl(this::socialAuthManagerImpl));
    }

    private SocialAuthManagerImpl socialAuthManagerImpl() {
      // A new manager and new dependencies are created on each call; nothing here is cached.
      return new SocialAuthManagerImpl(new VKAuthorizer(context), new GoogleAuthorizer(context),
          new YandexAuthorizer(context), new EsiaAuthorizer(), new AppleAuthorizer(),
          new SocialAuthPrefs(context));
    }

    @Override
    public SocialFeature getFeature() {
      return socialFeatureImplProvider.get();
    }
  }
}
