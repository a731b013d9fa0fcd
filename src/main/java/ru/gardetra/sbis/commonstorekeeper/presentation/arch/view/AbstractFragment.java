package ru.gardetra.sbis.commonstorekeeper.presentation.arch.view;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import javax.inject.Inject;

import ru.gardetra.sbis.commonstorekeeper.presentation.arch.viewModel.ViewModelArch;

/**
 * Базовый фрагмент экрана со вью-моделью, внедряемой в {@link #injectDi()}.
 *
 * @param <VM> вью-модель экрана
 */
public abstract class AbstractFragment<VM extends ViewModelArch> extends Fragment {

    /** Вью-модель экрана; заполняется при внедрении зависимостей. */
    @Inject
    public VM viewModel;

    /** @return вью-модель экрана */
    public VM getViewModel() {
        return viewModel;
    }

    /** Внедрить зависимости фрагмента; вызывается при присоединении к контексту. */
    protected abstract void injectDi();

    /** Показать короткое сообщение {@code message} поверх экрана. */
    public void showMsg(@NonNull String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

    /** @return true, если нажатие «назад» обработано фрагментом */
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        injectDi();
    }
}
