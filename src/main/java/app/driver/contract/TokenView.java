package app.driver.contract;

import app.ui.base.EmptyViewConfig;

public interface TokenView extends EmptyViewConfig {
    /**
     * Saving takes token and mobile as a pair. Clearing takes neither.
     */
    void saveCredentials(String token, String mobile);

    void clearCredentials();
}
