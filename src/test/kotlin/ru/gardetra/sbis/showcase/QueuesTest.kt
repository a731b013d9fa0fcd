/*
 * Tests the queue plugins in two ways. The first test fills a filter from the domain command
 * provider with client, sale point and queue ids, then reads one page synchronously with
 * blockingFirst. The second hosts the queue list fragment built from QueueListParams. It listens
 * on the activity's fragment manager for the key given in dataResultKey, and the chosen Queue
 * comes back as a Parcelable under that same key.
 */
package ru.gardetra.sbis.showcase

import android.view.View
import android.widget.EditText
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.electronic.queue.mobile.generated.QueuesFilter
import ru.gardetra.sbis.queue_domain.QueueDomainCommandProvider
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch

/** SC-27, SC-28: the salon's masters (queues) from the queue domain and the queue list screen. */
@RunWith(RobolectricTestRunner::class)
class QueuesTest {

    @After
    fun close() = closeActivities()

    @Test
    fun `SC-28 the queue domain reads the queues of a sale point, an empty queue id list is left out of the query`() {
        val domain = ShowcaseScreens.app.pluginManager.getFeature(QueueDomainCommandProvider::class.java)!!
        // run applies the assignments to the filter object itself, and queryBuilder is then taken
        // from that filter, so the query carries all three values; each call asks for one page of
        // PAGE items.
        fun names(queueIds: ArrayList<Int>) = domain.getFilter().run {
            clientId = 51
            salePointId = 9
            this.queueIds = queueIds
            domain.getWrapper().getQueues(queryBuilder().itemsCount(PAGE).build() as QueuesFilter, true).blockingFirst().items.map { it.fullName }
        }
        // An empty id list returns both masters, so it acts as no restriction. The list holding 12
        // returns only the second master.
        assertEquals(listOf("Анна Смирнова", "Ольга Петрова"), names(arrayListOf()))
        assertEquals(listOf("Ольга Петрова"), names(arrayListOf(12)))
    }

    @Test
    fun `SC-27 search narrows the masters, a tap returns the chosen one to the caller`() {
        val controller = launch()
        val activity = controller.get()
        val params = QueueListParams(UUID.fromString(SALON), clientId = 51, salePointId = 9, dataResultKey = listOf("MASTER"))
        val list = ShowcaseScreens.app.pluginManager.getFeature(QueueListFragmentProvider::class.java)!!.getQueueListFragment(params)
        var chosen: Queue? = null
        // The listener is registered before the fragment is added, so a result delivered on the
        // tap cannot be missed; it reads the parcel under the key it was delivered with.
        activity.supportFragmentManager.setFragmentResultListener("MASTER", activity) { key, bundle ->
            @Suppress("DEPRECATION")
            chosen = bundle.getParcelable(key)
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, list, "masters").commitNow()
        val root = list.requireView()
        waitUntil { findText(root, "Анна Смирнова") != null && findText(root, "Ольга Петрова") != null }
        // Typing the first name narrows the list on screen; the other master must disappear before
        // the tap.
        root.findViewById<EditText>(ru.gardetra.sbis.queue_list.R.id.queue_list_search)!!.setText("Анна")
        waitUntil { findText(root, "Ольга Петрова") == null }
        assertNotNull(findText(root, "Анна Смирнова"))
        clickableAncestor(findText(root, "Анна Смирнова")!!).performClick()
        waitUntil { chosen != null }
        // The tapped master comes back with id 11.
        assertEquals(11, chosen!!.id)
        // Picking a master does not reset the search, so the other master stays hidden.
        assertNull(findText(root, "Ольга Петрова"))
        // The activity is taken through pause, stop and destroy explicitly before the After hook
        // runs.
        controller.pause().stop().destroy()
    }

    private companion object {
        const val SALON = "6b2e3f50-53b2-11ec-a153-0433982a2283"
        /**
         * PAGE is the item count of the single page each domain query asks for.
         */
        const val PAGE = 50L
    }
}
