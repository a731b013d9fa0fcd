package ru.gardetra.sbis.crud4.view

import ru.gardetra.sbis.design.stubview.StubViewContent

/** Содержимое заглушки списка для вида заглушки. */
interface StubFactory {

    fun create(type: StubType): StubViewContent
}
