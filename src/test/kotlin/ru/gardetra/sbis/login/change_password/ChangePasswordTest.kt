/*
 * Walks the password change screen for a freshly added account. A row is added to NativeCoreData's
 * auth_accounts table, the test signs in with it, and ChangePasswordFragment is put over the
 * activity content for that user id. The fields are then filled step by step, and each step is
 * followed by idling or by waiting for the answer. The change is finally proved by signing out and
 * signing in with the new password.
 */
package ru.gardetra.sbis.login.change_password

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.login.change_password.presentation.ChangePasswordConfig
import ru.gardetra.sbis.login.change_password.presentation.view.ChangePasswordFragment

/** LG-13: changing the signed-in account's password with the strength hint. */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {

    @After
    fun signOut() {
        closeActivities()
        CoreSession.logout()
    }

    @Test
    fun `LG-13 the new password shows its strength, mismatch and a wrong current password are refused, the right ones change it`() {
        // Adding the row before the sign-in lets authByLogin find lg13 with old-Pass1.
        ru.gardetra.sbis.stubs.NativeCoreData.table("auth_accounts")
            .add(JsonParser.parseString("""{"login": "lg13", "password": "old-Pass1", "user_id": 131, "name": "Лев"}"""))
        val activity: FragmentActivity = buildActivity(MainActivity::class.java).setup().get()
        AuthService.instance().authByLogin("lg13", "old-Pass1")
        val fragment = ChangePasswordFragment.create(ChangePasswordConfig(), CoreSession.currentAccount!!.userId)
        // The fragment is placed on the back stack, and after a successful save the test waits for
        // it to be removed.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()
        val view = fragment.requireView()
        fun field(id: Int) = view.requireViewById<EditText>(id)
        val strength = view.requireViewById<TextView>(R.id.change_password_strength)

        // The hint is recomputed on each text change: three lowercase letters count as weak, and a
        // long mix of cases, digits and symbols as strong.
        field(R.id.change_password_new).setText("abc")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Слабый пароль", strength.text.toString())
        field(R.id.change_password_new).setText("N3w-Pass!2024")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Надёжный пароль", strength.text.toString())

        // The repeat differs by one digit, and the mismatch is reported on the new password field
        // while the current password field is still empty.
        field(R.id.change_password_repeat).setText("N3w-Pass!2023")
        view.requireViewById<TextView>(R.id.change_password_save).performClick()
        waitUntil { field(R.id.change_password_new).error == "Пароли не совпадают" }

        // With matching new passwords a wrong current password is refused, and the error again
        // shows on the new password field.
        field(R.id.change_password_old).setText("wrong")
        field(R.id.change_password_repeat).setText("N3w-Pass!2024")
        view.requireViewById<TextView>(R.id.change_password_save).performClick()
        waitUntil { field(R.id.change_password_new).error == "Неверный текущий пароль" }

        // The right current password saves: a toast confirms, then the screen is removed.
        field(R.id.change_password_old).setText("old-Pass1")
        view.requireViewById<TextView>(R.id.change_password_save).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Пароль изменён" }
        waitUntil { !fragment.isAdded }
        // Signing in again with the new password proves the stored account changed.
        CoreSession.logout()
        AuthService.instance().authByLogin("lg13", "N3w-Pass!2024")
        assertTrue(CoreSession.isAuthorized)
    }
}
