/*
 * Runs the screen where the user chooses courier delivery or pickup and sets the delivery address
 * on a map. onCreateView attaches or reuses a child map fragment and sets up the address fields,
 * company card, delivery type chooser, button and toolbar. onViewCreated then binds the view
 * model's LiveData to the fields and the map. Typed room, entrance and floor values are debounced
 * and sent to the presenter, which calls back through the View contract methods to switch layout,
 * move the camera or flag errors. Shared state ties these paths together: isChangeFields stops
 * echo, deliveryType drives the pin bitmap and the pickup terms link, and visibleAreaInsets is
 * passed to every camera move. The presenter's router and the location service are attached only
 * between onStart and onStop.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.view

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.PointF
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.view.isVisible
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.math.BigDecimal
import java.util.Random
import java.util.concurrent.TimeUnit
import ru.obnera.design.R as DesignR
import ru.obnera.design.helper.withAutoHideError
import ru.obnera.domain.utils.feature.location.getDistanceText
import ru.obnera.domain.utils.feature.location.mapPositionMoscow
import ru.obnera.domain.utils.feature.location.toSbisMapCoordinate
import ru.obnera.models.model.CompanyHeaderStyle
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.PreviewerUrlUtil
import ru.gardetra.sbis.common.util.delayRun
import ru.gardetra.sbis.common.util.formatFloor
import ru.gardetra.sbis.common.util.formatFractionWithDot
import ru.gardetra.sbis.common.util.formatWithDot
import ru.gardetra.sbis.common.util.setNotInvisible
import ru.gardetra.sbis.design.theme.HorizontalAlignment
import ru.gardetra.sbis.design.theme.res.PlatformSbisString
import ru.gardetra.sbis.design.topNavigation.api.SbisTopNavigationContent
import ru.gardetra.sbis.design.utils.KeyboardUtils
import ru.gardetra.sbis.design.utils.extentions.isNotNil
import ru.gardetra.sbis.design.utils.extentions.setBottomPadding
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegate
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateImpl
import ru.gardetra.sbis.design.utils.insets.DefaultViewInsetDelegateParams
import ru.gardetra.sbis.design.utils.insets.IndentType
import ru.gardetra.sbis.design.utils.insets.Position
import ru.gardetra.sbis.design.utils.insets.ViewToAddInset
import ru.gardetra.sbis.design.utils.insets.addTopPaddingByInsets
import ru.gardetra.sbis.design.view_ext.Failure
import ru.gardetra.sbis.design.view_ext.MaskShape
import ru.gardetra.sbis.design.view_ext.Source
import ru.gardetra.sbis.design.view_ext.setImage
import ru.gardetra.sbis.map.SbisMapFragment
import ru.gardetra.sbis.map.contract.SbisMapAnnotationViewCache
import ru.gardetra.sbis.map.contract.SbisMapModuleInput
import ru.gardetra.sbis.map.contract.SbisMapPointAnnotationView
import ru.gardetra.sbis.map.entity.ClusterMapPin
import ru.gardetra.sbis.map.entity.SbisMapBasePoint
import ru.gardetra.sbis.map.entity.SbisMapClusterAppearance
import ru.gardetra.sbis.map.entity.SbisMapControlsLayout
import ru.gardetra.sbis.map.entity.SbisMapCoordinate
import ru.gardetra.sbis.map.entity.SbisMapInsets
import ru.gardetra.sbis.map.entity.SbisMapPointAttributes
import ru.gardetra.sbis.map.entity.SbisMapPointsClusteringMode
import ru.gardetra.sbis.map.entity.SbisMapPosition
import ru.gardetra.sbis.map.entity.SbisMapRouteDrawingMode
import ru.gardetra.sbis.map.entity.SbisMapZoomLevel
import ru.gardetra.sbis.map.util.ViewUtil
import ru.gardetra.sbis.mvp.presenter.BasePresenterFragment
import ru.gardetra.sbis.showcase.deliveryaddresseditor.DeliveryAddressEditorPlugin
import ru.gardetra.sbis.showcase.deliveryaddresseditor.R
import ru.gardetra.sbis.showcase.deliveryaddresseditor.contract.internal.DeliveryAddressEditorViewContract
import ru.gardetra.sbis.showcase.deliveryaddresseditor.databinding.DeliveryAddressEditorFragmentBinding
import ru.gardetra.sbis.showcase.deliveryaddresseditor.databinding.DeliveryAddressEditorMapPointBinding
import ru.gardetra.sbis.showcase.deliveryaddresseditor.di.view.DaggerDeliveryAddressEditorViewComponent
import ru.gardetra.sbis.showcase.deliveryaddresseditor.di.view.DeliveryAddressEditorViewComponent
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.viewmodel.DeliveryAddressEditorViewModel
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateImpl
import ru.gardetra.sbis.viper.helper.getViewModel
import ru.gardetra.showcase.appcommon.helper.notifyObserver
import ru.gardetra.showcase.appcommon.helper.observeNotNull
import ru.gardetra.showcase.appcommon.helper.setCompanyOpenStatusIcon
import ru.gardetra.showcase.appcommon.ui.orderflow.getOrderFlowFragment

/**
 * Показываем экран на котором пользователь выбирает адрес доставки (самовывоз или доставка)
 */
