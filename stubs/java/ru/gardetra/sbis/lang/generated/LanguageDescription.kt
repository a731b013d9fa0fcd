// Stand-in for the native core's LanguageDescription record (binding ru.gardetra.sbis.lang.generated).
package ru.gardetra.sbis.lang.generated

/** Язык интерфейса: код [code] и название [title]. */
class LanguageDescription(val code: String, val title: String)
