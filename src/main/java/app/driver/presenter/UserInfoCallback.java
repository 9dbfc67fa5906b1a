/*
 * On a successful user info load, copies iscollectend into the shared UserInfoStore instance. The
 * presenter argument is not kept, and a failure does nothing.
 */
package app.driver.presenter;

import com.lanbefen.welrarel.mvp.model.enty.userInfo.UserInfo;

import app.account.UserInfoLoader;
import app.prefs.UserInfoStore;

public class UserInfoCallback implements UserInfoLoader.UserInfoCallback
{

	public UserInfoCallback(BusinessMerchantPresenter presenter)
	{
	}

	@Override
	public void onSuccess(UserInfo info)
	{
		UserInfoStore store = UserInfoStore.Holder.INSTANCE;
		store.setCaragreeonstatus(info.iscollectend);
	}

	@Override
	public void onFailure()
	{
	}
}
