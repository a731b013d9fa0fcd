package ru.gardetra.sbis.business.common.utils

/** Включён ли новый дизайн экранов бизнес-модулей. */
object RedesignState {
    var isInRedesign: Boolean = false
}
