/*
 * Creates a SupportChannelRouter from per-call arguments: the fragment manager, overlay holder,
 * container id, authentication flag and support config. It passes them unchanged, in the same
 * order, to SupportChannelRouter_Factory.get. The static create exposes one adapter instance
 * through a Provider.
 */
package ru.gardetra.sbis.communicator_support_channel_list.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.viewprovider.OverlayFragmentHolder;
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig;

@DaggerGenerated
public final class SupportChannelRouterFactory_Impl implements SupportChannelRouterFactory {
  private final SupportChannelRouter_Factory delegateFactory;

  public SupportChannelRouterFactory_Impl(SupportChannelRouter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SupportChannelRouter create(FragmentManager fragmentManager,
      OverlayFragmentHolder fragmentHolder, int containerId, boolean isAuthenticated,
      SupportComponentConfig supportComponentConfig) {
    // Each call yields the router built by the delegate for these exact arguments, so two calls
    // with different container ids get routers bound to different containers.
    return delegateFactory.get(fragmentManager, fragmentHolder, containerId, isAuthenticated, supportComponentConfig);
  }

  public static Provider<SupportChannelRouterFactory> create(
      SupportChannelRouter_Factory delegateFactory) {
    // InstanceFactory returns this single adapter on every get(), so every injection site receives
    // the same forwarder.
    return InstanceFactory.create(new SupportChannelRouterFactory_Impl(delegateFactory));
  }
}
