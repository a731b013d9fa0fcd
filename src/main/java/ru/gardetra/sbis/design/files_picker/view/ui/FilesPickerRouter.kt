/*
 * Holds the dialog set by attach and swaps tab fragments into its content container, tagging each
 * one with the tab's string form. Calls made before attach do nothing.
 */
package ru.gardetra.sbis.design.files_picker.view.ui

import androidx.fragment.app.DialogFragment
import javax.inject.Inject
import javax.inject.Named
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature
import ru.gardetra.sbis.design.files_picker.view.di.FilesPickerDIScope

/** Переходы окна выбора файлов: вкладка - в контейнер [contentContainerId] окна. */
@FilesPickerDIScope
class FilesPickerRouter @Inject constructor(@Named("contentContainerId") private val contentContainerId: Int) {

    private var fragment: DialogFragment? = null

    /** Окно, в котором показываются вкладки. */
    fun attach(fragment: DialogFragment) {
        this.fragment = fragment
    }

    /** Показывает вкладку [tab] фичи [feature] вместо прежней. */
    fun showTab(tab: SbisFilesPickerTab, feature: SbisFilesPickerTabFeature<SbisFilesPickerTab>) {
        val host = fragment ?: return
        val tag = tab.toString()
        // A fragment already under this tag means the tab is showing, so no new one is created and
        // re-selecting the current tab keeps its fragment.
        if (host.childFragmentManager.findFragmentByTag(tag) != null) return
        host.childFragmentManager.beginTransaction()
            .replace(contentContainerId, feature.createFragment(tab), tag)
            .commit()
    }

    /** Закрывает окно. */
    fun close() {
        // Dismissing with state loss allowed lets the dialog close even after its state is saved;
        // a dialog that is not added is skipped.
        fragment?.takeIf { it.isAdded }?.dismissAllowingStateLoss()
    }
}
