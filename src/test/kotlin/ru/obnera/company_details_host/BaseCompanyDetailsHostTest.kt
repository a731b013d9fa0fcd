/*
 * Opens the showcase company page, taps its Отзывы entry and checks the review list that opens:
 * two given review texts are present and a third is absent. ShowcaseScreens supplies the launch,
 * the text search over the view tree and the lookup of a screen by name; waitUntil polls for each
 * asynchronous step.
 */
package ru.obnera.company_details_host

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.ShowcaseScreens.screen

/** CL-07: the base company page opens the reviews of the company's group. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class BaseCompanyDetailsHostTest {

    @After
    fun close() = closeActivities()

    @Test
    fun `CL-07 tapping Reviews on the company page opens the reviews of the company's group`() {
        val activity = launch().get()
        waitUntil { findText(activity.window.decorView, "Отзывы") != null }
        // The click goes to the nearest clickable ancestor of the Отзывы text, since the text view
        // itself may not take clicks.
        clickableAncestor(findText(activity.window.decorView, "Отзывы")!!).performClick()
        // Waiting for a review text, not just for the screen, makes sure the list has loaded
        // before the assertions.
        waitUntil { activity.screen("review_list")?.view?.let { findText(it, "Отличный кофе и быстрая выдача") } != null }
        val reviews = activity.screen("review_list")!!.requireView()
        assertNotNull(findText(reviews, "Уютно, но шумно вечером"))
        assertNull(findText(reviews, "Долго ждали заказ на Ленина"))
    }
}
