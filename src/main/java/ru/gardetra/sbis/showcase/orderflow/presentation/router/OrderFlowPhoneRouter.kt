/*
 * Routes the phone order flow between its screens. Screens chosen by ScreenType live in the
 * hosting fragment's child fragment manager, tagged by the enum name and swapped inside a lazily
 * generated container id. Authorization, address, cart, message and picker screens are added with
 * back stack to the outer containerId. An already shown ScreenType screen is refreshed (filter or
 * catalog params) and reused; otherwise it is built from the constructor's OrderFlowParams plus
 * the caller's RouterExtraData. Payment settings navigation is delegated to the given
 * PaymentSettingsRouter, and a fragment tagged LOYALTY_PAYMENT_TAG is tracked both by an attach
 * listener and by showScreenByType.
 */
package ru.gardetra.sbis.showcase.orderflow.presentation.router

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentOnAttachListener
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerParams
import ru.obnera.declaration.feature.payment_settings.PaymentSettingsRouter
import ru.obnera.models.model.MultiPickerListParams
import ru.obnera.models.model.OrderFlowParams
import ru.obnera.models.model.common_catalog_items.SabyClientsInitCartParams
import ru.obnera.models.model.purchase.PurchaseDetailsParamBy
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CatalogLisParamsUpdater
import ru.gardetra.sbis.design.R
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.design_dialogs.movablepanel.MovablePanelPeekHeight
import ru.gardetra.sbis.login.obnera.auth.contract.FastEntryFeature
import ru.gardetra.sbis.modalwindows.movable_container.ContainerMovableFragment
import ru.gardetra.sbis.order_message.OrderMessageFragment
import ru.gardetra.sbis.order_message.OrderMessageParams
import ru.gardetra.sbis.queue_list_decl.QueueListFilterUpdateContract
import ru.gardetra.sbis.queue_list_decl.QueueListParams
import ru.gardetra.sbis.showcase.orderflow.contract.OrderFlowDependency
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.OrderFlowRouter
import ru.gardetra.sbis.showcase.orderflow.contract.internal.common.RouterExtraData
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType.BEAUTY_MASTER_LIST
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType.BOOKING_DATE_TIME_PICKER
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType.CATALOG_ITEM_LIST
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType.CERTIFICATE
import ru.gardetra.sbis.showcase.orderflow.presentation.ScreenType.TABLE_BOOKING
import ru.gardetra.sbis.showcase.orderflow.presentation.view.OrderFlowFragment
import ru.gardetra.sbis.viper.arch.router.AbstractPhoneRouter
import ru.gardetra.sbis.viper.arch.router.ChangeScreenAnimationType
import ru.gardetra.sbis.viper.arch.router.FragmentTransactionCustomAnimations
import ru.gardetra.sbis.viper.helper.getViewModelFromActivity
import ru.gardetra.showcase.appcommon.ui.hostviewmodel.MapHostViewModel

import timber.log.Timber

/**
 * Router is responsible for transitions between catalog and order flow features screens in phone ui.
 *
 * @param androidComponent android component.
 * @param containerId      fragments container identifier.
 */
