/*
 * Robolectric tests that open ViewerSliderActivity with an intent that the
 * ViewerSliderIntentFactory feature builds from a ViewerSliderArgs. They then inspect the
 * ViewPager2 of pages, the thumbnail RecyclerView and the page fragments. The args carry either a
 * fixed list with a start index or a FolderFiles factory, whose collection loads files around the
 * given one from the attachments provider. close runs after every test, so every test starts with
 * no open activities.
 */
package ru.gardetra.sbis.viewer

import android.content.Intent
import android.view.View
import org.robolectric.Shadows.shadowOf
import ru.gardetra.sbis.attachments.texts
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.gardetra.sbis.attachments.withText
import ru.gardetra.sbis.attachments.viewer.previewer.UrlViewerArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlinx.parcelize.Parcelize
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.gardetra.sbis.attachments.feature
import ru.gardetra.sbis.attachments.generated.AttachmentsCollectionProvider
import ru.gardetra.sbis.attachments.generated.AttachmentsFilter
import ru.gardetra.sbis.attachments.generated.PaginationOfAttachAnchor
import ru.gardetra.sbis.attachments.idle
import ru.gardetra.sbis.attachments.uuid
import ru.gardetra.sbis.attachments.viewer.slider.FileInfoViewerSliderCollection
import ru.gardetra.sbis.attachments.viewer.slider.toDirectionType
import ru.gardetra.sbis.attachments.app
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.ThumbnailListDisplayArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderArgs
import ru.gardetra.sbis.viewer.decl.slider.ViewerSliderIntentFactory
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollection
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderCollectionFactory
import ru.gardetra.sbis.viewer.decl.slider.source.ViewerSliderDirection
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.gardetra.sbis.viewer.decl.viewer.ViewerArgs
import ru.gardetra.sbis.viewer.slider.ViewerSliderActivity

/** AT-12: слайдер просмотрщиков с лентой превью, постоянный и над коллекцией. */
@RunWith(RobolectricTestRunner::class)
class ViewerSliderTest {

    @After
    fun close() = closeActivities()

    /**
     * Shared thumbnail-strip settings for the tests that show thumbnails; all sizes come from
     * viewer_slider dimen resources.
     */
    private val thumbnails = ThumbnailListDisplayArgs(
        true,
        R.dimen.viewer_slider_thumbnail_list_item_horizontal_offset,
        ThumbnailDisplayArgs(R.dimen.viewer_slider_thumbnail_list_item_size, R.dimen.viewer_slider_thumbnail_list_item_corners)
    )

    /**
     * The idle after setup lets the pager attach its first page fragments before the test looks
     * for them.
     */
    private fun open(args: ViewerSliderArgs): ViewerSliderActivity = buildActivity(
        ViewerSliderActivity::class.java,
        feature<ViewerSliderIntentFactory>().createViewerSliderIntent(app, args)
    ).setup().get().also { idle() }

    /**
     * Both getters throw if the slider layout lacks the view.
     */
    private val ViewerSliderActivity.pager get() = findViewById<ViewPager2>(R.id.slider)!!
    private val ViewerSliderActivity.thumbnailList get() = findViewById<RecyclerView>(R.id.thumbnailList)!!

    @Test
    fun `AT-12 a photo opens in the slider at its place, thumbnails follow the pages, a tap hides the panels`() {
        val photos = (1..3).map { ImageViewerArgs(ImageUri("https://images.example/photo$it.jpg")) }
        // Three photos with start index 1: the pager opens on the second page and the strip has
        // one thumbnail per photo.
        val slider = open(ViewerSliderArgs(photos, 1, thumbnails))
        assertEquals(1, slider.pager.currentItem)
        assertEquals(3, slider.thumbnailList.adapter!!.itemCount)

        // A RecyclerView creates no view holders until it has been measured and laid out; without
        // this findViewHolderForAdapterPosition returns null.
        slider.thumbnailList.measure(0, 0)
        slider.thumbnailList.layout(0, 0, 1000, 200)
        // Tapping the third thumbnail moves the pager to item 2.
        slider.thumbnailList.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        idle()
        assertEquals(2, slider.pager.currentItem)

        val toolbar = slider.findViewById<View>(R.id.toolbar)!!
        assertTrue(toolbar.visibility == View.VISIBLE)
        // FragmentStateAdapter tags each page fragment "f" plus its item id, so "f2" is the page
        // now shown; tapping its view hides the toolbar.
        slider.supportFragmentManager.findFragmentByTag("f2")!!.requireView().performClick()
        idle()
        assertFalse(toolbar.visibility == View.VISIBLE)
    }

    @Test
    fun `AT-12 a slider over a collection opens at the given file and loads its neighbours`() {
        val first = ImageViewerArgs(ImageUri("Q2 report"))
        // One given file plus FolderFiles: the collection loads one file before it, so the pager
        // holds 2 items and opens on index 1.
        val slider = open(ViewerSliderArgs(listOf(first), 0, thumbnails, FolderFiles()))
        assertEquals(2, slider.pager.adapter!!.itemCount)
        assertEquals(1, slider.pager.currentItem)
    }

    @Test
    fun `AT-10 a link attachment in the slider shows the address from its shortcut and opens it`() {
        // A temporary .url shortcut whose only address is the promo page.
        val shortcut = java.io.File.createTempFile("promo", ".url").apply { writeText("[InternetShortcut]\nURL=https://shop.example/promo\n") }
        val slider = open(ViewerSliderArgs(listOf(UrlViewerArgs("Акция недели", "file://${shortcut.path}", "promo.url"))))
        lateinit var page: View
        // Returns false until the first page fragment "f0" has a view, then waits until the
        // address read from the shortcut is shown.
        waitUntil {
            page = slider.supportFragmentManager.findFragmentByTag("f0")?.view ?: return@waitUntil false
            "https://shop.example/promo" in texts(page)
        }
        assertTrue("Акция недели" in texts(page))
        // The Open button starts an ACTION_VIEW intent whose data is the shortcut's address, not
        // the file uri.
        page.withText("Открыть").performClick()
        var opened: Intent? = null
        waitUntil { shadowOf(slider).nextStartedActivity?.also { opened = it } != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://shop.example/promo", opened!!.dataString)
    }

    @Test
    fun `AT-12 nothing to show closes the slider`() {
        // With an empty list the activity is already finishing after setup.
        assertTrue(open(ViewerSliderArgs(emptyList())).isFinishing)
    }
}

/** Файлы папки "Reports" стенда как изображения с адресом-названием. */
@Parcelize
private class FolderFiles : ViewerSliderCollectionFactory {
    /**
     * The lazy delays the provider query until the collection first reads it; each page asks the
     * "Disk" filter for itemsOnPage files in the requested direction, and each file becomes an
     * image whose uri is its title, which is how the anchor "Q2 report" matches a file.
     */
    override fun createCollection(anchor: ViewerArgs?, itemsOnPage: Long, direction: ViewerSliderDirection): ViewerSliderCollection =
        FileInfoViewerSliderCollection(
            lazy {
                AttachmentsCollectionProvider.instance()
                    .get(AttachmentsFilter("Disk", uuid(1)), PaginationOfAttachAnchor(null, direction.toDirectionType(), itemsOnPage))
            }
        ) { ImageViewerArgs(ImageUri(it.title)) }
}
