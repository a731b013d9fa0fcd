package ru.gardetra.sbis.news

import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.pushnotification.PushType
import ru.gardetra.sbis.pushnotification.center.PushCenter
import ru.gardetra.sbis.pushnotification.repository.model.PushNotificationMessage

/** CM-8..CM-11: the news card, opened by the action that IntentUtils uses. */
@RunWith(RobolectricTestRunner::class)
class NewsCardTest {

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()
    private val opened = mutableListOf<ActivityController<NewsActivity>>()

    @After
    fun close() = opened.forEach { runCatching { it.pause().stop().destroy() } }

    private fun idle() {
        repeat(5) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The news activity that the intent resolves to, opened with it. */
    private fun open(intent: Intent): NewsActivity {
        intent.setPackage(app.packageName)
        val resolved = app.packageManager.resolveActivity(intent, 0)!!.activityInfo.name
        assertEquals(NewsActivity::class.java.name, resolved)
        return Robolectric.buildActivity(NewsActivity::class.java, intent).setup().also { opened += it; idle() }.get()
    }

    private fun View.texts(): List<String> = when {
        !isVisible -> emptyList()
        this is TextView -> listOf(text.toString()).filter { it.isNotEmpty() }
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun NewsActivity.texts() = window.decorView.texts()

    @Test
    fun `CM-8 a news push opens the card with the content, rating and comments, and the card clears the push`() {
        idle()
        val news = "4a6c8e10-53b2-11ec-a153-0433982a2283"
        app.pluginManager.getFeature(PushCenter::class.java)!!.onMessage(
            PushNotificationMessage(PushType.SABYGET_NEWS, "Sample shop", "Открылся новый магазин", mapOf("document_uuid" to news))
        )
        val manager = app.getSystemService(NotificationManager::class.java)!!
        val notification = manager.activeNotifications.single { it.tag == PushType.SABYGET_NEWS.name }.notification

        val card = open(shadowOf(notification.contentIntent).savedIntent)
        val texts = card.texts()
        listOf("Sample shop", "Открылся новый магазин", "Ждём вас на Садовой, 5: скидка 10% всю неделю.", "3", "А парковка есть?")
            .forEach { assertTrue("$it in $texts", it in texts) }
        assertTrue(manager.activeNotifications.none { it.tag == PushType.SABYGET_NEWS.name })
    }

    @Test
    fun `CM-8 a card without a news id or with a blocked news shows its stub`() {
        assertTrue("Новость не найдена" in open(IntentUtils.getNewsIntent("")).texts())
        val blocked = open(IntentUtils.getNewsIntent("4a6c8e12-53b2-11ec-a153-0433982a2283")).texts()
        assertTrue(blocked.toString(), "Содержимое скрыто: автор заблокирован" in blocked && "Скрытая новость" !in blocked)
    }
}
