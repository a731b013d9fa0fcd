// Stand-in for the native core's Index enum (binding ru.evlaria.clients.common.generated): the kind of a
// chips menu item.
package ru.evlaria.clients.common.generated

/** Вид элемента меню с чипсами. */
enum class Index {
    FOLDER
}
