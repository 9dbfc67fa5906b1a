package app.driver.contract;

import app.android.BaseView;

/**
 * Declares nothing beyond what BaseView provides.
 */
public interface UserView extends BaseView {
}
