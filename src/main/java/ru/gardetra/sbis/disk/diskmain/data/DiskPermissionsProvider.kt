package ru.gardetra.sbis.disk.diskmain.data

import ru.gardetra.sbis.verification_decl.permission.PermissionRequestException

/**
 * Доступность разделов Диска пользователю.
 */
interface DiskPermissionsProvider {

    /** Доступен ли раздел "Буфер" в навигации. */
    suspend fun checkBufferNavIx(): Boolean

    /** Доступен ли раздел "Документы компании" в навигации. */
    suspend fun checkCompanyNavIx(): Boolean

    /** Есть ли у пользователя права на документы компании. */
    @Throws(PermissionRequestException::class)
    suspend fun checkCompanyPermissions(): Boolean

    /** Доступен ли раздел "Мои файлы" в навигации. */
    suspend fun checkMyNavIx(): Boolean

    /** Освободить ресурсы проверок. */
    fun onDestroy()
}