internal class DeliveryAddressEditorFragment : BasePresenterFragment<DeliveryAddressEditorViewContract.View, DeliveryAddressEditorViewContract.Presenter>(), DeliveryAddressEditorViewContract.View, DefaultViewInsetDelegate by DefaultViewInsetDelegateImpl(), FragmentResultDelegateContract.View by FragmentResultDelegateImpl() {

    /**
     * Holds a value only between onCreateView and onDestroyView; binding dereferences it with !!,
     * so any view access outside that window throws.
     */
    private var _binding: DeliveryAddressEditorFragmentBinding? = null
    private val binding get() = _binding!!

    //region Основные UI элементы
    private val deliverySegment get() = binding.deliveryAddressEditorDeliverySegment

    /**
     * Set in initMapBoxFragment and nulled in onDestroyView, so every ?. call on it after the view
     * is gone does nothing.
     */
    private var mapModuleInput: SbisMapModuleInput? = null

    /**
     * These getters read binding on each access, so like binding they are valid only while the
     * view exists.
     */
    private val editorContainer get() = binding.deliveryAddressEditorContainer
    private val streetEditText get() = binding.deliveryAddressEditorStreetEditText
    private val roomEditText get() = binding.deliveryAddressEditorRoomEditText
    private val entranceEditText get() = binding.deliveryAddressEditorEntranceEditText
    private val floorEditText get() = binding.deliveryAddressEditorFloorEditText
    //endregion

    /**
     * Необходимо ли двигать layout при выезде клавиатуры
     */
    private var addKeyboardPaddingNeeded = false

    /**
     * Признак, показывающий что мы сейчас работаем с UI полями самостоятельно и не надо реагировать на
     * изменение в моделе
     */
    private var isChangeFields = false

    /**
     * Реагируем на события изменений, необходимо для актуального положения контента, когда видим маркер
     */
    private var listener: View.OnLayoutChangeListener? = null

    //Список подписчиков
    private var disposer = CompositeDisposable()

    //Места, занимаемый на карте прячущимися UI элеметами
    private var visibleAreaInsets: SbisMapInsets? = null

    //region Инструменты
    //Сервис, организующий получение текущего месторасположения пользователя
    private val locationService by lazy { component.locationService }
    //Компания заказа
    private val company by lazy { hostViewModel?.company }
    //Выбранный тип доставки
    private var deliveryType = DeliveryType.COURIER
    //Признак, что ссылка "условия самовывоза" должна отображаться
    private var hasPickupTerms = false
    //Модель данных фрагмента
    private val currentViewModel by lazy { getViewModel<DeliveryAddressEditorViewModel>() }
    //Модель данных хоста заказа
    private val hostViewModel: OrderFlowHostViewModel? by lazy {
        // Evaluated once and lazily. It is null when no fragment is tagged "order_flow" or
        // that fragment is detached at first access, and every later use then skips host data.
        activity?.supportFragmentManager?.findFragmentByTag("order_flow")?.takeIf { !it.isDetached }?.getViewModel()
    }
    //Компонент фрагмента редактора адреса
    private val component: DeliveryAddressEditorViewComponent by lazy {
        // Built on first use, which happens through createPresenter, inject or locationService.
        // hostViewModel is passed in as is, so the component may get a null host model.
        DaggerDeliveryAddressEditorViewComponent.builder()
                .component(DeliveryAddressEditorPlugin.singletonComponent)
                .androidComponent(this)
                .viewModel(currentViewModel)
                .hostViewModel(hostViewModel)
                .build()
    }
    //endregion

    override fun swipeBackEnabled() = false

