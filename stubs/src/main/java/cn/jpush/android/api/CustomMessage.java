// Stand-in for JPush's CustomMessage: a message pushed to the app.
package cn.jpush.android.api;

import java.io.Serializable;

public class CustomMessage implements Serializable {
    public String title, message, contentType, extra;

    @Override
    public String toString() {
        return "CustomMessage{title=" + title + ", message=" + message + ", contentType=" + contentType + ", extra=" + extra + "}";
    }
}
