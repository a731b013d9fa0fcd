/*
 * Fills the three injected fields of SupportChannelListDetailFragment. injectMembers asks each
 * stored Provider for a value and passes it to a static setter that assigns the fragment field
 * directly. The static setters can also be called on their own to set a single field. Because a
 * class in the same package writes the fragment's fields, those fields cannot be private.
 */
package ru.gardetra.sbis.communicator_support_channel_list.presentation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import ru.gardetra.sbis.common.util.scroll.ScrollHelper;
import ru.gardetra.sbis.communicator_support_channel_list.viewmodel.SupportChannelListViewModelFactoryFactory;

@DaggerGenerated
@QualifierMetadata
public final class SupportChannelListDetailFragment_MembersInjector implements MembersInjector<SupportChannelListDetailFragment> {
  /**
   * Providers are stored rather than values, so the values are fetched only when injectMembers
   * runs; whether each call yields a new object depends on the Provider bound here.
   */
  private final Provider<SupportChannelRouterFactory> supportChannelRouterFactoryProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  private final Provider<SupportChannelListViewModelFactoryFactory> supportChatListViewModelFactoryFactoryProvider;

  public SupportChannelListDetailFragment_MembersInjector(
      Provider<SupportChannelRouterFactory> supportChannelRouterFactoryProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<SupportChannelListViewModelFactoryFactory> supportChatListViewModelFactoryFactoryProvider) {
    this.supportChannelRouterFactoryProvider = supportChannelRouterFactoryProvider;
    this.scrollHelperProvider = scrollHelperProvider;
    this.supportChatListViewModelFactoryFactoryProvider = supportChatListViewModelFactoryFactoryProvider;
  }

  /**
   * Takes the providers in the same positional order as the constructor, and each call builds a
   * separate injector.
   */
  public static MembersInjector<SupportChannelListDetailFragment> create(
      Provider<SupportChannelRouterFactory> supportChannelRouterFactoryProvider,
      Provider<ScrollHelper> scrollHelperProvider,
      Provider<SupportChannelListViewModelFactoryFactory> supportChatListViewModelFactoryFactoryProvider) {
    return new SupportChannelListDetailFragment_MembersInjector(supportChannelRouterFactoryProvider, scrollHelperProvider, supportChatListViewModelFactoryFactoryProvider);
  }

  /**
   * Writes go in a fixed order: router factory, then scroll helper, then the view model factory
   * factory. If a provider's get() throws, the later fields stay unset.
   */
  @Override
  public void injectMembers(SupportChannelListDetailFragment instance) {
    injectSupportChannelRouterFactory(instance, supportChannelRouterFactoryProvider.get());
    injectScrollHelper(instance, scrollHelperProvider.get());
    injectSupportChatListViewModelFactoryFactory(instance, supportChatListViewModelFactoryFactoryProvider.get());
  }

  /**
   * The annotation string gives the fully qualified name of the field this setter assigns.
   */
  @InjectedFieldSignature("ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListDetailFragment.supportChannelRouterFactory")
  public static void injectSupportChannelRouterFactory(SupportChannelListDetailFragment instance,
      SupportChannelRouterFactory supportChannelRouterFactory) {
    instance.supportChannelRouterFactory = supportChannelRouterFactory;
  }

  @InjectedFieldSignature("ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListDetailFragment.scrollHelper")
  public static void injectScrollHelper(SupportChannelListDetailFragment instance,
      ScrollHelper scrollHelper) {
    instance.scrollHelper = scrollHelper;
  }

  /**
   * Field, parameter and provider all use the name supportChatListViewModelFactoryFactory, while
   * the type is SupportChannelListViewModelFactoryFactory. The signature string uses the field
   * name as it stands.
   */
  @InjectedFieldSignature("ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListDetailFragment.supportChatListViewModelFactoryFactory")
  public static void injectSupportChatListViewModelFactoryFactory(
      SupportChannelListDetailFragment instance,
      SupportChannelListViewModelFactoryFactory supportChatListViewModelFactoryFactory) {
    instance.supportChatListViewModelFactoryFactory = supportChatListViewModelFactoryFactory;
  }
}
