package ru.gardetra.sbis.common.util

import java.util.UUID

/** Не задан ли идентификатор: null или [UUIDUtils.NIL_UUID]. */
fun UUID?.isNullOrNil(): Boolean = !isNotNil()
