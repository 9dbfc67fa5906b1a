/*
 * Adds public context and selection-callback fields to PhotoStrategy; nothing here assigns them,
 * so users must set both.
 */
package app.verify.sample;

import android.content.Context;

import app.driver.photoselect.PhotoStrategy;
import app.driver.photoselect.callback.SelectionCallback;

public abstract class SampleBase extends PhotoStrategy {
    public Context context;
    public SelectionCallback callback;
}
