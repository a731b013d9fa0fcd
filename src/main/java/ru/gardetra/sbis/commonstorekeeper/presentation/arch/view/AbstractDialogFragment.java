package ru.gardetra.sbis.commonstorekeeper.presentation.arch.view;

import androidx.fragment.app.DialogFragment;

import javax.inject.Inject;

import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch;

/**
 * Базовый диалог со вью-моделью, которую заполняет его {@link AbstractDialogFragment_MembersInjector}.
 *
 * @param <VM> вью-модель диалога
 */
public abstract class AbstractDialogFragment<VM extends ViewModelArch> extends DialogFragment {

    /** Вью-модель диалога; заполняется при внедрении зависимостей. */
    @Inject
    public VM viewModel;
}
