package ru.gardetra.sbis.login.obnera.auth.entry.login.di

import android.view.View
import ru.gardetra.sbis.login.obnera.auth.entry.login.LoginPasswordFragment
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordController
import ru.gardetra.sbis.login.obnera.auth.entry.login.ui.LoginPasswordView

/** Создаёт контроллер экрана входа по логину и паролю для фрагмента и его view. */
internal interface LoginPasswordAssistedFactory {
    fun inject(fragment: LoginPasswordFragment, viewCreator: (View) -> LoginPasswordView): LoginPasswordController
}
