/*
 * Turns gallery intents into state messages and labels. On the bootstrap action it loads albums
 * from the repository. Toggling a file adds or removes its URI within the configured limit.
 * Confirming publishes the selected URIs, and the limit message is formatted with the count from
 * config.
 */
package ru.gardetra.sbis.design.gallery.impl.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import ru.gardetra.sbis.common.util.FileUriUtil
import ru.gardetra.sbis.common.util.ResourceProvider
import ru.gardetra.sbis.design.gallery.R
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.design.gallery.impl.GalleryRepository
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore.Intent
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore.Label
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore.Message
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore.State

/**
 * Исполнитель экрана галереи: загружает альбомы при запуске, отмечает файлы не больше
 * [GalleryConfig.maxSelectedCount] и отдаёт отмеченные по подтверждению.
 */
@Suppress("UNUSED_PARAMETER")
class GalleryExecutor(
    private val repository: GalleryRepository,
    private val config: GalleryConfig,
    fileUriUtil: FileUriUtil,
    private val resourceProvider: ResourceProvider
) : CoroutineExecutor<Intent, Unit, State, Message, Label>() {

    override fun executeAction(action: Unit) {
        // Albums load on the calling thread; no coroutine is launched.
        dispatch(Message.AlbumsLoaded(repository.loadAlbums()))
    }

    override fun executeIntent(intent: Intent) {
        // State is read once, so every branch sees the selection as it was before this intent.
        val state = state()
        when (intent) {
            is Intent.SelectAlbum -> dispatch(Message.AlbumSelected(intent.album))
            is Intent.ToggleMedia -> when {
                // Removal is checked first, so a file can be unmarked even at the limit. For
                // example, with a limit of 2 and two files marked, tapping a third shows the
                // message, while tapping a marked one unmarks it.
                intent.media.uri in state.selected -> dispatch(Message.SelectionChanged(state.selected - intent.media.uri))
                state.selected.size >= config.maxSelectedCount -> publish(
                    Label.ShowLimitMessage(resourceProvider.getString(R.string.design_gallery_size_limit_message, config.maxSelectedCount))
                )
                else -> dispatch(Message.SelectionChanged(state.selected + intent.media.uri))
            }
            // Confirming with nothing marked publishes nothing and leaves the screen as it is.
            Intent.Confirm -> if (state.selected.isNotEmpty()) publish(Label.FilesSelected(state.selected))
            Intent.Cancel -> publish(Label.Canceled)
        }
    }
}
