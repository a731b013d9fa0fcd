package ru.gardetra.sbis.disk.diskmain.v2.ui.utils

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import kotlinx.parcelize.Parcelize

import ru.gardetra.sbis.design_dialogs.dialogs.container.bottomsheet.ContainerBottomSheet
import ru.gardetra.sbis.design_dialogs.dialogs.content.ContentCreatorParcelable

/**
 * Показ фрагментов содержимого в диалоге-контейнере (шторке снизу).
 */
internal object DialogContainerHelper {

    private const val TAG = "DiskDialogContainer"

    /**
     * Показать в шторке фрагмент, созданный [creator]. Шторка хранит класс и аргументы фрагмента,
     * поэтому после пересоздания содержимое восстанавливается из них. Повторный показ, пока шторка
     * открыта, игнорируется.
     */
    fun show(fragmentManager: FragmentManager, creator: () -> Fragment, tag: String = TAG) {
        if (fragmentManager.findFragmentByTag(tag) != null || fragmentManager.isStateSaved) return
        val content = creator()
        ContainerBottomSheet()
            .instant(false)
            .cancelable(true)
            .setContentCreator(FragmentContentCreator(content.javaClass.name, content.arguments))
            .show(fragmentManager, tag)
    }

    /** Создаёт фрагмент класса [className] с аргументами [arguments]. */
    @Parcelize
    private class FragmentContentCreator(
        private val className: String,
        private val arguments: Bundle?
    ) : ContentCreatorParcelable {

        override fun createFragment(): Fragment =
            (Class.forName(className).getDeclaredConstructor().newInstance() as Fragment).also {
                it.arguments = arguments
            }
    }
}
