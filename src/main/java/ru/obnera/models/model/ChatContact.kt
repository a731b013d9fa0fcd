package ru.obnera.models.model

import java.util.UUID

/**
 * Контакт чата компании (запись списка, от которой может грузиться следующая страница компаний).
 *
 * @property uuid идентификатор контакта.
 */
data class ChatContact(val uuid: UUID)
