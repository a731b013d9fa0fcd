// Stand-in for the native core's binding (disk module): the event of refreshed disk data. The records
// are local and always in sync, so it is never raised.
package ru.gardetra.sbis.disk.generated

/** Событие обновления данных диска. */
class DataRefreshedEvent
