package ru.gardetra.sbis.person_decl.profile.event

/**
 * Событие: контакты персоны изменились (их рассылает общий компонент сотрудников).
 */
class ContactChangedEvent
