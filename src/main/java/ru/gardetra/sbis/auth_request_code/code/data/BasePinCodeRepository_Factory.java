/*
 * Dagger factory for BasePinCodeRepository. It stores providers for the request delegate, the
 * code-send preferences and Android resources. Each get pulls one value from each and builds a new
 * repository through newInstance, so calls share no repository. The static create and newInstance
 * methods let generated components build the factory or the repository directly.
 */
package ru.gardetra.sbis.auth_request_code.code.data;

import android.content.res.Resources;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;
import ru.gardetra.sbis.auth_request_code.code.RequestDelegate;
import ru.gardetra.sbis.login.common.data.storage.PinCodePrefs;

/**
 * Empty scope and qualifier metadata mark the repository as unscoped and its dependencies as
 * unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BasePinCodeRepository_Factory implements Factory<BasePinCodeRepository> {
  private final Provider<RequestDelegate> requestDelegateProvider;

  private final Provider<PinCodePrefs> pinCodePrefsProvider;

  private final Provider<Resources> resourcesProvider;

  public BasePinCodeRepository_Factory(Provider<RequestDelegate> requestDelegateProvider, Provider<PinCodePrefs> pinCodePrefsProvider, Provider<Resources> resourcesProvider) {
    this.requestDelegateProvider = requestDelegateProvider;
    this.pinCodePrefsProvider = pinCodePrefsProvider;
    this.resourcesProvider = resourcesProvider;
  }

  @Override
  public BasePinCodeRepository get() {
    // Both get and direct component calls build the repository through newInstance.
    return newInstance(requestDelegateProvider.get(), pinCodePrefsProvider.get(), resourcesProvider.get());
  }

  public static BasePinCodeRepository_Factory create(Provider<RequestDelegate> requestDelegateProvider, Provider<PinCodePrefs> pinCodePrefsProvider, Provider<Resources> resourcesProvider) {
    return new BasePinCodeRepository_Factory(requestDelegateProvider, pinCodePrefsProvider, resourcesProvider);
  }

  public static BasePinCodeRepository newInstance(RequestDelegate requestDelegate, PinCodePrefs pinCodePrefs, Resources resources) {
    return new BasePinCodeRepository(requestDelegate, pinCodePrefs, resources);
  }
}
