package ru.gardetra.sbis.verification_decl.permission

/**
 * Проверка прав пользователя, живущая вместе с владельцем: [clear] освобождает её подписки.
 */
interface LifecyclePermissionChecker : PermissionChecker
