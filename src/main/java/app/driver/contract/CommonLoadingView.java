package app.driver.contract;

import app.ui.base.EmptyViewConfig;

/**
 * Declares nothing beyond what EmptyViewConfig provides.
 */
public interface CommonLoadingView extends EmptyViewConfig {
}
