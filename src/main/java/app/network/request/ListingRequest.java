/*
 * Adds no members; it only passes its T to RequestHelper.
 */
package app.network.request;

import app.ui.base.RequestHelper;

public class ListingRequest<T> extends RequestHelper<T> {

}
