/*
 * Tests the support chat by taking fragments from the plugin manager, adding them over the
 * launcher activity and then reading or clicking their view trees. chat builds open or creation
 * parameters for a sale point and asks the feature factory for a fragment. show attaches that
 * fragment and settles the screen. messages, texts and click then read and drive the UI. Results
 * are also checked through the message and consultation services, and every test ends by closing
 * activities and logging out.
 */
package ru.gardetra.sbis.communicator

import android.app.AlertDialog
import android.content.ClipboardManager
import android.net.ConnectivityManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import ru.evlaria.clients.brand.sampleshop.MainScreen
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCase
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationCreationParams
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationFragmentFactory
import ru.gardetra.sbis.communication_decl.crm.CRMConsultationOpenParams
import ru.gardetra.sbis.communicator.crm.conversation.R as CrmR
import ru.gardetra.sbis.communicator.design.R as DesignR
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetChatsListHostFragmentFactory
import ru.gardetra.sbis.communicator.declaration.communicator_support_channel_list.SabyGetOpenChatsParams
import ru.gardetra.sbis.communicator.generated.MessageController
import ru.gardetra.sbis.communicator_support_channel_list.presentation.SupportChannelListHostFragment
import ru.gardetra.sbis.communicator_support_consultation_list.feature.SupportConsultationListFragmentFactory
import ru.gardetra.sbis.consultations.generated.ConsultationService
import ru.gardetra.sbis.desktop.iauth_service.generated.AuthService
import ru.gardetra.sbis.login.CoreSession

/** CM-2..CM-7: the support chat of the main screen's Chat tab, its channels, consultations and conversation. */
@RunWith(RobolectricTestRunner::class)
class SupportChatTest {

    @After
    fun close() {
        // Activities are closed before the session ends, so no screen outlives the logout.
        closeActivities()
        // Several tests log in with the demo account, so each test logs out again to start the
        // next one anonymous.
        CoreSession.logout()
    }

    /**
     * Read on every access, so it always refers to the current application's plugin manager.
     */
    private val features get() = MainScreen.app.pluginManager

    /** The launcher activity with [fragment] of a feature shown over it. */
    private fun show(fragment: Fragment): FragmentActivity {
        val activity = MainScreen.launch().get()
        // commitNow attaches the fragment synchronously, so its view exists before the helpers
        // call requireView on it.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        MainScreen.settle()
        return activity
    }

    /** The conversation of the consultation whose message is [message], from the plugin's chat feature. */
    private fun chat(message: String? = null, salePoint: String = CHAT_CAFE_CHANNEL): Fragment {
        // Every chat opened here uses a sale-point case with no brand-employee flag and no forced
        // refresh.
        val case = CRMConsultationCase.SalePoint(UUID.fromString(salePoint), isBrandEmployee = false, shouldForceRefresh = false)
        // With a [message] id the open parameters are built from it. With null, creation
        // parameters for the same sale-point case are used instead.
        val params = message?.let { CRMConsultationOpenParams(UUID.fromString(it), true, case, true) }
            ?: CRMConsultationCreationParams(true, "Chat", null, case, false, false)
        // The !! fails the test at once if the chat feature is not registered.
        val fragment = features.getFeature(CRMConsultationFragmentFactory::class.java)!!.createConsultationFragment(params)
        show(fragment)
        return fragment
    }

    private fun Fragment.list(): RecyclerView = requireView().requireViewById(CrmR.id.communicator_crm_conversation_recycler_view_id)

