/*
 * Folds executor messages into the gallery state. Loading albums also shows the first album, or
 * null when the list is empty. Album and selection messages each replace one field.
 */
package ru.gardetra.sbis.design.gallery.impl.store

import com.arkivanov.mvikotlin.core.store.Reducer
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore.Message
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore.State

/** Редьюсер экрана галереи; после загрузки показан первый альбом (все файлы). */
class GalleryReducer : Reducer<State, Message> {

    override fun State.reduce(msg: Message): State = when (msg) {
        is Message.AlbumsLoaded -> copy(albums = msg.albums, album = msg.albums.firstOrNull())
        is Message.AlbumSelected -> copy(album = msg.album)
        is Message.SelectionChanged -> copy(selected = msg.selected)
    }
}
