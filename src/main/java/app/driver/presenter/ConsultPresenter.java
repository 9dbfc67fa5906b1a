/*
 * Holds the context and a ConsultRequest model for the consultation screens; the view used by
 * ConsultListCallback is inherited from DriverCommonPresenter.
 */
package app.driver.presenter;

import android.content.Context;

import app.driver.contract.DriverCommonPresenter;
import app.network.request.ConsultRequest;

public class ConsultPresenter extends DriverCommonPresenter {

	public Context context;
	public ConsultRequest model;

	public ConsultPresenter(Context context) {
		this.context = context;
		this.model = new ConsultRequest();
	}

}
