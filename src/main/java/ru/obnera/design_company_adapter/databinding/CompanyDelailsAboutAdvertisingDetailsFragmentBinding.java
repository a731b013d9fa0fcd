/*
 * View binding for the advertising details layout. Its root is a ScrollView, and it also keeps a
 * reference to the LinearLayout container found by id. inflate always inflates without attaching
 * and then, if asked, adds the root to the parent itself.
 */
package ru.obnera.design_company_adapter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ru.obnera.design_company_adapter.R;

/**
 * View binding for company_delails_about_advertising_details_fragment: a scrolling column that
 * the fragment fills with the advertising image, title and text.
 */
public final class CompanyDelailsAboutAdvertisingDetailsFragmentBinding implements ViewBinding {

  @NonNull
  private final ScrollView rootView;

  /**
   * The container is looked up once during inflate and exposed directly to the fragment.
   */
  @NonNull
  public final LinearLayout companyDelailsAboutAdvertisingDetailsContainer;

  private CompanyDelailsAboutAdvertisingDetailsFragmentBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout companyDelailsAboutAdvertisingDetailsContainer) {
    this.rootView = rootView;
    this.companyDelailsAboutAdvertisingDetailsContainer = companyDelailsAboutAdvertisingDetailsContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompanyDelailsAboutAdvertisingDetailsFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which is what the ScrollView cast below relies on. The parent still supplies the layout
    // params.
    View root = inflater.inflate(R.layout.company_delails_about_advertising_details_fragment, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // The cast assumes the layout's root element is a ScrollView.
    return new CompanyDelailsAboutAdvertisingDetailsFragmentBinding((ScrollView) root,
        root.findViewById(R.id.company_delails_about_advertising_details_container));
  }
}
