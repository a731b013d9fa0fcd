/*
 * Turns user actions in the disk list into the next DiskListParams: header control clicks, opening
 * a folder or going back, clicking a search result's parent, switching trash, changing root and
 * editing the query. Most transitions stack new params whose previousParams is the current params,
 * which builds the back chain. Roots are looked up by cloud id through DiskGetRootUseCase. On
 * missing data, every failure path reports through safeThrow and returns the current params
 * unchanged.
 */
package ru.gardetra.sbis.disk.diskmain.v2.list_component.params

import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListFolder
import ru.gardetra.sbis.attachments.decl.v2.params.AttachmentListParamsEditor
import ru.gardetra.sbis.attachments.models.v2.base.AttachmentId
import ru.gardetra.sbis.common.util.safeThrow
import ru.gardetra.sbis.common.util.toUuid
import ru.gardetra.sbis.disk.diskmain.v2.domain.model.DiskRoot
import ru.gardetra.sbis.disk.diskmain.v2.domain.use_case.root.DiskGetRootUseCase
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskAttachmentSearchParams
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskControlModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.model.DiskHeaderModel
import ru.gardetra.sbis.disk.diskmain.v2.list_component.statistics.DiskStatistics

/**
 * Имплементация [AttachmentListParamsEditor] для вложения в дисков.
 */
internal class DiskListParamsEditor(
    private val getRoot: DiskGetRootUseCase
) : AttachmentListParamsEditor<DiskListParams> {

    /** Открываем раздел по клику на контрол заголовка. */
    suspend fun onControlClick(
        currentParams: DiskListParams,
        control: DiskControlModel
    ): DiskListParams {
        // MORE is the only control type. A MORE control without a header is reported and leaves
        // the params as they are.
        return when (control.type) {
            DiskControlModel.Type.MORE -> {
                val header = control.header
                if (header == null) {
                    safeThrow(IllegalStateException("Header in $control is null."))
                    return currentParams
                }
                createParamsByHeader(currentParams, header)
            }
        }
    }

    private suspend fun createParamsByHeader(
        currentParams: DiskListParams,
        header: DiskHeaderModel
    ): DiskListParams {
        // A quick-access header opens the root whose cloud id is the header's unitId. A search
        // header opens a section inside the current search.
        return when (header.type) {
            DiskHeaderModel.Type.QUICK_ACCESS -> {
                createRootParams(currentParams, header.unitId)
            }
            DiskHeaderModel.Type.SEARCH -> {
                val filter = currentParams.searchFilter
                if (filter == null) {
                    safeThrow(IllegalStateException("This params $this not contains search filter."))
                    return currentParams
                }
                val unitId = header.unitId
                if (unitId == null) {
                    safeThrow(IllegalStateException("UnitId is null."))
                    return currentParams
                }
                // The header title becomes the section type and unitId narrows the search. The
                // root and the filter are carried over, so the section stays within the same
                // search.
                DiskSearchSectionParams(
                    previousParams = currentParams,
                    type = header.title,
                    root = currentParams.root,
                    searchFilter = filter,
                    sectionUnitId = unitId
                )
            }
        }
    }

    /**
     * Resolves cloudId to a DiskRoot and stacks it on the current params. A null id or an unknown
     * root leaves the params unchanged.
     */
    private suspend fun createRootParams(currentParams: DiskListParams, cloudId: String?): DiskListParams {
        if (cloudId == null) {
            safeThrow(IllegalStateException("Cloud id is null"))
            return currentParams
        }
        val root = getRoot.invoke(cloudId)
        if (root == null) {
            safeThrow(IllegalStateException("Not found root by id $cloudId"))
            return currentParams
        }
        return DiskRootParams(
            previousParams = currentParams,
            root = root
        )
    }

    /** Открываем новую папку в текущем диске. */
    override fun onFolderChanged(currentParams: DiskListParams, newFolder: AttachmentListFolder?): DiskListParams {
        // A non-null folder is pushed onto the chain. Null means going back to previousParams, or
        // staying put when the chain has no earlier entry.
        return if (newFolder != null) {
            // Записываем данные, что открыли папку.
            DiskStatistics.onOpenFolder(currentParams)
            // The caption is cleared and the current root is kept, so the folder stays on the same
            // disk. No search filter is passed, so any active search ends.
            DiskFolderParams(
                previousParams = currentParams,
                folder = newFolder.copy(caption = null),
                root = currentParams.root
            )
        } else {
            currentParams.previousParams ?: currentParams
        }
    }

    /** При клике на родительскую папку в поисковой строке. */
    suspend fun onParentClicked(
        currentParams: DiskListParams,
        searchParams: DiskAttachmentSearchParams
    ): DiskListParams {
        val parentId = searchParams.parentFolderId
        // A result with a parent folder id opens that folder by id. Otherwise the parent is a disk
        // root addressed by cloud id.
        return if (parentId != null) {
            // Открываем папку, найденную через поиск
            val folder = AttachmentListFolder(
                id = AttachmentId(parentId.toUuid(), 0L, 0L, null, null),
                title = searchParams.parentName,
                caption = null
            )
            // Going through onFolderChanged records the open-folder statistics and grows the chain
            // as a normal folder click does.
            onFolderChanged(currentParams, folder)
        } else {
            // Открываем папку, представленную ссылкой на диск
            createRootParams(currentParams, searchParams.parentRootCloudId)
        }
    }

    /** Переключаем между личной и общей корзиной. */
    suspend fun onSwitchTrashClick(
        currentParams: DiskListParams
    ): DiskListParams {
        // Only trash params with a cloud id are accepted; anything else is reported and ignored.
        val rootParams = currentParams.takeIf { it.isTrash }
        val cloudId = rootParams?.root?.cloudId
        if (rootParams == null || cloudId == null) {
            safeThrow(IllegalStateException("Current root is not trash."))
            return currentParams
        }
        // "mytrash" switches to "commontrash", and any other trash id switches to "mytrash".
        val newTrashRoot = if (cloudId == "mytrash") {
            "commontrash"
        } else {
            "mytrash"
        }
        val root = getRoot.invoke(newTrashRoot)
        if (root == null) {
            safeThrow(IllegalStateException("Not found root for cloudId - $newTrashRoot"))
            return currentParams
        }
        // The new trash takes the place of the current one rather than stacking on it, so going
        // back skips the trash that was left.
        return DiskRootParams(
            previousParams = currentParams.previousParams,
            root = root
        )
    }

    /** Открываем новый диск. */
    fun onRootChanged(currentParams: DiskListParams, root: DiskRoot): DiskListParams {
        return DiskRootParams(
            previousParams = currentParams,
            root = root
        )
    }

    fun onSearchQueryChanged(currentParams: DiskListParams, query: String): DiskListParams {
        // Keeps the current level and only replaces its filter with the one built from the query.
        return currentParams.changeSearchFilter(DiskSearchFilter.build(query))
    }
}
