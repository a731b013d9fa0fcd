package ru.obnera.declaration.feature.webview.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента веб-страницы.
 */
interface WebViewFragmentProvider : Feature
