package ru.obnera.domain.image.command

import io.reactivex.Observable
import ru.obnera.models.model.Image

/**
 * Команды изображений (галерей).
 */
interface ImageCommandWrapper {

    /**
     * Изображения папки [rootFolder]: сначала из кэша, затем обновлённые из облака; второй элемент
     * пары - список уже обновлён из облака.
     */
    fun getImagesWithRefreshed(rootFolder: String): Observable<Pair<List<Image>, Boolean>>
}
