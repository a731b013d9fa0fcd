/*
 * Holds the shared state of an order flow so that several screens can read and change one set of
 * values: order data, company, cart, certificate, delivery, table booking and payment. Plain
 * properties keep the current values, while RxJava subjects and LiveData carry events and UI state
 * to whoever subscribes or observes. onSaveInstanceState writes a subset of these properties into
 * a Bundle under the companion keys, and parseSavedInstanceState reads them back and raises
 * restoreSavedState. Properties that are never written to the Bundle, such as orderInitialData,
 * priceItemParams, certificate, chosenAddress and customData, come back with their defaults after
 * a restore. Custom setters on orderCreationResult and depositAmount keep an event stream and a
 * flag in step with the stored value.
 */
package ru.obnera.models.viewmodel

import android.os.Build
import android.os.Bundle
import androidx.annotation.MainThread
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.util.Date
import ru.evlaria.clients.common.generated.OrderCreationResult
import ru.evlaria.clients.common.generated.OrderFlowInitialData
import ru.evlaria.user_payment.model.PaymentOption
import ru.obnera.models.PriceItemParams
import ru.obnera.models.model.Company
import ru.obnera.models.model.DeliveryAddress
import ru.obnera.models.model.DeliveryPrice
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.model.OrderCompanyNomenclatures
import ru.obnera.models.model.OrderData
import ru.obnera.models.model.ScheduleForDay
import ru.obnera.models.model.certificate.CertificateNomenclature
import ru.obnera.models.model.table_reserving.SabyClientsHallItem
import ru.obnera.models.model.table_reserving.TableReservingDateCustomData
import ru.gardetra.saby.clients.cart.generated.UnavailableCartItem
import ru.gardetra.sbis.android_ext_decl.getParcelableUniversally
import ru.gardetra.sbis.common.util.asArrayList
import ru.gardetra.sbis.common_catalog_items_decl.models.cart.Cart
import ru.gardetra.sbis.design.utils.extentions.isNil
import ru.gardetra.sbis.design.utils.extentions.isNotNil
import ru.gardetra.sbis.edo.additional_fields.decl.model.AdditionalItemsModels
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.viper.informer.InformerData

class OrderFlowHostViewModel : ViewModel() {
    /**
     * Not saved to the Bundle, so it is null after a restore until something assigns it again.
     */
    var orderInitialData: OrderFlowInitialData? = null

    //признак того, что ViewModel была пересоздана и нужно восстановить состояние из Bundle
    var restoreSavedState = false

    /**
     * Not persisted by onSaveInstanceState.
     */
    var priceItemParams: PriceItemParams? = null

    /**
     * MutableLiveData hands its last value to each new observer, unlike the plain additionalFields
     * property below, which notifies nobody when it is assigned.
     */
    val additionalFieldsData: MutableLiveData<AdditionalItemsModels> = MutableLiveData()

    // слушатель изменения дополнительных полей
    var additionalFields: AdditionalItemsModels? = null

    // результат создания заказа
    var orderCreationResult: OrderCreationResult? = null
        set(value) {
            // The field is assigned before the event is emitted, so subscribers that read
            // orderCreationResult in their callback already see the new value.
            field = value
            // Assigning null clears the value without emitting. parseSavedInstanceState assigns
            // through this setter, so restoring a saved result also fires the event.
            if (value != null) orderCreationResultUpdated.onNext(Unit)
        }

    /**
     * Lets onSaveInstanceState skip the key when there is no result, so parseSavedInstanceState
     * can use containsKey to tell that case apart.
     */
    val hasOrderCreationResult: Boolean
        get() = orderCreationResult != null

    /**
     * BehaviorSubject replays the last Unit, so a subscriber that attaches after the result was
     * set, for example after a restore, is still notified once.
     */
    val orderCreationResultUpdated = BehaviorSubject.create<Unit>()

    var orderData: OrderData? = null

    /**
     * Starts as a stub rather than null. It is always written on save and read back with !!.
     */
    var company: Company = Company.stub()

