package app.ui.callback;

import app.ui.base.BaseModel;

public interface LoadCallback {
    /**
     * Receives the BaseModel that finished loading.
     */
    void onLoaded(BaseModel fragment);
}
