package ru.obnera.declaration.feature.codereader.ui

import ru.gardetra.sbis.plugin_struct.feature.Feature

/**
 * Фабрика фрагмента считывания кода.
 */
interface CodeReaderFragmentProvider : Feature
