package ru.obnera.design.view.tips_review

/** Сотрудник [name], которому оставляют чаевые и отзыв. */
data class WorkerData(val name: String)
