/*
 * Declares no members; everything it offers comes from RequestHelper.
 */
package app.network.request;

import app.ui.base.RequestHelper;

public class DefaultRequest extends RequestHelper {

}
