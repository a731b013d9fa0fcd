/*
 * Implements the mapper factory interface by forwarding create to
 * SupportConsultationMapper_Factory.get, which constructs a new mapper on each call.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;

@DaggerGenerated
public final class SupportConsultationMapperFactory_Impl implements SupportConsultationMapperFactory {
  private final SupportConsultationMapper_Factory delegateFactory;

  public SupportConsultationMapperFactory_Impl(SupportConsultationMapper_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SupportConsultationMapper create(ListDateFormatter dateFormatter) {
    return delegateFactory.get(dateFormatter);
  }

  public static Provider<SupportConsultationMapperFactory> create(
      SupportConsultationMapper_Factory delegateFactory) {
    // Wraps one instance in an InstanceFactory, so every get on the returned provider yields that
    // same factory object.
    return InstanceFactory.create(new SupportConsultationMapperFactory_Impl(delegateFactory));
  }
}
