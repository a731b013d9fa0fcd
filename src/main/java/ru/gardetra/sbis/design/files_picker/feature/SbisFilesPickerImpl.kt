package ru.gardetra.sbis.design.files_picker.feature

import androidx.fragment.app.FragmentManager
import java.util.UUID
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPicker
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.design.files_picker.view.FilesPickerFragment

/**
 * Окно выбора файлов в [fragmentManager]: показанное окно находит компонент по [id] и передаёт
 * выбранное в [events].
 */
class SbisFilesPickerImpl(private val fragmentManager: FragmentManager) : SbisFilesPicker {

    /** Ключ компонента для окна выбора. */
    val id: String = UUID.randomUUID().toString()

    /** Вкладки последнего показа. */
    var tabs: List<SbisFilesPickerTab> = emptyList()
        private set

    override val events: SharedFlow<SbisPickedItem> = MutableSharedFlow(replay = 1, extraBufferCapacity = Channel.UNLIMITED)

    override fun show(tabs: Set<SbisFilesPickerTab>) {
        this.tabs = tabs.toList()
        pickers[id] = this
        FilesPickerFragment.newInstance(id).show(fragmentManager, FilesPickerFragment.TAG)
    }

    /** В окне выбраны [items]; окно закрыто, компонент больше не нужен окну. */
    fun onPicked(items: List<SbisPickedItem>) {
        items.forEach { (events as MutableSharedFlow).tryEmit(it) }
    }

    /** Окно выбора закрыто. */
    fun onClosed() {
        pickers.remove(id)
    }

    companion object {
        private val pickers = mutableMapOf<String, SbisFilesPickerImpl>()

        /** Показанное окно выбора по ключу [id]; null - окно уже закрыто. */
        fun find(id: String?): SbisFilesPickerImpl? = pickers[id]
    }
}
