/*
 * Search bar variant that reduces each keyboard action of the inherited field to its bare actionId
 * and republishes it on a publish subject. Text changes and cancel clicks come unchanged from the
 * base class.
 */
package ru.gardetra.sbis.catalog_screens.presentation.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/** Строка поиска списков для розницы: действия клавиатуры приходят как EditorInfo.IME_ACTION_*. */
public class SearchPanel extends BaseSearchPanel {

    private final PublishSubject<Integer> editorActions = PublishSubject.create();

    public SearchPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Действия клавиатуры поля (EditorInfo.IME_ACTION_*). */
    @NonNull
    public Observable<Integer> fieldEditorActionsObservable() {
        return editorActions;
    }

    @Override
    protected void onEditorAction(@NonNull TextView view, int actionId, @Nullable KeyEvent event) {
        // Only the id is kept; the source view and the key event are dropped.
        editorActions.onNext(actionId);
    }
}
