package ru.gardetra.sbis.queue_domain.command

import ru.gardetra.electronic.queue.mobile.generated.QueuesResult
import ru.gardetra.sbis.common.data.mapper.base.toBaseItem
import ru.gardetra.sbis.common.data.model.base.BaseItem
import ru.gardetra.sbis.mvp.data.model.PagedListResult
import ru.gardetra.sbis.queue_domain.R
import ru.gardetra.sbis.queue_list_decl.models.Queue
import ru.gardetra.sbis.queue_list_decl.models.map

fun QueuesResult.mapToBaseItemList(): PagedListResult<BaseItem<Queue>> {
    // The filter hash is carried as a string under a fixed key in the paged result's extra map.
    val filterHash = hashMapOf("MASTER_FILTER_HASH_KEY" to this.filterHash.toString())
    // Every queue is wrapped with the same item type id, R.id.queue_domain_id.
    val baseItems = queues.map { queue ->
        toBaseItem(R.id.queue_domain_id, queue.map())
    }
    return PagedListResult(
        baseItems,
        haveMore,
        filterHash
    )
}
