package ru.gardetra.sbis.disk.diskmain.v2.list_component.service

import androidx.lifecycle.ViewModel
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsType
import ru.gardetra.sbis.attachments.decl.v2.AttachmentListRightsTypeProvider
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.DiskListParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.isMyOrCompany
import ru.gardetra.sbis.disk.diskmain.v2.list_component.params.isSearching

/**
 * Права на список диска: в папках Моего и Корпоративного диска можно добавлять файлы, в остальных
 * разделах (быстрый доступ, недавние, корзины) и в результатах поиска - только смотреть.
 * Вью-модель: живёт, пока живёт список.
 */
internal class DiskListRightsTypeProvider : ViewModel(), AttachmentListRightsTypeProvider<DiskListParams> {

    override suspend fun getRightsType(params: DiskListParams): AttachmentListRightsType =
        if (params.isMyOrCompany() && !params.isSearching()) {
            AttachmentListRightsType.WRITE
        } else {
            AttachmentListRightsType.READ
        }
}
