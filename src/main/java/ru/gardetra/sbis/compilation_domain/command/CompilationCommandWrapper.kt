package ru.gardetra.sbis.compilation_domain.command

/**
 * Команды работы с подборками каталога.
 */
interface CompilationCommandWrapper
