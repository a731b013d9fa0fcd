package ru.gardetra.sbis.language.domain.listening

import javax.inject.Inject
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Слушатель языка приложения с учётом авторизации пользователя.
 */
class ListeningLanguageInteractor @Inject constructor(
    private val loginInterface: LoginInterface,
    private val repository: ListeningLanguageRepository,
)