    //данные для баннера с очередью: текст и код ошибки
    val companyBannerData = MutableLiveData<Pair<String, Int>>()

    var orderComment: String = ""

    // пара: дата (как объект Date) и дата (как текст)
    var dateTitle: Pair<Date, String>? = null

    /**
     * Its totalPrice decides whether courierDeliveryPrice is free. The cart is always saved.
     */
    var cart: Cart = Cart.stub()

    /**
     * Not persisted, so it resets to false after a restore.
     */
    var recreateOrderNeeded: Boolean = false

    //данные о выбранном для заказа сертификате
    var certificate: CertificateNomenclature = CertificateNomenclature.stub()

    //сертификат был изменён, можно оплачивать
    var canBuyCertificate = false

    // покупка сертификата как подарка
    var isGiftCertificate: Boolean = false

    //слушатель опции "сертификат в подарок"
    val isGiftCertificateSubject = PublishSubject.create<Unit>()

    //количество покупаемых сертификатов
    var certificateQuantity: Int = 1

    /**
     * Not persisted, so acceptance must be given again after a restore.
     */
    var isUserAgreementAccepted: Boolean = false

    /**
     * Saved as a parcelable ArrayList. On restore a missing list becomes an empty one.
     */
    var scheduleForDayList: ArrayList<ScheduleForDay> = arrayListOf()

    var fasterTime: String = ""

    /**
     * Defaults to true and is not persisted.
     */
    var fasterDeliveryAvailable = true

    /**
     * Written only when non-null, so a restore leaves it null if no date was chosen.
     */
    var selectedDate: Date? = null

    //слушатель выбора даты доставки/самовывоза
    val selectedDateSubject = PublishSubject.create<Date>()

    var deliveryTypeList: ArrayList<DeliveryType> = arrayListOf()

    /**
     * Defaults to COURIER when nothing has been restored.
     */
    var deliveryType: DeliveryType = DeliveryType.COURIER

    /**
     * Declared as List, so onSaveInstanceState converts it with asArrayList, because
     * putParcelableArrayList takes an ArrayList.
     */
    var deliveryAddressList: List<DeliveryAddress> = emptyList()

    var deliveryAddress: DeliveryAddress? = null

    var takeNewAddressNeeded = false

    var isDeliveryAddressEditorPanelOpened = false
    /**
     * PublishSubject does not replay, so only subscribers present at the moment of emission
     * receive the event.
     */
    val addNewAddress = PublishSubject.create<Unit>()//слушатель добавления нового адреса доставки

    var deliveryPrice: DeliveryPrice = DeliveryPrice.stub()

    val updateSelfPickupDeliveryScheduleSubject = PublishSubject.create<Unit>()//пересчёт графика самовывоза

    /**
     * Each item is a function value rather than data. Subscribers receive the lambda itself.
     */
    val updateOrderDataSubject = PublishSubject.create<() -> Unit>()//для очереди
    val selfPickedChosenSubject = PublishSubject.create<Unit>()//для выбора адреса из диалога самовывоза

    // выбранный адрес с признаком: сохранить его или нет
    val chosenDeliveryAddress = PublishSubject.create<Pair<DeliveryAddress, Boolean>>()

    //внутрикорпоративный выбор адреса получения (самовывоз)
    var chosenAddress: DeliveryAddress? = null

    //выбор адреса через поиск в ФИАС сообщает о том, что доставка по адресу возможна
    val validDeliveryAddress: PublishSubject<DeliveryAddress> = PublishSubject.create()

    //не удалось выбрать адрес доставки через поиск в фиасе
    val nonValidDeliveryAddressChosen = PublishSubject.create<Unit>()

    //показать редактор адреса доставки
    val showAddressEditorSubject = PublishSubject.create<Unit>()

    //сообщение как в alert
    val showAlert = PublishSubject.create<String>()

    //текст алерта о способе получения по адресу
    var alertPickupTermsText: String = ""

