// Stand-in for the native core's BnpCounter record (binding ru.gardetra.sbis.common.generated).
package ru.gardetra.sbis.common.generated

/** Счётчик раздела: непрочитанные [unreadCounter] и непросмотренные [unviewedCounter]. */
class BnpCounter(var name: String, var unreadCounter: Int, var unviewedCounter: Int) {
    constructor() : this("", 0, 0)

    override fun toString(): String = "BnpCounter{name=$name,unread=$unreadCounter,unviewed=$unviewedCounter}"
}
