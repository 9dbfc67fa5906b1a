/*
 * Holds a single token string and nothing else.
 */
package com.lanbefen.welrarel.mvp.model.enty;

public class LoginInfo {
    public String token;

}
