package ru.gardetra.sbis.base_components.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Базовый holder списков: привязка модели данных к view элемента.
 *
 * @param <T> тип модели данных элемента
 */
public class AbstractViewHolder<T> extends RecyclerView.ViewHolder {

    public AbstractViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Привязывает модель к view; наследники отображают её данные. */
    public void bind(T dataModel) {
    }

    /** Освобождает то, что удерживал holder после прошлой привязки (view уходит в переиспользование). */
    public void recycle() {
    }
}
