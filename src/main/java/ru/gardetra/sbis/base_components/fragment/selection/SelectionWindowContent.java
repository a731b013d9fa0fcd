/*
 * Base fragment for a selection window shown inside a dialog container. onCreateView inflates a
 * shared frame and lets the subclass build its content in the frame's content container.
 * onViewCreated then sets the visibility of the hood and the divider and wires the accept button.
 * The header is drawn from a model and an accept-button flag kept as fields. Each setter stores
 * the new value and calls renderHeader, which applies it only while a view exists, so values set
 * earlier appear once onViewCreated renders. Closing goes through requestCloseContainer, which
 * notifies the subclass first and then closes a Container.Closeable found by ContentFragmentUtils,
 * if there is one.
 */
package ru.gardetra.sbis.base_components.fragment.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.gardetra.sbis.base_components.BaseFragment;
import ru.gardetra.sbis.base_components.R;
import ru.gardetra.sbis.common_filters.FilterWindowHeaderItem;
import ru.gardetra.sbis.design_dialogs.dialogs.container.Container;
import ru.gardetra.sbis.design_dialogs.dialogs.content.utils.ContentFragmentUtils;

/**
 * Содержимое окна выбора (в контейнере диалога): ручка, шапка по модели {@link FilterWindowHeaderItem},
 * разделитель и содержимое наследника ({@link #inflateContentView}).
 */
public abstract class SelectionWindowContent extends BaseFragment {

    /**
     * Replaced as a whole by setHeaderViewModel or updateHeaderViewModel; renderHeader always
     * reads the latest model.
     */
    private FilterWindowHeaderItem headerModel = new FilterWindowHeaderItem(
            ResourcesCompat.ID_NULL, null, false, null, false, null, false, null);

    /**
     * Kept apart from the header model; renderHeader applies it to the accept button on every
     * render.
     */
    private boolean acceptButtonVisible = false;

    /** Id view содержимого, в которое наследник помещает дочерние фрагменты. */
    public abstract int getContentViewId();

    /** Создаёт содержимое окна в {@code container}. */
    public abstract void inflateContentView(@NonNull LayoutInflater inflater, @NonNull ViewGroup container);

    /** Показывать ли разделитель под шапкой. */
    protected boolean hasHeaderDivider() {
        return true;
    }

    /** Показывать ли ручку над шапкой. */
    protected boolean isCloseHoodVisible() {
        return true;
    }

    /** Нажата кнопка применения в шапке. */
    protected void onAcceptButtonClick() {
    }

    /** Окно закрывается по просьбе содержимого. */
    protected void onCloseContent() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.base_components_content_selection_window, container, false);
        // The subclass builds its content inside the frame's content container, not in the
        // dialog's container.
        inflateContentView(inflater, root.findViewById(R.id.base_components_content_container));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hood and divider hooks are read only here, once per created view, so a later change
        // in their answers takes effect only when the view is recreated.
        view.findViewById(R.id.base_components_hood_container).setVisibility(isCloseHoodVisible() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.base_components_header_divider).setVisibility(hasHeaderDivider() ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.base_components_header_button_accept).setOnClickListener(v -> onAcceptButtonClick());
        // Shows header values that were set before the view existed.
        renderHeader();
    }

    /** Задать модель шапки. */
    public void setHeaderViewModel(@NonNull FilterWindowHeaderItem model) {
        headerModel = model;
        renderHeader();
    }

    /**
     * Изменить модель шапки: {@code update} получает текущую модель и возвращает новую
     * (если вернёт не модель, шапка показывается заново с текущей).
     */
    public void updateHeaderViewModel(@NonNull Function1<? super FilterWindowHeaderItem, ?> update) {
        Object result = update.invoke(headerModel);
        // A result that is not a header model leaves the current model in place, but the header is
        // still redrawn.
        if (result instanceof FilterWindowHeaderItem) {
            headerModel = (FilterWindowHeaderItem) result;
        }
        renderHeader();
    }

    /** Показать или скрыть кнопку применения в шапке. */
    public void setAcceptButtonVisible(boolean visible) {
        acceptButtonVisible = visible;
        renderHeader();
    }

    /** Закрыть контейнер окна. */
    public void requestCloseContainer() {
        // The subclass hook runs before the container is looked up, even when no closeable
        // container is found.
        onCloseContent();
        Container.Closeable closeable = ContentFragmentUtils.anyContainerAs(this, Container.Closeable.class);
        if (closeable != null) {
            closeable.closeContainer();
        }
    }

    private void renderHeader() {
        View view = getView();
        // Before onCreateView or after the view is destroyed, only the fields change; they are
        // shown on the next render.
        if (view == null) {
            return;
        }
        FilterWindowHeaderItem model = headerModel;
        TextView title = view.findViewById(R.id.base_components_title);
        // Title text takes precedence over the title resource; with neither, the title is cleared.
        if (model.getTitleText() != null) {
            title.setText(model.getTitleText());
        } else if (model.getTitle() != ResourcesCompat.ID_NULL) {
            title.setText(model.getTitle());
        } else {
            title.setText(null);
        }
        Function0<Boolean> onTitleClick = model.getOnTitleClick();
        title.setOnClickListener(onTitleClick == null ? null : v -> onTitleClick.invoke());
        // Clickability is set explicitly, because clearing the listener alone leaves the title
        // clickable.
        title.setClickable(onTitleClick != null);

        View arrow = view.findViewById(R.id.base_components_arrow_back);
        // The back arrow is shown for a nested level or a custom top level.
        boolean nested = model.getShowBackArrow() || model.isCustomTopLevel();
        arrow.setVisibility(nested ? View.VISIBLE : View.GONE);
        Function0<Unit> arrowClick = model.getArrowClickListener();
        // Without its own listener, the arrow falls back to the title's click action; with
        // neither, a tap does nothing.
        arrow.setOnClickListener(v -> {
            if (arrowClick != null) {
                arrowClick.invoke();
            } else if (onTitleClick != null) {
                onTitleClick.invoke();
            }
        });

        View close = view.findViewById(R.id.base_components_close_button);
        close.setVisibility(model.getShowCloseIcon() ? View.VISIBLE : View.GONE);
        Function0<Unit> closeClick = model.getOnCloseIcon();
        // Without its own handler, the close icon closes the container through
        // requestCloseContainer, so onCloseContent runs too.
        close.setOnClickListener(v -> {
            if (closeClick != null) {
                closeClick.invoke();
            } else {
                requestCloseContainer();
            }
        });

        view.findViewById(R.id.base_components_header_button_accept)
                .setVisibility(acceptButtonVisible ? View.VISIBLE : View.GONE);
    }
}
