// Stand-in for the native core's binding (electronic queue module): the type of a queue.
package ru.gardetra.electronic.queue.mobile.generated

/** Тип очереди: к сотруднику или к ресурсу. */
enum class QueueType {
    EMPLOYEE,
    RESOURCE
}
