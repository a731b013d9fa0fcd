/*
 * Builds OnboardingPreferenceManagerDefault objects for Dagger from two providers, one for
 * SharedPreferences and one for LoginFeatureHolder. create stores the providers, and each get call
 * takes a value from both and passes them to newInstance, which calls the constructor directly.
 */
package ru.gardetra.sbis.onboarding.ui.utils;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.onboarding.domain.holder.LoginFeatureHolder;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class OnboardingPreferenceManagerDefault_Factory implements Factory<OnboardingPreferenceManagerDefault> {
  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<LoginFeatureHolder> loginFeatureHolderProvider;

  public OnboardingPreferenceManagerDefault_Factory(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginFeatureHolder> loginFeatureHolderProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginFeatureHolderProvider = loginFeatureHolderProvider;
  }

  @Override
  public OnboardingPreferenceManagerDefault get() {
    // Nothing is cached here: every call asks both providers again and returns a new manager, so
    // any sharing depends on how the providers were built.
    return newInstance(preferencesProvider.get(), loginFeatureHolderProvider.get());
  }

  public static OnboardingPreferenceManagerDefault_Factory create(
      Provider<SharedPreferences> preferencesProvider,
      Provider<LoginFeatureHolder> loginFeatureHolderProvider) {
    return new OnboardingPreferenceManagerDefault_Factory(preferencesProvider, loginFeatureHolderProvider);
  }

  public static OnboardingPreferenceManagerDefault newInstance(SharedPreferences preferences,
      LoginFeatureHolder loginFeatureHolder) {
    // Needs no factory instance when both values are already resolved, and get goes through it
    // too.
    return new OnboardingPreferenceManagerDefault(preferences, loginFeatureHolder);
  }
}
