/*
 * Assisted factory: the caller supplies the date formatter, and each create call returns a new
 * SupportConsultationMapper.
 */
package ru.gardetra.sbis.communicator_support_consultation_list.mapper

import dagger.assisted.AssistedFactory
import ru.gardetra.sbis.design.list_header.format.ListDateFormatter

/**
 * Фабрика маппера консультаций.
 */
@AssistedFactory
interface SupportConsultationMapperFactory {

    fun create(dateFormatter: ListDateFormatter): SupportConsultationMapper
}
