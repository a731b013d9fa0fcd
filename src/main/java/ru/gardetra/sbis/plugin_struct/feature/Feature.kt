package ru.gardetra.sbis.plugin_struct.feature

/** Маркер публичного интерфейса модуля, который передаётся через менеджер плагинов. */
interface Feature
