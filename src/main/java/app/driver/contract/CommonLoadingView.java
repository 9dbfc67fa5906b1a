package app.driver.contract;

import app.ui.base.DataListView;

/**
 * Declares nothing beyond what DataListView provides.
 */
public interface CommonLoadingView extends DataListView {
}
