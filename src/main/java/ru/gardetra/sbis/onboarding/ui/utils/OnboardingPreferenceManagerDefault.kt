package ru.gardetra.sbis.onboarding.ui.utils

import android.content.SharedPreferences
import ru.gardetra.sbis.onboarding.domain.holder.LoginFeatureHolder

/**
 * Запоминает в [preferences], что приветственные экраны уже показаны пользователю, вошедшему через
 * [loginFeatureHolder] (без входа - общий признак устройства).
 */
class OnboardingPreferenceManagerDefault(
    private val preferences: SharedPreferences,
    private val loginFeatureHolder: LoginFeatureHolder
) {

    private val key: String
        get() = KEY_SHOWN + (loginFeatureHolder.loginInterface?.currentAccount?.userId ?: "")

    /** Показаны ли приветственные экраны. */
    fun isOnboardingShown(): Boolean = preferences.getBoolean(key, false)

    /** Запомнить, что приветственные экраны показаны. */
    fun setOnboardingShown() {
        preferences.edit().putBoolean(key, true).apply()
    }

    private companion object {
        const val KEY_SHOWN = "ONBOARDING_SHOWN_"
    }
}
