/*
 * Assembles the dependencies of the "My profile" module from the providers held by
 * MyProfilePlugin. Five required interfaces are implemented by delegation to objects fetched once,
 * when an instance is constructed. Five optional features are nullable properties that stay null
 * when their provider is absent. Callers such as the host router read the optional ones with safe
 * calls and skip the action when a feature is missing.
 */
package ru.gardetra.sbis.my_profile

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.business_card_list_decl.ui.BusinessCardListFragmentProvider
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.design.period_picker.decl.SbisPeriodPickerFeature
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.my_profile.contract.MyProfileDependency
import ru.gardetra.sbis.person_decl.employee.city_selector.factory.CitySelectorIntentFactory
import ru.gardetra.sbis.person_decl.motivation.MotivationFeature
import ru.gardetra.sbis.person_decl.motivation.cadres.CadresFeature
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.verification.VerificationContact
import ru.gardetra.sbis.verification_decl.verification.VerificationResultKeys
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider

/**
 * Внешние(внутри плагина) зависимости модуля "Мой профиль".
 */
internal class MyProfilePluginDependency : MyProfileDependency,
    SbisPeriodPickerFeature by MyProfilePlugin.datePickerFeatureProvider.get(),
    PersonCardControllerWrapper.Provider by MyProfilePlugin.personCardControllerProvider.get(),
    VerificationFragmentWithResultProvider by MyProfilePlugin.verificationFragmentProvider.get(),
    LoginInterface.Provider by MyProfilePlugin.loginInterfaceProvider.get(),
    SbisFilesPickerFactory by MyProfilePlugin.filesPickerFactoryProvider.get() {

    /**
     * Each optional provider is itself nullable, so ?.get() yields null instead of failing when
     * the plugin was set up without that feature; the value is captured once, at construction.
     */
    override val cadresFeature: CadresFeature? = MyProfilePlugin.cadresFeatureProvider?.get()
    override val citySelectorIntentFactory: CitySelectorIntentFactory? = MyProfilePlugin.citySelectorIntentFactoryProvider?.get()
    override val motivationFeature: MotivationFeature? = MyProfilePlugin.motivationFeatureProvider?.get()
    override val businessCardListFragmentFeature: BusinessCardListFragmentProvider? = MyProfilePlugin.businessCardListFragmentProvider?.get()
    override val navigationService: NavigationService? = MyProfilePlugin.navigationServiceProvider?.get()

    /**
     * Overrides the member that delegation would otherwise forward, calling get() on the provider
     * again at call time instead of using the delegate fetched at construction.
     */
    override fun createVerificationContactFragmentWithResult(
        contact: VerificationContact,
        verificationResultKeys: VerificationResultKeys,
        needExtraTopPadding: Boolean,
        editContactEnabled: Boolean
    ): Fragment = MyProfilePlugin.verificationFragmentProvider.get().createVerificationContactFragmentWithResult(
        contact,
        verificationResultKeys,
        needExtraTopPadding,
        editContactEnabled
    )
}