    var menuText: String = ""

    var hallSchemeInfoText: MutableLiveData<String> = MutableLiveData()

    /**
     * Declared var, so assigning a new subject leaves existing subscribers attached to the
     * previous one.
     */
    var hallSchemeInfoProcessing = PublishSubject.create<String>()

    val splitNomenclatureError = PublishSubject.create<ArrayList<OrderCompanyNomenclatures>>()

    val stopListLimitsError = PublishSubject.create<ArrayList<UnavailableCartItem>>()

    val differentNomTaxesError = PublishSubject.create<List<List<Long>>>()

    fun setProceedButtonProgressBarVisibility(
        visible: Boolean,
        withLongDelay: Boolean = false
    ) {
        // Packs both flags into one pair for the private BehaviorSubject. Consumers read it
        // through subscribeProceedButtonProgressBarVisibleSubject, which unpacks the pair.
        proceedButtonProgressBarVisibleSubject.onNext(Pair(visible, withLongDelay))
    }

    //если произошла ошибка или ещё не загружены данные для блока "Бронирование столов", то слушатель будет обработчиком ошибки
    val bookingDateTimePickerErrorScreenVisible = PublishSubject.create<Boolean>()

    /**
     * Saved and restored under the BEAUTY_MASTER key.
     */
    var queue: Queue? = null

    // данные, необходимые для успешного создаения заказа
    val priceIdList: ArrayList<Int>?
        get() = queue?.prices

    //оплатить или внести залог
    var depositAmount: BigDecimal = BigDecimal.ZERO
        set(value) {
            // hasDeposit is updated on every assignment, following isNotNil of the new amount,
            // before the field itself changes.
            hasDeposit = value.isNotNil()
            field = value
        }

    //заказ с внесением залога
    var hasDeposit = false

    //признак того, что в этот день нет столиков с достаточной вместимостью
    var dayWithoutTable = false

    //признак того, что существуют хотя бы один подходящий стол (достаточная вместимость или другая подходящая категория)
    var hasSuitableTables = false

    // проверка на пустой список схем ресторана
    var isHallsSchedulesEmpty = false

    // изменён ли в данный момент выбранный столик в блоке "Бронирование столика"
    val chosenTableChanged = PublishSubject.create<Unit>()

    // запрос выбора даты
    val requestChooseDate = PublishSubject.create<Unit>()

    // выбранный посетителем столик и выбранное время
    lateinit var chosenHallItem: SabyClientsHallItem

    /**
     * Guards reads of the lateinit chosenHallItem, which would throw
     * UninitializedPropertyAccessException if read before any assignment.
     */
    val hasChosenHall
        get() = ::chosenHallItem.isInitialized

    // параметры для загрузки списка доступных столиков в меню ("Планируйте посещение")
    var customData: TableReservingDateCustomData? = null

    // признак того, что данные для отрисовки расписания столиков в месяце недоступны и их необходимо перезапросить с сервера
    var reloadHallSchedulesNeeded: Boolean = false

    var paymentOption: PaymentOption? = null

    //слушатель выбора опции оплаты
    val paymentTypeChanged = PublishSubject.create<Unit>()

    //заказ успешно создан, только если его оплатили
    val paymentStartedSubject = PublishSubject.create<Unit>()

    var paymentSuccess = false

    val snackbar = MutableLiveData<InformerData>()

    val errorDialog: MutableLiveData<ErrorDialog> = MutableLiveData()

    /**
     * Private, so emissions go only through setProceedButtonProgressBarVisibility. As a
     * BehaviorSubject it gives each new subscriber the last (visible, withLongDelay) pair at once.
     */
    private val proceedButtonProgressBarVisibleSubject = BehaviorSubject.create<Pair<Boolean, Boolean>>()

    /**
     * BehaviorSubject, so a late subscriber immediately receives the current visibility.
     */
    val progressBarVisible = BehaviorSubject.create<Boolean>()

