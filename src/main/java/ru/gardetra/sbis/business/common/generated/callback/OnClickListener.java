/*
 * Adapts a view click into a call on a shared Listener. Each instance holds a fixed source id and
 * passes it along with the clicked view, so one Listener can tell many clickable views apart.
 */
package ru.gardetra.sbis.business.common.generated.callback;

// automatically generated
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(android.view.View view) {
        mListener._internalCallbackOnClick(mSourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0);
    }
}
