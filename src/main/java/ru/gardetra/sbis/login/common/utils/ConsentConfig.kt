package ru.gardetra.sbis.login.common.utils

/**
 * Конфигурация соглашения, которое показывается при авторизации; каждое приложение передаёт свою.
 */
class ConsentConfig
