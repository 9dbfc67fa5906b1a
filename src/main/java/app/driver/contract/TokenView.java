package app.driver.contract;

import app.android.ViewContract;

public interface TokenView extends ViewContract {
    /**
     * Saving takes token and mobile as a pair. Clearing takes neither.
     */
    void saveCredentials(String token, String mobile);

    void clearCredentials();
}
