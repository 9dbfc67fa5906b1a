package app.ui.callback;

import app.ui.base.BaseFragment;

public interface LoadCallback {
    /**
     * Receives the BaseFragment that finished loading.
     */
    void onLoaded(BaseFragment fragment);
}
