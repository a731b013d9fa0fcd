package ru.gardetra.sbis.design.list_utils.decoration.dsl

import ru.gardetra.sbis.design.list_utils.decoration.Decoration

/** Декорировать только элементы, прошедшие [predicate] (заменяет заданные ранее условия). */
@Suppress("FunctionName")
fun Decoration.When(predicate: Decoration.Predicate) {
    this.predicate = predicate
}
