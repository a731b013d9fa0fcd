package ru.gardetra.sbis.design.gallery.impl.store

import com.arkivanov.mvikotlin.core.store.Store
import ru.gardetra.sbis.design.gallery.impl.GalleryAlbum
import ru.gardetra.sbis.design.gallery.impl.GalleryMedia

/** Стор экрана галереи: альбомы, выбранный альбом и отмеченные файлы. */
interface GalleryStore : Store<GalleryStore.Intent, GalleryStore.State, GalleryStore.Label> {

    sealed interface Intent {
        /** Выбран альбом [album]. */
        data class SelectAlbum(val album: GalleryAlbum) : Intent

        /** Нажат файл [media]: отметить или снять отметку. */
        data class ToggleMedia(val media: GalleryMedia) : Intent

        /** Нажата кнопка добавления отмеченных. */
        object Confirm : Intent

        /** Нажата отмена. */
        object Cancel : Intent
    }

    /**
     * @property albums альбомы, первый - все файлы
     * @property album показанный альбом, null - пока не загружены
     * @property selected URI отмеченных файлов по порядку отметки
     */
    data class State(
        val albums: List<GalleryAlbum> = emptyList(),
        val album: GalleryAlbum? = null,
        val selected: List<String> = emptyList()
    )

    sealed interface Label {
        /** Выбор сделан: файлы [uris]. */
        data class FilesSelected(val uris: List<String>) : Label

        /** Выбор отменён. */
        object Canceled : Label

        /** Больше отметить нельзя, [message] - почему. */
        data class ShowLimitMessage(val message: String) : Label
    }

    /** Сообщения исполнителя редьюсеру. */
    sealed interface Message {
        data class AlbumsLoaded(val albums: List<GalleryAlbum>) : Message
        data class AlbumSelected(val album: GalleryAlbum) : Message
        data class SelectionChanged(val selected: List<String>) : Message
    }
}
