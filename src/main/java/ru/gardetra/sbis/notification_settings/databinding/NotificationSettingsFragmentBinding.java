/*
 * Gives typed access to the views of the notification settings fragment layout: a RecyclerView
 * list, a stub view, a toolbar and a toolbar switch. Callers either inflate the layout or bind a
 * view tree that already exists. Every static factory ends in ViewDataBinding's bind or
 * inflateInternal with R.layout.notification_settings_fragment and casts the result to this type.
 * The overloads without a component argument pass DataBindingUtil's default component.
 */
package ru.gardetra.sbis.notification_settings.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import ru.gardetra.sbis.design.stubview.StubView;
import ru.gardetra.sbis.design.toolbar.Toolbar;
import ru.gardetra.sbis.notification_settings.R;
import ru.gardetra.sbis.sbis_switch.SbisSwitchView;

public abstract class NotificationSettingsFragmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final StubView stubView;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final SbisSwitchView toolbarSwitchView;

    /**
     * The subclass looks up the views and passes them in, so the public fields are set once here
     * and never reassigned. _localFieldCount tells the base class how many observable fields it
     * must track.
     */
    public NotificationSettingsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
          , RecyclerView listView, StubView stubView, Toolbar toolbar, SbisSwitchView toolbarSwitchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.listView = listView;
        this.stubView = stubView;
        this.toolbar = toolbar;
        this.toolbarSwitchView = toolbarSwitchView;
    }

    /**
     * The view must be the root of a notification_settings_fragment layout, because the overload
     * below casts the result to this type.
     */
    public static NotificationSettingsFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static NotificationSettingsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        return (NotificationSettingsFragmentBinding) bind(component, view, R.layout.notification_settings_fragment);
    }

    @Deprecated
    @NonNull
    public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
          boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout under root, attaches it only when attachToRoot is
        // true, and returns the binding for the new tree.
        return inflateInternal(inflater, R.layout.notification_settings_fragment, root, attachToRoot, component);
    }

    @NonNull
    public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static NotificationSettingsFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and attachToRoot false leave the inflated tree detached, so the caller must
        // add binding.getRoot() to a parent itself.
        return inflateInternal(inflater, R.layout.notification_settings_fragment, null, false, component);
    }
}
