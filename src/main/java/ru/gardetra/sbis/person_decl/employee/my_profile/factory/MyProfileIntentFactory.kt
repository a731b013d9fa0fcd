package ru.gardetra.sbis.person_decl.employee.my_profile.factory

import android.content.Context
import android.content.Intent
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика интента экрана профиля пользователя.
 */
interface MyProfileIntentFactory : Feature {

    /** Интент активности "Мой профиль" пользователя, под которым выполнен вход. */
    fun createMyProfileIntent(context: Context): Intent
}
