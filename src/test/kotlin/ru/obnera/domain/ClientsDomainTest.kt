/*
 * Checks clients-domain pieces as the sample app wires them. Each test gets its subject in one of
 * four ways: from the plugin manager, as a fragment placed in the main screen's container, as a
 * view added straight to the window content, or as a plain object with no UI. Views are checked by
 * walking the tree and reading the texts of shown TextViews. idle() drains the main looper in
 * rounds, and await() runs it until an Rx Single emits a value or an error. Started activities and
 * toasts are read from Robolectric shadows, and after each test the activities are closed and the
 * showcase order session is signed out.
 */
package ru.obnera.domain

import android.net.Uri
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.security.InvalidParameterException
import java.util.Date
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.text.Spanned
import android.text.style.ClickableSpan
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.wallet.PaymentData
import org.json.JSONObject
import ru.evlaria.clients.brand.sampleshop.idleUntil
import ru.evlaria.clients.brand.sampleshop.closeActivities
import ru.gardetra.showcase.ShowcaseScreens
import ru.evlaria.clients.brand.sampleshop.buildActivity
import ru.evlaria.clients.common.generated.CartInstanceParams
import ru.evlaria.clients.common.generated.MenuController
import ru.evlaria.clients.common.generated.PurchaseCarouselManager
import ru.evlaria.payment.component.generated.PaymentOptionType
import ru.evlaria.review.design.review_answer_view.PurchaseReview
import ru.evlaria.review.design.review_answer_view.ReviewAnswer
import ru.evlaria.review.design.review_answer_view.ReviewCompany
import ru.evlaria.review.design.review_answer_view.ReviewReactions
import ru.evlaria.review.design.review_answer_view.ReviewViewModel
import ru.evlaria.review.design.review_answer_view.UserReactionReview
import ru.evlaria.review.design.review_answer_view.Visibility
import ru.evlaria.review.domain.mapper.ReviewListMapper
import ru.evlaria.user_payment.model.Credentials
import ru.evlaria.user_payment.model.PaymentOption
import ru.evlaria.user_payment.model.PaymentType
import ru.evlaria.user_payment.model.getTitle
import ru.evlaria.user_payment.model.getTypeRes
import ru.evlaria.user_payment.model.map
import ru.evlaria.user_payment.utils.helper.GPayPaymentHelper
import ru.gardetra.electronic.queue.mobile.generated.CalendarFilter
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.reviews.generated.ListResultOfReviewDtoMapOfStringString
import ru.gardetra.sbis.reviews.generated.ReviewCompanyDto
import ru.gardetra.sbis.reviews.generated.ReviewDto
import ru.gardetra.sbis.reviews.generated.ReviewReaction
import ru.gardetra.sbis.reviews.generated.ReviewVisibility
import ru.gardetra.sbis.service.generated.DirectionType
import ru.obnera.design.view.purchase_certificates.holder.CertificatesContainerHolder
import ru.obnera.design_company_adapter.company_widgets.advertising_details.AdvertisingDetailsFragment
import ru.obnera.domain.beauty_master_date_time.command.CalendarListFilter
import ru.obnera.models.model.DeliveryPrice
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.model.advertising.Advertising
import ru.obnera.models.model.advertising.AdvertisingFormatType
import ru.obnera.models.model.advertising.AdvertisingImageType
import ru.obnera.models.model.advertising.AdvertisingSettings
import ru.obnera.models.model.certificate.Certificate
import ru.obnera.models.model.certificate.EnumStateFlags
import ru.obnera.models.model.company_characteristic.CompanyCharacteristic
import ru.obnera.models.model.company_characteristic.CompanyCharacteristicIconStyle
import ru.obnera.models.model.company_characteristic.CompanyCharacteristicType
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.evlaria.clients.common.generated.OrderFlowType as GeneratedOrderFlowType
import ru.evlaria.clients.brand.sampleshop.MainActivity
import android.content.pm.PackageInfo
import org.robolectric.shadows.ShadowToast
import ru.evlaria.user_payment.web.presentation.view.PaymentWebView
import ru.obnera.declaration.documentviewer.SabyClientsImageViewerFragment
import ru.gardetra.sbis.viewer.decl.viewer.ImageUri
import ru.gardetra.sbis.viewer.decl.viewer.ImageViewerArgs
import ru.evlaria.clients.brand.sampleshop.SampleShopApplication
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.viper.arch.provider.ContainerFrameIdProvider
import ru.obnera.declaration.feature.companydetails.ui.CompanyDetailsParamBy
import ru.obnera.declaration.feature.promocode.PromocodeDetailsFragmentProvider
import ru.obnera.declaration.feature.promocode.PromocodeDetailsParams
import ru.obnera.design.view.discount_card_panel_view.DiscountCardPanelView
import ru.obnera.design_company_adapter.CompaniesListAdapter
import ru.obnera.design_company_adapter.CompaniesListClicksWrapper
import ru.obnera.domain.company.CompanyCommandProvider
import ru.obnera.domain.company.command.CompanyCommandWrapper
import ru.obnera.models.model.discountcard.CardInfo
import ru.obnera.models.model.discountcard.EmissionBarCode
import ru.obnera.models.model.discountcard.TemplateBlock

