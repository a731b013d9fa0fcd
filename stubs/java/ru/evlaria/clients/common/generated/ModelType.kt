// Stand-in for the native core's ModelType enum (binding ru.evlaria.clients.common.generated): the model
// behind a chips menu item.
package ru.evlaria.clients.common.generated

/** Модель элемента меню с чипсами. */
enum class ModelType {
    PRICE_LIST
}
