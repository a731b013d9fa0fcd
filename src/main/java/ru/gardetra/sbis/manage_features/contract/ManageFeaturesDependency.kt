package ru.gardetra.sbis.manage_features.contract

import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount

/** Зависимости экрана фич: текущий пользователь и его кабинет. */
interface ManageFeaturesDependency {
    fun getCurrentAccount(): UserAccount?
    fun getCurrentPersonalAccount(): PersonalAccount
}
