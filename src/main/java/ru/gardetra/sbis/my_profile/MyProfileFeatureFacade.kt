package ru.gardetra.sbis.my_profile

import android.app.Application
import ru.gardetra.sbis.my_profile.contract.MyProfileDependency
import ru.gardetra.sbis.person_decl.employee.my_profile.MyProfileProvider
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileFragmentFactory
import ru.gardetra.sbis.person_decl.employee.my_profile.factory.MyProfileIntentFactory

/**
 * Фасад модуля "Мой профиль": публикуемые фичи и зависимости модуля.
 */
internal object MyProfileFeatureFacade : MyProfileProvider, MyProfileIntentFactory, MyProfileFragmentFactory {

    /** Приложение модуля. */
    lateinit var application: Application
        private set

    /** Зависимости модуля. */
    lateinit var myProfileDependency: MyProfileDependency
        private set

    /** Задать приложение и зависимости модуля. */
    fun configure(application: Application, dependency: MyProfileDependency) {
        this.application = application
        myProfileDependency = dependency
    }
}
