/*
 * Tests the brand company page in two forms: the main screen's own CompanyDetailsHostFragment, and
 * extra pages that addPage opens from the plugin manager over android.R.id.content under PAGE_TAG.
 * companyPage picks the host fragment whose tag is not PAGE_TAG, so it means the tab's page even
 * after addPage. waitUntil polls for conditions expected to come true. idleUntil(5_000) { false }
 * never succeeds, so it runs to its limit and lets a test assert that nothing happened. Loyalty
 * data differs by company: BRANCH_1 has a card showing 150, while the tab's company shows the
 * referral banner.
 */
package ru.gardetra.brands

import android.util.TypedValue
import android.widget.TextView
import androidx.core.os.bundleOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.evlaria.clients.brand.presentation.main.navigation.NavigationTab
import ru.evlaria.clients.brand.sampleshop.MainActivity
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.waitUntil
import ru.gardetra.brands.company_details.R
import ru.gardetra.brands.company_details.presentation.view.CompanyDetailsHostFragment
import ru.gardetra.showcase.ShowcaseScreens
import ru.gardetra.showcase.ShowcaseScreens.clickableAncestor
import ru.gardetra.showcase.ShowcaseScreens.findText
import ru.gardetra.showcase.ShowcaseScreens.launch
import ru.gardetra.showcase.ShowcaseScreens.mainFragment
import ru.gardetra.showcase.ShowcaseScreens.screen
import ru.gardetra.showcase.ShowcaseScreens.texts
import ru.obnera.declaration.feature.companydetails.ui.BrandCompanyDetailsFragmentProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.models.model.CompanyDetailsAboutResult
import ru.obnera.models.model.company_config.CompanyWidgetSettings
import java.util.UUID