    /** The texts of the messages in the list, newest first. */
    private fun Fragment.messages(): List<String> {
        val list = list()
        @Suppress("UNCHECKED_CAST")
        val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        // A fresh holder is created for every position and bound off-screen. Rows that were never
        // laid out are therefore read too.
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, 0)
            adapter.onBindViewHolder(holder, position)
            holder.itemView.requireViewById<TextView>(CrmR.id.communicator_message_cloud).text.toString()
        }
    }

    /**
     * Collects the text of every TextView in the tree depth-first, including hidden ones, in child
     * order.
     */
    private fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    private fun View.click(text: String) {
        fun find(view: View): View? = when {
            // Unlike texts, only a shown TextView whose whole text equals [text] can be matched.
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        // The !! fails if no shown view carries the text.
        var target = find(this)!!
        // Clicks are often registered on a row container rather than on the label, so the search
        // climbs ancestors until one has a listener. If none has one, the climb reaches a parent
        // that is not a View and the cast throws.
        while (!target.hasOnClickListeners()) target = target.parent as View
        target.performClick()
        // Lets the screen react to the click before the caller inspects it.
        MainScreen.settle()
    }

    private fun Fragment.input(): EditText = requireView().requireViewById(DesignR.id.communicator_crm_conversation_message_input)

    @Test
    fun `CM-6 the Chat tab of the chat brand lists its support channels, a channel opens its consultations and one of them its chat`() {
        // The default company key is removed and the custom key is set, and commit writes both
        // before the activity launches.
        MainScreen.prefs.edit().remove("COMPANY_SPP_UUID").putString("COMPANY_CUSTOM_SPP_UUID_KEY", CHAT_BRAND_SPP).commit()
        try {
            val activity = MainScreen.launch().get()
            AuthService.instance().authByLogin("demo", "Passw0rd!")
            // The Chat tab only appears once the login has been processed, so the test waits for
            // it.
            waitUntil { "Чат" in MainScreen.tabs(activity) }
            MainScreen.tapTab(activity, "Чат")
            val content = activity.findViewById<View>(android.R.id.content)!!
            // Waits for the channel list to load its header text, then checks that the channel
            // itself is listed.
            waitUntil { "Новости Chat cafe" in content.texts() }
            assertTrue("Chat cafe" in content.texts())

            // The route is channel, then its consultation list, then one consultation's chat. Each
            // step waits for text that only the next screen shows.
            content.click("Chat cafe")
            waitUntil { "Олег" in content.texts() }
            assertTrue("Мария" in content.texts())

            content.click("Мария")
            waitUntil { "Доставляем с 10 до 22, подробнее: https://sample.example/delivery" in content.texts() }
            assertTrue("Мария" in content.texts())
        } finally {
            // Restores the default company keys even when an assertion fails, so later launches
            // are not affected.
            MainScreen.prefs.edit().remove("COMPANY_CUSTOM_SPP_UUID_KEY").remove("COMPANY_SPP_UUID").commit()
        }
    }

    @Test
    fun `CM-6 a company without support channels shows the no-chats stub`() {
        // Points at a company group that has no support channels in the test data.
        val params = SabyGetOpenChatsParams(false, true, UUID.fromString(SAMPLE_SHOP_GROUP), false)
        val fragment = features.getFeature(SabyGetChatsListHostFragmentFactory::class.java)!!.createSabyGetChatsListHostFragment(params)
        show(fragment)
        waitUntil { "Чатов пока нет" in fragment.requireView().texts() }
    }

    @Test
    fun `CM-6 after the activity is recreated a tap on a channel still opens its consultations`() {
        // The controller is kept so the activity can be recreated later in the test.
        val controller = MainScreen.launch()
        AuthService.instance().authByLogin("demo", "Passw0rd!")
        val params = SabyGetOpenChatsParams(false, true, UUID.fromString(CHAT_CAFE_SPP), false)
        val fragment = features.getFeature(SabyGetChatsListHostFragmentFactory::class.java)!!.createSabyGetChatsListHostFragment(params)
        // The fragment is added to the launched activity directly, after the login call.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        waitUntil { "Chat cafe" in fragment.requireView().texts() }

        // After recreation the original fragment belongs to the destroyed activity. The restored
        // host fragment is looked up in the new activity, and single() requires exactly one of it.
        controller.recreate()
        val channels = controller.get().supportFragmentManager.fragments.filterIsInstance<SupportChannelListHostFragment>().single()
        waitUntil { "Chat cafe" in channels.requireView().texts() }
        channels.requireView().click("Chat cafe")
        waitUntil { "Олег" in controller.get().findViewById<View>(android.R.id.content)!!.texts() }
    }

    @Test
    fun `CM-7 the consultations of a channel with their operators, a channel without them shows the no-data stub`() {
        // One factory builds both lists. The second list uses a channel id that has no
        // consultations.
        val factory = features.getFeature(SupportConsultationListFragmentFactory::class.java)!!
        val list = factory.createSupportConsultationListFragment(UUID.fromString(CHAT_CAFE_CHANNEL))
        show(list)
        waitUntil { "Олег" in list.requireView().texts() }
        assertTrue("Мария" in list.requireView().texts())
        assertTrue("Вопрос решён" in list.requireView().texts())

        val empty = factory.createSupportConsultationListFragment(UUID.fromString("9c0d1e22-53b2-11ec-a153-0433982a2283"))
        show(empty)
        waitUntil { "Обращений пока нет" in empty.requireView().texts() }
    }

    @Test
    fun `CM-2 the chat shows a page of messages, newest at the bottom, and loads older ones when scrolled to the top`() {
        val chat = chat(salePoint = "9c0d1e25-53b2-11ec-a153-0433982a2283")
        // The first page holds 30 messages.
        waitUntil { chat.list().adapter!!.itemCount == 30 }
        // The test expects 32 messages in all. Position 0 is the newest, so this first page runs
        // from message 32 down to message 3.
        assertEquals("Сообщение 32", chat.messages().first())
        // A reversed LinearLayoutManager draws position 0 at the bottom, which puts the newest
        // message there.
        assertTrue(chat.list().layoutManager.let { it is androidx.recyclerview.widget.LinearLayoutManager && it.reverseLayout })

        // Position 29 is the last loaded item, which is the top of the reversed list. Reaching it
        // must load the older page, taking the count from 30 to 32 and ending the list at message
        // 1.
        chat.list().scrollToPosition(29)
        waitUntil { chat.list().adapter!!.itemCount == 32 }
        assertEquals("Сообщение 1", chat.messages().last())
    }

    @Test
    fun `CM-2 a consultation without messages shows the no-messages stub, offline the no-connection stub`() {
        val chat = chat(salePoint = "9c0d1e24-53b2-11ec-a153-0433982a2283")
        // The stub view only becomes visible once the empty state is known, so the test polls for
        // it.
        val stub = chat.requireView().requireViewById<View>(DesignR.id.communicator_crm_conversation_stub)
        waitUntil { stub.isVisible }
        assertTrue("Сообщений пока нет" in stub.texts())

        val network = MainScreen.app.getSystemService(ConnectivityManager::class.java)!!
        // Kept so that the finally block can restore connectivity for later tests.
        val online = network.activeNetworkInfo
        // A null active network makes the device look offline to code that reads
        // ConnectivityManager.
        shadowOf(network).setActiveNetworkInfo(null)
        try {
            val offline = chat("4f6b8d10-53b2-11ec-a153-0433982a2283")
            val offlineStub = offline.requireView().requireViewById<View>(DesignR.id.communicator_crm_conversation_stub)
            waitUntil { offlineStub.isVisible }
            // The expected title is compared through the resource string, not a literal.
            assertTrue(MainScreen.app.getString(ru.gardetra.sbis.design.stubview.R.string.stub_view_no_connection_title) in offlineStub.texts())
        } finally {
            shadowOf(network).setActiveNetworkInfo(online)
        }
    }

    @Test
    fun `CM-3 a typed text sent from the chat becomes an outgoing message of the consultation, a blank one is not sent`() {
        val chat = chat("4f6b8d40-53b2-11ec-a153-0433982a2283")
        // This consultation starts with one message, which serves as the baseline for both sends.
        waitUntil { chat.list().adapter!!.itemCount == 1 }
        val send = chat.requireView().requireViewById<View>(DesignR.id.communicator_crm_conversation_send_button)
        // A whitespace-only text must not be sent: after settling, the store still holds one
        // message.
        chat.input().setText("   ")
        send.performClick()
        MainScreen.settle()
        assertEquals(1, MessageController.instance().messagesOf(CONSULTATION_4).size)

        chat.input().setText("Нужна помощь с заказом")
        send.performClick()
        waitUntil { chat.list().adapter!!.itemCount == 2 }
        assertEquals("Нужна помощь с заказом", chat.messages().first())
        // A successful send clears the input field.
        assertEquals("", chat.input().text.toString())
        // The newest stored message is the one just sent, and it must be marked outgoing.
        assertTrue(MessageController.instance().messagesOf(CONSULTATION_4).first().outgoing)
    }

    @Test
    fun `CM-4 quick replies of the channel open from the panel, search narrows them and a tap puts the reply into the message`() {
        val chat = chat("4f6b8d10-53b2-11ec-a153-0433982a2283")
        // The button shows only for channels with quick replies, so the test waits for it before
        // clicking.
        val button = chat.requireView().requireViewById<View>(CrmR.id.communicator_crm_conversation_quick_reply_on_button)
        waitUntil { button.isVisible }
        button.performClick()
        val panel = chat.requireView().requireViewById<View>(CrmR.id.communicator_crm_conversation_quick_reply_on_button_panel_container_id)
        waitUntil { "Доставка" in panel.texts() }
        assertTrue("Приветствие" in panel.texts())

        // A query that matches nothing must switch the panel to its empty stub.
        panel.requireViewById<EditText>(CrmR.id.communicator_crm_quick_reply_search_input).setText("нет такого")
        waitUntil { "Быстрых ответов нет" in panel.texts() }
        // A partial word narrows the list to the matching reply and drops the other one.
        panel.requireViewById<EditText>(CrmR.id.communicator_crm_quick_reply_search_input).setText("достав")
        waitUntil { "Доставка" in panel.texts() && "Приветствие" !in panel.texts() }

        // Tapping a reply title puts that reply's full text into the message input.
        panel.click("Доставка")
        waitUntil { chat.input().text.isNotEmpty() }
        assertEquals("Доставляем каждый день с 10 до 22", chat.input().text.toString())
    }

    @Test
    fun `CM-4 a channel without quick replies has no quick reply button`() {
        val chat = chat("4f6b8d50-53b2-11ec-a153-0433982a2283")
        // Waiting for the single message first ensures the screen has loaded before the hidden
        // button is checked.
        waitUntil { chat.list().adapter!!.itemCount == 1 }
        assertFalse(chat.requireView().requireViewById<View>(CrmR.id.communicator_crm_conversation_quick_reply_on_button).isVisible)
    }

    @Test
    fun `CM-5 a closed consultation asks for a rating, without stars it shows the validation error, with them the rating is sent`() {
        val chat = chat("4f6b8d20-53b2-11ec-a153-0433982a2283")
        // A closed consultation shows the rate panel and hides the message panel.
        val panel = chat.requireView().requireViewById<View>(DesignR.id.communicator_crm_conversation_rate_panel)
        waitUntil { panel.isVisible }
        assertFalse(chat.requireView().requireViewById<View>(CrmR.id.communicator_crm_conversation_message_panel).isVisible)

        // Sending with no stars selected must change the panel title to the validation text rather
        // than send anything.
        panel.requireViewById<View>(CrmR.id.communicator_crm_rate_send_button).performClick()
        MainScreen.settle()
        assertEquals("Выберите оценку", panel.requireViewById<TextView>(CrmR.id.communicator_crm_rate_title).text.toString())

        // Child index 3 is the fourth icon, which is expected to store rating 4.
        panel.requireViewById<LinearLayout>(CrmR.id.communicator_crm_rate_icons_container).getChildAt(3).performClick()
        panel.requireViewById<EditText>(CrmR.id.communicator_crm_rate_comment_field).setText("Быстро ответили")
        panel.requireViewById<View>(CrmR.id.communicator_crm_rate_send_button).performClick()
        waitUntil { !panel.isVisible }
        val rated = ConsultationService.instance().read(UUID.fromString("3e5a7c12-53b2-11ec-a153-0433982a2283"))
        assertEquals(4, rated.rating)
        assertEquals("Быстро ответили", rated.rateComment)
    }

    @Test
    fun `CM-5 the chat menu copies the consultation link, requests contacts and completes the consultation`() {
        val chat = chat("4f6b8d50-53b2-11ec-a153-0433982a2283")
        waitUntil { chat.list().adapter!!.itemCount == 1 }
        // The menu is opened again for every option, because clicking an item closes the dialog.
        fun option(title: String) {
            chat.requireView().requireViewById<View>(CrmR.id.communicator_crm_conversation_menu_icon).performClick()
            MainScreen.settle()
            val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
            // Item titles are read through toString. If a title is missing, indexOf returns -1 and
            // the click fails.
            val items = (0 until dialog.listView.adapter.count).map { dialog.listView.adapter.getItem(it).toString() }
            shadowOf(dialog).clickOnItem(items.indexOf(title))
            MainScreen.settle()
        }

        option("Скопировать ссылку")
        waitUntil { ShadowToast.getTextOfLatestToast() == "Ссылка скопирована" }
        val clipboard = MainScreen.app.getSystemService(ClipboardManager::class.java)!!
        // The copied link embeds the consultation id, which is kept as a string for this
        // interpolation.
        assertEquals("https://online.service.example/opendoc.html?guid=$CONSULTATION_5", clipboard.primaryClip!!.getItemAt(0).text.toString())

        option("Запросить контакты")
        // Requesting contacts adds one message to the chat, taking the count from 1 to 2.
        waitUntil { chat.list().adapter!!.itemCount == 2 }

        option("Завершить консультацию")
        // Completing the consultation brings up the rate panel, marks the consultation closed in
        // the service and changes the subtitle.
        waitUntil { chat.requireView().requireViewById<View>(DesignR.id.communicator_crm_conversation_rate_panel).isVisible }
        assertTrue(ConsultationService.instance().read(UUID.fromString(CONSULTATION_5)).closed)
        assertEquals("Консультация завершена", chat.requireView().requireViewById<TextView>(DesignR.id.communicator_crm_conversation_subtitle).text.toString())
    }

    private companion object {
        /**
         * Ids of records in the test data. CHAT_BRAND_SPP is only written to preferences, and the
         * rest are passed to factories or services.
         */
        const val CHAT_BRAND_SPP = "cff70801-53b2-11ec-a153-0433982a2283"
        const val SAMPLE_SHOP_GROUP = "7b3e9a10-53b2-11ec-a153-0433982a2283"
        const val CHAT_CAFE_SPP = "7b3e9a11-53b2-11ec-a153-0433982a2283"
        const val CHAT_CAFE_CHANNEL = "9c0d1e20-53b2-11ec-a153-0433982a2283"
        val CONSULTATION_4: UUID = UUID.fromString("3e5a7c14-53b2-11ec-a153-0433982a2283")
        const val CONSULTATION_5 = "3e5a7c15-53b2-11ec-a153-0433982a2283"
    }
}