    //Попытка выйти наверх
    override fun onBackPressed(): Boolean {
        // Always consumes the back press; the presenter decides whether and where to navigate.
        presenter.onButtonBackClick()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Subscribed in onCreate rather than with the view, so a permission grant can reach
        // locationService.connect even before the layout is built.
        subscribeLocationPermissionSingle()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching; the root is returned at the end and added by the framework.
        _binding = DeliveryAddressEditorFragmentBinding.inflate(inflater, container, false)

        //Цепляем фрагмент карты сначала
        initMapBoxFragment(childFragmentManager.findFragmentByTag("MAP_FRAGMENT_TAG") == null)

        // Runs after the map fragment is attached. It registers the debounced field subscriptions
        // in disposer, and onDestroyView clears them together with the view.
        initEditors()
        initCompanyCard()
        initDeliveryTypeChooser()
        initButtons()
        initToolbar()

        //Отслеживаем изменение положения карты при увеличении поля редактирования адреса
        setGlobalListener {
            // The map's visible area excludes the editor panel at the bottom. For example, a 400
            // px tall container gives insets (0, 0, 0, 400). The field is stored so showPoint and
            // moveCameraToLocation reuse the same value.
            visibleAreaInsets = SbisMapInsets(0, 0, 0, editorContainer.height)
            mapModuleInput?.setVisibleAreaInsets(visibleAreaInsets!!)
        }

        // The view model observers and the inset listener are set in onViewCreated, once this root
        // exists.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        //Переключение позиции
        currentViewModel.lastMapLocation
                .observeNotNull(viewLifecycleOwner) { pair ->
                    pair.let { showPoint(it.first, it.second) }
                }

        //Заполнение адреса
        currentViewModel.fullAddress
                .observeNotNull(viewLifecycleOwner) {
                    // Goes through fillEditText, so isChangeFields is true while the text is set.
                    // The change is then dropped in filterBit instead of being sent back to the
                    // presenter. The street field has no filterBit subscription and is only filled
                    // from the model.
                    fillEditText(streetEditText, it)
                }

        //Заполнение помещения
        currentViewModel.room
                .observeNotNull(viewLifecycleOwner) {
                    // Model-driven room updates are guarded the same way, so they do not loop back
                    // into presenter.setRoom.
                    fillEditText(roomEditText, it)
                }

        //Заполнение подъезда
        currentViewModel.entrance
                .observeNotNull(viewLifecycleOwner) {
                    fillEditText(entranceEditText, it)
                }

        //Заполнение этажа
        currentViewModel.floor
                .observeNotNull(viewLifecycleOwner) {
                    fillEditText(floorEditText, it)
                }

        //Ссылка "условия самовывоза"
        hostViewModel?.let { hostVM ->
            hasPickupTerms = hostVM.alertPickupTermsText.isNotBlank()
            // Filled only when a host view model exists; without one, hasPickupTerms stays false
            // and the link is never shown.
            binding.deliveryAddressEditorSelfPickedPickupTerms.text = hostVM.alertPickupTermsText
            binding.deliveryAddressEditorSelfPickedPickupTerms.setOnClickListener {
                // Clicking pushes the same terms text into the host's showAlert stream; the host
                // does the display.
                hostVM.showAlert.onNext(hostVM.alertPickupTermsText)
            }
        }

        //Отобразить или скрыть ссылку "условия самовывоза"
        requestLayoutPickupTerms()

        //Корректировка отступа от верхнего края
        initInsetListener(
                params = DefaultViewInsetDelegateParams(
                        viewsToAddInset = listOf(
                                ViewToAddInset(
                                        binding.deliveryAddressEditorToolbar,
                                        listOf(IndentType.PADDING to Position.TOP)
                                )
                        )
                )
        )

        //Иницилизация данных для нового адреса
        hostViewModel
                ?.addNewAddress
                ?.subscribe { toNewDataEntry() }
                ?.also { disposer += it }

        // Registers the presenter as the receiver of fragment results under this key.
        setResultListener(presenter, listOf("SEARCH_ADDRESS_RESULT_KEY"))
    }

    @SuppressLint("MissingPermission")
    override fun onStart() {
        // Runs before the router is attached, so the presenter's navigation goes through a router
        // only while the fragment is started.
        super.onStart()

        //Подключение роутера к презентеру
        presenter.routerProxy.setRouter(component.router)

        //Подключаем локацию
        if (locationService.checkLocationAllowed(activity)) locationService.connect(this)
    }

    /**
     * Mirrors onStart in reverse: location updates stop and the router is detached before the
     * fragment stops.
     */
    override fun onStop() {
        locationService.disconnect(this)
        // With a null router, any navigation the presenter attempts while stopped has no router to
        // use.
        presenter.routerProxy.setRouter(null)
        super.onStop()
    }

