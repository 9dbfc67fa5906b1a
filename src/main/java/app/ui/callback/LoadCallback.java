package app.ui.callback;

import app.android.BaseModel;

public interface LoadCallback {
    /**
     * Receives the BaseModel that finished loading.
     */
    void onLoaded(BaseModel fragment);
}
