/*
 * Carries the network layer's endpoint settings. A caller fills the builder's public fields and
 * passes the builder to the constructor, which copies each value, with hostUrl going to url and
 * h5Url going to baseUrl.
 */
package app.net;

public class ApiRequest {

    public String url;

    public String imgUrl;

    public String baseUrl;

    public String downLoadInfoUrl;

    public Class homeClass;

    public ApiRequest(ApiRequestBuilder builder) {
        this.url = builder.hostUrl;
        this.imgUrl = builder.imgUrl;
        this.baseUrl = builder.h5Url;
        this.downLoadInfoUrl = builder.downLoadInfoUrl;
        this.homeClass = builder.homeClass;
    }

    public static final class ApiRequestBuilder {
        public String hostUrl;
        public String imgUrl;
        public String h5Url;
        public String downLoadInfoUrl;
        public Class homeClass;
    }

}
