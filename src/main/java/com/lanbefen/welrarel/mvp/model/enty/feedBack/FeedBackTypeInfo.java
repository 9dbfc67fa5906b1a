/*
 * Key and value string pair for one feedback type.
 */
package com.lanbefen.welrarel.mvp.model.enty.feedBack;

public class FeedBackTypeInfo {
    public String key;
    public String value;
}
