// Stand-in for the native core's City record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Город. */
class City(var id: String, var name: String) {
    constructor() : this("", "")

    override fun toString(): String = "City{id=$id,name=$name}"
}
