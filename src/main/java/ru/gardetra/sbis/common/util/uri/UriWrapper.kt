package ru.gardetra.sbis.common.util.uri

/** Обёртка работы с uri, общая для модулей. */
class UriWrapper
