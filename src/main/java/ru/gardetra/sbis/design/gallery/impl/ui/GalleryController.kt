/*
 * Ties the gallery store to a new gallery view each time the fragment gets a view lifecycle, and
 * turns store labels into actions. States become view models and view events become store intents.
 * A label either passes the chosen file URIs to the component and closes the screen, closes it on
 * cancel, or shows a short toast. The store is obtained once per controller through provideStore
 * with the fragment, while bindings are rebuilt for every view.
 */
package ru.gardetra.sbis.design.gallery.impl.ui

import android.view.View
import android.widget.Toast
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.design.gallery.decl.GalleryConfig
import ru.gardetra.sbis.design.gallery.impl.GalleryComponentImpl
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStore
import ru.gardetra.sbis.design.gallery.impl.store.GalleryStoreFactory
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/**
 * Контроллер экрана галереи [fragment]: связывает стор с view ([view]) на каждую view фрагмента.
 * Выбранные файлы получает компонент [component]; после выбора или отмены галерея, открытая
 * отдельным экраном, закрывается.
 */
@Suppress("UNUSED_PARAMETER")
class GalleryController(
    private val view: (View) -> GalleryView,
    private val fragment: GalleryFragment,
    config: GalleryConfig,
    storeFactory: GalleryStoreFactory,
    private val component: GalleryComponentImpl
) {

    private val store = provideStore(fragment) { storeFactory.create() }

    init {
        // A null owner means there is no view, so nothing is bound. Each binding is attached to
        // that view's lifecycle from create to destroy, so a destroyed view stops getting states
        // and sending intents.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner ?: return@observe
            val galleryView = view(fragment.requireView())
            bind {
                // The three state fields map one to one onto the view model.
                store.states.map { GalleryView.Model(it.albums, it.album, it.selected) } bindTo galleryView
                galleryView.events.map { it.asIntent() } bindTo store
                // Labels are handled here rather than in the view, since they reach the component,
                // the fragment's back stack and a toast.
                store.labels bindTo ::handleLabel
            }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }

    private fun handleLabel(label: GalleryStore.Label) {
        when (label) {
            is GalleryStore.Label.FilesSelected -> {
                // The component is told about the files before the fragment pops itself, while the
                // fragment is still added.
                component.onFilesSelected(label.uris)
                fragment.closeIfScreen()
            }
            GalleryStore.Label.Canceled -> fragment.closeIfScreen()
            is GalleryStore.Label.ShowLimitMessage ->
                Toast.makeText(fragment.requireContext(), label.message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Maps each view event to the intent with the same meaning, passing the album or media object
     * on unchanged.
     */
    private fun GalleryView.Event.asIntent(): GalleryStore.Intent = when (this) {
        is GalleryView.Event.AlbumClick -> GalleryStore.Intent.SelectAlbum(album)
        is GalleryView.Event.MediaClick -> GalleryStore.Intent.ToggleMedia(media)
        GalleryView.Event.AddClick -> GalleryStore.Intent.Confirm
        GalleryView.Event.CancelClick -> GalleryStore.Intent.Cancel
    }
}
