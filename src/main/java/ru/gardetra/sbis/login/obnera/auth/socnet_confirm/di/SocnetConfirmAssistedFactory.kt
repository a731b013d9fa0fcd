package ru.gardetra.sbis.login.obnera.auth.socnet_confirm.di

import android.view.View
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.SocnetConfirmFragment
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmController
import ru.gardetra.sbis.login.obnera.auth.socnet_confirm.ui.SocnetConfirmView

/** Создаёт контроллер экрана подтверждения номера телефона для фрагмента и его view. */
internal interface SocnetConfirmAssistedFactory {
    fun inject(fragment: SocnetConfirmFragment, viewCreator: (View) -> SocnetConfirmView): SocnetConfirmController
}
