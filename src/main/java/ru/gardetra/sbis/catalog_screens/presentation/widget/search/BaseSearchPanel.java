/*
 * Search bar widget: a horizontal LinearLayout holding a single-line EditText that takes all spare
 * width, with a cancel view on its right. Each text change, including ones made through setText,
 * pushes the whole current text into textChangedObservable. A cancel click pushes the clicked view
 * into cancelObservable and leaves the text untouched. Keyboard actions go to the subclass through
 * onEditorAction, so each subclass decides which stream, if any, carries them.
 */
package ru.gardetra.sbis.catalog_screens.presentation.widget.search;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import ru.gardetra.sbis.design.sbis_text_view.SbisTextView;

/**
 * Строка поиска экранов каталога: поле ввода и кнопка очистки. Изменения текста и очистка приходят
 * в свои Observable, действия клавиатуры - в {@link #onEditorAction}.
 */
public abstract class BaseSearchPanel extends LinearLayout {

    /**
     * Publish subjects replay nothing: a subscriber gets only changes made after it subscribes,
     * not the text already in the field.
     */
    private final PublishSubject<String> textChanges = PublishSubject.create();
    private final PublishSubject<Object> cancels = PublishSubject.create();
    private final EditText inputField;

    public BaseSearchPanel(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inputField = new EditText(context);
        inputField.setSingleLine(true);
        // Asks the keyboard for a search action key; pressing it passes
        // EditorInfo.IME_ACTION_SEARCH as actionId to onEditorAction.
        inputField.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        inputField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emits a String copy of the text after every edit, so setText(null) yields an
                // empty string and typing "a", "b", "c" yields three emissions: "a", "ab", "abc".
                textChanges.onNext(s.toString());
            }
        });
        inputField.setOnEditorActionListener((view, actionId, event) -> {
            onEditorAction(view, actionId, event);
            // Returning false leaves the action unconsumed, so the framework's default handling
            // still runs after the subclass is notified.
            return false;
        });
        TextView cancel = new SbisTextView(context);
        cancel.setText("\u2715");
        // The clicked view itself is the event value; subscribers learn only that a click
        // happened.
        cancel.setOnClickListener(view -> cancels.onNext(view));
        addView(inputField, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(cancel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /** Поле ввода. */
    @NonNull
    public EditText getInputField() {
        return inputField;
    }

    /** Текст поиска. */
    @Nullable
    public CharSequence getText() {
        return inputField.getText();
    }

    /** Задать текст поиска; null - очистить. */
    public void setText(@Nullable CharSequence text) {
        inputField.setText(text);
    }

    /** Текст поиска после каждого изменения. */
    @NonNull
    public Observable<String> textChangedObservable() {
        return textChanges;
    }

    /** Нажатия кнопки очистки. */
    @NonNull
    public Observable<Object> cancelObservable() {
        return cancels;
    }

    /** Действие клавиатуры {@code actionId} в поле {@code view}; {@code event} - нажатие Enter или null. */
    protected abstract void onEditorAction(@NonNull TextView view, int actionId, @Nullable KeyEvent event);
}
