package ru.gardetra.sbis.queue_list_decl.models

/** Услуги [nomenclatureIds], которые оказывает очередь [queue]. */
data class NomsByQueue(val queue: Queue, val nomenclatureIds: List<Int>)
