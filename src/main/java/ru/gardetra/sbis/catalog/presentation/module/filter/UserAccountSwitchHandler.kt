package ru.gardetra.sbis.catalog.presentation.module.filter

import io.reactivex.functions.Consumer
import timber.log.Timber
import ru.gardetra.sbis.verification_decl.account.UserAccount

/**
 * Переключает сервис настроек [service] на файл настроек вошедшего пользователя.
 */
internal class UserAccountSwitchHandler(
    private val service: CatalogUserSettingsDataServiceImpl
) : Consumer<UserAccount> {

    override fun accept(user: UserAccount) {
        service.switchUserAccount(user)
    }
}

/**
 * Ошибка потока смены пользователя: настройки остаются на прежнем пользователе.
 */
internal object UserAccountErrorHandler : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.w(error)
    }
}
