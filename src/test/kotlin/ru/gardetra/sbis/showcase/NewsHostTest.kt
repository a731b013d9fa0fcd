/*
 * Robolectric test for SC-10: the news company page provider from the plugin manager builds a
 * company page for a fixed group UUID. The page is added over the launched activity with a
 * synchronous commit. The test then waits until the page's toolbar title shows the company's name.
 */
package ru.gardetra.sbis.showcase

import android.widget.TextView
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.brands.company_details.R
import ru.gardetra.sbis.info_decl.news.ui.NewsCompanyFragmentProvider
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.launch
import java.util.UUID

/** SC-10: the news host gives the news the company page of a channel. */
@RunWith(RobolectricTestRunner::class)
class NewsHostTest {

    @After
    fun close() = closeActivities()

    @Test
    fun `SC-10 the company of a news item opens as the company page by its group uuid`() {
        // Both the provider lookup and the returned fragment are nullable, and either null fails
        // the test through !!.
        val page = ShowcaseScreens.app.pluginManager.getFeature(NewsCompanyFragmentProvider::class.java)!!
            .getCompanyDetailFragment(UUID.fromString("4c2d8e90-53b2-11ec-a153-0433982a2283"))!!
        launch().get().supportFragmentManager.beginTransaction().add(android.R.id.content, page, "news_company").commitNow()
        val title = page.requireView().requireViewById<TextView>(R.id.company_details_brand_toolbar_title)
        waitUntil { title.text == "Chat cafe" }
    }
}
