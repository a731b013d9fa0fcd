package ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet

import android.app.Dialog
import android.content.res.Configuration
import android.os.Bundle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import ru.gardetra.sbis.design_dialogs.dialogs.container.base.BaseContainerDialogFragment

/**
 * Контейнер-шторка снизу экрана.
 */
class ContainerBottomSheet : BaseContainerDialogFragment() {

    /** Показывать шторку без анимации. */
    fun instant(instant: Boolean): ContainerBottomSheet = apply { isInstant = instant }

    /** Раскрывать шторку на весь экран в альбомной ориентации. */
    fun fullScreenInLandscape(fullScreen: Boolean): ContainerBottomSheet = apply {
        args().putBoolean(ARG_FULL_SCREEN_IN_LANDSCAPE, fullScreen)
    }

    /** Можно ли закрыть шторку жестом, кнопкой "Назад" или нажатием вне неё. */
    fun cancelable(cancelable: Boolean): ContainerBottomSheet = apply { isCancelable = cancelable }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme).apply {
            val landscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            if (landscape && arguments?.getBoolean(ARG_FULL_SCREEN_IN_LANDSCAPE, true) != false) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

    /**
     * Обработка "Назад": сначала возврат по стеку содержимого, иначе шторка закрывается.
     * Возвращает true - нажатие обработано.
     */
    fun onBackPressed(): Boolean {
        val content = childFragmentManager.fragments.firstOrNull()
        if (content != null && content.childFragmentManager.backStackEntryCount > 0) {
            content.childFragmentManager.popBackStack()
        } else {
            dismiss()
        }
        return true
    }

    private companion object {
        const val ARG_FULL_SCREEN_IN_LANDSCAPE = "CONTAINER_FULL_SCREEN_IN_LANDSCAPE"
    }
}
