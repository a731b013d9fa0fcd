package ru.gardetra.sbis.my_profile.contract

import ru.gardetra.sbis.business_card_list_decl.ui.BusinessCardListFragmentProvider
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerFactory
import ru.gardetra.sbis.design.period_picker.decl.SbisPeriodPickerFeature
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.person_decl.employee.city_selector.factory.CitySelectorIntentFactory
import ru.gardetra.sbis.person_decl.motivation.MotivationFeature
import ru.gardetra.sbis.person_decl.motivation.cadres.CadresFeature
import ru.gardetra.sbis.profile_service.controller.PersonCardControllerWrapper
import ru.gardetra.sbis.verification_decl.login.LoginInterface
import ru.gardetra.sbis.verification_decl.verification.ui.VerificationFragmentWithResultProvider

/**
 * Зависимости модуля "Мой профиль"; необязательные фичи — null, если модуль не подключён.
 */
interface MyProfileDependency :
    SbisPeriodPickerFeature,
    PersonCardControllerWrapper.Provider,
    VerificationFragmentWithResultProvider,
    LoginInterface.Provider,
    SbisFilesPickerFactory {

    /** Кадровая фича. */
    val cadresFeature: CadresFeature?

    /** Фабрика экрана выбора города. */
    val citySelectorIntentFactory: CitySelectorIntentFactory?

    /** Фича "Мотивация сотрудника". */
    val motivationFeature: MotivationFeature?

    /** Список деловых визиток. */
    val businessCardListFragmentFeature: BusinessCardListFragmentProvider?

    /** Внутренняя навигация. */
    val navigationService: NavigationService?
}
