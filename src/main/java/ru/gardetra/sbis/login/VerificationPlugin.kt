/*
 * Exposes login, verification and permission features to the plugin system as a set of feature
 * wrappers, and each wrapper hands out an object held by this singleton. Both login features
 * resolve to CoreSession. Permission checks go through a wrapper that reads
 * CoreSession.isAuthorized on every call. Only an authorized check, or a clear, touches the
 * permission module's checker, which is built once, lazily, on first access. Contact verification
 * is handed to the request-code module's CodeHostFragment.
 */
package ru.gardetra.sbis.login

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.auth_request_code.host.presentation.CodeHostFragment
import ru.gardetra.sbis.auth_request_code.host.presentation.RequestCodeConfig
import ru.gardetra.sbis.permission.di.DaggerPermissionSingletonComponent
import ru.gardetra.sbis.permission.di.internal.DaggerPermissionBusinessComponent
import ru.gardetra.sbis.plugin_struct.BasePlugin
import ru.gardetra.sbis.plugin_struct.Dependency
import ru.gardetra.sbis.plugin_struct.feature.Feature
import ru.gardetra.sbis.plugin_struct.feature.FeatureWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.permission.Permission
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker
import ru.gardetra.sbis.verification_decl.permission.PermissionFeature
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel
import ru.gardetra.sbis.verification_decl.permission.PermissionScope
import ru.gardetra.sbis.verification_decl.verification.VerificationContact
import ru.gardetra.sbis.verification_decl.verification.VerificationEventProvider
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider

/**
 * Плагин входа и верификации.
 */
object VerificationPlugin : BasePlugin<Unit>() {

    /**
     * Each wrapper pairs a feature interface with a lambda that returns the instance.
     * LoginInterface and its Provider both map to the same CoreSession object.
     */
    override val api: Set<FeatureWrapper<out Feature>> = setOf(
        FeatureWrapper(LoginInterface::class.java) { CoreSession },
        FeatureWrapper(LoginInterface.Provider::class.java) { CoreSession },
        FeatureWrapper(VerificationEventProvider::class.java) { verificationEventProvider },
        FeatureWrapper(VerificationFragmentWithResultProvider::class.java) { verificationFragmentWithResultProvider },
        FeatureWrapper(PermissionFeature::class.java) { permissionFeature }
    )

    override val dependency: Dependency = Dependency.EMPTY

    /**
     * The plugin takes no customization, which is why BasePlugin is typed with Unit.
     */
    override val customizationOptions = Unit

    /**
     * Overrides no members, so it relies entirely on the default implementations of
     * VerificationEventProvider.
     */
    private val verificationEventProvider = object : VerificationEventProvider {}

    /** Права вошедшего пользователя из модуля прав. */
    private val signedInPermissions: PermissionChecker by lazy {
        // Builds the permission singleton component with a new business component and keeps only
        // its checker. Because this runs inside lazy, the build happens on first access, and later
        // calls reuse the same checker.
        DaggerPermissionSingletonComponent.builder()
            .permissionBusinessComponent(DaggerPermissionBusinessComponent.create())
            .build()
            .getPermissionFeature()
            .permissionChecker
    }

    /** Права вошедшего пользователя; без входа у пользователя нет прав. */
    private val permissionFeature = object : PermissionFeature {
        override val permissionChecker: PermissionChecker = object : PermissionChecker {
            // Logged-out sessions get Permission(scope, NONE) for whatever scope is asked, and the
            // permission module is not consulted. Logged-in sessions defer to the module's
            // checker.
            override fun checkPermissionNow(scope: PermissionScope) =
                if (CoreSession.isAuthorized) signedInPermissions.checkPermissionNow(scope) else Permission(scope, PermissionLevel.NONE)

            // Forwarded regardless of login state, so calling clear while logged out still builds
            // the lazy checker if it does not exist yet.
            override fun clear() = signedInPermissions.clear()
        }
    }

    /** Подтверждение контакта кодом: модуль запроса кода, подтверждённый адрес - результат по ключам. */
    private val verificationFragmentWithResultProvider = object : VerificationFragmentWithResultProvider {
        // Packs the contact, the result keys and the edit flag into a contact-confirmation
        // RequestCodeConfig and returns a new CodeHostFragment for it.
        override fun createVerificationContactFragmentWithResult(
            contact: VerificationContact,
            verificationResultKeys: VerificationResultKeys,
            needExtraTopPadding: Boolean,
            editContactEnabled: Boolean
        ): Fragment = CodeHostFragment.create(RequestCodeConfig.contactConfirmation(contact, verificationResultKeys, editContactEnabled))
    }
}
