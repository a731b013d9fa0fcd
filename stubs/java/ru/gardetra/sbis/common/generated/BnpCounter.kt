// Stand-in for the native core's BnpCounter binding (common module): a named counter of unread and
// unviewed items (records of BnpCounterService).
package ru.gardetra.sbis.common.generated

/** Счётчик [name]: непрочитанные и непросмотренные. */
data class BnpCounter(
    val name: String,
    val unreadCounter: Int,
    val unviewedCounter: Int
)
