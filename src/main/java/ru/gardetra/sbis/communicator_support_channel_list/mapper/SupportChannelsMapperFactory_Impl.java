/*
 * Builds SupportChannelsMapper instances from a date formatter and a click command supplied at
 * call time. It does this by forwarding both, unchanged, to the wrapped
 * SupportChannelsMapper_Factory, while the static create exposes one such adapter through a
 * Provider.
 */
package ru.gardetra.sbis.communicator_support_channel_list.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;

@DaggerGenerated
public final class SupportChannelsMapperFactory_Impl implements SupportChannelsMapperFactory {
  private final SupportChannelsMapper_Factory delegateFactory;

  public SupportChannelsMapperFactory_Impl(SupportChannelsMapper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SupportChannelsMapper create(ListDateFormatter dateFormatter,
      ChannelClickCommand channelClickCommand) {
    return delegateFactory.get(dateFormatter, channelClickCommand);
  }

  public static Provider<SupportChannelsMapperFactory> create(
      SupportChannelsMapper_Factory delegateFactory) {
    // InstanceFactory returns this same adapter on every get(), so every consumer shares one
    // forwarder.
    return InstanceFactory.create(new SupportChannelsMapperFactory_Impl(delegateFactory));
  }
}
