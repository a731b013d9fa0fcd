package ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk_roots.generated.DataRefreshedCallback
import ru.gardetra.sbis.disk_roots.generated.ListResultOfRootInfoMapOfStringString
import ru.gardetra.sbis.disk_roots.generated.RootsFilter
import ru.gardetra.sbis.platform.generated.Subscription

/**
 * Бизнес-сценарий получения списка Rootтов.
 *
 * @see DiskRoot
 */
internal class DiskGetRootsUseCase @Inject constructor() : RootsApiUseCase() {

    @Suppress("SuspendFunWithFlowReturnType")
    operator fun invoke(): Flow<List<DiskRoot>> = callbackFlow() {
        val filter = RootsFilter() // фильтр рутов без условий.

        // Subscribes before the first list() call, so a refresh that happens during loading is not
        // missed.
        var subscription: Subscription? = rootsApi.dataRefreshed() // Подписка на событие обновления списка рутов.
            .subscribe(object : DataRefreshedCallback() {
                override fun onEvent() {
                    // Refreshed lists are sent even when empty. This send may arrive before the
                    // initial list.
                    launch { send(rootsApi.refresh(filter).toDiskRoots()) } // если руты обновились, то получается список рутов.
                }
            })

        val roots: List<DiskRoot> = try {
            rootsApi.list(filter).toDiskRoots() // получение списка рутов.
        } catch (e: Throwable) {
            subscription?.disable() // отключение подписки.
            subscription = null
            throw e
        }
        // An empty initial list is skipped, so collectors wait for the first refresh event.
        if (roots.isNotEmpty()) send(roots)

        // Keeps the flow open until the collector cancels, then stops the subscription.
        awaitClose {
            subscription?.disable() // отключение подписки.
            subscription = null
        }
    }.flowOn(Dispatchers.IO)

    /**
     * Преобразовать ответ сервера в список рутов.
     *
     * @receiver ответ сервера.
     *
     * @return список рутов.
     */
    private fun ListResultOfRootInfoMapOfStringString.toDiskRoots(): List<DiskRoot> = this
        .result.map { DiskRoot(it) }
}
