package ru.gardetra.sbis.disk.diskmain.files_picker.view.ui

/**
 * Prefixed with the router name to keep this tag distinct from others.
 */
private const val CURRENT_FRAGMENT_TAG = "PickerFilesTabRouter.CURRENT_FRAGMENT_TAG"
