// Stand-in for the native core's binding (disk roots module): the filter of the roots list.
package ru.gardetra.sbis.disk_roots.generated

/** Фильтр списка корней: без условий. */
class RootsFilter
