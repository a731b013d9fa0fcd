/*
 * Shows the name and phone of either a user being registered or the signed-in account, taken from
 * the fragment arguments and the login interface. It shows the profile, login-settings and
 * notification-settings entries only to a signed-in user, and only where the matching factory
 * provider is present. create packs the phone and registration data into arguments that
 * onViewCreated reads back. Tapping a shown entry builds its fragment and hands it to the router
 * of the parent HostFragment, so this fragment must be a child of HostFragment.
 */
package ru.gardetra.sbis.login.obnera.auth.user.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.auth_obnera.R
import ru.gardetra.sbis.base_components.BaseFragment
import ru.gardetra.sbis.login.common.registration.domain.datastructures.UserRegistrationData
import ru.gardetra.sbis.login.obnera.auth.SabyClientsAuthPlugin
import ru.gardetra.sbis.login.obnera.auth.host.presentation.HostFragment

/**
 * Экран пользователя: после входа - имя учётной записи, при регистрации - данные пользователя
 * [UserRegistrationData] и номер телефона. Вошедшему пользователю экран открывает его профиль и
 * настройки - те, чьи модули подключены.
 */
internal class UserFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.auth_obnera_user_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val args = requireArguments()
        val regData = args.getParcelable<UserRegistrationData>(ARG_REG_DATA)
        val account = SabyClientsAuthPlugin.loginInterfaceProvider.get().loginInterface.currentAccount
        // Registration data takes priority over the signed-in account. For registration, firstName
        // and lastName skip nulls and are joined by one space, so Ivan and null give Ivan. For an
        // account, trim drops the stray space when one part is empty.
        view.requireViewById<TextView>(R.id.auth_obnera_user_name).text = when {
            regData != null -> listOfNotNull(regData.firstName, regData.lastName).joinToString(" ")
            account != null -> "${account.userName} ${account.userSurname}".trim()
            else -> ""
        }
        // An explicit phone argument takes precedence; otherwise the registration phone is used,
        // or empty text when both are absent.
        view.requireViewById<TextView>(R.id.auth_obnera_user_phone).text = args.getString(ARG_PHONE) ?: regData?.phone.orEmpty()
        // Any registration data counts as not signed in, even when an account is present.
        val signedIn = regData == null && account != null
        with(SabyClientsAuthPlugin) {
            item(view, R.id.auth_obnera_user_profile, signedIn, myProfileFragmentFactoryProvider?.get()?.let { it::createMyProfileFragment })
            item(view, R.id.auth_obnera_user_login_settings, signedIn, loginSettingsFragmentFactoryProvider?.get()?.let { it::createLoginSettingsFragment })
            item(view, R.id.auth_obnera_user_notifications, signedIn,
                notificationSettingsFragmentFactoryProvider?.get()?.let { factory -> { factory.createNotificationSettingsFragment(true) } })
        }
    }

    /** Пункт [id], открывающий экран [create], если модуль экрана подключён и выполнен вход. */
    private fun item(view: View, id: Int, signedIn: Boolean, create: (() -> Fragment)?) {
        view.requireViewById<View>(id).apply {
            // The entry is visible only when both conditions hold, so taps come only from entries
            // whose create is non-null, which the listener's !! relies on.
            visibility = if (signedIn && create != null) View.VISIBLE else View.GONE
            setOnClickListener { (parentFragment as HostFragment).hostRouter.showSettingsFragment(create!!()) }
        }
    }

    companion object {
        private const val ARG_PHONE = "ARG_PHONE"
        private const val ARG_REG_DATA = "ARG_REG_DATA"

        /** Экран пользователя с номером [phone] и данными регистрации [regSocData]. */
        fun create(phone: String?, regSocData: UserRegistrationData?): UserFragment =
            UserFragment().apply { arguments = bundleOf(ARG_PHONE to phone, ARG_REG_DATA to regSocData) }
    }
}
