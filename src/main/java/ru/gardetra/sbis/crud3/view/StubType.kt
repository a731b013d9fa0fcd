package ru.gardetra.sbis.crud3.view

/** Заглушка списка вместо данных. */
enum class StubType {
    /** По фильтру (поиску) ничего не найдено. */
    BAD_FILTER,
    /** Данных нет. */
    NO_DATA,
    /** Нет сети. */
    NO_NETWORK,
    /** Ошибка сервера. */
    SERVER_TROUBLE
}
