/*
 * Connects the map view, the editor view model and the order flow host for the address editor.
 * Typed addresses go to the geolocation service, and each answer updates markerAddress, the view
 * model and the field's validity; device coordinates arrive through geoPosition. The navigation
 * button either leaves at once for self pickup or builds the full address text and publishes it to
 * the host, and the host's validDeliveryAddress stream then closes the editor. Views attach and
 * detach freely, while all subscriptions live in one CompositeDisposable until onDestroy.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.presenter

import android.os.Bundle
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import ru.obnera.domain.geolocation_address.GeoLocationAddressCommandProvider
import ru.obnera.domain.utils.feature.location.toSbisMapCoordinate
import ru.obnera.models.model.DeliveryAddress
import ru.obnera.models.model.DeliveryType
import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.common.rx.plusAssign
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.map.entity.SbisMapCoordinate
import ru.gardetra.sbis.map.entity.SbisMapPosition
import ru.gardetra.sbis.showcase.deliveryaddresseditor.R
import ru.gardetra.sbis.showcase.deliveryaddresseditor.contract.internal.DeliveryAddressEditorViewContract
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.viewmodel.DeliveryAddressEditorViewModel
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import timber.log.Timber

/**
 * Редактор адреса доставки: адрес маркера ищется службой адресов геолокации; "Далее" передаёт адрес с
 * помещением оформлению заказа ([OrderFlowHostViewModel.chosenDeliveryAddress]), которое проверяет доставку
 * по нему; принятый адрес закрывает редактор. Самовывоз ведёт к следующему шагу.
 */
