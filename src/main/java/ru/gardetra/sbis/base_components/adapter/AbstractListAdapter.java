package ru.gardetra.sbis.base_components.adapter;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Базовый адаптер списка: хранит элементы и оповещает список об их изменениях.
 *
 * @param <T>  тип модели элемента
 * @param <VH> тип holder'а
 */
public abstract class AbstractListAdapter<T, VH extends AbstractViewHolder<T>> extends RecyclerView.Adapter<VH> {

    /** Текущие элементы списка. */
    protected List<T> mContent = new ArrayList<>();

    /** Текущие элементы списка (изменяемый список самого адаптера). */
    public List<T> getContent() {
        return mContent;
    }

    /** Элемент на позиции, или null вне списка. */
    public T getItem(int position) {
        return position >= 0 && position < mContent.size() ? mContent.get(position) : null;
    }

    /** Заменяет элементы списка и перерисовывает его целиком. */
    public void setContent(@Nullable List<T> content) {
        setContent(content, true);
    }

    /** Заменяет элементы списка; перерисовывает его, только если [notifyDataSetChanged]. */
    @SuppressLint("NotifyDataSetChanged")
    public void setContent(@Nullable List<T> content, boolean notifyDataSetChanged) {
        mContent = content == null ? new ArrayList<>() : new ArrayList<>(content);
        notifyContentChanged();
        if (notifyDataSetChanged) notifyDataSetChanged();
    }

    /** Вставляет элемент на позицию. */
    public void insertItem(int position, T item) {
        mContent.add(position, item);
        notifyContentChanged();
        notifyItemInserted(position);
    }

    /** Заменяет элемент на позиции. */
    public void updateItem(int position, T item) {
        mContent.set(position, item);
        notifyContentChanged();
        notifyItemChanged(position);
    }

    /** Удаляет элемент, если он есть в списке. */
    public void removeItem(T item) {
        int position = mContent.indexOf(item);
        if (position < 0) return;
        mContent.remove(position);
        notifyContentChanged();
        notifyItemRemoved(position);
    }

    /** Перемещает элемент с позиции на позицию. */
    public void moveItem(int fromPosition, int toPosition) {
        mContent.add(toPosition, mContent.remove(fromPosition));
        notifyContentChanged();
        notifyItemMoved(fromPosition, toPosition);
    }

    /** Вызывается после каждого изменения элементов; наследники обновляют зависящее от них. */
    protected void notifyContentChanged() {
    }

    @Override
    public int getItemCount() {
        return mContent.size();
    }

    @Override
    public void onViewRecycled(@NonNull VH holder) {
        holder.recycle();
        super.onViewRecycled(holder);
    }
}
