package app.ui.callback;

/**
 * A login form: the agreement box state and the account typed in it.
 */
public interface LoginForm {
    void setChecked(boolean checked);

    void setAccount(String account);

    String getAccount();
}
