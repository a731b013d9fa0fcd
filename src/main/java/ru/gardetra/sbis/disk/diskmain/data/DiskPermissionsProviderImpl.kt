/*
 * Reports which disk sections the user can open and whether they may see company documents. The
 * three section checks share isAvailable: on the IO dispatcher they fetch the navigation service's
 * available items and look up one section id. A missing service, a missing list or an absent item
 * all give false. The permission check asks permissionChecker for the common-docs scope and counts
 * any level other than NONE as access. onDestroy clears the checker.
 */
package ru.gardetra.sbis.disk.diskmain.data

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.gardetra.sbis.common.navigation.NavxId
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationService
import ru.gardetra.sbis.main_screen_decl.navigation.service.NavigationServiceItem
import ru.gardetra.sbis.verification_decl.permission.PermissionChecker
import ru.gardetra.sbis.verification_decl.permission.PermissionLevel
import ru.gardetra.sbis.verification_decl.permission.PermissionRequestException
import ru.gardetra.sbis.verification_decl.permission.PermissionScope

/**
 * Реализация [DiskPermissionsProvider].
 *
 * @property navigationService Сервис проверки navigation.
 * @property permissionChecker Сервис проверки permissions.
 */
class DiskPermissionsProviderImpl(
    private val navigationService: NavigationService?,
    private val permissionChecker: PermissionChecker
) : DiskPermissionsProvider {

    /**
     * Поиск доступности реестра.
     *
     * @param navIdList Список доступных реестров.
     * @param navxId Наименование искомого реестра.
     * @return Признак доступности навикса.
     */
    private fun isAvailable(navIdList: List<NavigationServiceItem>?, navxId: String): Boolean =
        navIdList?.find { it.itemId == navxId }?.isVisible ?: false

    /** @SelfDocumented */
    override suspend fun checkBufferNavIx(): Boolean =
        withContext(Dispatchers.IO) {
            // The buffer section counts only when its item is present and visible. A null
            // navigationService makes the safe call return null, so isAvailable returns false.
            isAvailable(navigationService?.getAvailableItems(), NavxId.DISK_BUFFER.id)
        }

    /** @SelfDocumented */
    override suspend fun checkCompanyNavIx(): Boolean =
        withContext(Dispatchers.IO) {
            // Same lookup for the company common-docs section id.
            isAvailable(navigationService?.getAvailableItems(), NavxId.DISK_COMMON.id)
        }

    /** @SelfDocumented */
    @Throws(PermissionRequestException::class)
    override suspend fun checkCompanyPermissions(): Boolean =
        withContext(Dispatchers.IO) {
            // Exceptions from checkPermissionNow propagate out of withContext to the caller and
            // are not turned into false. Any level except NONE returns true, so partial access
            // also counts as access.
            permissionChecker
                .checkPermissionNow(DiskCommonDocsPermissionScope)
                .level
                .let { permLevel ->
                    permLevel != PermissionLevel.NONE
                }
        }

    /** @SelfDocumented */
    override suspend fun checkMyNavIx(): Boolean =
        withContext(Dispatchers.IO) {
            // Same lookup for the personal section id.
            isAvailable(navigationService?.getAvailableItems(), NavxId.DISK_MY.id)
        }

    /** @SelfDocumented */
    override fun onDestroy() = permissionChecker.clear()

    /**
     * Объект-идентификатор списка компании.
     */
    object DiskCommonDocsPermissionScope : PermissionScope {

        // checkPermissionNow receives this id to identify the scope, so changing the string
        // changes which permission is queried.
        override val id: String = "Общие"
    }
}
