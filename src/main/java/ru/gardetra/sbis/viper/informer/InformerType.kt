package ru.gardetra.sbis.viper.informer

/** Вид информера (всплывающего сообщения). */
enum class InformerType {
    /** Нейтральное сообщение. */
    ACCENT,
    /** Успешное действие. */
    SUCCESS,
    /** Ошибка. */
    FAILURE
}
