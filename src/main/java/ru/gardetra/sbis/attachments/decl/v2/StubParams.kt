package ru.gardetra.sbis.attachments.decl.v2

/**
 * Параметры-заглушка списка буфера: весь буфер, до того как заданы настоящие параметры.
 */
val STUB_PARAMS = BufferListParams(isOnlyRecentlyAdded = false)
