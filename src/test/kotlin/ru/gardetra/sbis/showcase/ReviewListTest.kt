/*
 * Tests the review list fragment in simple mode for one social group, both signed in and signed
 * out. openReviews hosts the fragment from the plugin manager and waits for a known review text
 * before it returns the activity and the root view, so every test starts from a loaded list.
 * Reactions are checked in the stub core's reviews table, read afresh by review on each call,
 * rather than on screen. signOut closes the activities and then logs out of CoreSession, so a
 * sign-in does not carry over into the next test.
 */
package ru.gardetra.sbis.showcase

import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.login.CoreSession
import ru.gardetra.sbis.showcase.reviewlist.R
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.ShowcaseScreens.screen
import ru.gardetra.showcase.ShowcaseScreens.texts
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListFragmentProvider
import ru.obnera.declaration.feature.reviewlist.ui.ReviewListParams
import java.util.UUID

/** SC-20: the reviews of a company, in the list mode with reactions. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class ReviewListTest {

    @After
    fun signOut() {
        closeActivities()
        CoreSession.logout()
    }

    /**
     * launch().get() gives the started activity, and let returns it paired with the fragment's
     * root for destructuring.
     */
    private fun openReviews() = launch().get().let { activity ->
        val reviews = ShowcaseScreens.app.pluginManager.getFeature(ReviewListFragmentProvider::class.java)!!
            .getReviewListFragment(ReviewListParams(isSimpleModeView = true, socialGroupUuid = GROUP))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, reviews, "reviews").commitNow()
        waitUntil { findText(reviews.requireView(), "Отличный кофе и быстрая выдача") != null }
        activity to reviews.requireView()
    }

    /**
     * first throws NoSuchElementException when no row has that uuid. The table is read on every
     * call, so the values are current.
     */
    private fun review(uuid: String) = NativeCoreData.table("reviews").map { it.asJsonObject }.first { it["uuid"].asString == uuid }

    @Test
    fun `SC-20 signed in, a like on another's review is sent, own review cannot be rated`() {
        // Signing in before the list opens makes the list load with reaction buttons.
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val (_, root) = openReviews()
        assertNull(findText(root, "Долго ждали заказ на Ленина"))

        // The like counter showing 2 belongs to the other user's review; the tap has to set its
        // reaction to LIKE and raise the count from 2 to 3.
        findText(root, "▲ 2")!!.performClick()
        waitUntil { review(OTHERS)["userReaction"].asString == "LIKE" }
        assertEquals(3, review(OTHERS)["likes"].asInt)

        // The counter showing 0 belongs to the user's own review. After the wait, its stored
        // reaction must still be NONE, meaning nothing was sent.
        findText(root, "▲ 0")!!.performClick()
        idleUntil(5_000) { false }
        assertEquals("NONE", review(MINE)["userReaction"].asString)
    }

    @Test
    fun `SC-20 signed out, adding a review opens the sign-in panel and reactions are hidden`() {
        val (activity, root) = openReviews()
        // Signed out, no like counter is shown at all.
        assertNull(findText(root, "▲ 2"))
        root.requireViewById<android.view.View>(R.id.review_list_add_button).performClick()
        waitUntil { activity.screen("authorization") != null }
    }

    @Test
    fun `SC-20 in the company's reviews a review without a purchase shows no purchase row, one with a purchase shows its sum and date`() {
        // An extra review with a purchase is added under a random uuid in the same group, so it
        // cannot clash with the fixed rows.
        val bought = JsonParser.parseString(
            """{"uuid": "${UUID.randomUUID()}", "groupUuid": "$GROUP", "parentCompanyId": -1, "date": "2026-11-25T10:00:00", "rating": 5,
            "text": "Вкусные блины", "authorName": "Ира", "isMy": false, "company": {"name": "Sample shop", "categoryIcon": ""},
            "purchase": {"date": "2026-11-24T19:15:00", "sum": 450, "cashRegisterNumber": "", "receiptNumber": "", "nameList": "Блины"},
            "attachments": [], "visibility": "PUBLIC", "likes": 0, "dislikes": 0, "userReaction": "NONE"}"""
        )
        // The row stays in the shared stub table until finally removes it, even when an assertion
        // fails.
        NativeCoreData.add("reviews", bought)
        try {
            val activity = launch().get()
            waitUntil { findText(activity.window.decorView, "Отзывы") != null }
            // This test reaches the list through the main screen's reviews entry rather than
            // through the provider, and then looks it up by the review_list tag.
            clickableAncestor(findText(activity.window.decorView, "Отзывы")!!).performClick()
            waitUntil { activity.screen("review_list")?.view?.let { findText(it, "Отличный кофе и быстрая выдача") } != null }
            val shown = texts(activity.screen("review_list")!!.requireView())
            // Only the added review has a purchase, so exactly one text ends in ₽: its sum of 450.
            // Reviews without a purchase must add none.
            assertEquals(listOf("450 ₽"), shown.filter { it.endsWith("₽") })
            // The regex matches dd.dd.dd dd:dd, so exactly one text may carry a date and time: the
            // added purchase's date and time, followed by its item list.
            assertEquals(listOf("24.11.26 19:15 · Блины"), shown.filter { it.contains(Regex("""\d\d\.\d\d\.\d\d \d\d:\d\d""")) })
        } finally {
            NativeCoreData.remove("reviews", bought)
        }
    }

    private companion object {
        val GROUP: UUID = UUID.fromString("7b3e9a10-53b2-11ec-a153-0433982a2283")
        const val OTHERS = "9e5a6b70-0a01-4c11-9a01-000000000001"
        /**
         * MINE and OTHERS are the uuids of the user's own review and of another user's review in
         * the stub table.
         */
        const val MINE = "9e5a6b70-0a01-4c11-9a01-000000000002"
    }
}
