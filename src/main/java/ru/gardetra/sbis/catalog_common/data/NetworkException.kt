package ru.gardetra.sbis.catalog_common.data

/**
 * Ошибка каталога из-за отсутствия сети; [cause] - исходная ошибка.
 */
class NetworkException(cause: Throwable) : Exception(cause.message, cause)