    override fun onDestroy() {
        // Unlike clear in onDestroyView, dispose makes disposer unusable. This is done only when
        // the fragment itself is destroyed.
        disposer.dispose()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // The same listener instance is removed and then dropped, so a later setGlobalListener on
        // a new view builds and registers a fresh one.
        editorContainer.removeOnLayoutChangeListener(listener)
        listener = null

        // clear disposes the current subscriptions but keeps disposer usable for the next view of
        // the same fragment instance.
        disposer.clear()
        mapModuleInput = null
        // Hides the host's progress bar so it does not stay visible after this screen's view goes
        // away.
        hostViewModel?.setProgressBarVisibility(false)
        super.onDestroyView()
        // Nulled after super so code run by super.onDestroyView can still reach the view.
        _binding = null
    }

    /**
     * When the keyboard closes, the map's right buttons come back and the extra bottom padding is
     * removed. After a delay, lastMapLocation is re-notified, so showPoint centres the point again
     * using the insets from the new, shorter layout.
     */
    override fun onKeyboardCloseMeasure(keyboardHeight: Int): Boolean {
        mapModuleInput?.setRightButtonsBlockVisibility(true, true)
        editorContainer.setBottomPadding(0)
        disposer += delayRun { currentViewModel.lastMapLocation.notifyObserver() }
        return true
    }

    /**
     * Only when room, entrance or floor has focus (see the focus listeners in initEditors) is the
     * container padded by the keyboard height. For example, an 800 px keyboard adds 800 px of
     * padding. The layout listener then raises the map's bottom inset to match. Focus on the
     * street field leaves the layout alone.
     */
    override fun onKeyboardOpenMeasure(keyboardHeight: Int): Boolean {
        if (addKeyboardPaddingNeeded) {
            mapModuleInput?.setRightButtonsBlockVisibility(false, true)
            editorContainer.setBottomPadding(keyboardHeight)
        }
        return true
    }

    /**
     * Работаем с разрешениями для получения местоположения
     */
    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        // Forwards only the request code and grant results to locationService; the permissions
        // array is not used.
        locationService.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onLocationChanged(location: Location) {
        // Each location fix is converted to a map coordinate and pushed into the presenter's
        // geoPosition stream.
        presenter.geoPosition.onNext(SbisMapCoordinate(location.latitude, location.longitude))
    }

    override fun onNo(requestCode: Int, data: String?) {
        // Defers to the View contract's own onNo instead of any superclass version.
        super<DeliveryAddressEditorViewContract.View>.onNo(requestCode, data)
    }

    override fun onYes(requestCode: Int, data: String?) {
        // Only these two request codes lead to a presenter call; any other code does nothing.
        when (requestCode) {
            3423 -> presenter.toLocationSettings()
            59483 -> presenter.toLocationAppSettings()
        }
    }

    @SuppressLint("MissingPermission")
    override fun checkLocationPermissions() {
        // Connects to location updates only from the callback that checkLocationPermissions
        // invokes.
        locationService.checkLocationPermissions(this) { locationService.connect(this) }
    }

    override fun onNavigationButtonClick() {
        // The toolbar-level navigation button and the proceed button both end in this same
        // presenter call.
        presenter.onNavigationButtonClick()
    }

    /**
     * Частая смена в полях не приносит пользы - только отвлекает, попробуем не дёргать при каждом нажатии на клавишу
     * @param timeOut длина паузы
     */
    private fun Observable<String>.debounceBit(timeOut: Long = debounceBitTimeOut) = debounce(timeOut, TimeUnit.MILLISECONDS)
            .distinctUntilChanged()
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Подставляем текстовые данные в [EditText] синхронизированно
     * @param view View для указания адреса
     * @param value Подставляемое значение
     */
    private fun fillEditText(view: EditText, value: String) = synchronized(isChangeFields as Any) {
        // Raised before setTextKeepState so the synchronous RxTextView event seen by filterBit's
        // filter finds it true. It is lowered afterwards.
        isChangeFields = true
        // Equal text is skipped, which avoids resetting the field and firing a change event for no
        // change.
        if (view.text.toString() != value) {
            view.setTextKeepState(value)
        }
        isChangeFields = false
    }

    /**
     * Отфильтрованные данные
     * Отключаем обработку, когда работаем с данными самостоятельно
     */
    private fun TextView.filterBit(timeOut: Long = debounceBitTimeOut) = RxTextView.textChangeEvents(this)
            .skip(1)
            .filter { !isChangeFields }
            .map { it.text().toString() }
            .debounceBit(timeOut)

