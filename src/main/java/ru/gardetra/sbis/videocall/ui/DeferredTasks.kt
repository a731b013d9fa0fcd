package ru.gardetra.sbis.videocall.ui

/** Действие, отложенное до получения разрешений. */
fun interface DeferredTasks {
    fun run()
}
