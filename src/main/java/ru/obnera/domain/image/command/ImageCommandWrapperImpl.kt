/*
 * Lists a folder's images from the core ImageManager and emits them once, already marked as
 * refreshed.
 */
package ru.obnera.domain.image.command

import io.reactivex.Observable
import ru.evlaria.clients.common.generated.ImageManager
import ru.gardetra.sbis.mvp.interactor.BaseInteractor
import ru.obnera.models.model.Image

/**
 * Изображения папок из ядра: ядро отдаёт их сразу, уже обновлёнными.
 */
class ImageCommandWrapperImpl : BaseInteractor(), ImageCommandWrapper {

    /**
     * Each entry is destructured into url and thumbnail; three entries give a single emission of
     * three Images paired with true.
     */
    override fun getImagesWithRefreshed(rootFolder: String): Observable<Pair<List<Image>, Boolean>> =
        Observable.fromCallable { ImageManager.instance().list(rootFolder).map { (url, thumb) -> Image(url, thumb) } to true }
            .compose(getObservableBackgroundSchedulers())
}
