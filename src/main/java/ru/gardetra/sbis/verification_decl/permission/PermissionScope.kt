package ru.gardetra.sbis.verification_decl.permission

/**
 * Область прав (зона доступа), на которую проверяются права пользователя.
 */
interface PermissionScope {

    /** Идентификатор области; по умолчанию имя класса области. */
    val id: String
        get() = javaClass.name
}
