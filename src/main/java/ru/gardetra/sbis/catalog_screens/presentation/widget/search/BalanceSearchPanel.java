package ru.gardetra.sbis.catalog_screens.presentation.widget.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Строка поиска остатков: действия клавиатуры приходят событиями {@link EditorActionEvent}; есть и
 * имена методов строки поиска по умолчанию.
 */
public class BalanceSearchPanel extends BaseSearchPanel {

    private final PublishSubject<EditorActionEvent> editorActions = PublishSubject.create();

    public BalanceSearchPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /** Действия клавиатуры поля. */
    @NonNull
    public Observable<EditorActionEvent> fieldEditorActionsObservable() {
        return editorActions;
    }

    /** То же, что {@link #fieldEditorActionsObservable()}. */
    @NonNull
    public Observable<EditorActionEvent> searchFieldEditorActionsObservable() {
        return editorActions;
    }

    /** То же, что {@link #textChangedObservable()}. */
    @NonNull
    public Observable<String> searchQueryChangedObservable() {
        return textChangedObservable();
    }

    /** То же, что {@link #cancelObservable()}. */
    @NonNull
    public Observable<Object> cancelSearchObservable() {
        return cancelObservable();
    }

    /** Задать текст поиска. */
    public void setSearchText(@NonNull String text) {
        setText(text);
    }

    /** Скрыть клавиатуру поля. */
    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) manager.hideSoftInputFromWindow(getInputField().getWindowToken(), 0);
    }

    @Override
    protected void onEditorAction(@NonNull TextView view, int actionId, @Nullable KeyEvent event) {
        editorActions.onNext(new EditorActionEvent(view, actionId, event));
    }
}
