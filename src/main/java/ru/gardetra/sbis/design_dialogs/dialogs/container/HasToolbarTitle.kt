package ru.gardetra.sbis.design_dialogs.dialogs.container

/**
 * Контейнер с шапкой, заголовок которой может задать содержимое.
 */
interface HasToolbarTitle {

    fun changeToolbarTitle(title: String)
}