    /**
     * Генерируем иконку для точки
     */
    private fun getPointBitmap(): Bitmap {
        // Inflated without a parent only to be drawn into a bitmap. If there is no host view
        // model, the layout's own default texts are rendered.
        val pinLayoutBinding = DeliveryAddressEditorMapPointBinding.inflate(LayoutInflater.from(requireContext()))
        hostViewModel?.let { vm ->
            if (deliveryType == DeliveryType.SELF_PICKED) {
                // Pickup pins show the host's fasterTime text and no price.
                pinLayoutBinding.deliveryAddressEditorMapPointTitle.text = vm.fasterTime
            } else {
                vm.courierDeliveryPrice.let { price ->
                    if (price.compareTo(BigDecimal.ZERO) == 0)
                        pinLayoutBinding.deliveryAddressEditorMapPointTitle.text = getString(R.string.delivery_address_editor_map_point_title_free_delivery)
                    else {
                        pinLayoutBinding.deliveryAddressEditorMapPointTitle.text = getString(R.string.delivery_address_editor_map_point_title_delivery)
                        pinLayoutBinding.deliveryAddressEditorMapPointPriceGroup.isVisible = true
                        // The price is split into an integer part and a fraction. For example,
                        // 150.50 is shown through formatFloor and formatFractionWithDot in two
                        // separate views.
                        pinLayoutBinding.deliveryAddressEditorMapPointPrice.text = price.formatFloor()
                        pinLayoutBinding.deliveryAddressEditorMapPointPriceFraction.text = price.formatFractionWithDot()
                        //Показываем расшифровку, если это информация о бесплатной доставке
                        pinLayoutBinding.deliveryAddressEditorMapPointSubtitle.isVisible = vm.deliveryPrice.priceForFreeDelivery.isNotNil()
                        // The subtitle text is always set, but it is visible only when
                        // priceForFreeDelivery passes isNotNil.
                        pinLayoutBinding.deliveryAddressEditorMapPointSubtitle.text = getString(R.string.delivery_address_editor_map_point_title_free_delivery_from, vm.deliveryPrice.priceForFreeDelivery.formatWithDot())
                    }
                }
            }
        }
        // The bitmap reflects deliveryType and the host prices at the moment of the call, so pins
        // built before a type switch keep the old look.
        return ViewUtil.toBitmap(pinLayoutBinding.root)
    }

    /**
     * Настраиваем кнопки
     */
    private fun initButtons() {
        // The button model is copied with only onClick replaced, keeping every other setting from
        // the layout.
        binding.deliveryAddressEditorProceedButton.model = binding.deliveryAddressEditorProceedButton.model.copy(
                onClick = { presenter.onNavigationButtonClick() }
        )
    }

    /**
     * Настраиваемая карта
     * @param newFragment признак, что вставляется новый фрагмент
     */
    private fun initMapBoxFragment(newFragment: Boolean) {
        // A new map fragment is created only when the tag is absent. After recreation, the child
        // fragment manager has restored the old one under the tag, and it is reused.
        val sbisMapFragment = if (newFragment)
            SbisMapFragment.newInstance(shouldListenLocationChanges = true) else
            childFragmentManager.findFragmentByTag("MAP_FRAGMENT_TAG") as SbisMapFragment

        // setOutput is called on both paths, so a restored map fragment reports to the current
        // presenter.
        mapModuleInput = sbisMapFragment.apply {
            setOutput(presenter)
        }

        //Установка дополнительных параметров отображения карты
        mapModuleInput?.apply {
            // All options are set before the fragment is added, so they are in place when the map
            // starts.
            initialMapPosition = mapPositionMoscow()
            shouldRequestLocationAccessForMarker = false
            showsUserLocation = false
            initialRightButtonsBlockVisibility = true
            controlsLayout = SbisMapControlsLayout.REGULAR
            pointsClusteringMode = SbisMapPointsClusteringMode.Disabled
            routeDrawingMode = SbisMapRouteDrawingMode.Disable
            hideRightButtonsBlockWhenSpaceIsLimited = false
        }

        if (newFragment) {
            // commitNow adds the map synchronously, so it is attached before the rest of
            // onCreateView runs.
            childFragmentManager.beginTransaction()
                    .add(R.id.delivery_address_editor_map, sbisMapFragment, "MAP_FRAGMENT_TAG")
                    .commitNow()
        }
    }

    /**
     * Настроим контролы тулбара
     */
    private fun initToolbar() {
        binding.deliveryAddressEditorToolbar.apply {
            setContent(
                    SbisTopNavigationContent.SmallTitle(PlatformSbisString.Res(R.string.delivery_address_editor_title_fragment))
            )
            setTitlePosition(HorizontalAlignment.CENTER)

            // Routes the toolbar back arrow through onBackPressed, so it behaves exactly like the
            // system back button.
            backBtn?.setOnClickListener { onBackPressed() }

            // Also pads the toolbar's top by the window insets; onViewCreated adds its own top
            // padding inset on the same toolbar.
            addTopPaddingByInsets()
        }
    }

