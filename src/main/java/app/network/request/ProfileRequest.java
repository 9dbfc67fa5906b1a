/*
 * Declares no members; its T is not passed to RequestHelper.
 */
package app.network.request;

import app.ui.base.RequestHelper;

public class ProfileRequest<T> extends RequestHelper {

}
