/*
 * Holds the context and a BatchRequest model for order screens; OrderDetailCallback uses the view
 * inherited from TransportPresenter.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.contract.TransportPresenter;
import app.network.request.BatchRequest;

public class OrderPresenter extends TransportPresenter {

	public final Context context;
	public final BatchRequest model;

	public OrderPresenter(Context context) {
		this.context = context;
		this.model = new BatchRequest();
	}

}