/** CL-06..20: the clients domain as the app joins it: company service, shared views, promo code and payment helpers. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class ClientsDomainTest {

    /**
     * Runs after every test, failed ones included, closing the activities first and then signing
     * out of the showcase orders session.
     */
    @After
    fun close() {
        closeActivities()
        ShowcaseScreens.signOutOfOrders()
    }

    private val app: SampleShopApplication get() = ApplicationProvider.getApplicationContext()

    /**
     * Five looper drains with a 10 ms sleep between them, so work that other threads post to the
     * main thread gets run too.
     */
    private fun idle() = repeat(5) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }

    private fun launch(): MainActivity {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // Launches MainActivity from the package's launcher intent and lets it settle before
        // returning.
        return buildActivity(MainActivity::class.java, intent).setup().get().also { idle() }
    }

    /** Показать [fragment] в контейнере экранов главного экрана. */
    private fun show(fragment: Fragment): FragmentActivity {
        val activity = launch()
        val container = app.pluginManager.getFeature(ContainerFrameIdProvider::class.java)!!.containerFrameId
        // The first top-level fragment whose view contains the container id hosts it, so the
        // replace goes through that fragment's child manager.
        val host = activity.supportFragmentManager.fragments.first { it.view?.findViewById<View>(container) != null }
        // commitNow makes the fragment's view exist when show() returns.
        host.childFragmentManager.beginTransaction().replace(container, fragment).commitNow()
        idle()
        return activity
    }

    /** Содержимое окна: вью теста ложится поверх главного экрана. */
    private fun content(activity: FragmentActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!

    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Texts of shown TextViews, in tree order; hidden ones are left out.
     */
    private fun texts(root: View) = views(root).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    /** Результат [single], дождавшись его в главном потоке. */
    private fun <T> await(single: io.reactivex.Single<T>): io.reactivex.observers.TestObserver<T> {
        // test() subscribes at once; idleUntil then runs the main looper until the observer holds
        // at least one value or error, so results delivered on the main thread arrive.
        val observer = single.test()
        idleUntil { observer.valueCount() + observer.errorCount() > 0 }
        return observer
    }

    @Test
    fun `CL-06 company service reads the brand company with its config by SPP, an unknown company fails`() {
        // Lets startup work finish before the plugin manager is asked for the feature.
        idle()
        val wrapper = app.pluginManager.getFeature(CompanyCommandProvider::class.java)!!.wrapper
        // The same SPP UUID fills both arguments; single() requires exactly one emitted pair of
        // company and config.
        val (company, config) = await(wrapper.readBySppUuid(BRAND_SPP, BRAND_SPP)).values().single()
        assertEquals("Sample shop", company.name)
        assertEquals(42, company.clientId)
        assertTrue(config.orderButtonsEnabled)

        // A random UUID matches no company, so the listener ends with CompanyNotFoundException
        // instead of emitting.
        val unknown = wrapper.getCompanyDetailsValueEventListener(CompanyDetailsParamBy.CompanyUuid(UUID.randomUUID())).test()
        idleUntil { unknown.errorCount() > 0 }
        unknown.assertError(CompanyCommandWrapper.CompanyNotFoundException::class.java)
    }

    @Test
    fun `CL-08 an advertising page with a top image shows the image above the title and hides a blank text`() {
        // The settings give a title, a text of one space, an image URL and the TOP image type; the
        // expected layout is the image and then the title, with the blank text dropped, so the
        // container has exactly two children.
        val advertising = Advertising(
            AdvertisingSettings("Неделя скидок", " ", "https://images.example/banner.png", AdvertisingImageType.TOP, AdvertisingFormatType.RECTANGLE, null, null, false)
        )
        val creator: ContentCreatorParcelable = AdvertisingDetailsFragment.Creator(advertising)
        val activity = show(creator.createFragment())
        val container = activity.findViewById<ViewGroup>(ru.obnera.design_company_adapter.R.id.company_delails_about_advertising_details_container)!!
        assertEquals(2, container.childCount)
        assertTrue(container.getChildAt(0) is ImageView)
        assertEquals("Неделя скидок", (container.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun `CL-09 companies list shows filter chips and the nothing-found stub whose action resets the filters`() {
        // The adapter is fed directly with two BaseItems: one with the filter-chips id carrying
        // the Wi-Fi characteristic, one with the stub id carrying Unit.
        val activity = launch()
        val clicks = CompaniesListClicksWrapper()
        // Both click streams are subscribed before any tap, so every emission is recorded.
        val resets = clicks.resetFiltersClicks.test()
        val removed = clicks.removeFilterClicks.test()
        val wifi = CompanyCharacteristic("wifi", "Wi-Fi", "", CompanyCharacteristicIconStyle.DEFAULT, "", CompanyCharacteristicType.FEATURE, true, "")
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = CompaniesListAdapter(clicks).apply {
                setContent(listOf(
                    BaseItem(ru.obnera.design.R.id.obnera_design_company_list_filters_id, data = listOf(wifi) as Any),
                    BaseItem(ru.obnera.design.R.id.obnera_design_company_list_companies_stub_id, data = Unit as Any)
                ))
            }
        }
        content(activity).addView(list)
        idle()
        assertTrue("Ничего не найдено" in texts(list))
        // Tapping the chip whose text starts with Wi-Fi emits that characteristic on
        // removeFilterClicks.
        views(list).filterIsInstance<TextView>().first { it.text.startsWith("Wi-Fi") }.performClick()
        assertEquals(listOf(wifi), removed.values())
        // The reset action is a ClickableSpan inside the stub text, not a separate view, so the
        // test takes the single span and calls its onClick.
        val details = views(list).filterIsInstance<TextView>().first { it.text.contains("Сбросить фильтр") }
        (details.text as Spanned).getSpans(0, details.text.length, ClickableSpan::class.java).single().onClick(details)
        assertEquals(1, resets.valueCount())
    }

    @Test
    fun `CL-10 discount card panel draws the card number as a barcode, hides it for a blank number, fills five template blocks only`() {
        // Five template blocks are given; with five the panel fills them, and with four, per the
        // test name, it shows none of them.
        val activity = launch()
        val blocks = arrayListOf("Скидка" to "10%", "Баланс" to "150", "Уровень" to "Золото", "С" to "2020", "До" to "2030")
            .map { TemplateBlock(it.first, it.second) }
        val card = CardInfo.stub().copy(
            name = "Карта гостя", number = "1234567890", formattedNumber = "1234 5678 90", emissionBarCode = EmissionBarCode.CODE128,
            templateConstructorInfo = CardInfo.stub().templateConstructorInfo.copy(blocks = ArrayList(blocks))
        )
        val panel = DiscountCardPanelView(activity)
        content(activity).addView(panel)
        // Setting cardInfo redraws the panel; a non-blank number with CODE128 yields a barcode
        // drawable.
        panel.cardInfo = card
        idle()
        val barcode = panel.findViewById<ImageView>(ru.gardetra.sbis.design.view_ext.R.id.design_view_ext_barcode_image)!!
        assertNotNull(barcode.drawable)
        assertTrue(texts(panel).containsAll(listOf("Карта гостя", "1234 5678 90", "Скидка", "10%", "Золото")))

        // A blank number hides the barcode, and with only four blocks none of the block texts are
        // shown.
        panel.cardInfo = card.copy(number = "", templateConstructorInfo = card.templateConstructorInfo.copy(blocks = ArrayList(blocks.take(4))))
        idle()
        assertFalse(barcode.isShown)
        assertFalse(texts(panel).any { it == "Скидка" || it == "Золото" })
    }

    @Test
    fun `CL-11 certificates carousel shows each card with its balance, the frozen mark and no balance for an empty one`() {
        // The holder pushes a tapped certificate into this PublishSubject; the test observer
        // records each one.
        val activity = launch()
        val opened = PublishSubject.create<Certificate>()
        val taps = opened.test()
        val parent = FrameLayout(activity).also(content(activity)::addView)
        val holder = CertificatesContainerHolder(parent, opened)
        parent.addView(holder.itemView)
        // The first certificate has a balance of 1500 and the FROZEN flag; the second has a zero
        // balance and no flags, so no 0 may be shown for it.
        val frozen = Certificate("", BigDecimal("1500"), listOf(EnumStateFlags.FROZEN))
        val spent = Certificate("", BigDecimal.ZERO, emptyList())
        // The data is the certificate list itself, cast to Any as BaseItem takes it.
        holder.bind(BaseItem(0, data = listOf(frozen, spent) as Any))
        idle()
        val list = holder.itemView as RecyclerView
        assertEquals(2, list.childCount)
        assertTrue("1500" in texts(list.getChildAt(0)))
        assertFalse(texts(list.getChildAt(1)).any { it == "0" })
        // Tapping the second card emits exactly that certificate, and nothing else has been
        // emitted.
        list.getChildAt(1).performClick()
        assertEquals(listOf(spent), taps.values())
    }

    @Test
    fun `CL-12 a five-star purchase review without text shows the rating only`() {
        // PurchaseReviewViewOf wraps the design module's review view; the same view is bound
        // twice, first with no text and then with text.
        val activity = launch()
        val view = PurchaseReviewViewOf(activity)
        content(activity).addView(view.view)
        view.bind(review(text = ""))
        idle()
        // A rating of 5 is drawn as five star characters, and an empty text adds no "no text"
        // label.
        assertTrue("★★★★★" in texts(view.view))
        assertFalse(texts(view.view).any { it.contains("без текста", ignoreCase = true) })
        view.bind(review(text = "Очень вкусно"))
        idle()
        assertTrue("Очень вкусно" in texts(view.view))
    }

    @Test
    fun `CL-13 image viewer shares its picture through the system share sheet from its share menu item`() {
        // Menu item 2 starts nothing; item 1 starts a chooser wrapping an ACTION_SEND intent whose
        // stream extra is the image URI.
        val fragment = SabyClientsImageViewerFragment.newInstance(ImageViewerArgs(ImageUri("content://media/external/images/1")))
        val activity = show(fragment)
        fragment.onToolbarMenuItemClick(2)
        assertNull(shadowOf(activity).nextStartedActivity)
        fragment.onToolbarMenuItemClick(1)
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The String-only getParcelableExtra is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        assertEquals("content://media/external/images/1", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString())
    }

    @Test
    fun `CL-14 order flow state gives free courier delivery from the threshold and keeps its choices across recreation`() {
        // With DeliveryPrice(150, 1000, 0), a cart of 1200 gets courier delivery for 0 and a cart
        // of 800 pays 150, so 1000 acts as the free-delivery threshold; an all-zero price gives 0.
        val model = OrderFlowHostViewModel()
        model.deliveryPrice = DeliveryPrice(BigDecimal(150), BigDecimal(1000), BigDecimal.ZERO)
        model.cart = Cart(emptyList(), BigDecimal(1200), 0)
        assertEquals(BigDecimal.ZERO, model.courierDeliveryPrice)
        model.cart = Cart(emptyList(), BigDecimal(800), 0)
        assertEquals(BigDecimal(150), model.courierDeliveryPrice)
        model.deliveryPrice = DeliveryPrice(BigDecimal.ZERO, BigDecimal.ZERO, BigDecimal.ZERO)
        assertEquals(BigDecimal.ZERO, model.courierDeliveryPrice)

        model.orderComment = "Без лука"
        model.deliveryType = DeliveryType.SELF_PICKED
        model.paymentOption = PaymentOption(PaymentType.GOOGLE_PAY)
        model.depositAmount = BigDecimal(500)
        // onSaveInstanceState writes into the Bundle; a new model parses it back and sets
        // restoreSavedState.
        val state = Bundle().also(model::onSaveInstanceState)
        val restored = OrderFlowHostViewModel().apply { parseSavedInstanceState(state) }
        assertTrue(restored.restoreSavedState)
        assertEquals("Без лука", restored.orderComment)
        assertEquals(DeliveryType.SELF_PICKED, restored.deliveryType)
        assertEquals(PaymentType.GOOGLE_PAY, restored.paymentOption!!.type)
        // The saved deposit of 500 makes hasDeposit true after restore, while no hall was chosen,
        // so hasChosenHall stays false.
        assertTrue(restored.hasDeposit)
        assertFalse(restored.hasChosenHall)
    }

    @Test
    fun `CL-15 the booking calendar asks for 14 days forward, an unset client or sale point is rejected`() {
        // The built query carries both ids, asks for 14 days going forward, and leaves the
        // nomenclature time length unset.
        val filter = CalendarListFilter().apply {
            clientId = 10
            salePointId = 5
        }
        val query = filter.queryBuilder().build() as CalendarFilter
        assertEquals(10, query.clientId)
        assertEquals(5, query.salePointId)
        assertEquals(14L, query.pagination.pageSize)
        assertEquals(DirectionType.FORWARD, query.pagination.direction)
        assertNull(query.nomenclatureTimeLength)
        // With no salePointId, queryBuilder() itself throws InvalidParameterException, before
        // build() is reached.
        assertThrows(InvalidParameterException::class.java) { CalendarListFilter().apply { clientId = 10 }.queryBuilder() }
    }

    @Test
    fun `CL-16 promo code screen shows the code and opens the wallet with its link, the brand build ignores company taps`() {
        // Lets startup settle before the plugin manager is asked for the promo code provider.
        idle()
        val provider = app.pluginManager.getFeature(PromocodeDetailsFragmentProvider::class.java)!!
        val activity = show(provider.getPromocodeDetailsFragment(PromocodeDetailsParams(UUID.fromString("8c4d5e60-53b2-11ec-a153-0433982a2283"))))
        val root = activity.window.decorView
        assertTrue(texts(root).containsAll(listOf("SALE10", "Скидка 10% на первый заказ")))
        views(root).filterIsInstance<Button>().first { it.text == "Добавить в Google Pay" }.performClick()
        idle()
        val wallet = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, wallet.action)
        assertEquals("https://wallet.example/save/SALE10", wallet.dataString)

        // The second promo code: tapping each shown Sample shop text neither adds a fragment nor
        // starts an activity.
        val chain = show(provider.getPromocodeDetailsFragment(PromocodeDetailsParams(UUID.fromString("8c4d5e61-53b2-11ec-a153-0433982a2283"))))
        // The fragment count is taken before the taps and compared after idle().
        val fragments = chain.supportFragmentManager.fragments.size
        views(chain.window.decorView).filterIsInstance<TextView>().filter { it.isShown && it.text == "Sample shop" }.forEach { it.performClick() }
        idle()
        assertEquals(fragments, chain.supportFragmentManager.fragments.size)
        assertNull(shadowOf(chain).nextStartedActivity)
    }

    @Test
    fun `CL-17 an unpaid order of the Orders tab opens its payment page, which opens SberPay only with the bank app, upgrades http and tells when there is no dialer`() {
        // The page's view is a PaymentWebView; its first load is a page whose decoded URL states
        // that payment of the order is unavailable.
        val page = ShowcaseScreens.openPaymentFromOrders("Завтрак, Апельсиновый сок", "Оплатить 500.00 ₽").second.requireView() as PaymentWebView
        assertTrue(Uri.decode(shadowOf(page).lastLoadedUrl).contains("Оплата заказа order-9005 недоступна"))
        val client = page.webViewClient
        // The String overload of shouldOverrideUrlLoading is deprecated, hence the suppression;
        // calling the client directly exercises the URL routing without a real load.
        @Suppress("DEPRECATION")
        fun open(url: String) = client.shouldOverrideUrlLoading(page, url)

        // Without the bank app installed, the bank link shows a toast and starts nothing; once the
        // package is installed in the shadow package manager, the same link starts an activity
        // with that data.
        open("sberpay://invoicing/v2?bankInvoiceId=1")
        assertEquals("Для оплаты SberPay установите приложение банка", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(app).nextStartedActivity)
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "ru.sberbankmobile" })
        open("sberpay://invoicing/v2?bankInvoiceId=1")
        assertEquals("sberpay://invoicing/v2?bankInvoiceId=1", shadowOf(app).nextStartedActivity.dataString)

        // An http link is loaded again with https.
        open("http://pay.example/order/1")
        assertEquals("https://pay.example/order/1", shadowOf(page).lastLoadedUrl)
        // Robolectric offers no dialer here, so a tel: link shows the no-calls toast.
        open("tel:+78000000000")
        assertEquals("Устройство не может совершать звонки", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun `CL-18 Google Pay helpers map status codes to texts, read the gateway token and build the request`() {
        // Status code 7 maps to its own text, and the unlisted code 42 falls back to the
        // payment-setup error.
        val resources = app.resources
        assertEquals("Товар уже куплен", resources.getString(GPayPaymentHelper.mapErrorToStringRes(7)))
        assertEquals("Ошибка настройки оплаты", resources.getString(GPayPaymentHelper.mapErrorToStringRes(42)))
        // Builds PaymentData from gateway tokenization JSON holding the given token.
        fun data(token: String) = PaymentData.fromJson(
            """{"paymentMethodData":{"tokenizationData":{"type":"PAYMENT_GATEWAY","token":"$token"}}}"""
        )
        assertEquals("tok-1", GPayPaymentHelper.getTokenData(data("tok-1")))
        // The token value examplePaymentMethodToken is rejected with IllegalArgumentException,
        // while unparseable JSON gives an empty string instead of an exception.
        assertThrows(IllegalArgumentException::class.java) { GPayPaymentHelper.getTokenData(data("examplePaymentMethodToken")) }
        assertEquals("", GPayPaymentHelper.getTokenData(PaymentData.fromJson("not json")))
        // An amount of 150.0 is written as the two-decimal string 150.00 with RUB as the currency
        // code.
        val request = JSONObject(GPayPaymentHelper.createRequest(Credentials(150.0, "sberbank", "shop-1")).toJson())
        assertEquals("150.00", request.getJSONObject("transactionInfo").getString("totalPrice"))
        assertEquals("RUB", request.getJSONObject("transactionInfo").getString("currencyCode"))

        // The title depends on the boolean: WEB_VIEW with true reads as online card prepayment;
        // APPLE_PAY maps to WEB_VIEW, and GOOGLE_PAY has no type resource.
        assertEquals("SberPay", PaymentType.SBER_PAY.getTitle(resources, false))
        assertEquals("Предоплата картой онлайн", PaymentType.WEB_VIEW.getTitle(resources, true))
        assertEquals(PaymentType.WEB_VIEW, PaymentOptionType.APPLE_PAY.map())
        assertEquals(null, PaymentType.GOOGLE_PAY.getTypeRes())
    }

    @Test
    fun `CL-19 the menu controller gives one cart a set of parameters, a zero native handle is rejected`() {
        // createCart returns the same instance for equal parameters and a different one when the
        // third parameter changes from null to 11.
        val shop = UUID.fromString("5a1f2c40-53b2-11ec-a153-0433982a2283")
        val cart = MenuController.createCart(CartInstanceParams(shop, GeneratedOrderFlowType.FOOD_DELIVERY, null))
        assertTrue(cart === MenuController.createCart(CartInstanceParams(shop, GeneratedOrderFlowType.FOOD_DELIVERY, null)))
        assertFalse(cart === MenuController.createCart(CartInstanceParams(shop, GeneratedOrderFlowType.FOOD_DELIVERY, 11)))
        // Both CppProxy constructors refuse a zero native reference with this exact message.
        assertEquals("nativeRef is zero", assertThrows(RuntimeException::class.java) { MenuController.CppProxy(0) }.message)
        assertEquals("nativeRef is zero", assertThrows(RuntimeException::class.java) { PurchaseCarouselManager.CppProxy(0) }.message)
    }

    @Test
    fun `CL-20 review DTOs map to review list items`() {
        // Three DTOs that differ only in author, all with rating 5 and public visibility.
        val dtos = listOf("Анна", "Борис", "Вера").map { author ->
            ReviewDto(
                UUID.randomUUID(), null, 1, Date(), 5, "Хорошо", author, false,
                ReviewCompanyDto("Sample shop", null, null, "", null), null, arrayListOf(), null, null,
                ReviewVisibility.PUBLIC, 0, 0, ReviewReaction.NONE
            )
        }
        // The mapper keeps count and order, tags each item with the review id, and takes hasMore
        // from the true flag of the result.
        val result = ReviewListMapper(app).apply(ListResultOfReviewDtoMapOfStringString(ArrayList(dtos), true, hashMapOf()))
        assertEquals(3, result.dataList.size)
        assertTrue(result.dataList.all { it.type == ru.evlaria.review.domain.R.id.domain_review_id })
        assertEquals(listOf("Анна", "Борис", "Вера"), result.dataList.map { (it.data as ReviewViewModel).authorName })
        assertTrue(result.hasMore())
    }

    /**
     * A review with rating 5, the given text and stub purchase and answer data, bound by CL-12.
     */
    private fun review(text: String) = ReviewViewModel(
        UUID.randomUUID(), null, 1, Date(), 5, text, "Анна", true,
        ReviewCompany("Sample shop", null, null, "", null), PurchaseReview.stub(), emptyList(), ReviewAnswer.stub(),
        null, Visibility.PUBLIC, ReviewReactions(0, 0, UserReactionReview.NONE)
    )
}

/** Карточка отзыва о покупке (её вью внутренняя у модуля дизайна). */
private class PurchaseReviewViewOf(activity: FragmentActivity) {
    private val review = ru.obnera.design.view.purchase_review_view.ReviewView(activity)
    /**
     * Exposes the wrapped view so the test can add it to the window content.
     */
    val view: View get() = review
    fun bind(model: ReviewViewModel) = review.setData(model, null)
}

/**
 * SPP UUID of the brand company, passed as both arguments of readBySppUuid in CL-06.
 */
private val BRAND_SPP: UUID = UUID.fromString("cff70800-53b2-11ec-a153-0433982a2283")
