/*
 * Constructs a SupportConsultationMapper from the date formatter alone. It holds no state, because
 * the mapper's only constructor parameter is the assisted one.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import ru.gardetra.sbis.design.list_header.format.ListDateFormatter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SupportConsultationMapper_Factory {
  public SupportConsultationMapper_Factory() {
  }

  /**
   * The instance method get and the static newInstance are equivalent; each returns a fresh
   * mapper.
   */
  public SupportConsultationMapper get(ListDateFormatter dateFormatter) {
    return newInstance(dateFormatter);
  }

  public static SupportConsultationMapper_Factory create() {
    return new SupportConsultationMapper_Factory();
  }

  public static SupportConsultationMapper newInstance(ListDateFormatter dateFormatter) {
    return new SupportConsultationMapper(dateFormatter);
  }
}
