/*
 * Robolectric test for SC-11 on the discount card details screen. openCard gets the details
 * fragment for a card id from the plugin manager and adds it over the launched activity with a
 * synchronous commit. record reads that card's row from NativeCoreData's discount_cards table, so
 * the test can check that clicks on the screen reached the stored data. The single test pins the
 * card, declines and then confirms the deletion of the front photo, and checks that only the front
 * image is removed.
 */
package ru.gardetra.sbis.showcase

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.showcase.discount_card_details.R
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsFragmentProvider
import ru.obnera.declaration.feature.discount_card_details.ui.DiscountCardDetailsParams

/** SC-11: the discount card details. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class DiscountCardDetailsTest {

    @After
    fun close() = closeActivities()

    /**
     * The table is read again on every call, so values reflect the store at that moment; first
     * throws if no row has the given id.
     */
    private fun record(id: String) = NativeCoreData.table("discount_cards").map { it.asJsonObject }.first { it["id"].asString == id }

    private fun openCard(id: String): View {
        val card = ShowcaseScreens.app.pluginManager.getFeature(DiscountCardDetailsFragmentProvider::class.java)!!
            .getDiscountCardDetailsFragment(DiscountCardDetailsParams(id))
        // commitNow attaches the fragment synchronously, so requireView on the next line already
        // has a view.
        launch().get().supportFragmentManager.beginTransaction().add(android.R.id.content, card, "card").commitNow()
        return card.requireView()
    }

    /**
     * The cast is nullable, so it returns null while no dialog has been shown yet.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun `SC-11 tapping pin fills the pin icon, a photo is deleted only after confirmation`() {
        val root = openCard("card-custom-1")
        val pin = root.requireViewById<TextView>(R.id.discount_card_details_pin_icon)
        // The empty circle is the unpinned state; it is awaited because the card's data arrives
        // asynchronously.
        waitUntil { pin.text == "○" }
        assertTrue(root.requireViewById<View>(R.id.discount_card_details_edit_icon).isShown)

        pin.performClick()
        waitUntil { pin.text == "●" }
        // The filled circle alone is not enough: the pin must also be saved in the card's record.
        assertTrue(record("card-custom-1")["isPinned"].asBoolean)

        val front = root.requireViewById<ViewGroup>(R.id.discount_card_details_front_photo)
        // The local helper taps the cross in the front photo, waits for the confirmation dialog
        // and presses its positive or negative button.
        fun deleteFront(confirm: Boolean) {
            findText(front, "✕")!!.performClick()
            waitUntil { latestDialog()?.isShowing == true }
            latestDialog()!!.getButton(if (confirm) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        }
        deleteFront(confirm = false)
        // The pause after declining gives a wrongly started deletion time to show up before the
        // record is checked.
        idleUntil(5_000) { false }
        assertNotNull(record("card-custom-1")["frontImage"])
        deleteFront(confirm = true)
        waitUntil { findText(front, "Нет фото") != null }
        // Gson's get returns null only for a missing member, so the frontImage key must be gone
        // from the record.
        assertEquals(null, record("card-custom-1")["frontImage"])
        // Deleting the front photo must leave the back photo in place.
        assertNotNull(record("card-custom-1")["backImage"])
    }
}
