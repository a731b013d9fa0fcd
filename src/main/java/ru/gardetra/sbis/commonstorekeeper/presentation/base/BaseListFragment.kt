package ru.gardetra.sbis.commonstorekeeper.presentation.base

import ru.gardetra.sbis.commonstorekeeper.presentation.arch.view.AbstractFragment
import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch

/**
 * Базовый экран списка со вью-моделью [VM].
 */
abstract class BaseListFragment<VM : ViewModelArch> : AbstractFragment<VM>()
