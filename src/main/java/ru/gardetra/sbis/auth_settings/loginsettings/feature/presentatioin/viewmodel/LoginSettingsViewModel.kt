/*
 * Keeps the rows of the login settings screen and turns taps on them into login type changes.
 * reload reads the phone, email and login type from the auth service and rebuilds the rows; each
 * row's actions call back into this model. A type that needs a contact the account lacks is stored
 * in pendingType and only saved when onContactConfirmed is called after the router's confirmation
 * flow. save writes the type on the io dispatcher, then hides progress, shows a toast and reloads
 * on the main dispatcher.
 */
package ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.viewmodel

import android.content.res.Resources
import androidx.databinding.ObservableField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.CXX.SbisException
import ru.gardetra.sbis.auth_settings.R
import ru.gardetra.sbis.auth_settings.loginsettings.feature.domain.datastructures.LoginContactType
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.LoginSettingsRouter
import ru.gardetra.sbis.auth_settings.loginsettings.feature.presentatioin.utils.LoginType
import ru.gardetra.sbis.common.util.NetworkUtils
import ru.gardetra.sbis.design.view.input.mask.phone.PhoneFormat
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.common.utils.coroutines.DispatcherProvider
import ru.gardetra.sbis.verification_decl.login.LoginInterface

/**
 * Модель экрана способов входа: контакты учётной записи и способ входа по ним. Способ, для которого
 * нет подтверждённого контакта, ставится после подтверждения контакта; выключить единственный
 * способ нельзя - предлагается подтвердить другой контакт.
 */
