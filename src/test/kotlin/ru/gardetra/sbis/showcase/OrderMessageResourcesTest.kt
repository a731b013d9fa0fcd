/*
 * Checks under Robolectric that the layouts, view ids and strings named by the order message
 * module's R resolve in the showcase app. Both layouts are inflated without a parent. The fragment
 * id may belong to the inflated root itself rather than to a child, so each id is matched against
 * the root before findViewById is tried.
 */
package ru.gardetra.sbis.showcase

import android.view.LayoutInflater
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.order_message.R
import ru.gardetra.showcase.ShowcaseScreens

/** SC-29: the order problem message's resources, as its given R names them. */
@RunWith(RobolectricTestRunner::class)
class OrderMessageResourcesTest {

    @Test
    fun `SC-29 the order message layouts, views and texts named by the given R resolve in the app`() {
        val app = ShowcaseScreens.app
        val message = LayoutInflater.from(app).inflate(R.layout.order_message_fragment, null)
        listOf(R.id.order_message_fragment_id, R.id.order_message_list, R.id.order_message_title, R.id.order_message_button)
            .forEach { assertNotNull(if (it == message.id) message else message.findViewById(it)) }
        val group = LayoutInflater.from(app).inflate(R.layout.order_message_title_holder, null)
        assertNotNull(group.findViewById<TextView>(R.id.order_message_stop_list_available))
        // The format argument 2 has to appear in the result, so a string without its placeholder
        // fails here.
        assertEquals("Доступно: 2", app.getString(R.string.order_message_stop_list_available, 2))
        assertEquals("Закончились позиции", app.getString(R.string.order_message_stop_list_title))
    }
}
