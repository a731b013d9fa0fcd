/*
 * Declares how a caller builds the event-creation dependency component for a fragment and an
 * optional profile, starts it for a department with a person type and parameters, and replaces the
 * profile afterwards.
 */
package ru.gardetra.sbis.calendar_decl.calendar.events

import androidx.fragment.app.Fragment
import java.util.UUID

/**
 * Интерфейс для создания DI-компонента создания события
 */
interface CalendarCreateEventDIComponentCreator {

    fun createComponent(
        fragment: Fragment,
        profileUuid: UUID?,
        shortMenu: Boolean = false,
        includePlanVacationsOnly: Boolean = false
    )

    fun start(
        departmentUUID: UUID,
        eventCreationPersonType: EventCreationPersonType,
        params: CreateEventParams
    )

    fun updateProfile(profileUuid: UUID?)
}
