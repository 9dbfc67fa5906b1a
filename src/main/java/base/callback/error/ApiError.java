package base.callback.error;

/**
 * 请求失败的说明
 */
public class ApiError {

    public final String message;

    public ApiError(String message) {
        this.message = message;
    }
}
