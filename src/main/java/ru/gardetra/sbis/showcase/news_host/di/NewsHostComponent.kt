package ru.gardetra.sbis.showcase.news_host.di

/**
 * Singleton-компонент раздела новостей.
 */
internal interface NewsHostComponent {

    companion object {
        /** Создаёт компонент раздела. */
        fun create(): NewsHostComponent = object : NewsHostComponent {}
    }
}