    //показывать кнопку "Продолжить" (на случай ошибки загрузки расписания)
    val proceedButtonVisible = MutableLiveData<Boolean>()

    val certificateSum = MutableLiveData<BigDecimal>()

    /**
     * Shares its name with the scrollToPaymentItem function below. The last item type is replayed
     * to new subscribers.
     */
    val scrollToPaymentItem = BehaviorSubject.create<Int>()

    val courierDeliveryPrice: BigDecimal
        get() = if (cart.totalPrice >= deliveryPrice.priceForFreeDelivery &&
            deliveryPrice.priceForFreeDelivery.isNotNil()
        ) {
            BigDecimal.ZERO
        } else when {
            // A nil price is reported as ZERO, not passed through.
            deliveryPrice.price.isNil() -> BigDecimal.ZERO
            else -> deliveryPrice.price
        }

    fun setProgressBarVisibility(visible: Boolean) {
        progressBarVisible.onNext(visible)
    }

    fun scrollToPaymentItem(itemType: Int) {
        scrollToPaymentItem.onNext(itemType)
    }

    /**
     * Nullable properties are written only when present, and non-null properties are always
     * written. parseSavedInstanceState relies on this split when it applies !! after containsKey.
     */
    @MainThread
    fun onSaveInstanceState(outState: Bundle) {
        if (hasOrderCreationResult) outState.putParcelable(ORDER_CREATION_RESULT, orderCreationResult)
        orderData?.let { outState.putParcelable(ORDER_DATA, it) }
        outState.putParcelable(COMPANY, company)
        outState.putString(ORDER_COMMENT, orderComment)
        // Kotlin Pair is Serializable, so the date and its text are stored together as one value.
        dateTitle?.let { outState.putSerializable(DATE_TITLE, it) }
        outState.putParcelable(CART, cart)
        outState.putBoolean(IS_GIFT_CERTIFICATE, isGiftCertificate)
        outState.putParcelableArrayList(SCHEDULE_FOR_DAY_LIST, scheduleForDayList)
        selectedDate?.let { outState.putSerializable(SELECTED_DATE, it) }
        outState.putParcelableArrayList(DELIVERY_TYPE_LIST, deliveryTypeList)
        outState.putParcelable(DELIVERY_TYPE, deliveryType)
        outState.putParcelableArrayList(DELIVERY_ADDRESS_LIST, deliveryAddressList.asArrayList())
        deliveryAddress?.let { outState.putParcelable(DELIVERY_ADDRESS, it) }
        outState.putParcelable(DELIVERY_PRICE, deliveryPrice)
        // The queue is stored under the BEAUTY_MASTER key, which parseSavedInstanceState must read
        // with the same constant.
        queue?.let { outState.putParcelable(BEAUTY_MASTER, it) }
        outState.putSerializable(DEPOSIT_AMOUNT, depositAmount)
        outState.putBoolean(HAS_DEPOSIT, hasDeposit)
        outState.putBoolean(DAY_WITHOUT_TABLE, dayWithoutTable)
        // Skips the table when the lateinit was never assigned; reading it would throw.
        if (hasChosenHall) outState.putParcelable(CHOSEN_TABLE, chosenHallItem)
        paymentOption?.let { outState.putParcelable(PAYMENT_TYPE, it) }
        outState.putBoolean(PAYMENT_SUCCESS, paymentSuccess)
        outState.putString(ALERT_PICKUP_TERMS, alertPickupTermsText)
        outState.putString(MENU_TEXT, menuText)
    }

