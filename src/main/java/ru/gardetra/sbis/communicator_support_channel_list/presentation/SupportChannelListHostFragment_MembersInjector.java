/*
 * Fills the three injected fields of SupportChannelListHostFragment. It pulls one value from each
 * stored Provider and writes it into the matching fragment field through a static setter that
 * assigns the field directly, and callers can also use these setters one at a time. The fields are
 * written from another class in the same package, so the fragment cannot declare them private. The
 * fields match those of the detail fragment's injector, but they are stored and injected in a
 * different order.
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
public final class SupportChannelListHostFragment_MembersInjector implements MembersInjector<SupportChannelListHostFragment> {
  /**
   * Each Provider is queried only inside injectMembers, so nothing is resolved when the injector
   * is built.
   */
  private final Provider<SupportChannelListViewModelFactoryFactory> supportChatListViewModelFactoryFactoryProvider;

  private final Provider<SupportChannelRouterFactory> supportChannelRouterFactoryProvider;

  private final Provider<ScrollHelper> scrollHelperProvider;

  public SupportChannelListHostFragment_MembersInjector(
      Provider<SupportChannelListViewModelFactoryFactory> supportChatListViewModelFactoryFactoryProvider,
      Provider<SupportChannelRouterFactory> supportChannelRouterFactoryProvider,
      Provider<ScrollHelper> scrollHelperProvider) {
    this.supportChatListViewModelFactoryFactoryProvider = supportChatListViewModelFactoryFactoryProvider;
    this.supportChannelRouterFactoryProvider = supportChannelRouterFactoryProvider;
    this.scrollHelperProvider = scrollHelperProvider;
  }

  /**
   * Parameter order matches the constructor: view model factory factory first, then router
   * factory, then scroll helper.
   */
  public static MembersInjector<SupportChannelListHostFragment> create(
      Provider<SupportChannelListViewModelFactoryFactory> supportChatListViewModelFactoryFactoryProvider,
      Provider<SupportChannelRouterFactory> supportChannelRouterFactoryProvider,
      Provider<ScrollHelper> scrollHelperProvider) {
    return new SupportChannelListHostFragment_MembersInjector(supportChatListViewModelFactoryFactoryProvider, supportChannelRouterFactoryProvider, scrollHelperProvider);
  }

  /**
   * The view model factory factory is written first, then the router factory, then the scroll
   * helper. An exception from any get() leaves the fields after it unassigned.
   */
  @Override
  public void injectMembers(SupportChannelListHostFragment instance) {
    injectSupportChatListViewModelFactoryFactory(instance, supportChatListViewModelFactoryFactoryProvider.get());
    injectSupportChannelRouterFactory(instance, supportChannelRouterFactoryProvider.get());
    injectScrollHelper(instance, scrollHelperProvider.get());
  }

  /**
   * The signature string names the field supportChatListViewModelFactoryFactory even though its
   * type is SupportChannelListViewModelFactoryFactory.
   */
  @InjectedFieldSignature("ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment.supportChatListViewModelFactoryFactory")
  public static void injectSupportChatListViewModelFactoryFactory(
      SupportChannelListHostFragment instance,
      SupportChannelListViewModelFactoryFactory supportChatListViewModelFactoryFactory) {
    instance.supportChatListViewModelFactoryFactory = supportChatListViewModelFactoryFactory;
  }

  @InjectedFieldSignature("ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment.supportChannelRouterFactory")
  public static void injectSupportChannelRouterFactory(SupportChannelListHostFragment instance,
      SupportChannelRouterFactory supportChannelRouterFactory) {
    instance.supportChannelRouterFactory = supportChannelRouterFactory;
  }

  /**
   * Like the other setters, this one overwrites whatever the field held before. Calling it after
   * injectMembers replaces the injected scroll helper.
   */
  @InjectedFieldSignature("ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment.scrollHelper")
  public static void injectScrollHelper(SupportChannelListHostFragment instance,
      ScrollHelper scrollHelper) {
    instance.scrollHelper = scrollHelper;
  }
}
