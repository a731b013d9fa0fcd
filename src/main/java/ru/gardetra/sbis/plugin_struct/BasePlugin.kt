package ru.gardetra.sbis.plugin_struct

import android.app.Application

/** Базовый модуль: хранит [application] и ничего не делает при инициализации. */
abstract class BasePlugin<C> : Plugin<C> {

    lateinit var application: Application
        private set

    override fun setup(application: Application) {
        this.application = application
    }

    override fun initialize() = Unit

    override fun doAfterInitialize() = Unit
}
