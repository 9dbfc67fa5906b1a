/*
 * Adds no members; it only passes its T to RequestHelper.
 */
package app.network.request;

import app.ui.base.RequestHelper;

public class SettingsRequest<T> extends RequestHelper<T> {

}
