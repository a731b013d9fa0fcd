package ru.gardetra.showcase.beautymasterdetails

/**
 * Настройки модуля карточки мастера.
 */
class BeautyMasterDetailsOptions {
    /** Доступно ли добавление в избранное. */
    var favoriteEnabled: Boolean = true
}
