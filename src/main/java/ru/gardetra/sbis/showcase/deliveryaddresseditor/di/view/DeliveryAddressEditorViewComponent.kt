/*
 * Declares what the editor screen's component provides, the location service, router and
 * presenter, and the builder that assembles it from the parent component, the Android component,
 * the editor view model and an optional host view model. DaggerDeliveryAddressEditorViewComponent
 * implements both.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.di.view

import ru.obnera.models.viewmodel.OrderFlowHostViewModel
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.deliveryaddresseditor.contract.internal.DeliveryAddressEditorViewContract
import ru.gardetra.sbis.showcase.deliveryaddresseditor.di.DeliveryAddressEditorComponent
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.view.DeliveryAddressEditorFragment
import ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.viewmodel.DeliveryAddressEditorViewModel
import ru.gardetra.sbis.stubs.geolocation.StandInLocationService

/**
 * Компонент экрана редактора адреса.
 */
internal interface DeliveryAddressEditorViewComponent {

    val locationService: StandInLocationService
    val router: DeliveryAddressEditorViewContract.Router
    val presenter: DeliveryAddressEditorViewContract.Presenter

    fun inject(fragment: DeliveryAddressEditorFragment)

    interface Builder {
        fun component(component: DeliveryAddressEditorComponent): Builder
        fun androidComponent(androidComponent: AndroidComponent): Builder
        fun viewModel(viewModel: DeliveryAddressEditorViewModel): Builder
        // Nullable because the editor can run without an order flow host; the presenter then
        // treats delivery as courier and skips every host update.
        fun hostViewModel(hostViewModel: OrderFlowHostViewModel?): Builder
        fun build(): DeliveryAddressEditorViewComponent
    }
}
