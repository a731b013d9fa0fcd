package ru.gardetra.sbis.design.view.input.base.utils

/** Обработчик изменения состояния поля ввода (подсказки, фокуса). */
fun interface UpdateState {
    fun onChange()
}
