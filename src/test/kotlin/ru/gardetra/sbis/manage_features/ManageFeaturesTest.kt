/*
 * Checks the feature screen that the ManageFeaturesFragmentProvider feature creates. A feature row
 * is added to feature_service_features, the demo user signs in, and the fragment is committed over
 * the activity content. Typing an id into the id field fills the state, value and user views once
 * the main looper is idled. This is checked for the stored id and for an id with no row.
 */
package ru.gardetra.sbis.manage_features

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.manage_features.contract.ManageFeaturesFragmentProvider
import ru.gardetra.sbis.stubs.NativeCoreData

/** ST-9: the feature-flag screen that ManageFeaturePlugin publishes. */
@RunWith(RobolectricTestRunner::class)
class ManageFeaturesTest {

    @After
    fun signOut() {
        closeActivities()
        CoreSession.logout()
    }

    @Test
    fun `ST-9 a feature id shows its state and value for the signed-in user`() {
        // The row st9-cards is on with value v2, which the screen must show as "Включена" and
        // "v2".
        NativeCoreData.table("feature_service_features")
            .add(JsonParser.parseString("""{"name": "st9-cards", "on": true, "value": "v2"}"""))
        val app = ApplicationProvider.getApplicationContext<SampleShopApplication>()
        val activity = buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        // !! fails the test if the plugin manager has no ManageFeaturesFragmentProvider.
        val fragment = app.pluginManager.getFeature(ManageFeaturesFragmentProvider::class.java)!!.createManageFeaturesFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val view = fragment.requireView()
        fun text(id: Int) = view.requireViewById<TextView>(id).text.toString()

        view.requireViewById<EditText>(R.id.idValue).setText("st9-cards")
        // The views update from posted work, so each typed id is followed by idling.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Включена", text(R.id.stateValue))
        assertEquals("v2", text(R.id.valueValue))
        // With demo signed in, the user field reads "1".
        assertEquals("1", text(R.id.userValue))

        // An id with no row shows the off state and an empty value rather than keeping the
        // previous feature's value.
        view.requireViewById<EditText>(R.id.idValue).setText("st9-missing")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Выключена", text(R.id.stateValue))
        assertEquals("", text(R.id.valueValue))
    }
}
