/*
 * Registers the disk's tab with the file picker: getTabFeatures returns a list holding only
 * FilesTab. FilesTab reports itself applicable only to Files tabs. For such a tab it supplies the
 * docview_files_tab_title string as the title and a PickerFilesTabFragment built from that same
 * tab.
 */
package ru.gardetra.sbis.disk.diskmain

import android.content.Context
import androidx.fragment.app.Fragment
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeatureProvider
import ru.gardetra.sbis.disk.R
import ru.gardetra.sbis.disk.diskmain.files_picker.view.PickerFilesTabFragment

/**
 * Вкладки диска в окне выбора файлов: вкладка "Файлы" ([PickerFilesTabFragment]).
 */
internal class DiskFilesPickerTabFeatureProvider : SbisFilesPickerTabFeatureProvider {

    override fun getTabFeatures(): List<SbisFilesPickerTabFeature<*>> = listOf(FilesTab)

    /**
     * A stateless object, so every list returned by getTabFeatures shares one instance.
     */
    private object FilesTab : SbisFilesPickerTabFeature<SbisFilesPickerTab.Files> {

        override fun isApplicable(tab: SbisFilesPickerTab) = tab is SbisFilesPickerTab.Files

        override fun getTitle(context: Context, tab: SbisFilesPickerTab.Files): String =
            context.getString(R.string.docview_files_tab_title)

        override fun createFragment(tab: SbisFilesPickerTab.Files): Fragment = PickerFilesTabFragment.newInstance(tab)
    }
}
