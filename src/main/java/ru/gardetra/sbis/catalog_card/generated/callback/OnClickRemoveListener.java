package ru.gardetra.sbis.catalog_card.generated.callback;

/**
 * Remove listener of a serial numbers list in a binding: passes the removed index on to the binding
 * with the id of its source.
 */
public final class OnClickRemoveListener implements ru.gardetra.sbis.catalog_card.nom.view.SerialNumbersView.OnClickRemoveListener {
    final Listener mListener;
    final int mSourceId;

    public OnClickRemoveListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(int callbackArg_0) {
        mListener._internalCallbackOnClick1(mSourceId, callbackArg_0);
    }

    public interface Listener {
        void _internalCallbackOnClick1(int sourceId, int callbackArg_0);
    }
}
