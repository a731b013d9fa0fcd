/*
 * Converts disk attachment files and content URIs into picker result items, one at a time or as
 * lists. Disk files become disk documents built from their model, and URIs become local files
 * keyed by their string form.
 */
package ru.gardetra.sbis.disk.diskmain.files_picker.utils

import android.net.Uri
import ru.gardetra.sbis.design.files_picker.decl.SbisPickedItem
import ru.gardetra.sbis.disk.diskmain.files_picker.view.store.AttachmentFile
import ru.gardetra.sbis.disk.diskmain.params.toDiskDocumentParams

@JvmName("mapAttachmentFileToPickedItem")
fun AttachmentFile.mapToPickedItem(): SbisPickedItem.DiskDocument {
    // The buffer flag goes into the params together with the model.
    return SbisPickedItem.DiskDocument(model.toDiskDocumentParams(isFromBuffer))
}

@JvmName("mapAttachmentFileToPickedItems")
fun List<AttachmentFile>.mapToPickedItems(): List<SbisPickedItem.DiskDocument> {
    return map { it.mapToPickedItem() }
}

@JvmName("mapUriToPickedItem")
fun Uri.mapToPickedItem(): SbisPickedItem.LocalFile {
    return SbisPickedItem.LocalFile(toString())
}

/**
 * Without its own JVM name, this would clash with the List<AttachmentFile> overload, since both
 * erase to List on the JVM.
 */
@JvmName("mapUrisToPickedItems")
fun List<Uri>.mapToPickedItems(): List<SbisPickedItem.LocalFile> {
    return map { it.mapToPickedItem() }
}
