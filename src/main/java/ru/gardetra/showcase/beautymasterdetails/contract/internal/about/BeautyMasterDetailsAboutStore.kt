package ru.gardetra.showcase.beautymasterdetails.contract.internal.about

import com.arkivanov.mvikotlin.core.store.Store
import ru.obnera.models.model.Image
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.Intent
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.Label
import ru.gardetra.showcase.beautymasterdetails.contract.internal.about.BeautyMasterDetailsAboutStore.State

/**
 * Store вкладки "О специалисте": описание и галерея работ.
 */
internal interface BeautyMasterDetailsAboutStore : Store<Intent, State, Label> {

    /** Фото [image] галереи на месте [position]. */
    data class GalleryImage(val position: Int, val image: Image)

    sealed interface Intent {
        /** Нажато фото [image]. */
        data class OnImageClicked(val image: GalleryImage) : Intent
    }

    /**
     * @property master специалист.
     * @property galleryImagesList фото галереи.
     */
    data class State(val master: Queue, val galleryImagesList: List<Image> = emptyList())

    sealed interface Label {
        /** Открыть галерею на фото [image]. */
        data class OpenGallery(val image: GalleryImage) : Label
    }
}
