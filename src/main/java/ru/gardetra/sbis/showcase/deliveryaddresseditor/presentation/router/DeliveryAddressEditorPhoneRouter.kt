/*
 * Carries out the editor's navigation on the hosting activity: back pops the fragment back stack,
 * and the two settings calls open the system location settings or this app's details page.
 */
package ru.gardetra.sbis.showcase.deliveryaddresseditor.presentation.router

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import ru.gardetra.sbis.android_ext_decl.AndroidComponent
import ru.gardetra.sbis.showcase.deliveryaddresseditor.contract.internal.DeliveryAddressEditorViewContract

/**
 * Переходы редактора адреса, открытого поверх оформления заказа в back stack активности.
 */
internal class DeliveryAddressEditorPhoneRouter(
    private val androidComponent: AndroidComponent
) : DeliveryAddressEditorViewContract.Router {

    override fun back() {
        androidComponent.supportFragmentManager.popBackStack()
    }

    override fun toLocationSettings() {
        androidComponent.activity?.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    override fun toLocationAppSettings() {
        // With no activity nothing opens; the package URI made from the activity's package name
        // points the details screen at this app.
        val activity = androidComponent.activity ?: return
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