    /**
     * Настраиваем кнопки тип доставки
     */
    private fun initDeliveryTypeChooser() {
        //Заполним кнопки
        deliverySegment.setButtons(
                listOf(
                        getString(R.string.food_delivery_params_by_courier),
                        getString(R.string.food_delivery_params_self_pickup)
                )
        )

        //Действие при выборе кнопки сменить способ доставки
        deliverySegment.setOnSegmentedButtonClickListener { deliveryCode ->
            presenter.deliveryTypeChosen(
                    if (deliveryCode == DELIVERY_SEGMENT_COURIER_POSITION) DeliveryType.COURIER else DeliveryType.SELF_PICKED,
                    true
            )
        }
    }

    /**
     * Работа с картой компании
     */
    private fun initCompanyCard() {
        // The card is filled only when the host supplies a company; otherwise it keeps its layout
        // defaults.
        company?.let { company ->
            with(binding.deliveryAddressEditorCompanyCard) {
                //Иногда бэк возвращает не только урл фотки, еще там может быть и цвет задника для фотки
                val headerSize = resources.getDimensionPixelSize(DesignR.dimen.obnera_design_company_card_image_size)
                // The first matching source wins, checked in this order: logo, facade image,
                // banner colour, banner image. The facade and banner URLs are rewritten to a
                // headerSize square, cropped.
                val textSource = when {
                    company.design.logoImage.isNotStub() -> {
                        Source.Image(url = company.design.logoImage.thumbUrl)
                    }
                    company.design.facadeImage.isNotStub() -> {
                        Source.Image(url = PreviewerUrlUtil.replacePreviewerUrlPartWithCheck(
                                url = company.design.facadeImage.thumbUrl,
                                width = headerSize,
                                height = headerSize,
                                scaleMode = PreviewerUrlUtil.ScaleMode.CROP))
                    }
                    //Цвет задника рисуется, если заданы и стиль и цвет
                    company.design.headerStyle != CompanyHeaderStyle.EMPTY && company.design.bannerColorInt != null -> {
                        // The !! holds here because the condition just above checked
                        // bannerColorInt against null.
                        Source.Color(company.design.bannerColorInt!!)
                    }
                    else -> {
                        Source.Image(url = PreviewerUrlUtil.replacePreviewerUrlPartWithCheck(
                                url = company.design.bannerImage.thumbUrl,
                                width = headerSize,
                                height = headerSize,
                                scaleMode = PreviewerUrlUtil.ScaleMode.CROP))
                    }
                }
                // The category icon is shown whenever the chosen source cannot be displayed.
                val failureSource = Failure.Icon(image = company.design.categoryIcon)
                sabyClientsDesignCompanyCardImage.setImage(
                        source = textSource,
                        emptyStub = failureSource,
                        maskShape = MaskShape.Circle
                )

                sabyClientsDesignCompanyCardName.text = company.name
                sabyClientsDesignCompanyCardAddress.text = company.address.shortAddress

                // The open-status view's visibility depends on isOpenNow being non-null; the icon
                // is set only for a non-null result.
                sabyClientsDesignCompanyCardOpened.setNotInvisible(company.openHours.isOpenNow() != null)
                company.openHours.isOpenNow()?.let {
                    sabyClientsDesignCompanyCardOpened.setCompanyOpenStatusIcon(it)
                }

                // The time view's visibility follows whether a schedule exists, while its text is
                // always today's hours.
                sabyClientsDesignCompanyCardTime.setNotInvisible(company.openHours.openHoursSchedule.isNotEmpty())
                sabyClientsDesignCompanyCardTime.text = company.openHours.today
            }
        }
    }

    /**
     * Подписываемся на изменение layout контейнера редактора
     */
    private fun setGlobalListener(action: () -> Unit) {
        // An existing listener is reused. It fires the action only when the container has a
        // positive height, so zero-height passes never set zero insets.
        listener = listener ?: View.OnLayoutChangeListener { v, _, _, _, _, _, _, _, _ ->
            if (v.height > 0) action()
        }
        // Removing before adding keeps repeated calls from registering the same listener twice.
        editorContainer.removeOnLayoutChangeListener(listener)
        editorContainer.addOnLayoutChangeListener(listener)
    }

