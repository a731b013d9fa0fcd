// Stand-in for the native core's ThemeFilter record (binding ru.gardetra.sbis.communicator.generated).
package ru.gardetra.sbis.communicator.generated

/** Фильтр списка диалогов (тем). */
class ThemeFilter
