package ru.gardetra.sbis.auth_social.socialauth.data

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import javax.inject.Inject
import ru.gardetra.sbis.verification_decl.auth.auth_social.data.SocialProvider

/**
 * Класс для управления настроечными свойствами, связанными c социальными провайдерами.
 */
internal class SocialAuthPrefs @Inject constructor(private val context: Context) {

    /**
     * Opened on first use, not when the class is constructed.
     */
    private val prefs by lazy { getSharedPreferences() }

    /**
     * Текущий соц. провайдер, через который авторизовался пользователь.
     */
    var currentSocialProvider: SocialProvider
        get() {
            return try {
                // EMPTY is the default when nothing is stored; valueOf throws for a stored name
                // that matches no constant.
                SocialProvider.valueOf(prefs.getString(KEY_CURRENT_AUTHORIZER, SocialProvider.EMPTY.name)!!)
            } catch (e: Exception) {
                // Any unreadable stored value reads as EMPTY.
                SocialProvider.EMPTY
            }
        }
        @SuppressLint("ApplySharedPref")
        set(value) {
            // commit() writes before returning, unlike apply(), so the provider is persisted
            // synchronously.
            prefs.edit().putString(KEY_CURRENT_AUTHORIZER, value.name).commit()//намеренно, чтобы все пропиналось синхронно
        }

    private fun getSharedPreferences(): SharedPreferences =
        context.getSharedPreferences(SOCIAL_AUTH_DATA, Context.MODE_PRIVATE)

    companion object {

        /**
         * Имя файла с настройками для авторизации через соц. сети.
         */
        @Deprecated(message = "Use BasePrefsFileNames.SOCIAL_AUTH_DATA enum body")
        const val SOCIAL_AUTH_DATA = "SOCIAL_AUTH_DATA"

        /**
         * Ключ для хранения текущего провайдера, через которого авторизовался пользователь.
         */
        @Deprecated(message = "Use BasePrefsFileNames.SOCIAL_AUTH_DATA enum body")
        const val KEY_CURRENT_AUTHORIZER = "auth_current_social_authorizer"
    }
}