internal class DeliveryAddressEditorPresenter(
    private val viewModel: DeliveryAddressEditorViewModel,
    private val hostViewModel: OrderFlowHostViewModel?,
    private val geoLocationAddress: GeoLocationAddressCommandProvider,
    private val resourceProvider: ResourceProvider
) : DeliveryAddressEditorViewContract.Presenter {

    /**
     * All navigation in this presenter goes through this proxy with executeWithoutThrottle;
     * onDestroy calls its onDestroy last.
     */
    override val routerProxy = RouterProxy<DeliveryAddressEditorViewContract.Router>()

    /**
     * Each coordinate emitted here updates the company card distance and may move the camera, as
     * set up in init.
     */
    override val geoPosition: PublishSubject<SbisMapCoordinate> = PublishSubject.create()

    /**
     * Null between detachView and the next attachView, so every view call uses ?. and results
     * arriving then update only the view model and markerAddress.
     */
    private var view: DeliveryAddressEditorViewContract.View? = null
    private val disposer = CompositeDisposable()

    /** Найденный адрес маркера (улица и дом), null - не выбран или не найден. */
    private var markerAddress: DeliveryAddress? = null

    /**
     * Read from the host on each access, so a change made by deliveryTypeChosen is seen at once;
     * with no host it is always COURIER.
     */
    private val deliveryType get() = hostViewModel?.deliveryType ?: DeliveryType.COURIER

    init {
        disposer += geoPosition.subscribe { position ->
            view?.setDistanceToCompanyCard(position)
            // Once an address has been found, new positions stop moving the camera, so the chosen
            // place is not pulled back to the device location.
            if (markerAddress == null) view?.moveCameraToLocation(SbisMapPosition.Point(position))
        }
        // Any address the host accepts closes the editor; this subscription lasts until onDestroy
        // whether or not a view is attached.
        hostViewModel?.let { host ->
            disposer += host.validDeliveryAddress.subscribe { routerProxy.executeWithoutThrottle { back() } }
        }
    }

    override fun attachView(view: DeliveryAddressEditorViewContract.View) {
        this.view = view
        showEditorPanel()
        view.setMapMinZoomLevel()
        // The chooser appears only when the host offers at least two delivery types; no host gives
        // an empty list and a hidden chooser.
        view.setDeliveryTypeChooserVisible(hostViewModel?.deliveryTypeList.orEmpty().size > 1)
        view.requestLayoutByDeliveryType(deliveryType)
    }

    override fun detachView() {
        view = null
    }

    override fun onDestroy() {
        // Clears the flag set by showEditorPanel, so the host no longer sees the panel as open
        // once the screen is destroyed.
        hostViewModel?.isDeliveryAddressEditorPanelOpened = false
        disposer.dispose()
        routerProxy.onDestroy()
    }

    override fun onMarkerAddressTyped(address: String) {
        // Each call adds a new subscription and earlier searches keep running, so when several
        // overlap, whichever answers last sets markerAddress.
        disposer += geoLocationAddress.findAddress(address)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ found ->
                markerAddress = found
                viewModel.fullAddress.value = found.address
                // The position is paired with true, the view model's flag for placing the marker;
                // it is only set when the found address has coordinates.
                found.coordinates?.let { viewModel.lastMapLocation.value = SbisMapPosition.Point(it.toSbisMapCoordinate()) to true }
                view?.validField(true)
            }, { error ->
                Timber.w(error)
                // On error the typed text is kept as fullAddress but markerAddress is cleared, so
                // the navigation button will refuse it until another search succeeds.
                markerAddress = null
                viewModel.fullAddress.value = address
                view?.removePoint()
                view?.validField(false)
            }, {
                // The completion handler has the same effect as a failed search.
                markerAddress = null
                viewModel.fullAddress.value = address
                view?.removePoint()
                view?.validField(false)
            })
    }

    /** Результат поиска адреса: набранный адрес под ключом запроса. */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // A result without a string under requestKey is ignored; otherwise it is handled exactly
        // like a typed address.
        result.getString(requestKey)?.let(::onMarkerAddressTyped)
    }

    override fun onButtonBackClick() {
        routerProxy.executeWithoutThrottle { back() }
    }

    override fun deliveryTypeChosen(deliveryType: DeliveryType, byUser: Boolean) {
        hostViewModel?.deliveryType = deliveryType
        view?.requestLayoutByDeliveryType(deliveryType)
        // Only a user's choice of self pickup asks for location permission; a choice with byUser
        // false just updates the host and the layout.
        if (byUser && deliveryType == DeliveryType.SELF_PICKED) view?.checkLocationPermissions()
    }

    override fun showEditorPanel() {
        hostViewModel?.isDeliveryAddressEditorPanelOpened = true
    }

    override fun setRoom(room: String) {
        viewModel.room.value = room
    }

    override fun setEntrance(entrance: String) {
        viewModel.entrance.value = entrance
    }

    override fun setFloor(floor: String) {
        viewModel.floor.value = floor
    }

    override fun toLocationSettings() {
        routerProxy.executeWithoutThrottle { toLocationSettings() }
    }

    override fun toLocationAppSettings() {
        routerProxy.executeWithoutThrottle { toLocationAppSettings() }
    }

    override fun onNavigationButtonClick() {
        view?.hideKeyboard()
        // Self pickup needs no address: the view moves on and the editor closes whatever
        // markerAddress holds, and nothing is published to the host.
        if (deliveryType == DeliveryType.SELF_PICKED) {
            view?.requestNextScreen()
            routerProxy.executeWithoutThrottle { back() }
            return
        }
        val address = markerAddress
        // Without a found address the field is marked invalid and nothing is published, so the
        // editor stays open.
        if (address == null) {
            view?.validField(false)
            return
        }
        // Null or blank parts are dropped, the rest trimmed and put into their string resources.
        // Example: room " 12 ", blank entrance and floor "3" give two formatted parts, room then
        // floor, which follow the street address joined by ", ".
        val parts = listOf(
            R.string.delivery_address_editor_room to viewModel.room.value,
            R.string.delivery_address_editor_entrance to viewModel.entrance.value,
            R.string.delivery_address_editor_floor to viewModel.floor.value
        ).filter { !it.second.isNullOrBlank() }.map { (format, value) -> resourceProvider.getString(format, value!!.trim()) }
        // copy keeps the found coordinates and other fields and replaces only the address text.
        val chosen = address.copy(address = (listOf(address.address) + parts).joinToString(", "))
        // chosenAddress is set before onNext, so anything reacting to the emission can already
        // read it; the editor closes only when the host answers through validDeliveryAddress.
        hostViewModel?.chosenAddress = chosen
        hostViewModel?.chosenDeliveryAddress?.onNext(chosen to true)
    }
}
