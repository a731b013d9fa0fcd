/*
 * Plugin object that publishes one feature, the provider of the feature-debug fragment. It
 * requires the login interface provider, which the dependency builder binds to the lateinit field
 * through a property reference. manageFeaturesDependency reads the current account anew on each
 * call, so it works only after that field has been set. The fragment reaches that dependency
 * directly through this object.
 */
package ru.gardetra.sbis.manage_features

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.manage_features.contract.ManageFeaturesDependency
import ru.gardetra.sbis.manage_features.contract.ManageFeaturesFragmentProvider
import ru.gardetra.sbis.manage_features.presentation.ManageFeaturesFragment
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureProvider
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.account.PersonalAccount
import ru.gardetra.sbis.verification_decl.account.UserAccount
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Плагин управления фичами: отладочный экран состояния фичи для текущего пользователя.
 */
object ManageFeaturePlugin : BasePlugin<Unit>() {

    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(ManageFeaturesFragmentProvider::class.java) { fragmentProvider }
    )

    override val dependency: Dependency = Dependency.Builder()
        .require(LoginInterface.Provider::class.java, ::loginInterfaceProvider)
        .build()

    override val customizationOptions = Unit

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    private lateinit var loginInterfaceProvider: FeatureProvider<LoginInterface.Provider>

    /** Зависимости экрана: текущий пользователь и его личный кабинет. */
    internal val manageFeaturesDependency = object : ManageFeaturesDependency {
        override fun getCurrentAccount(): UserAccount? = loginInterfaceProvider.get().loginInterface.currentAccount
        // Without a signed-in account, the personal account id falls back to 0.
        override fun getCurrentPersonalAccount() = PersonalAccount(getCurrentAccount()?.userId ?: 0)
    }

    private val fragmentProvider = object : ManageFeaturesFragmentProvider {
        override fun createManageFeaturesFragment(): Fragment = ManageFeaturesFragment()
    }
}
