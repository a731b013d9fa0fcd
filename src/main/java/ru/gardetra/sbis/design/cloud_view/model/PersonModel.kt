package ru.gardetra.sbis.design.cloud_view.model

import java.util.UUID

/**
 * Автор сообщения.
 *
 * @property uuid идентификатор персоны
 * @property name имя для показа
 */
data class PersonModel(val uuid: UUID, val name: String)
