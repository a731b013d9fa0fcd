/*
 * Drives the company chain chooser, taken from the plugin manager and added over a launched
 * showcase activity. It waits for two branches and the city text, then narrows the list to one
 * branch by searching. Tapping that branch twice must start exactly one activity, whose intent
 * carries branch 1's id, and the chooser must close. Feeding that intent back through newIntent
 * must store the branch under COMPANY_SPP_UUID in ShowcaseScreens.prefs, which restoreBrandCompany
 * removes again after each test.
 */
package ru.gardetra.brands

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.brands.company_chain_chooser.R
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.ShowcaseScreens.screen
import ru.gardetra.showcase.ShowcaseScreens.texts
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserFragmentProvider
import ru.obnera.declaration.feature.company_chain_chooser.ui.CompanyChainChooserParams
import java.util.UUID

/** SC-04: choosing a branch of the company's chain. */
@RunWith(RobolectricTestRunner::class)
class CompanyChainChooserTest {

    /** The common component and its preferences outlive a test: the brand company switched here is switched back. */
    @After
    fun restoreBrandCompany() {
        closeActivities()
        ShowcaseScreens.prefs.edit().remove("COMPANY_SPP_UUID").commit()
    }

    @Test
    fun `SC-04 the chooser lists the chain's branches in the city, search narrows them, the first pick switches the app`() {
        val controller = launch()
        val activity = controller.get()
        // branchSpp(2) goes into the chooser params, while the branch picked below is
        // branchSpp(1).
        val chooser = ShowcaseScreens.app.pluginManager.getFeature(CompanyChainChooserFragmentProvider::class.java)!!
            .getCompanyChainChooserFragment(CompanyChainChooserParams(500, "msk", UUID.fromString(ShowcaseScreens.branchSpp(2))))
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chooser, "company_chain_chooser").commitNow()
        val root = chooser.requireView()
        val list = root.requireViewById<RecyclerView>(R.id.company_chain_chooser_list)
        waitUntil { list.adapter?.itemCount == 2 }
        waitUntil { findText(root, "Москва") != null }

        root.requireViewById<EditText>(R.id.company_chain_chooser_search).setText("Ленина")
        waitUntil { list.adapter?.itemCount == 1 }
        assertTrue("ул. Ленина, 10" in texts(root))

        val branch = findText(root, "ул. Ленина, 10")!!
        // The second tap checks that a repeated pick does not start a second activity, which is
        // asserted by the null after taking the first one.
        repeat(2) { ShowcaseScreens.clickableAncestor(branch).performClick() }
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val started = shadowOf(activity).nextStartedActivity
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(ShowcaseScreens.branchSpp(1), started.getStringExtra("CHOOSE_CHAIN_COMPANY_KEY"))
        waitUntil { activity.screen("company_chain_chooser") == null }

        // newIntent hands the chooser's result to the same activity, and that is what must switch
        // the stored brand company.
        controller.newIntent(started)
        waitUntil { ShowcaseScreens.prefs.getString("COMPANY_SPP_UUID", null) == ShowcaseScreens.branchSpp(1) }
    }
}
