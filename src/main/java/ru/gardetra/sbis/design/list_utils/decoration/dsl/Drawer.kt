package ru.gardetra.sbis.design.list_utils.decoration.dsl

import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Рисовать оформление элементов декорации рисовальщиком [drawer]. */
fun Decoration.drawer(drawer: Decoration.Drawer) {
    this.drawer = drawer
}
