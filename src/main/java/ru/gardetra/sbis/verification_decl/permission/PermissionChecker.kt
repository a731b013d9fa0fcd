package ru.gardetra.sbis.verification_decl.permission

/**
 * Проверка прав пользователя.
 */
interface PermissionChecker {

    /**
     * Права пользователя на область [scope], запрошенные сейчас (блокирующий вызов, не для
     * главного потока).
     *
     * @throws PermissionRequestException если права получить не удалось
     */
    @Throws(PermissionRequestException::class)
    fun checkPermissionNow(scope: PermissionScope): Permission

    /** Освободить подписки проверки прав. */
    fun clear()
}