/** SC-01..03, SC-06: the brand company page, the main screen's Company tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = ShowcaseScreens.TALL_SCREEN)
class CompanyDetailsHostTest {

    @After
    fun close() = closeActivities()

    /**
     * first throws NoSuchElementException when the tab's page has not been created yet.
     */
    private fun MainActivity.companyPage() =
        supportFragmentManager.fragments.filterIsInstance<CompanyDetailsHostFragment>().first { it.tag != PAGE_TAG }

    private fun MainActivity.openCompanyPage(): CompanyDetailsHostFragment {
        // The "О компании" text appearing anywhere in the window is taken as the sign that the
        // tab's page is loaded.
        waitUntil { findText(window.decorView, "О компании") != null }
        return companyPage()
    }

    @Test
    fun `SC-01 the Company tab shows the company in the toolbar with the about widgets and the QR button, a chain branch its address`() {
        val activity = launch().get()
        val root = activity.openCompanyPage().requireView()
        assertEquals("Sample shop", root.requireViewById<TextView>(R.id.company_details_brand_toolbar_title).text)
        assertTrue("Sample shop\nМосква, ул. Примерная, 1" in texts(root))
        assertNotNull(root.findViewById(R.id.company_details_host_scan_qr_button_id))
        assertNotNull(findText(root, "Забронировать стол"))

        val branch = activity.addPage(CompanyDetailsParamBy.CompanyUuid(BRANCH_2)).requireView()
        // The subtitle is filled after the branch loads; isShown keeps a hidden subtitle that
        // already holds the text from passing.
        waitUntil { branch.requireViewById<TextView>(R.id.company_details_brand_toolbar_subtitle).run { isShown && text == "пр. Мира, 5" } }
    }

    @Test
    fun `SC-01 an unknown company shows the not-published stub, the QR button only when enabled`() {
        // A random UUID matches no company, so the page must show the not-published stub, and
        // qrButtonEnabled false must leave out the QR button view entirely.
        val page = launch().get().addPage(CompanyDetailsParamBy.CompanyUuid(UUID.randomUUID(), qrButtonEnabled = false))
        waitUntil { findText(page.requireView(), "Компания не опубликована") != null }
        assertNull(page.requireView().findViewById(R.id.company_details_host_scan_qr_button_id))
    }

    @Test
    fun `SC-02 tapping the Menu catalog widget switches the main screen to the Menu tab, order buttons without a flow do nothing`() {
        val activity = launch().get()
        val page = activity.openCompanyPage()
        val main = activity.mainFragment()

        // RESULT_KEY serves as both the request key and the bundle key. An ORDER_BUTTONS result
        // without an order flow must leave the tab at COMPANY_ABOUT and the back stack empty.
        page.childFragmentManager.setFragmentResult(
            RESULT_KEY, bundleOf(RESULT_KEY to CompanyDetailsAboutResult(bigButtonType = CompanyWidgetSettings.ORDER_BUTTONS))
        )
        idleUntil(5_000) { false }
        assertEquals(NavigationTab.COMPANY_ABOUT, main.currentSelectedNavTab)
        assertEquals(0, activity.supportFragmentManager.backStackEntryCount)

        // Only the Menu catalog widget's tap switches the main screen's tab to ORDER_MENU.
        findText(page.requireView(), "Меню")!!.performClick()
        waitUntil { main.currentSelectedNavTab == NavigationTab.ORDER_MENU }
    }

    @Test
    fun `SC-03 the chain button opens the chain chooser once the company is loaded, the loyalty card opens the card details`() {
        val activity = launch().get()
        val page = activity.addPage(CompanyDetailsParamBy.CompanyUuid(BRANCH_1))
        val chain = page.requireView().requireViewById<TextView>(R.id.company_details_brand_toolbar_chain_button)
        // This click comes before the company has loaded, so after idling to the limit no chooser
        // may be open.
        chain.performClick()
        idleUntil(5_000) { false }
        assertNull(activity.screen("company_chain_chooser"))

        // The bonus count "150" appearing marks the loaded company; only after that does the chain
        // button open the chooser.
        waitUntil { findText(page.requireView(), "150") != null }
        chain.performClick()
        waitUntil { activity.screen("company_chain_chooser") != null }

        clickableAncestor(findText(page.requireView(), "150")!!).performClick()
        waitUntil { activity.screen("discount_card_details") != null }
    }

    @Test
    fun `SC-06 a loyalty member sees the card with the bonus count in large font, a non-member sees the referral banner`() {
        val activity = launch().get()
        val root = activity.addPage(CompanyDetailsParamBy.CompanyUuid(BRANCH_1)).requireView()
        waitUntil { findText(root, "150") != null }
        val bonuses = findText(root, "150")!!
        // 50 dip is converted to pixels with the display density, and the text size must match
        // within 1 px.
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, root.resources.displayMetrics), bonuses.textSize, 1f)
        assertNull(findText(root, "Приглашайте друзей"))

        // The tab's own company is not a loyalty member, so its page shows the referral banner and
        // no bonus count.
        val sample = activity.openCompanyPage().requireView()
        waitUntil { findText(sample, "Приглашайте друзей") != null }
        assertNull(findText(sample, "150"))
    }

    /** Opens the company page [params] from the plugin manager's feature over the tabs. */
    private fun MainActivity.addPage(params: CompanyDetailsParamBy) =
        ShowcaseScreens.app.pluginManager.getFeature(BrandCompanyDetailsFragmentProvider::class.java)!!
            .getCompanyDetailsFragment(params, false)
            .also { supportFragmentManager.beginTransaction().add(android.R.id.content, it, PAGE_TAG).commitNow() }

    /**
     * PAGE_TAG separates pages added here from the tab's page; the two BRANCH ids differ only in
     * their last digit.
     */
    private companion object {
        const val RESULT_KEY = "COMPANY_DETAILS_ABOUT_RESULT_KEY"
        const val PAGE_TAG = "page"
        val BRANCH_1: UUID = UUID.fromString("6b2e3d50-0a01-4c11-9a01-000000000001")
        val BRANCH_2: UUID = UUID.fromString("6b2e3d50-0a01-4c11-9a01-000000000002")
    }
}
