package ru.gardetra.sbis.compilation_domain

import ru.gardetra.sbis.compilation_domain.command.CompilationCommandWrapper
import ru.gardetra.sbis.compilation_domain.command.CompilationFilter
import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Провайдер команд подборок каталога.
 */
interface CompilationProvider : Feature {

    /** Команды подборок. */
    val wrapper: CompilationCommandWrapper

    /** Новый фильтр подборки при каждом обращении: получатель заполняет его сам. */
    val filter: CompilationFilter
}
