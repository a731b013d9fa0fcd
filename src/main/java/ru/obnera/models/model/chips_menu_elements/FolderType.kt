package ru.obnera.models.model.chips_menu_elements

/** Тип узла меню с чипсами. */
enum class FolderType {

    /** Меню (прайс) целиком. */
    MENU,

    /** Папка каталога. */
    FOLDER,

    /** Группа папок. */
    GROUP
}

/** Тип узла из модели ядра: значение того же имени. */
fun ru.evlaria.clients.common.generated.FolderType.map(): FolderType = FolderType.valueOf(name)
