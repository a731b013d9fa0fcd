package ru.obnera.models.model

import ru.gardetra.sbis.network_native.httpclient.Server

/**
 * Стенд облака, на котором работает приложение.
 */
enum class CloudStandType {
    PROD,
    FIX,
    TEST,
    PRETEST
}

/** Стенд облака для хоста сервера; хосты без своего стенда дают [CloudStandType.PROD]. */
fun Server.Host.map(): CloudStandType =
    CloudStandType.entries.firstOrNull { it.name == name } ?: CloudStandType.PROD
