package ru.gardetra.sbis.verification_decl.permission

/**
 * Права пользователя получить не удалось (нет сети, ошибка сервиса).
 */
class PermissionRequestException(message: String, cause: Throwable? = null) : Exception(message, cause)
