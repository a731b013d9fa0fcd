/*
 * Sets the controller field of a ShareDiskHostFragment from a Provider: injectMembers() fetches a
 * controller and passes it to the static injectController(), which writes the field directly.
 */
package ru.gardetra.sbis.disk.diskmain.share.view.host.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareDiskHostFragment_MembersInjector implements MembersInjector<ShareDiskHostFragment> {
  private final Provider<ShareDiskHostController> controllerProvider;

  public ShareDiskHostFragment_MembersInjector(Provider<ShareDiskHostController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<ShareDiskHostFragment> create(
      Provider<ShareDiskHostController> controllerProvider) {
    return new ShareDiskHostFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(ShareDiskHostFragment instance) {
    // The provider is read on every call, so injecting the same fragment twice replaces its
    // controller with whatever the provider returns the second time.
    injectController(instance, controllerProvider.get());
  }

  @InjectedFieldSignature("ru.gardetra.sbis.disk.diskmain.share.view.host.ui.ShareDiskHostFragment.controller")
  public static void injectController(ShareDiskHostFragment instance,
      ShareDiskHostController controller) {
    // Plain field write with no null check; the field must be reachable from this package for this
    // line to compile.
    instance.controller = controller;
  }
}
