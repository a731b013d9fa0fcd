/*
 * Wires a URL attachment preview screen to its MVIKotlin store. The view implementation renders
 * store state into a title, an address line and an open button, and emits a single click event.
 * The controller obtains the store once. Each time the fragment gets a new view lifecycle, it
 * builds a view over the fragment's root and binds three flows: states into the view, clicks as an
 * OpenLink intent into the store, and OpenUrl labels into a browser intent. Every binding lives
 * from CREATE to DESTROY of that view lifecycle.
 */
package ru.gardetra.sbis.attachments.viewer.previewer.url.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.core.view.MviView
import com.arkivanov.mvikotlin.core.view.BaseMviView
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import ru.gardetra.sbis.attachments.R
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerStore
import ru.gardetra.sbis.attachments.viewer.previewer.url.store.UrlAttachmentViewerStoreFactory
import ru.gardetra.sbis.mvi_extension.attachTo
import ru.gardetra.sbis.mvi_extension.provideStore

/** Вью просмотра ссылки: название, адрес и кнопка "Открыть". */
interface UrlAttachmentViewerView : MviView<UrlAttachmentViewerStore.State, UrlAttachmentViewerView.Event> {

    /**
     * OpenClick is the only event, and the controller turns every event into the open intent.
     */
    sealed interface Event {
        object OpenClick : Event
    }

    fun interface Factory {
        fun create(view: View): UrlAttachmentViewerView
    }
}

internal class UrlAttachmentViewerViewImpl(root: View) :
    BaseMviView<UrlAttachmentViewerStore.State, UrlAttachmentViewerView.Event>(), UrlAttachmentViewerView {

    /**
     * findViewById returns null when the id is absent, and requireNotNull turns that into an
     * IllegalArgumentException at construction. The root must therefore contain all three views
     * before any state is rendered.
     */
    private val title = requireNotNull(root.findViewById<TextView>(R.id.attachments_url_viewer_title))
    private val url = requireNotNull(root.findViewById<TextView>(R.id.attachments_url_viewer_url))
    private val open = requireNotNull(root.findViewById<View>(R.id.attachments_url_viewer_open))

    init {
        // The listener is set once per view instance; dispatch delivers the event to the
        // subscribers of this view's events flow.
        open.setOnClickListener { dispatch(UrlAttachmentViewerView.Event.OpenClick) }
    }

    override fun render(model: UrlAttachmentViewerStore.State) {
        title.text = model.title
        // An error state shows the localized error text in place of the address, while the title
        // is still taken from the model.
        url.text = if (model.isError) url.context.getString(R.string.attachments_url_viewer_error) else model.url
        // Visibility depends only on url being non-null, not on isError; a state with isError true
        // and a url still shows the button.
        open.isVisible = model.url != null
    }
}

/** Связывает хранилище просмотра ссылки с вью фрагмента и открывает ссылку в браузере. */
class UrlAttachmentViewerController @Inject constructor(
    private val fragment: Fragment,
    storeFactory: UrlAttachmentViewerStoreFactory,
    viewFactory: UrlAttachmentViewerView.Factory
) {

    /**
     * Obtained once in the constructor, not once per view, so every view created below binds to
     * this same store.
     */
    private val store = provideStore(fragment, storeFactory::create)

    init {
        // A null owner means the fragment currently has no view, so nothing is bound for that
        // emission.
        fragment.viewLifecycleOwnerLiveData.observe(fragment) { owner ->
            owner ?: return@observe
            // Built over the fragment's current root for each new view lifecycle, so a recreated
            // view gets its own view instance and its own bindings.
            val view = viewFactory.create(fragment.requireView())
            // The binder is started and stopped by attachTo below; with CREATE_DESTROY it runs
            // between create and destroy of this view's lifecycle.
            bind {
                store.states bindTo view
                // Every view event, whatever its type, maps to OpenLink, so each click becomes one
                // OpenLink intent.
                view.events.map { UrlAttachmentViewerStore.Intent.OpenLink } bindTo store
                store.labels bindTo { label ->
                    if (label is UrlAttachmentViewerStore.Label.OpenUrl) {
                        // Only OpenUrl labels are acted on; the label's url is parsed unchanged
                        // into an ACTION_VIEW intent started from the fragment.
                        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(label.url)))
                    }
                }
            }.attachTo(owner.lifecycle, BinderLifecycleMode.CREATE_DESTROY)
        }
    }
}
