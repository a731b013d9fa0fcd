package ru.gardetra.sbis.business.common.ui.base.router

/**
 * Базовый роутер экранов бизнес-модулей.
 */
abstract class BaseRouter {

    /** Закрыть текущий экран. */
    abstract fun goBack()
}
