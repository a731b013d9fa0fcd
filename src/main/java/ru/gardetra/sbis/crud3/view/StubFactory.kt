package ru.gardetra.sbis.crud3.view

import ru.gardetra.sbis.design.stubview.StubViewContent

/** Содержимое заглушки списка для вида заглушки. */
fun interface StubFactory {

    fun create(type: StubType): StubViewContent
}
