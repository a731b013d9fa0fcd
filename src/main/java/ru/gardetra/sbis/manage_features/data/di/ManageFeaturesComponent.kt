/*
 * Data-layer component contract. Its Factory builds it from a ManageFeaturesDependency, and it
 * exposes the current user account, which may be null, and the personal account, both consumed by
 * the screen's component.
 */
package ru.gardetra.sbis.manage_features.data.di

import ru.gardetra.sbis.manage_features.contract.ManageFeaturesDependency
import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount

/** Компонент данных модуля фич. */
interface ManageFeaturesComponent {
    fun getCurrentAccount(): UserAccount?
    fun getPersonalAccount(): PersonalAccount

    interface Factory {
        fun create(manageFeaturesDependency: ManageFeaturesDependency): ManageFeaturesComponent
    }
}