    /**
     * Настройка полей ввода адреса
     */
    private fun initEditors() {
        // Binds the street field to hide its error automatically.
        binding.deliveryAddressEditorStreet.withAutoHideError()
        //Клик по полю адреса открывает панель редактирования
        streetEditText.setOnClickListener {
            presenter.showEditorPanel()
        }

        // Each field sends its debounced text to its own presenter setter. The subscriptions live
        // in disposer and are cleared with the view.
        disposer += roomEditText.filterBit().subscribe { presenter.setRoom(it) }
        disposer += entranceEditText.filterBit().subscribe { presenter.setEntrance(it) }
        disposer += floorEditText.filterBit().subscribe { presenter.setFloor(it) }

        // These focus flags decide whether onKeyboardOpenMeasure pads the layout. Losing focus,
        // for example through hideKeyboard, sets the flag back to false.
        roomEditText.setOnFocusChangeListener { _, value -> addKeyboardPaddingNeeded = value }
        entranceEditText.setOnFocusChangeListener { _, value -> addKeyboardPaddingNeeded = value }
        floorEditText.setOnFocusChangeListener { _, value -> addKeyboardPaddingNeeded = value }
    }

    override fun setDeliveryTypeChooserVisible(visible: Boolean) {
        // Shows or hides the chooser on the presenter's instruction.
        deliverySegment.isVisible = visible
    }

    /**
     * The presenter comes from the Dagger component, which is built here if not built yet.
     */
    override fun createPresenter(): DeliveryAddressEditorViewContract.Presenter = component.presenter

    override fun getPresenterView(): DeliveryAddressEditorViewContract.View = this

    /**
     * Injects this fragment through the same component that supplies the presenter.
     */
    override fun inject() = component.inject(this)

    override fun getPointAppearance(point: SbisMapBasePoint, reuseCache: SbisMapAnnotationViewCache?): SbisMapPointAnnotationView {
        // Ordinary and selected points share one appearance.
        return getSelectedPointAppearance(point, reuseCache)
    }

    override fun getSelectedPointAppearance(point: SbisMapBasePoint, reuseCache: SbisMapAnnotationViewCache?): SbisMapPointAnnotationView = object : SbisMapPointAnnotationView {
        // The delivery type name is joined with a random int, so two calls almost never share an
        // identifier.
        override val reuseIdentifier = deliveryType.name + Random().nextInt()
        override val centerOffset = PointF()
        // Rendered once per appearance object, using the current deliveryType and host prices.
        override val bitmap = getPointBitmap()
    }

    /**
     * Cluster pins use the stock ClusterMapPin, although clustering is turned off in
     * initMapBoxFragment.
     */
    override fun pointsClusterAppearance() = SbisMapClusterAppearance(ClusterMapPin(requireContext()))

    override fun removePoint() {
        // Removes the dynamic point from the map if one is present.
        mapModuleInput?.removeDynamicPoint()
    }

    /**
     * Перенастраиваем экран для работы с новым адресом
     */
    private fun toNewDataEntry() {
        //Заполняем существующим адресом
        company?.let { streetEditText.setText(it.address.cityName) }
        // These plain setText calls do not raise isChangeFields. After the debounce, filterBit
        // therefore sends the cleared values to the presenter's setters, unless the field was
        // already empty.
        roomEditText.setText(null)
        entranceEditText.setText(null)
        floorEditText.setText(null)
    }

    /**
     * Подписываемся на разрешение от пользователя для получения геолокации
     */
    @SuppressLint("MissingPermission")
    private fun subscribeLocationPermissionSingle() {
        // When a permission grant arrives as true, location is connected; false is ignored.
        disposer += locationService.locationPermissionGrantedObservable.subscribe {
            if (it) locationService.connect(this)
        }
    }

    /**
     * Добавляет указанное значение к точке и позиционирует камеру
     * @param point Точка
     * @param withPoint Признак необходимости создания точки
     */
    private fun showPoint(point: SbisMapPosition.Point, withPoint: Boolean) {
        if (withPoint)
            // The point is placed at the position's centre with an empty attribute map.
            mapModuleInput?.dynamicPoint = SbisMapBasePoint.DynamicPoint(point.center, SbisMapPointAttributes(hashMapOf()))
        else mapModuleInput?.removeDynamicPoint()

        // Moves without animation and uses visibleAreaInsets, which stays null until the editor
        // container has been laid out once.
        mapModuleInput?.move(position = point, visibleAreaInsets = visibleAreaInsets, animate = false)
    }

    override fun moveCameraToLocation(position: SbisMapPosition) {
        // Presenter-driven moves are animated, unlike the view-model-driven ones in showPoint.
        mapModuleInput?.move(position = position, visibleAreaInsets = visibleAreaInsets, animate = true)
    }

