// Stand-in for the native core's binding (electronic queue module): a queue of a collection with its
// position.
package ru.gardetra.electronic.queue.mobile.generated

/** Очередь [item] на позиции [index] коллекции. */
class ItemWithIndexOfQueue(val index: Long, val item: Queue)