    @MainThread
    fun parseSavedInstanceState(savedInstanceState: Bundle) {
        // Raised before any key is read, so it is true even when the Bundle holds none of the
        // keys.
        restoreSavedState = true

        // Every read is guarded by containsKey, so a missing key leaves the current default in
        // place. The !! relies on onSaveInstanceState writing this key only for a non-null value.
        if (savedInstanceState.containsKey(ORDER_CREATION_RESULT)) {
            orderCreationResult =
                savedInstanceState.getParcelableUniversally(ORDER_CREATION_RESULT, OrderCreationResult::class.java)!!
        }
        if (savedInstanceState.containsKey(ORDER_DATA)) {
            orderData = savedInstanceState.getParcelableUniversally(ORDER_DATA, OrderData::class.java)
        }
        if (savedInstanceState.containsKey(COMPANY)) {
            company = savedInstanceState.getParcelableUniversally(COMPANY, Company::class.java)!!
        }
        if (savedInstanceState.containsKey(ORDER_COMMENT)) {
            orderComment = savedInstanceState.getString(ORDER_COMMENT)!!
        }
        if (savedInstanceState.containsKey(DATE_TITLE)) {
            // API 33 and later use the typed getSerializable, while older versions use the
            // deprecated untyped call. The as? cast yields null on a mismatch but cannot check the
            // Date and String type arguments.
            dateTitle = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(DATE_TITLE, Pair::class.java) as? Pair<Date, String>
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(DATE_TITLE) as? Pair<Date, String>
            }
        }
        if (savedInstanceState.containsKey(CART)) {
            cart = savedInstanceState.getParcelableUniversally(CART, Cart::class.java)!!
        }
        if (savedInstanceState.containsKey(IS_GIFT_CERTIFICATE)) {
            isGiftCertificate = savedInstanceState.getBoolean(IS_GIFT_CERTIFICATE)
        }
        if (savedInstanceState.containsKey(SCHEDULE_FOR_DAY_LIST)) {
            // The orEmpty call turns a null list into an empty one, and asArrayList gives the
            // ArrayList type that the property requires.
            scheduleForDayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(SCHEDULE_FOR_DAY_LIST, ScheduleForDay::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArrayList<ScheduleForDay>(SCHEDULE_FOR_DAY_LIST)
            }.orEmpty().asArrayList()
        }
        if (savedInstanceState.containsKey(SELECTED_DATE)) {
            selectedDate = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(SELECTED_DATE, Date::class.java) as? Date
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(SELECTED_DATE) as? Date
            }
        }
        if (savedInstanceState.containsKey(DELIVERY_TYPE_LIST)) {
            deliveryTypeList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(DELIVERY_TYPE_LIST, DeliveryType::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArrayList<DeliveryType>(DELIVERY_TYPE_LIST)
            }.orEmpty().asArrayList()
        }
        if (savedInstanceState.containsKey(DELIVERY_TYPE)) {
            deliveryType = savedInstanceState.getParcelableUniversally(DELIVERY_TYPE, DeliveryType::class.java)!!
        }
        if (savedInstanceState.containsKey(DELIVERY_ADDRESS_LIST)) {
            // No asArrayList here, because this property is a plain List.
            deliveryAddressList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getParcelableArrayList(DELIVERY_ADDRESS_LIST, DeliveryAddress::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getParcelableArrayList<DeliveryAddress>(DELIVERY_ADDRESS_LIST)
            }.orEmpty()
        }
        if (savedInstanceState.containsKey(DELIVERY_ADDRESS)) {
            deliveryAddress = savedInstanceState.getParcelableUniversally(DELIVERY_ADDRESS, DeliveryAddress::class.java)
        }
        if (savedInstanceState.containsKey(DELIVERY_PRICE)) {
            deliveryPrice = savedInstanceState.getParcelableUniversally(DELIVERY_PRICE, DeliveryPrice::class.java)!!
        }
        if (savedInstanceState.containsKey(BEAUTY_MASTER)) {
            queue = savedInstanceState.getParcelableUniversally(BEAUTY_MASTER, Queue::class.java)!!
        }
        if (savedInstanceState.containsKey(DEPOSIT_AMOUNT)) {
            // The !! throws if the stored value is absent or not a BigDecimal. Assigning goes
            // through the setter, which recomputes hasDeposit.
            depositAmount = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                savedInstanceState.getSerializable(DEPOSIT_AMOUNT, BigDecimal::class.java)
            } else {
                @Suppress("DEPRECATION")
                savedInstanceState.getSerializable(DEPOSIT_AMOUNT) as? BigDecimal
            }!!
        }
        // Read after DEPOSIT_AMOUNT, so the saved flag overrides the value the depositAmount
        // setter just derived.
        if (savedInstanceState.containsKey(HAS_DEPOSIT)) {
            hasDeposit = savedInstanceState.getBoolean(HAS_DEPOSIT)
        }
        if (savedInstanceState.containsKey(DAY_WITHOUT_TABLE)) {
            dayWithoutTable = savedInstanceState.getBoolean(DAY_WITHOUT_TABLE)
        }
        if (savedInstanceState.containsKey(CHOSEN_TABLE)) {
            // Assigning initializes the lateinit, so hasChosenHall turns true.
            chosenHallItem = savedInstanceState.getParcelableUniversally(CHOSEN_TABLE, SabyClientsHallItem::class.java)!!
        }
        if (savedInstanceState.containsKey(PAYMENT_TYPE)) {
            paymentOption = savedInstanceState.getParcelableUniversally(PAYMENT_TYPE, PaymentOption::class.java)
        }
        if (savedInstanceState.containsKey(PAYMENT_SUCCESS)) {
            paymentSuccess = savedInstanceState.getBoolean(PAYMENT_SUCCESS)
        }
        if (savedInstanceState.containsKey(ALERT_PICKUP_TERMS)) {
            alertPickupTermsText = savedInstanceState.getString(ALERT_PICKUP_TERMS)!!
        }
        if (savedInstanceState.containsKey(MENU_TEXT)) {
            menuText = savedInstanceState.getString(MENU_TEXT)!!
        }
    }

    /**
     * The caller owns the returned Disposable and must dispose it. The last pair, if any, is
     * delivered on subscription.
     */
    fun subscribeProceedButtonProgressBarVisibleSubject(action: (Boolean, Boolean) -> Unit): Disposable =
        proceedButtonProgressBarVisibleSubject.subscribe { action(it.first, it.second) }

    /**
     * Bundle keys shared by onSaveInstanceState and parseSavedInstanceState. A value saved under
     * one constant is found only when it is read under the same one.
     */
    companion object {
        const val DATE_TITLE = "DATE_TITLE"
        const val ORDER_DATA = "ORDER_DATA"
        const val ORDER_CREATION_RESULT = "ORDER_CREATION_RESULT"
        const val COMPANY = "COMPANY"
        const val ORDER_COMMENT = "ORDER_COMMENT"
        const val CART = "CART"
        const val IS_GIFT_CERTIFICATE = "IS_GIFT_CERTIFICATE"
        const val SCHEDULE_FOR_DAY_LIST = "SCHEDULE_FOR_DAY_LIST"
        const val SELECTED_DATE = "SELECTED_DATE"
        const val DELIVERY_TYPE_LIST = "DELIVERY_TYPE_LIST"
        const val DELIVERY_TYPE = "DELIVERY_TYPE"
        const val DELIVERY_ADDRESS_LIST = "DELIVERY_ADDRESS_LIST"
        const val DELIVERY_ADDRESS = "DELIVERY_ADDRESS"
        const val DELIVERY_PRICE = "DELIVERY_PRICE"
        const val BEAUTY_MASTER = "BEAUTY_MASTER"
        const val DEPOSIT_AMOUNT = "DEPOSIT_AMOUNT"
        const val HAS_DEPOSIT = "HAS_DEPOSIT"
        const val CHOSEN_TABLE = "CHOSEN_TABLE"
        const val DAY_WITHOUT_TABLE = "DAY_WITHOUT_TABLE"
        const val PAYMENT_TYPE = "PAYMENT_TYPE"
        const val PAYMENT_SUCCESS = "PAYMENT_SUCCESS"
        const val ALERT_PICKUP_TERMS = "ALERT_PICKUP_TERMS"
        const val MENU_TEXT = "MENU_TEXT"
    }
}
