/*
 * Supplies DiskNotificationController instances. get takes an Application from applicationProvider
 * and builds a controller around it. create wraps a provider into a factory, and newInstance
 * builds a controller from an Application directly.
 */
package ru.gardetra.sbis.disk.diskmain.push;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import android.app.Application;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DiskNotificationController_Factory implements Factory<DiskNotificationController> {
  private final Provider<Application> applicationProvider;

  public DiskNotificationController_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DiskNotificationController get() {
    // Nothing is cached here, so each get returns a new controller.
    return newInstance(applicationProvider.get());
  }

  public static DiskNotificationController_Factory create(Provider<Application> applicationProvider) {
    return new DiskNotificationController_Factory(applicationProvider);
  }

  public static DiskNotificationController newInstance(Application application) {
    return new DiskNotificationController(application);
  }
}
