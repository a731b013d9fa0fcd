/*
 * Builds SupportChannelRouter instances by combining five values passed per call with a
 * SupportConsultationListFragmentFactory taken from an injected Provider. The instance method get
 * and the static create both end in newInstance, which calls the router constructor.
 */
package ru.gardetra.sbis.communicator_support_channel_list.presentation;

import androidx.fragment.app.FragmentManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.android_ext_decl.viewprovider.OverlayFragmentHolder;
import ru.gardetra.sbis.communicator_support_channel_list.feature.SupportComponentConfig;
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportChannelRouter_Factory {
  /**
   * Queried on every get call, so each router receives whatever instance the provider yields at
   * that moment.
   */
  private final Provider<SupportConsultationListFragmentFactory> consultationListFragmentFactoryProvider;

  public SupportChannelRouter_Factory(
      Provider<SupportConsultationListFragmentFactory> consultationListFragmentFactoryProvider) {
    this.consultationListFragmentFactoryProvider = consultationListFragmentFactoryProvider;
  }

  public SupportChannelRouter get(FragmentManager fragmentManager,
      OverlayFragmentHolder fragmentHolder, int containerId, boolean isAuthenticated,
      SupportComponentConfig supportComponentConfig) {
    // The provider is consulted here rather than in the constructor, so building this factory does
    // not yet obtain a fragment factory.
    return newInstance(fragmentManager, fragmentHolder, containerId, isAuthenticated, supportComponentConfig, consultationListFragmentFactoryProvider.get());
  }

  public static SupportChannelRouter_Factory create(
      Provider<SupportConsultationListFragmentFactory> consultationListFragmentFactoryProvider) {
    return new SupportChannelRouter_Factory(consultationListFragmentFactoryProvider);
  }

  /**
   * Arguments follow the constructor's parameter order; the fragment factory comes last because it
   * is the only non-assisted parameter.
   */
  public static SupportChannelRouter newInstance(FragmentManager fragmentManager,
      OverlayFragmentHolder fragmentHolder, int containerId, boolean isAuthenticated,
      SupportComponentConfig supportComponentConfig,
      SupportConsultationListFragmentFactory consultationListFragmentFactory) {
    return new SupportChannelRouter(fragmentManager, fragmentHolder, containerId, isAuthenticated, supportComponentConfig, consultationListFragmentFactory);
  }
}
