package ru.gardetra.sbis.viper.arch.router

/**
 * Презентер, который переходит на другие экраны через [routerProxy].
 */
interface RouterProxyPresenter<R> {

    /** Прокси роутера: действия выполняются, когда роутер привязан. */
    val routerProxy: RouterProxy<R>
}
