// Stand-in for the native core's binding (electronic queue module): the anchor of a page of queues.
package ru.gardetra.electronic.queue.mobile.generated

/** Якорь страницы очередей: идентификатор очереди, после которой грузится страница. */
class QueuesAnchor(val id: Int)
