package unnamed;

import android.view.View;

/**
 * Callback for monitoring events about bottom sheets.
 */
public interface BottomSheetCallback {

  /**
   * Called when the bottom sheet changes its state.
   *
   * @param bottomSheet The bottom sheet view.
   * @param newState The new state.
   */
  void onStateChanged(View bottomSheet, int newState);

  /**
   * Called when the bottom sheet is being dragged.
   *
   * @param bottomSheet The bottom sheet view.
   * @param slideOffset The new offset of this bottom sheet.
   */
  void onSlide(View bottomSheet, float slideOffset);
}
