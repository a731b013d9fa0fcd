/*
 * Holds the user and personal account shown by the debug screen, plus a LiveData with the state of
 * the last requested feature, which show fills through GetValueInteractor. The nested Factory lets
 * ViewModelProvider construct it with these arguments.
 */
package ru.gardetra.sbis.manage_features.presentation

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import ru.gardetra.sbis.manage_features.data.FeatureValue
import ru.gardetra.sbis.manage_features.data.GetValueInteractor
import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount

/**
 * Состояние фичи для пользователя [user] в кабинете [account].
 */
class ManageFeaturesViewModel(
    val user: UserAccount?,
    val account: PersonalAccount,
    private val getValue: GetValueInteractor
) : ViewModel() {

    /** Состояние запрошенной фичи; null - фича не запрошена. */
    val feature = MutableLiveData<FeatureValue?>(null)

    /** Показать состояние фичи [featureId]. */
    fun show(featureId: String) {
        // The input is trimmed, so blank text such as three spaces yields null without any lookup,
        // while " x " queries "x".
        feature.value = featureId.trim().takeIf { it.isNotEmpty() }?.let { getValue(it) }
    }

    /** Фабрика [ManageFeaturesViewModel]. */
    class Factory(
        private val user: UserAccount?,
        private val account: PersonalAccount,
        private val getValue: GetValueInteractor
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ManageFeaturesViewModel(user, account, getValue) as T
    }
}
