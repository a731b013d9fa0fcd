/*
 * Holds the module's application and dependencies, which configure sets, and builds the profile
 * entry points from them. It can return a host fragment that carries a configuration derived from
 * the plugin's customization options, or an intent for the profile activity action. Reading
 * application or myProfileDependency before configure runs throws, because both are lateinit.
 */
package ru.gardetra.sbis.my_profile

import android.app.Application
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.my_profile.contract.MyProfileDependency
import ru.gardetra.sbis.my_profile.features.host.MyProfileHostFragment
import ru.gardetra.sbis.person_decl.employee.my_profile.MyProfileProvider
import ru.gardetra.sbis.person_decl.employee.my_profile.card_configurations.ProfileConfiguration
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
        // Call configure before any screen of the module reads these properties; calling it again
        // replaces both values.
        this.application = application
        myProfileDependency = dependency
    }

    /** Разделы профиля по настройкам плагина. */
    val configuration: ProfileConfiguration
        get() = ProfileConfiguration(showSalary = MyProfilePlugin.customizationOptions.showMotivationIfModuleImplemented)

    /**
     * The configuration getter runs on every call, so each new fragment gets the plugin options as
     * they are at that moment.
     */
    override fun createMyProfileFragment(): Fragment = MyProfileHostFragment.create(configuration)

    /**
     * setPackage limits resolution to the calling app's own package, so the action cannot resolve
     * to an activity of another app.
     */
    override fun createMyProfileIntent(context: Context): Intent =
        Intent(MyProfilePlugin.ACTION_MY_PROFILE_ACTIVITY).setPackage(context.packageName)
}
