// Stand-in for the native core's CompanyCallbackResult record (binding ru.evlaria.clients.common.generated).
package ru.evlaria.clients.common.generated

/**
 * Итог обновления списка компаний.
 *
 * @property favoriteChanged изменилось избранное.
 * @property filterHash хэш выборки фильтра; null, если его нет.
 */
class CompanyCallbackResult(
    var favoriteChanged: Boolean,
    var filterHash: Long?
) {
    constructor() : this(false, null)

    override fun toString(): String = "CompanyCallbackResult{favoriteChanged=$favoriteChanged,filterHash=$filterHash}"
}
