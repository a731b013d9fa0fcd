/*
 * Robolectric tests for the news card activity, opened by intents from IntentUtils or by the
 * content intent of a news push. open pins the intent to the app package, asserts it resolves to
 * NewsActivity, builds it and idles. Screens are read with texts, which yields visible non-empty
 * TextView texts in tree order, and driven with click, which climbs from a matching text to its
 * nearest clickable ancestor. Dialogs are reached through card(), the card fragment inside the
 * single host fragment. Effects are checked in NativeCoreData tables (news_comments, news_reposts,
 * complaints) and in Robolectric shadows for notifications, toasts, the clipboard and started
 * activities.
 */
package ru.gardetra.sbis.news

import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.news.R
import ru.gardetra.sbis.stubs.NativeCoreData
import ru.gardetra.sbis.socnet_rating.ui.ratingdetails.topauthors.TopAuthorsRatingDetailsFragment
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/** CM-8..CM-11: the news card, opened by the action that IntentUtils uses. */
@RunWith(RobolectricTestRunner::class)
class NewsCardTest {

    /**
     * The Robolectric application, cast to SampleShopApplication so that its plugin manager can be
     * reached.
     */
    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    @After
    fun close() = closeActivities()

    /**
     * Alternates an idle of the main looper with a 10 ms real sleep, five times, so that results
     * posted from other threads during a sleep are run by the next idle; a single idle runs only
     * what is already queued.
     */
    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The news activity that the intent resolves to, opened with it. */
    private fun open(intent: Intent): NewsActivity {
        // With the package set, resolution considers only this app's activities, so the assertion
        // below checks the app's own declaration.
        intent.setPackage(app.packageName)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(NewsActivity::class.java.name, resolved)
        // Idles after setup and before get, so the card's content is on screen when the test reads
        // it.
        return buildActivity(NewsActivity::class.java, intent).setup().also { idle() }.get()
    }

