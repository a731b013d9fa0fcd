/*
 * Factory for SupportChannelsMapper whose arguments both come from the caller. It holds no
 * providers, and get() and newInstance() each construct a new mapper from the given formatter and
 * click command.
 */
package ru.gardetra.sbis.communicator_support_channel_list.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportChannelsMapper_Factory {
  public SupportChannelsMapper_Factory() {
  }

  public SupportChannelsMapper get(ListDateFormatter dateFormatter,
      ChannelClickCommand channelClickCommand) {
    return newInstance(dateFormatter, channelClickCommand);
  }

  /**
   * Returns a new, stateless factory on every call.
   */
  public static SupportChannelsMapper_Factory create() {
    return new SupportChannelsMapper_Factory();
  }

  public static SupportChannelsMapper newInstance(ListDateFormatter dateFormatter,
      ChannelClickCommand channelClickCommand) {
    return new SupportChannelsMapper(dateFormatter, channelClickCommand);
  }
}
