// Stand-in for the native core's FolderType enum (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/** Тип узла меню с чипсами. */
enum class FolderType {

    /** Меню (прайс) целиком. */
    MENU,

    /** Папка каталога. */
    FOLDER,

    /** Группа папок. */
    GROUP
}
