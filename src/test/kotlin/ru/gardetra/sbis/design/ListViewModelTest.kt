/*
 * Checks the crud3 list view model behind the queue list screen, using Robolectric. The test seeds
 * a stub table with 25 queue rows for one client, starts the main activity and takes the queue
 * list fragment from the plugin manager. It then types into the search field to check that the
 * list narrows and reloads. After that it fetches the fragment's list view model from its
 * ViewModelProvider by key and binds a second ListComponentView to it. It checks that
 * scrollToPosition on that model moves the bound list. The helpers give the RecyclerView a fixed
 * size so it binds rows, and they drain the main looper after each action.
 */
package ru.gardetra.sbis.design

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.gardetra.sbis.crud3.ItemWithSection
import ru.gardetra.sbis.crud3.ListComponentView
import ru.gardetra.sbis.crud3.ListComponentViewViewModel
import ru.gardetra.sbis.list.view.item.Item
import ru.gardetra.sbis.queue_list.R
import ru.gardetra.sbis.queue_list_decl.QueueListFragmentProvider
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.stubs.NativeCoreData

/** UI-10: the crud3 list view model as the queue list screen (from the plugin manager) makes and resets it. */
@RunWith(RobolectricTestRunner::class)
class ListViewModelTest {

    /**
     * Closes the activities after each test so none carry into the next.
     */
    @After
    fun close() = closeActivities()

    /**
     * Runs the tasks queued on the paused main looper, which the fragment transactions, text
     * watchers and adapter updates need before their effects can be read.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The list diffs new rows on a background thread: waits (briefly) until it shows [count] rows. */
    private fun RecyclerView.awaitCount(count: Int): Int {
        // Each check lays the list out again, so rows that arrived since the last check become
        // adapter items. Returning the count lets the caller's assertEquals show the number that
        // was reached.
        idleUntil { laidOut().adapter!!.itemCount == count }
        return adapter!!.itemCount
    }

    private fun RecyclerView.laidOut(): RecyclerView = apply {
        // Without an exact measure and layout the RecyclerView has no size, binds no children and
        // reports no visible positions; 900 by 600 pixels is enough for several rows.
        measure(View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY))
        layout(0, 0, 900, 600)
    }

    @Test
    fun `UI-10 a search resets the list view model's filter and the list reloads, scrollToPosition scrolls the bound list`() {
        // The rows get ids 919100 to 919124, and only row 7 has a name containing "Irina". The
        // lowercase search "irina" matching exactly that one row means the filter ignores case.
        val queues = NativeCoreData.table("queues")
        repeat(25) {
            queues.add(JsonObject().apply {
                addProperty("id", CLIENT * 100 + it)
                addProperty("fullName", if (it == 7) "Irina Lebedeva" else "Master $it")
                addProperty("clientId", CLIENT)
                addProperty("pointId", 1)
                addProperty("type", "EMPLOYEE")
            })
        }
        // setup drives the activity through create, start and resume.
        val activity = buildActivity(MainActivity::class.java).setup().get()
        idle()
        val screens = (activity.application as SampleShopApplication).pluginManager.getFeature(QueueListFragmentProvider::class.java)!!
        // The client and point 1 in the params match the clientId and pointId of the seeded rows.
        val fragment = screens.getQueueListFragment(QueueListParams(UUID.randomUUID(), CLIENT, 1))
        // commitNow adds the fragment at once, so its view exists for the lookups that follow.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.queue_list_list_view)!!
        // All 25 rows are shown before any search.
        assertEquals(25, list.laidOut().adapter!!.itemCount)

        fragment.requireView().findViewById<EditText>(R.id.queue_list_search)!!.setText("irina")
        idle()
        assertEquals(1, list.awaitCount(1))

        // Emptying the search resets the filter. There is no idle() before this check because
        // awaitCount does the waiting itself.
        fragment.requireView().findViewById<EditText>(R.id.queue_list_search)!!.setText("")
        assertEquals(25, list.awaitCount(25))
        // This is the same model instance the fragment's own list uses, fetched again by its key.
        val viewModel = fragment.listViewModel()
        // A second view bound to the same model shows that the model's commands reach whichever
        // view is bound to it.
        val bound = ListComponentView(activity).also {
            (fragment.requireView() as ViewGroup).addView(it)
            it.bindViewModel(viewModel)
        }
        idle()
        // Position 20 lies beyond the top rows of a 600-pixel list. A first visible position above
        // 0, together with 20 in the visible range, shows that the list moved.
        viewModel.scrollToPosition(20)
        idle()
        val layout = bound.list.laidOut().layoutManager as LinearLayoutManager
        assertTrue(layout.findFirstVisibleItemPosition() > 0)
        assertTrue(20 in layout.findFirstVisibleItemPosition()..layout.findLastVisibleItemPosition())
    }

    /**
     * ViewModelProvider.get with a key returns the instance stored under exactly that string, so
     * the key must match the one the list component uses. The cast to the typed list model is
     * unchecked.
     */
    @Suppress("UNCHECKED_CAST")
    private fun Fragment.listViewModel() = ViewModelProvider(this).get(
        "ru.gardetra.sbis.crud3.view.viewmodel.ListComponentViewViewModelImpl:" +
            "ru.gardetra.sbis.queue_list.queue_list.domain.command.QueueListWrapperImpl",
        ViewModel::class.java
    ) as ListComponentViewViewModel<ItemWithSection<Item<*, *>>, *, *>

    private companion object {
        // Used both as the rows' clientId and as the client in the screen's params, so the screen
        // lists these rows.
        const val CLIENT = 9191
    }
}
