/*
 * Declares the view, presenter and router contracts of the delivery address editor. The View also
 * receives location updates as a LocationListener and yes/no dialog answers. The Presenter extends
 * BasePresenter over this View, takes map events as SbisMapModuleOutput and fragment results
 * through FragmentResultDelegateContract, and reaches the Router through a RouterProxy. Both
 * Presenter and Router declare toLocationSettings and toLocationAppSettings.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.contract.internal

import android.location.LocationListener
import io.reactivex.subjects.Subject
import ru.obnera.models.model.DeliveryType
import ru.gardetra.sbis.map.contract.SbisMapAnnotationViewCache
import ru.gardetra.sbis.map.contract.SbisMapModuleOutput
import ru.gardetra.sbis.map.contract.SbisMapPointAnnotationView
import ru.gardetra.sbis.map.entity.SbisMapBasePoint
import ru.gardetra.sbis.map.entity.SbisMapClusterAppearance
import ru.gardetra.sbis.map.entity.SbisMapCoordinate
import ru.gardetra.sbis.map.entity.SbisMapPosition
import ru.gardetra.sbis.modalwindows.dialogalert.PopupConfirmation
import ru.gardetra.sbis.mvp.presenter.BasePresenter
import ru.gardetra.sbis.viper.arch.router.RouterProxy
import ru.gardetra.sbis.viper.helper.FragmentResultDelegateContract

/**
 * Редактор адреса доставки: карта с маркером, улица, квартира, подъезд, этаж; курьер или самовывоз.
 */
internal interface DeliveryAddressEditorViewContract {

    interface View : LocationListener, PopupConfirmation.DialogYesNoWithTextListener {
        fun setDeliveryTypeChooserVisible(visible: Boolean)
        /**
         * reuseCache may be null, meaning there is no cached annotation view to reuse.
         */
        fun getPointAppearance(point: SbisMapBasePoint, reuseCache: SbisMapAnnotationViewCache?): SbisMapPointAnnotationView
        /**
         * Same inputs as getPointAppearance, but for the selected point.
         */
        fun getSelectedPointAppearance(point: SbisMapBasePoint, reuseCache: SbisMapAnnotationViewCache?): SbisMapPointAnnotationView
        fun pointsClusterAppearance(): SbisMapClusterAppearance
        fun removePoint()
        fun moveCameraToLocation(position: SbisMapPosition)

        /** Улица найдена ([valid]) или поле показывает ошибку. */
        fun validField(valid: Boolean)
        fun setMapMinZoomLevel()
        /**
         * Adjusts the layout for the given delivery type.
         */
        fun requestLayoutByDeliveryType(deliveryType: DeliveryType)
        fun setDistanceToCompanyCard(myGeoPosition: SbisMapCoordinate)

        /** Следующий шаг оформления заказа. */
        fun requestNextScreen()
        fun hideKeyboard()
        fun checkLocationPermissions()
        fun onNavigationButtonClick()
    }

    interface Presenter : BasePresenter<View>, SbisMapModuleOutput, FragmentResultDelegateContract.Presenter {

        /**
         * Navigation goes through this proxy rather than a Router held directly.
         */
        val routerProxy: RouterProxy<Router>

        /** Местоположение пользователя. */
        val geoPosition: Subject<SbisMapCoordinate>

        fun onButtonBackClick()
        /**
         * byUser separates a choice the user made from one set by code.
         */
        fun deliveryTypeChosen(deliveryType: DeliveryType, byUser: Boolean)
        fun showEditorPanel()
        /**
         * Room, entrance and floor arrive as strings.
         */
        fun setRoom(room: String)
        fun setEntrance(entrance: String)
        fun setFloor(floor: String)
        fun toLocationSettings()
        fun toLocationAppSettings()

        /** "Далее": адрес проверяется и передаётся оформлению заказа. */
        fun onNavigationButtonClick()
    }

    /**
     * Navigation actions the presenter triggers.
     */
    interface Router {

        /** Закрыть редактор. */
        fun back()
        fun toLocationSettings()
        fun toLocationAppSettings()
    }
}
