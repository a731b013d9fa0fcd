package ru.gardetra.sbis.design.topNavigation.api

/**
 * Состояние индикатора синхронизации в шапке.
 */
enum class SbisTopNavigationSyncState {
    /** Синхронизация идёт. */
    Running,

    /** Синхронизации нет. */
    NotRunning
}
