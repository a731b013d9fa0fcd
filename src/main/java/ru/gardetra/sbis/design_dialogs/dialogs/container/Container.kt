package ru.gardetra.sbis.design_dialogs.dialogs.container

/** Возможности контейнера содержимого. */
interface Container {

    /** Контейнер, который показывает содержимое по готовности. */
    interface Showable {
        fun showContent()
    }

    /** Контейнер, который можно закрыть из содержимого. */
    interface Closeable {
        fun closeContainer()
    }
}
