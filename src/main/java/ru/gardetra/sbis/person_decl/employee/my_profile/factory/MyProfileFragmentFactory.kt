package ru.gardetra.sbis.person_decl.employee.my_profile.factory

import androidx.fragment.app.Fragment
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента профиля пользователя.
 */
interface MyProfileFragmentFactory : Feature {

    /** Экран "Мой профиль" пользователя, под которым выполнен вход. */
    fun createMyProfileFragment(): Fragment
}
