package ru.gardetra.sbis.showcase.orderflow.contract

import android.content.Intent
import androidx.fragment.app.Fragment
import java.util.UUID
import ru.obnera.declaration.feature.bookingdatetimepicker.ui.BookingDateTimePickerParams
import ru.obnera.models.model.MultiPickerListParams
import ru.obnera.models.model.OrderFlowType
import ru.obnera.models.model.certificate.EnumUseType
import ru.gardetra.sbis.common_catalog_items_decl.models.CatalogListParams
import ru.gardetra.sbis.common_catalog_items_decl.screen_feature.CartParams
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable
import ru.gardetra.sbis.queue_list_decl.QueueListParams

/**
 * Экраны других модулей, которые открывает оформление заказа; null - модуля экрана нет в приложении.
 */
internal interface OrderFlowDependency {

    /** Тег записи back stack, под которой открыт экран оформления. */
    val fragmentTag: String

    /** Редактор адреса доставки. */
    val deliveryAddressEditorFragment: Fragment?

    /** Привязка номера телефона. */
    val sabyClientsVerifyPhoneNumberHostFragment: Fragment?

    /** Список адресов доставки. */
    fun getDeliveryAddressesListFragment(): ContentCreatorParcelable?

    /** Панель корзины [params]. */
    fun getCartContentCreator(params: CartParams): ContentCreatorParcelable

    /** Запуск главной активности. */
    fun getMainActivityIntent(): Intent

    /** Выбор из списков [params] с результатом под ключом [resultKey]. */
    fun getMultiPickerContentCreator(params: MultiPickerListParams, resultKey: String): ContentCreatorParcelable?

    /** Заказ сертификата компании [companyUuid]. */
    fun getCertificateOrderFragment(companyUuid: UUID, useType: EnumUseType, orderFlowType: OrderFlowType): Fragment?

    /** Бронь столика компании [companyUuid]. */
    fun getTableBookingFragment(companyUuid: UUID): Fragment?

    /** Список мастеров (очередей) [params]. */
    fun getQueueListFragment(params: QueueListParams): Fragment

    /** Выбор даты и времени записи [params]. */
    fun getBookingDateTimePickerFragment(params: BookingDateTimePickerParams): Fragment

    /** Каталог продукции (услуг) [params]. */
    fun getCatalogListFragment(params: CatalogListParams): Fragment
}
