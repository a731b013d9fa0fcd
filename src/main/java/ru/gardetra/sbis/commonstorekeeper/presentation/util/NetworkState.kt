package ru.gardetra.sbis.commonstorekeeper.presentation.util

/**
 * Состояние сети, общее для экранов модуля, в котором создан один экземпляр на область жизни.
 */
class NetworkState
