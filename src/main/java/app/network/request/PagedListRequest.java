/*
 * Adds no members, so it offers only PagedRequest's getMerchant fetch.
 */
package app.network.request;

public class PagedListRequest<T> extends PagedRequest<T> {

}
