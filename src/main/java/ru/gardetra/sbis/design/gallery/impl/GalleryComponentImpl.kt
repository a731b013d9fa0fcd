package ru.gardetra.sbis.design.gallery.impl

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.UUID
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import ru.gardetra.sbis.design.files_picker.decl.GallerySelectionMode
import ru.gardetra.sbis.design.files_picker.decl.SbisFilesPickerTab
import ru.gardetra.sbis.design.gallery.decl.GalleryComponent
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.design.gallery.impl.ui.GalleryFragment

/**
 * Компонент галереи вкладки [uiFeature]: экраны галереи, созданные им, находят его по [id] и
 * передают выбранное в [selectedFiles]. Пока жив [lifecycleOwner], компонент доступен по [find].
 */
class GalleryComponentImpl(
    private val uiFeature: SbisFilesPickerTab.Gallery = SbisFilesPickerTab.Gallery(),
    lifecycleOwner: LifecycleOwner? = null
) : GalleryComponent {

    /** Ключ компонента для экранов галереи. */
    val id: String = UUID.randomUUID().toString()

    override val selectedFiles: SharedFlow<List<String>> = MutableSharedFlow(replay = 1, extraBufferCapacity = 1)

    init {
        lifecycleOwner?.let { owner ->
            components[id] = this
            owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    components.remove(id)
                }
            })
        }
    }

    override fun createGalleryFragment(config: GalleryConfig): Fragment {
        val maxCount = (uiFeature.selectionMode as? GallerySelectionMode.Multiple)?.maxCount ?: Int.MAX_VALUE
        return GalleryFragment.newInstance(config.copy(maxSelectedCount = minOf(config.maxSelectedCount, maxCount)), id)
    }

    /** На экране галереи выбраны файлы [uris]. */
    fun onFilesSelected(uris: List<String>) {
        (selectedFiles as MutableSharedFlow).tryEmit(uris)
    }

    companion object {
        private val components = mutableMapOf<String, GalleryComponentImpl>()

        /** Компонент по ключу [id]; null - его владелец уже уничтожен. */
        fun find(id: String?): GalleryComponentImpl? = components[id]
    }
}
