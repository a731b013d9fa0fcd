package ru.gardetra.sbis.common.exceptions

/** Ошибка загрузки данных: её вид и сообщение сервера, если оно есть. */
class LoadDataException(
    val type: Type,
    val errorMessage: String? = null
) : Exception(errorMessage ?: type.name) {

    /** Вид ошибки загрузки. */
    enum class Type {
        /** Нет подключения к интернету. */
        NO_INTERNET_CONNECTION
    }
}
