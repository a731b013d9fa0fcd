/*
 * Hosts the saved payment cards fragment from the plugin manager in a launched activity, with two
 * cards. It then runs one cancelled deletion, two confirmed deletions and finally looks for the
 * empty stub. The local deleteCard finds a card row as the parent of its number text, taps that
 * row's delete label and answers the AlertDialog it opens. Each step therefore relies on that
 * dialog being the most recent one shown.
 */
package ru.gardetra.sbis.showcase

import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertNotNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.obnera.declaration.feature.payment_card_list.ui.PaymentCardListFragmentProvider

/** SC-09: the saved payment cards. */
@RunWith(RobolectricTestRunner::class)
class PaymentCardListTest {

    @After
    fun close() = closeActivities()

    /**
     * The cast is to a nullable type, so while no dialog has been shown yet this gives null
     * instead of throwing.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun `SC-09 a card is deleted only after confirmation, with no cards left the stub shows`() {
        val cards = ShowcaseScreens.app.pluginManager.getFeature(PaymentCardListFragmentProvider::class.java)!!.getPaymentCardListFragment()
        // commitNow attaches the fragment at once, so requireView on the next line already has a
        // view.
        launch().get().supportFragmentManager.beginTransaction().add(android.R.id.content, cards, "cards").commitNow()
        val root = cards.requireView()
        waitUntil { findText(root, "•••• 4242") != null && findText(root, "•••• 1881") != null }

        fun deleteCard(number: String, confirm: Boolean) {
            // The delete label is searched only inside this card's row, so the other card's label
            // is never tapped.
            val card = findText(root, number)!!.parent as android.view.View
            findText(card, "Удалить")!!.performClick()
            waitUntil { latestDialog()?.isShowing == true }
            latestDialog()!!.getButton(if (confirm) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE).performClick()
        }

        deleteCard("•••• 4242", confirm = false)
        // The condition never holds, so the wait gives a cancelled deletion time to show if it
        // went through anyway.
        idleUntil(5_000) { false }
        assertNotNull(findText(root, "•••• 4242"))
        deleteCard("•••• 4242", confirm = true)
        waitUntil { findText(root, "•••• 4242") == null }
        deleteCard("•••• 1881", confirm = true)
        waitUntil { findText(root, "Нет сохранённых карт") != null }
    }
}