    /**
     * Depth-first walk: a hidden view drops its whole subtree, a TextView (buttons included) gives
     * its text unless it is empty, and other views give nothing. Example: a visible group holding
     * a TextView "3" and a hidden TextView "x" yields ["3"].
     */
    private fun View.texts(): List<String> = when {
        !isVisible -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun NewsActivity.texts() = window.decorView.texts()

    @Test
    fun `CM-8 a news push opens the card with the content, rating and comments, and the card clears the push`() {
        // Runs work queued on the main looper before the push arrives.
        idle()
        val news = "4a6c8e10-53b2-11ec-a153-0433982a2283"
        // The push carries type SABYGET_NEWS and the news id under "document_uuid"; the
        // notification it posts is then found by the type's name as its tag.
        app.pluginManager.getFeature(PushCenter::class.java)!!.onMessage(
            PushNotificationMessage(PushType.SABYGET_NEWS, "Sample shop", "Открылся новый магазин", mapOf("document_uuid" to news))
        )
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notification = manager.activeNotifications.single { it.tag == PushType.SABYGET_NEWS.name }.notification

        // savedIntent is the intent inside the notification's PendingIntent, so the card opens
        // with the same intent a tap would send.
        val card = open(shadowOf(notification.contentIntent).savedIntent)
        val texts = card.texts()
        listOf("Sample shop", "Открылся новый магазин", "Ждём вас на Садовой, 5: скидка 10% всю неделю.", "3", "А парковка есть?")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // Opening the card must remove every notification carrying that tag.
        assertTrue(manager.activeNotifications.none { it.tag == PushType.SABYGET_NEWS.name })
    }

    @Test
    fun `CM-8 a card without a news id or with a blocked news shows its stub`() {
        // An empty id must show the not-found stub; a blocked news shows the hidden-content text
        // and not its own title.
        assertTrue("Новость не найдена" in open(IntentUtils.getNewsIntent("")).texts())
        val blocked = open(IntentUtils.getNewsIntent("4a6c8e12-53b2-11ec-a153-0433982a2283")).texts()
        assertTrue(blocked.toString(), "Содержимое скрыто: автор заблокирован" in blocked && "Скрытая новость" !in blocked)
    }

    /**
     * NewsActivity holds one host fragment whose only child is the card; single throws if either
     * count differs, so every caller also checks that structure.
     */
    private fun NewsActivity.card(): Fragment = supportFragmentManager.fragments.single().childFragmentManager.fragments.single()

    private fun NewsActivity.click(text: String) = window.decorView.click(text)

    /**
     * Finds the first TextView, depth-first, whose text equals [text] exactly; the text must be
     * there or !! throws. It then climbs parents to the first view with click listeners, clicks it
     * and idles.
     */
    private fun View.click(text: String) {
        fun View.find(): View? = when {
            this is TextView && this.text.toString() == text -> this
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).find() }
            else -> null
        }
        var view = find()!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        idle()
    }

    /** The dialog that the fragment [host] shows now. */
    private fun Fragment.dialog(): AlertDialog =
        childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().dialog as AlertDialog

    /**
     * Rows of the news_comments table as JSON objects, kept only when newsUuid equals [news].
     */
    private fun comments(news: String) = NativeCoreData.table("news_comments").map { it.asJsonObject }
        .filter { it.get("newsUuid").asString == news }

    @Test
    fun `CM-9 a reply intent opens the reply to the comment with the keyboard, the sent reply answers it, a show intent highlights the comment`() {
        val news = "4a6c8e13-53b2-11ec-a153-0433982a2283"
        val comment = UUID.fromString("4b7d9f22-53b2-11ec-a153-0433982a2283")
        // With the comment id in the second argument the card opens a reply to that comment,
        // showing an "Ответ:" header and focusing the input.
        val card = open(IntentUtils.getNewsReplyCommentIntent(news, comment, null))
        assertTrue(card.texts().toString(), "Ответ: Ольга Ким" in card.texts())
        val input = card.requireViewById<EditText>(android.R.id.input)
        assertTrue(input.hasFocus())
        input.setText("Работаем с 12:00")
        card.click("Отправить")
        val reply = comments(news).single { it.get("text").asString == "Работаем с 12:00" }
        // The sent reply is stored with parentUuid equal to the answered comment's id.
        assertEquals(comment.toString(), reply.get("parentUuid").asString)
        assertTrue("Работаем с 12:00" in card.texts())

        // With the id in the third argument instead and null in the second, no reply header is
        // shown.
        val plain = open(IntentUtils.getNewsReplyCommentIntent(news, null, comment))
        assertTrue(plain.texts().none { it.startsWith("Ответ:") })
        val shown = open(IntentUtils.getNewsShowCommentIntent(news, comment))
        // findViewsWithText with FIND_VIEWS_WITH_TEXT matches views containing the text, ignoring
        // case; the comment's parent row must be activated as the highlight.
        val found = ArrayList<View>().also { shown.window.decorView.findViewsWithText(it, "А 1 января?", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue((found.single().parent as View).isActivated)
    }

    @Test
    fun `CM-10 a repost to typed recipients is confirmed and published, back during the wizard stays on the card`() {
        val news = "4a6c8e11-53b2-11ec-a153-0433982a2283"
        val card = open(IntentUtils.getNewsIntent(news))
        val host = card.supportFragmentManager.fragments.single()
        card.click("Репост")
        // Picks position 1, the second item of the destination list; the next dialog takes
        // comma-separated recipient names.
        host.dialog().listView.performItemClick(null, 1, 1)
        idle()
        host.dialog().apply {
            requireViewById<EditText>(android.R.id.edit).setText("Анна Петрова, Иван Орлов")
            getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        }
        idle()
        // The third dialog confirms; its positive button publishes, storing destination RECIPIENTS
        // and the two names as separate entries.
        host.dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        val repost = NativeCoreData.table("news_reposts").map { it.asJsonObject }.single { it.get("newsUuid").asString == news }
        assertEquals("RECIPIENTS", repost.get("destination").asString)
        assertEquals(listOf("Анна Петрова", "Иван Орлов"), repost.getAsJsonArray("recipients").map { it.asString })
        assertEquals("Репост опубликован", ShadowToast.getTextOfLatestToast())

        card.click("Репост")
        // With the wizard reopened, the first Back closes only the wizard; the second Back
        // finishes the activity.
        @Suppress("DEPRECATION") card.onBackPressed()
        assertFalse(card.isFinishing)
        @Suppress("DEPRECATION") card.onBackPressed()
        assertTrue(card.isFinishing)
    }

    @Test
    fun `CM-11 the card's link opens in the viewer, share sends its URL, the title shows the recipients, the channel opens its company page`() {
        val card = open(IntentUtils.getNewsIntent("4a6c8e10-53b2-11ec-a153-0433982a2283"))
        card.click("https://news.example/4a6c8e10")
        // The link starts an activity whose data string is the link itself.
        assertEquals("https://news.example/4a6c8e10", shadowOf(app).nextStartedActivity.dataString)

        // The second right button opens a menu dialog as the card's last child; its share item
        // starts an ACTION_CHOOSER whose inner intent carries the URL in EXTRA_TEXT.
        card.requireViewById<View>(ru.gardetra.sbis.socnet_common.R.id.socnet_top_navigation_right_button2).performClick()
        idle()
        (card.card().childFragmentManager.fragments.last() as DialogFragment).requireDialog().window!!.decorView.click("Поделиться")
        val share = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        assertEquals("https://news.example/4a6c8e10", share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        card.requireViewById<View>(R.id.news_title_view).performClick()
        idle()
        val recipients = (card.card().childFragmentManager.fragments.last() as DialogFragment).requireDialog().window!!.decorView.texts()
        // The recipients dialog shows one TextView: three names on separate lines, then "и ещё 2"
        // for the remaining two.
        assertEquals(listOf("Анна Петрова\nИван Орлов\nОльга Ким\nи ещё 2"), recipients)

        card.click("Sample shop")
        idle()
        // The channel name opens CompanyDetailsHostFragment as the activity's last fragment.
        assertTrue(card.supportFragmentManager.fragments.last() is CompanyDetailsHostFragment)
    }

    @Test
    fun `CM-12 a complaint about the news needs a reason and is sent with it`() {
        val news = "4a6c8e13-53b2-11ec-a153-0433982a2283"
        val card = open(IntentUtils.getNewsIntent(news))
        card.requireViewById<View>(ru.gardetra.sbis.socnet_common.R.id.socnet_top_navigation_right_button2).performClick()
        idle()
        (card.card().childFragmentManager.fragments.last() as DialogFragment).requireDialog().window!!.decorView.click("Пожаловаться")
        val complaint = card.card().dialog()
        // With an empty reason the positive button keeps the dialog showing; after a reason is
        // typed it closes and the complaint is stored under the news id with that reason.
        complaint.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(complaint.isShowing)
        complaint.requireViewById<EditText>(android.R.id.edit).setText("Спам")
        complaint.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertFalse(complaint.isShowing)
        val record = NativeCoreData.table("complaints").map { it.asJsonObject }.single { it.get("subjectUuid").asString == news }
        assertEquals("Спам", record.get("reason").asString)
    }

    /** Long-press on the comment [text] of [card]; the options window that opens. */
    private fun NewsActivity.commentOptions(text: String): View {
        val found = ArrayList<View>().also { window.decorView.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
        (found.single().parent as View).performLongClick()
        idle()
        return card().dialog().window!!.decorView
    }

    @Test
    fun `CM-13 an own comment is copied, edited and deleted after a confirmation, another's can only be copied or complained about`() {
        val news = "4a6c8e11-53b2-11ec-a153-0433982a2283"
        val card = open(IntentUtils.getNewsIntent(news))
        card.requireViewById<EditText>(android.R.id.input).setText("Мой комментарий")
        card.click("Отправить")

        card.commentOptions("Мой комментарий").click("Копировать")
        assertEquals("Мой комментарий", app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text)
        assertEquals("Текст скопирован", ShadowToast.getTextOfLatestToast())

        card.commentOptions("Мой комментарий").click("Изменить")
        card.requireViewById<EditText>(android.R.id.input).setText("Мой комментарий, исправленный")
        card.click("Отправить")
        // Editing updates the same record: exactly one comment for this news remains, holding the
        // new text.
        assertEquals(listOf("Мой комментарий, исправленный"), comments(news).map { it.get("text").asString })

        card.commentOptions("Мой комментарий, исправленный").click("Удалить")
        val confirmation = card.card().dialog()
        assertEquals("Удалить комментарий?", confirmation.requireViewById<TextView>(android.R.id.message).text.toString())
        // Deleting waits for the confirmation dialog; after its positive button the table has no
        // comment for the news and the empty-list text shows.
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(comments(news).isEmpty())
        assertTrue("Комментариев пока нет" in card.texts())

        val other = open(IntentUtils.getNewsIntent("4a6c8e10-53b2-11ec-a153-0433982a2283"))
        // On another user's comment the options are only copy and complain, in that order.
        assertEquals(listOf("Копировать", "Пожаловаться"), other.commentOptions("А парковка есть?").texts())
    }

    @Test
    fun `CM-14 the rating counter shows who rated the news, the most active first, the own rating marked`() {
        val card = open(IntentUtils.getNewsIntent("4a6c8e10-53b2-11ec-a153-0433982a2283"))
        card.requireViewById<View>(R.id.news_card_rating_counter).performClick()
        idle()
        val details = card.card().childFragmentManager.fragments.filterIsInstance<TopAuthorsRatingDetailsFragment>().single()
        val window = details.requireDialog().window!!.decorView
        // The rating list may fill after the dialog shows, so this waits for seven texts: the
        // header and three name and count pairs.
        idleUntil { window.texts().size >= 7 }
        // Raters are ordered by count, 3, 2 and 1.
        assertEquals(listOf("Оценили", "Пётр Ли", "3", "Мария Зуева", "2", "Анна Петрова", "1"), window.texts())
        // Returns the text color of the first TextView whose text equals [name], depth-first, or
        // null if none.
        fun View.color(name: String): Int? = when {
            this is TextView && text.toString() == name -> currentTextColor
            this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).color(name) }
            else -> null
        }
        fun color(name: String) = window.color(name)!!
        // The marked entry, the second one, has a color that differs from the first, while the
        // first and third share a color.
        assertTrue(color("Мария Зуева") != color("Пётр Ли") && color("Пётр Ли") == color("Анна Петрова"))
    }
}
