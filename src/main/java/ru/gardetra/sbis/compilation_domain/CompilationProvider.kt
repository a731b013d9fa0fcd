package ru.gardetra.sbis.compilation_domain

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд подборок каталога.
 */
interface CompilationProvider : Feature
