/*
 * Builds a ShareDiskHostRouter from a container id supplied by an Integer provider; get() reads
 * the provider once per call and passes the value to newInstance().
 */
package ru.gardetra.sbis.disk.diskmain.share.view.host.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareDiskHostRouter_Factory implements Factory<ShareDiskHostRouter> {
  private final Provider<Integer> containerIdProvider;

  public ShareDiskHostRouter_Factory(Provider<Integer> containerIdProvider) {
    this.containerIdProvider = containerIdProvider;
  }

  @Override
  public ShareDiskHostRouter get() {
    // The Integer is unboxed to int for newInstance(), so a null from the provider throws
    // NullPointerException here.
    return newInstance(containerIdProvider.get());
  }

  public static ShareDiskHostRouter_Factory create(Provider<Integer> containerIdProvider) {
    return new ShareDiskHostRouter_Factory(containerIdProvider);
  }

  public static ShareDiskHostRouter newInstance(int containerId) {
    return new ShareDiskHostRouter(containerId);
  }
}
