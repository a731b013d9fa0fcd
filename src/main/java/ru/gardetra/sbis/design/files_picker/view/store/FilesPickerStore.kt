package ru.gardetra.sbis.design.files_picker.view.store

import com.arkivanov.mvikotlin.core.store.Store
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTabFeature

/** Стор окна выбора файлов: вкладки, выбранная вкладка и выбор. */
interface FilesPickerStore : Store<FilesPickerStore.Intent, FilesPickerStore.State, FilesPickerStore.Label> {

    sealed interface Intent {
        /** Выбрана вкладка с индексом [index]. */
        data class SelectTab(val index: Int) : Intent

        /** Во вкладке выбраны [items]. */
        data class FilesPicked(val items: List<SbisPickedItem>) : Intent

        /** Окно закрывается без выбора. */
        object Cancel : Intent
    }

    /**
     * @property tabs показываемые вкладки с их фичами
     * @property selected индекс выбранной вкладки
     */
    data class State(val tabs: List<Tab>, val selected: Int)

    /** Вкладка [tab], которую показывает [feature]. */
    data class Tab(val tab: SbisFilesPickerTab, val feature: SbisFilesPickerTabFeature<SbisFilesPickerTab>)

    sealed interface Label {
        /** Показать вкладку [tab]. */
        data class ShowTab(val tab: Tab) : Label

        /** Закрыть окно. */
        object Close : Label
    }
}
