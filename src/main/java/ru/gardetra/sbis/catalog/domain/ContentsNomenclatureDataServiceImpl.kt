/*
 * Fetches the composition contents of one nomenclature by turning the controller's callback-based
 * asynchronous request into a suspend function on the IO dispatcher, then maps each returned
 * ContentModel through convertContentModel. The controller instance is obtained lazily on the
 * first getContents call and reused afterwards.
 */
package ru.gardetra.sbis.catalog.domain

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.suspendCoroutine
import ru.gardetra.sbis.catalog.contents.generated.ContentController
import ru.gardetra.sbis.catalog.contents.generated.ContentFilter
import ru.gardetra.sbis.catalog.contents.generated.ContentModel
import ru.gardetra.sbis.catalog.contents.generated.ContentType
import ru.gardetra.sbis.catalog.data.convertContentModel
import ru.gardetra.sbis.catalog_common.data.contents.ContentsNomenclature

/**
 * Реализация сервиса предоставления данных для вывода информации о составе номенклатуры.
 */
class ContentsNomenclatureDataServiceImpl : ContentsNomenclatureDataService {

    /**
     * Ссылка на контроллер.
     */
    private val controller: ContentController by lazy { ContentController.instance() }

    /**
     * @SelfDocumented
     */
    override suspend fun getContents(nomenclatureUUID: Long): List<ContentsNomenclature> =
        withContext(Dispatchers.IO) {
            // Suspends until ContentsNomenclatureReadyCallback resumes the continuation; it
            // receives both the continuation and the pending request, so the result and completion
            // depend entirely on that callback.
            suspendCoroutine<List<ContentModel>> { continuation ->
                val filter = ContentFilter().apply {
                    // The id list holds only the requested id, so the result covers exactly one
                    // nomenclature, limited to composition-type content with its hierarchy.
                    byNomenclatureIds = ArrayList<Long>().apply { add(nomenclatureUUID) }
                    withHierarchy = true
                    byType = ContentType.COMPOSITION
                }

                // apply makes this the returned request object, which is passed to the ready
                // callback together with the continuation.
                controller.getNomenclatureContentAsync(filter).apply {
                    addOnReadyCallback(
                        ContentsNomenclatureReadyCallback(
                            continuation, this
                        )
                    )
                }
            }.map { convertContentModel(it) }
        }
}
