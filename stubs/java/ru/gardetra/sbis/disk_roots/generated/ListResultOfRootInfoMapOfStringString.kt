// Stand-in for the native core's binding (disk roots module): the roots list with its metadata.
package ru.gardetra.sbis.disk_roots.generated

/** Список корней и метаданные ответа. */
class ListResultOfRootInfoMapOfStringString(
    val result: ArrayList<RootInfo>,
    val metaData: HashMap<String, String> = HashMap()
)