internal class OrderFlowPhoneRouter(
    private val dependency: OrderFlowDependency,
    androidComponent: AndroidComponent,
    containerId: Int,
    private val params: OrderFlowParams,
    paymentSettingsRouter: PaymentSettingsRouter
) : AbstractPhoneRouter(
    androidComponent, containerId
), OrderFlowRouter,
    PaymentSettingsRouter by paymentSettingsRouter {

    /**
     * Идентификатор контейнера для экранов оформления заказа, вычисляется при первом обращении.
     */
    internal val contentContainerId by lazy { View.generateViewId() }

    /**
     * Remembers the listener registered by the last setOnLoyaltyPaymentFragmentAttached call so
     * the next call can unregister it first; null until the first call.
     */
    private var loyaltyAttachListener: FragmentOnAttachListener? = null

    /**
     * @see OrderFlowRouter.backToHost
     */
    override fun backToHost() {
        val fragmentTag: String = dependency.fragmentTag
        // With flags 0 the entries above the one named by dependency.fragmentTag are popped while
        // that entry itself stays; the pop runs asynchronously.
        androidComponent.supportFragmentManager.popBackStack(fragmentTag, 0)
    }

    /**
     * @see OrderFlowRouter.closeOrderFlow
     */
    override fun closeOrderFlow() {
        popBackPressed()
    }

    /**
     * @see OrderFlowRouter.detachScreenByType
     */
    override fun detachScreenByType(type: ScreenType) {
        // Without a hosting fragment there is no child manager and nothing is detached.
        val fragmentManager = getChildFragmentManager() ?: return
        // Screens are tagged with type.name in showScreenByType, so this finds the instance shown
        // for that type, or returns if it was never shown.
        val fragment = fragmentManager.findFragmentByTag(type.name) ?: return
        // The removal is not put on the back stack, so pressing back does not bring the screen
        // back.
        fragmentManager.beginTransaction().remove(fragment).commit()
    }

    /**
     * @see OrderFlowRouter.requestAuthorizationPanel
     */
    override fun requestAuthorizationPanel() {
        // Opened over the outer container; the login result comes back under
        // OrderFlowFragment.FAST_AUTH_RESULT_KEY.
        addFragmentWithBackStack(
            FastEntryFeature.createFragment(resultKey = OrderFlowFragment.FAST_AUTH_RESULT_KEY),
            containerId
        )
    }

    /**
     * Runs the callback each time a fragment tagged LOYALTY_PAYMENT_TAG attaches to the activity's
     * fragment manager.
     */
    override fun setOnLoyaltyPaymentFragmentAttached(listener: () -> Unit) {
        // Fragment attach listeners only fire for fragments attached directly to this manager, not
        // for those in child managers.
        val fragmentManager = (androidComponent.activity as FragmentActivity).supportFragmentManager
        // Drops the previous registration so repeated calls leave one active listener and the
        // earlier callback stops firing.
        loyaltyAttachListener?.let { fragmentManager.removeFragmentOnAttachListener(it) }
        val attachListener = FragmentOnAttachListener { _, fragment ->
            if (fragment.tag == LOYALTY_PAYMENT_TAG) {
                // Invoked once per attach, so re-adding the loyalty fragment triggers the callback
                // again.
                listener()
            }
        }
        loyaltyAttachListener = attachListener
        fragmentManager.addFragmentOnAttachListener(attachListener)
        // Unregisters when the hosting fragment is destroyed; each call adds its own observer for
        // its own listener.
        androidComponent.fragment?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                fragmentManager.removeFragmentOnAttachListener(attachListener)
            }
        })
    }

    /**
     * @see OrderFlowRouter.showScreenByType
     */
    override fun showScreenByType(type: ScreenType, animType: ChangeScreenAnimationType, extraData: RouterExtraData) {
        // If the loyalty payment fragment is still present, the stack is popped back to the host
        // entry before switching screens.
        if (androidComponent.supportFragmentManager.findFragmentByTag(LOYALTY_PAYMENT_TAG) != null) {
            backToHost()
        }
        // No hosting fragment means no child manager, so the call is ignored.
        val fragmentManager = getChildFragmentManager() ?: return
        val tag = type.name
        // Same tag as used in the replace below, so a screen shown earlier for this type is found
        // and reused.
        var screen: Fragment? = fragmentManager.findFragmentByTag(tag)
        when (type) {
            // A reused master list only refreshes its filter; if the fragment does not implement
            // the contract, the safe cast skips the update.
            BEAUTY_MASTER_LIST -> (screen as? QueueListFilterUpdateContract)
                ?.updateFilter()

            // A reused catalog gets params rebuilt from extraData, e.g. a new queueId or price id
            // list.
            CATALOG_ITEM_LIST -> (screen as? CatalogLisParamsUpdater)
                ?.updateParams(createCatalogParams(extraData))
            else -> Unit
        }
        // Only screens not found above are created; for types getScreenByType does not handle it
        // returns null and nothing is shown.
        if (screen == null) { // ещё не было показано
            screen = getScreenByType(type, extraData) ?: return
        }
        // Replaces the content container with back stack under the type tag, so back returns to
        // the previous order flow screen.
        replaceFragmentWithBackStack(
            fragmentManager,
            screen,
            contentContainerId,
            animType.toAnimation(),
            tag
        )
    }

    /**
     * @see OrderFlowRouter.toAddressEditor
     */
    override fun toAddressEditor() {
        // The address editor slides in from the right over the outer container.
        addFragmentWithBackStack(
            fragment = dependency.deliveryAddressEditorFragment,
            containerId = containerId,
            animations = FragmentTransactionCustomAnimations.rightInRightOutAnimations
        )
    }

    /**
     * @see OrderFlowRouter.toAddressList
     */
    override fun toAddressList() {
        // When the dependency returns no creator, nothing opens; otherwise the panel gets the
        // default background and the class-name tag.
        dependency.getDeliveryAddressesListFragment()?.let { creator ->
            showContainerMovableFragment(creator)
        }
    }

    /**
     * @see OrderFlowRouter.toBindPhoneNumber
     */
    override fun toBindPhoneNumber() {
        addFragmentWithBackStack(
            fragment = dependency.sabyClientsVerifyPhoneNumberHostFragment,
            containerId = containerId,
            animations = FragmentTransactionCustomAnimations.rightInRightOutAnimations
        )
    }

    /**
     * @see OrderFlowRouter.toCart
     */
    override fun toCart(params: CartParams) {
        // A cart panel already registered under CART_CONTENT_CREATOR_TAG in the host's parent
        // manager makes a second request a no-op, so panels do not stack.
        if (androidComponent.fragment?.parentFragmentManager?.findFragmentByTag(CART_CONTENT_CREATOR_TAG) != null) {
            return
        }
        // Tagged with CART_CONTENT_CREATOR_TAG so the check above can find it.
        showContainerMovableFragment(
            dependency.getCartContentCreator(params),
            R.color.palette_color_white1,
            CART_CONTENT_CREATOR_TAG
        )
    }

    /**
     * @see OrderFlowRouter.toFinishScreen
     */
    override fun toFinishScreen(paramBy: PurchaseDetailsParamBy) {
        // Does nothing without a hosting fragment; otherwise the activity-scoped MapHostViewModel
        // data is wiped before leaving the flow.
        androidComponent.fragment?.let { fragment ->
            fragment.requireActivity()
                .getViewModelFromActivity<MapHostViewModel>()
                .wipeData()
            // The purchase details travel as an extra; FLAG_ACTIVITY_SINGLE_TOP delivers the
            // intent to an existing main activity on top instead of creating another one.
            dependency.getMainActivityIntent()
                .putExtra(ORDER_FLOW_FINISH_SCREEN_SALE_ID, paramBy)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .also {
                    fragment.startActivity(it)
                }
        }
    }

    /**
     * @see OrderFlowRouter.toOrderMessageFragment
     */
    override fun toOrderMessageFragment(params: OrderMessageParams) {
        // A second request while the message fragment is found under its tag is ignored.
        if (androidComponent.supportFragmentManager.findFragmentByTag(ORDER_MESSAGE_FRAGMENT_TAG) != null) {
            return
        }
        // Tagged so the duplicate check above can find it.
        addFragmentWithBackStack(
            fragment = OrderMessageFragment.newInstance(params),
            containerId = containerId,
            tag = ORDER_MESSAGE_FRAGMENT_TAG
        )
    }

    /**
     * @see OrderFlowRouter.toPhoneDialer
     */
    @SuppressLint("QueryPermissionsNeeded")
    override fun toPhoneDialer(phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in; the phone string is placed
        // after tel: unchanged.
        Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")).also { dialIntent ->
            androidComponent.activity?.let { activity ->
                /**
                 * Если на устройстве установлен хоть один сервис, который может обрабатывать данные намерения, то возвращается
                 * имя класса, иначе - null.
                 */
                if (dialIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(dialIntent)
                } else {
                    // With no app able to handle the dial intent, a short toast is shown instead.
                    Toast.makeText(
                        activity.applicationContext,
                        ru.gardetra.sbis.common.R.string.common_profile_device_has_no_call_ability,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } ?: run {
                // Without an activity nothing is opened; only an error is logged.
                Timber.e("androidComponent.getActivity() = null")
            }
        }
    }

    /**
     * @see OrderFlowRouter.toTimePicker
     */
    override fun toTimePicker(params: MultiPickerListParams) {
        // Returns without opening when no creator is produced; the result key doubles as the
        // panel's back stack tag.
        showContainerMovableFragment(
            dependency.getMultiPickerContentCreator(params, OrderFlowFragment.MULTI_PICKER_RESULT_KEY) ?: return,
            R.color.palette_color_gray2,
            OrderFlowFragment.MULTI_PICKER_RESULT_KEY
        )
    }

    /**
     * Метод получения фрагмента заказа сертификата.
     */
    private fun getCertificateOrderFragment() =
        dependency.getCertificateOrderFragment(params.companyUuid, params.certificateUseType, params.orderFlowType)

    /**
     * Null when the router has no hosting fragment; callers return early in that case.
     */
    private fun getChildFragmentManager() = androidComponent.fragment?.childFragmentManager

    /**
     * Creating fragment for screen by it's type [ScreenType] with adding extra data [RouterExtraData]
     * if necessary.
     */
    private fun getScreenByType(screenType: ScreenType, extraData: RouterExtraData): Fragment? {
        // Maps each ScreenType to its fragment builder; types not listed produce null.
        return when (screenType) {
            CATALOG_ITEM_LIST -> getCatalogItemListFragment(extraData)
            BEAUTY_MASTER_LIST -> getBeautyMasterListFragment()
            BOOKING_DATE_TIME_PICKER -> getBookingDateTimePickerFragment()
            TABLE_BOOKING -> getTableBookingFragment()
            // Built from companyUuid, certificateUseType and orderFlowType of the flow params.
            CERTIFICATE -> getCertificateOrderFragment()
            else -> null
        }
    }

    /**
     * May return null, in which case showScreenByType shows no table booking screen.
     */
    private fun getTableBookingFragment(): Fragment? =
        dependency.getTableBookingFragment(params.companyUuid)

    /**
     * Метод получения списка мастеров для оказания услуг.
     */
    private fun getBeautyMasterListFragment(): Fragment = dependency.getQueueListFragment(
        QueueListParams(
            companyUuid = params.companyUuid,
            clientId = params.clientId,
            salePointId = params.salePointId,
            dataResultKey = listOf(OrderFlowFragment.QUEUE_LIST_RESULT_KEY),
            queueOnStartChosen = params.queueId != null
        )
    )

    /**
     * Метод получения фрагмента выбора даты времени бронирования.
     */
    private fun getBookingDateTimePickerFragment(): Fragment =
        dependency.getBookingDateTimePickerFragment(
            BookingDateTimePickerParams(
                companyUuid = params.companyUuid,
                clientId = params.clientId,
                salePointId = params.salePointId
            )
        )

    /**
     * Метод получения фрагмента каталога продукции.
     */
    private fun getCatalogItemListFragment(extraData: RouterExtraData): Fragment = dependency.getCatalogListFragment(
        createCatalogParams(extraData)
    )

    /**
     * Метод создания объекта `CatalogListParams` для каталога продукции
     */
    private fun createCatalogParams(extraData: RouterExtraData) = CatalogListParams(
        companyUuid = params.companyUuid,
        orderFlowType = params.orderFlowType.ordinal,
        catalogType = params.catalogType.ordinal,
        isPaging = true,
        queueId = extraData.queueId,
        priceIdList = extraData.priceIds.mapTo(ArrayList(extraData.priceIds.size)) { it.toLong() },
        productIds = arrayListOf(),
        clientId = params.clientId,
        salePointId = params.salePointId,
        createOrderAvailable = params.createOrderAvailable,
        initFolder = params.initFolder,
        initCartParams = SabyClientsInitCartParams(
            companyUuid = params.companyUuid,
            orderFlowType = params.orderFlowType,
            catalogType = params.catalogType,
            queueId = extraData.queueId
        ),
        preorderFrom = extraData.preorderFrom?.ordinal,
        requestUpdateCatalog = extraData.requestUpdateCatalog
    )

    /**
     * Метод открытия экрана [ContainerMovableFragment]
     * @param contentCreator - фабрика, создающая фрагмент
     * @param containerBackgroundColorRes - цвет фона контейнера
     * @param tag [String] - тэг для поиска фрагмента в бэкстеке, если пустой, используется имя класса контейнера
     */
    private fun showContainerMovableFragment(
        contentCreator: ContentCreatorParcelable,
        @ColorRes containerBackgroundColorRes: Int = -1,
        tag: String = ""
    ) {
        // Builds a movable panel around the creator's content, sized to fit it when expanded, with
        // the given background color passed through as is (-1 by default).
        ContainerMovableFragment.Builder()
            .setContentCreator(contentCreator)
            .setExpandedPeekHeight(MovablePanelPeekHeight.FitToContent())
            .instant(false)
            .setContainerBackgroundColorRes(containerBackgroundColorRes)
            .build()
            .also { containerMovable ->
                addFragmentWithBackStack(
                    containerMovable,
                    containerId = containerId,
                    tag = tag.takeIf { it.isNotBlank() } ?: containerMovable.javaClass.simpleName
                )
            }
    }

    /**
     * Tags and the extra key used to find or pass data between the screens this router opens.
     */
    private companion object {
        private const val CART_CONTENT_CREATOR_TAG = "CART_CONTENT_CREATOR_TAG"
        private const val LOYALTY_PAYMENT_TAG = "LOYALTY_PAYMENT_TAG"
        private const val ORDER_MESSAGE_FRAGMENT_TAG = "ORDER_MESSAGE_FRAGMENT_TAG"
        /**
         * Key under which toFinishScreen puts the PurchaseDetailsParamBy in the main activity
         * intent.
         */
        private const val ORDER_FLOW_FINISH_SCREEN_SALE_ID = "ORDER_FLOW_FINISH_SCREEN_SALE_ID"
    }
}
