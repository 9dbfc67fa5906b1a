package app.network.request;

import app.RequestHelper;

/**
 * Passes T through to RequestHelper but adds no members.
 */
public class SettingsRequest<T> extends RequestHelper<T> {

}