internal class LoginSettingsViewModel(
    private val resources: Resources,
    private val router: LoginSettingsRouter,
    private val authService: AuthService,
    private val loginInterface: LoginInterface,
    private val networkUtils: NetworkUtils,
    private val dispatchers: DispatcherProvider
) {

    /**
     * The SupervisorJob keeps the scope alive when one launched save fails. The main dispatcher
     * lets results touch the router and the rows directly.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.main)

    /** Строки контактов. */
    val items = ObservableField<List<LoginSettingsContactItem>>(emptyList())

    /** Нажатие на "назад" шапки. */
    val leftPanelAction = Runnable { router.navigateBack() }

    /**
     * Holds only the contacts the account has: a missing phone or email has no key, and the code
     * tests for that with a null lookup.
     */
    private var contacts = emptyMap<LoginContactType, String>()
    /**
     * This default is replaced in init by the service's type before any row is built.
     */
    private var currentType = LoginType.PHONE

    /** Способ входа, который ждёт подтверждения контакта. */
    private var pendingType: LoginType? = null

    init {
        // Runs during construction, so the auth service must be ready when the model is created.
        reload()
    }

    /** Перечитать контакты и способ входа учётной записи. */
    fun reload() {
        // listOfNotNull drops a missing contact, so the map has zero, one or two entries. The
        // phone is stored already formatted for display.
        contacts = listOfNotNull(
            authService.accountPhone()?.let { LoginContactType.PHONE to PhoneFormat.MOBILE.format(it) },
            authService.accountEmail()?.let { LoginContactType.EMAIL to it }
        ).toMap()
        // valueOf needs the service string to match one of the LoginType constant names exactly;
        // any other string makes it throw.
        currentType = LoginType.valueOf(authService.loginType())
        // Builds one row for each contact type, in enum order, so the phone row comes before the
        // email row.
        items.set(LoginContactType.values().map(::item))
    }

    /**
     * The row's value is the contact itself or an 'empty' text. Its switch is on when the current
     * login type includes this contact.
     */
    private fun item(type: LoginContactType) = LoginSettingsContactItem(
        type,
        resources.getString(if (type == LoginContactType.PHONE) R.string.auth_settings_contact_phone else R.string.auth_settings_contact_email),
        contacts[type] ?: resources.getString(R.string.auth_settings_contact_empty),
        type in currentType.contactTypes
    ).apply {
        // Both actions capture the row's type, so one handler serves both rows.
        clickAction = Runnable { onContactClick(type) }
        switchAction = Runnable { onContactSwitch(type) }
    }

    private fun onContactClick(type: LoginContactType) {
        // A missing contact sends the user to the router's no-argument confirmation. A present one
        // opens the type chooser with every type and the current one, and the chosen type comes
        // back through onTypeSelected.
        if (contacts[type] == null) {
            router.showContactConfirmation()
        } else {
            router.showChangeType(LoginType.values().asIterable(), currentType, ::onTypeSelected)
        }
    }

    private fun onContactSwitch(type: LoginContactType) {
        val used = currentType.contactTypes
        // Toggles the tapped contact in the current set and maps the result back to a type.
        // Example: with PHONE, switching EMAIL gives {PHONE, EMAIL}, which is PHONE_AND_EMAIL.
        // Switching PHONE gives an empty set, so LoginType.of returns null and the email-required
        // dialog follows.
        val rest = LoginType.of(if (type in used) used - type else used + type)
        when {
            rest != null -> onTypeSelected(rest)
            // Reached only when the toggle would leave no contact. Switching off the phone asks
            // for an email, and switching off the email (the else case) asks for a phone.
            type == LoginContactType.PHONE -> router.showEmailRequiredDialog(
                resources.getString(R.string.auth_settings_email_required), cancelText(), confirmText()
            )
            else -> router.showPhoneRequiredDialog(
                resources.getString(R.string.auth_settings_phone_required), cancelText(), confirmText()
            )
        }
    }

    private fun cancelText() = resources.getString(R.string.auth_settings_cancel)

    private fun confirmText() = resources.getString(R.string.auth_settings_confirm)

    private fun onTypeSelected(type: LoginType) {
        // Choosing the current type does nothing, so no save is made.
        if (type == currentType) return
        // If any contact of the type is missing, the type waits in pendingType until
        // onContactConfirmed saves it. Otherwise it is saved right away.
        if (type.contactTypes.any { contacts[it] == null }) {
            pendingType = type
            router.showContactConfirmation(type)
        } else {
            save(type)
        }
    }

    /** Подтвердить телефон, чтобы входить только по нему. */
    fun verifyPhone() = verify(LoginContactType.PHONE, LoginType.PHONE)

    /** Подтвердить почту, чтобы входить только по ней. */
    fun verifyEmail() = verify(LoginContactType.EMAIL, LoginType.EMAIL)

    private fun verify(contactType: LoginContactType, loginType: LoginType) {
        // Set before routing, so the confirmation's result saves this type. personId is null with
        // no current account, and the contact is null when the account doesn't have it.
        pendingType = loginType
        router.showContactConfirmation(loginInterface.currentAccount?.personId, contacts[contactType], contactType)
    }

    /** Контакт подтверждён: поставить способ входа, ради которого его подтверждали. */
    fun onContactConfirmed() {
        // Reloads first so the confirmed contact is in the map before the pending type is saved.
        reload()
        pendingType?.let {
            // Cleared before saving, so a second confirmation does not save the type again. With
            // no pending type, only the reload happens.
            pendingType = null
            save(it)
        }
    }

    private fun save(type: LoginType) {
        // Offline, only a toast is shown; no progress dialog appears and nothing is saved.
        if (!networkUtils.isConnected) {
            router.showToast(resources.getString(R.string.auth_settings_no_network))
            return
        }
        router.showProgressDialog(resources.getString(R.string.auth_settings_saving))
        scope.launch {
            val error = try {
                // The service call runs on the io dispatcher, and the code after it resumes on
                // main.
                withContext(dispatchers.io) { authService.setLoginType(type.name) }
                null
            } catch (e: SbisException) {
                e.errorUserMessage
            }
            // The progress dialog is hidden and the rows reloaded on success and on a caught error
            // alike, so the rows show the type the service now holds.
            router.hideProgressDialog()
            router.showToast(error ?: resources.getString(R.string.auth_settings_type_changed))
            reload()
        }
    }
}
