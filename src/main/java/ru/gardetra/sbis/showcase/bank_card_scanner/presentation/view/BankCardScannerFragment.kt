/*
 * Shows exactly one of three containers: the settings stub, the camera-unavailable stub or the
 * scanning zone. The choice depends on the camera permission and StandInCamera.available.
 * Permission is requested once, on first creation. Both the permission callback and onStart
 * recompute which container is visible.
 */
package ru.gardetra.sbis.showcase.bank_card_scanner.presentation.view

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.showcase.bank_card_scanner.R
import ru.gardetra.sbis.stubs.camera.StandInCamera

/**
 * Сканер банковской карты: превью камеры с рамкой под карту. Без доступа к камере - заглушка с переходом в
 * настройки приложения, без камеры - заглушка "камера недоступна". Камера-заглушка карт не распознаёт:
 * экран закрывается крестиком, и карта вводится в форме оплаты вручную.
 */
internal class BankCardScannerFragment : Fragment(R.layout.bank_card_scanner_fragment) {

    /**
     * Registered while the fragment is constructed, as the Activity Result API requires
     * registration before the fragment is created. The callback ignores the granted flag and
     * re-reads the permission.
     */
    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { showState() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close button pops the parent fragment manager's back stack.
        view.requireViewById<View>(R.id.bank_card_scanner_close).setOnClickListener { parentFragmentManager.popBackStack() }
        view.requireViewById<View>(R.id.bank_card_scanner_stub_access_to_settings).setOnClickListener {
            // Opens the system details page for this app so the user can grant camera access. On
            // return, onStart refreshes the state.
            startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", requireContext().packageName, null)))
        }
        // The null check for savedInstanceState keeps a recreated fragment, for example after
        // rotation, from asking again.
        if (savedInstanceState == null && !cameraAllowed()) cameraPermission.launch(Manifest.permission.CAMERA)
    }

    override fun onStart() {
        super.onStart()
        showState()
    }

    private fun cameraAllowed() =
        ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED

    private fun showState() {
        // The permission callback can arrive while there is no view, and then nothing is updated.
        val root = view ?: return
        val allowed = cameraAllowed()
        // Exactly one container is visible. No permission shows the access stub, permission
        // without a camera shows the unavailable stub, and permission with a camera shows the
        // scanning zone.
        root.requireViewById<View>(R.id.bank_card_scanner_stub_access_container).isVisible = !allowed
        root.requireViewById<View>(R.id.bank_card_scanner_stub_container).isVisible = allowed && !StandInCamera.available
        root.requireViewById<View>(R.id.bank_card_scanner_zone_container).isVisible = allowed && StandInCamera.available
    }
}
