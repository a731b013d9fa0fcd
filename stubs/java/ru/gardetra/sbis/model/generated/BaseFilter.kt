// Stand-in for the native core's BaseFilter record (binding ru.gardetra.sbis.model.generated): the
// common part of list filters; the stand-ins read no field of it.
package ru.gardetra.sbis.model.generated

/** Общая часть фильтров списков. */
class BaseFilter