    override fun validField(valid: Boolean) {
        // A valid field clears the error with an empty string; an invalid one shows
        // EMPTY_ERROR_MSG, a single space.
        binding.deliveryAddressEditorStreet.error =
                when {
                    valid -> ""
                    else -> EMPTY_ERROR_MSG
                }
    }

    override fun setMapMinZoomLevel() {
        // Stops the map from zooming out below level 8.
        mapModuleInput?.minZoomLevel = SbisMapZoomLevel(8)
    }

    /**
     * Показываем или скрываем нижнее меню
     *
     * @param deliveryType тип доставки
     */
    override fun requestLayoutByDeliveryType(deliveryType: DeliveryType) {
        // Stored first, because requestLayoutPickupTerms and later getPointBitmap calls read this
        // field. A type that is neither pickup nor courier highlights the courier segment and
        // hides both the courier fields and the company card.
        this.deliveryType = deliveryType
        val isPickup = deliveryType == DeliveryType.SELF_PICKED
        val isCourier = deliveryType == DeliveryType.COURIER

        //Выбранная кнока - подсвечиваем
        deliverySegment.setSelectedPosition(
                if (isPickup) DELIVERY_SEGMENT_PICKUP_POSITION else DELIVERY_SEGMENT_COURIER_POSITION,
                true
        )

        //Показать поля для курьера
        binding.deliveryAddressEditorCourierGroup.isVisible = isCourier

        //Показать или скрыть ссылку "условия самовывоза"
        requestLayoutPickupTerms()

        //Показать или скрыть карточку компании
        binding.deliveryAddressEditorCompanyCard.root.isVisible = isPickup

        //Дополнительные операции
        mapModuleInput?.isCurrentLocationButtonDisplayed = isCourier
    }

    /**
     * Отобразить или скрыть ссылку "условия самовывоза"
     */
    private fun requestLayoutPickupTerms() {
        // Both conditions must hold. For example, available terms with courier delivery still hide
        // the link.
        binding.deliveryAddressEditorSelfPickedPickupTerms.isVisible = hasPickupTerms && deliveryType == DeliveryType.SELF_PICKED
    }

    /**
     * Вычисляем и отображаем расстояние до точки самовывоза
     * @param myGeoPosition текущее местоположение пользователя
     */
    override fun setDistanceToCompanyCard(myGeoPosition: SbisMapCoordinate) {
        // Nothing happens without a company, so the card's distance views keep their previous
        // state.
        company?.let {
            val targetPoint = it.address.coordinates.toSbisMapCoordinate()
            val distance = getDistanceText(requireContext(), targetPoint, myGeoPosition)
            // A blank distance text hides both the label and its icon.
            val isVisible = distance.isNotBlank()
            with(binding.deliveryAddressEditorCompanyCard) {
                sabyClientsDesignCompanyCardDistanceToText.text = distance
                sabyClientsDesignCompanyCardDistanceToText.isVisible = isVisible
                sabyClientsDesignCompanyCardDistanceToIcon.isVisible = isVisible
            }
        }
    }

    override fun requestNextScreen() {
        // Does nothing if no order flow fragment is found.
        getOrderFlowFragment()?.requestShowNextScreen()
    }

    override fun hideKeyboard() {
        // The keyboard is hidden for the focused view first. Clearing focus then also runs the
        // field focus listeners, which reset addKeyboardPaddingNeeded.
        activity?.currentFocus?.let { currentFocus ->
            KeyboardUtils.hideKeyboard(currentFocus)
        }
        activity?.currentFocus?.clearFocus()
    }

    /**
     * The segment positions must match the order of the two labels passed to setButtons in
     * initDeliveryTypeChooser.
     */
    companion object {

        //Позиция сегмента, отвечающего за доставку курьером
        private const val DELIVERY_SEGMENT_COURIER_POSITION = 0

        //Позиция сегмента, отвечающего за самовывоз
        private const val DELIVERY_SEGMENT_PICKUP_POSITION = 1

        //Задержка в мс перед обработкой ввода в полях
        private const val debounceBitTimeOut = 300L

        //Для явного появления ошибки
        private const val EMPTY_ERROR_MSG = " "

        /**
         * Фабрика по созданию [DeliveryAddressEditorFragment]
         */
        fun newInstance(): DeliveryAddressEditorFragment {
            // Takes no arguments; the screen gets its data from its own view model and from the
            // host view model found by tag.
            return DeliveryAddressEditorFragment()
        }
    }
}
