package ru.gardetra.sbis.common.util

import java.util.UUID

/** UUID из строки; строка должна быть UUID. */
fun String.toUuid(): UUID = UUID.fromString(this)

/** Задан ли идентификатор: не null и не [UUIDUtils.NIL_UUID]. */
fun UUID?.isNotNil(): Boolean = this != null && this != UUIDUtils.NIL_UUID

/** Задан ли идентификатор: не null и не [UUIDUtils.NIL_UUID]. */
@JvmName("isNotNilUuid")
fun isNotNil(uuid: UUID?): Boolean = uuid.isNotNil()
