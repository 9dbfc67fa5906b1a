package app.net;

public class ApiRequest {

    public String url;

    public String method;

    public String contentType;

    public String headers;

    public Class responseType;

    private ApiRequest(ApiRequestBuilder builder) {
        this.url = builder.url;
        this.method = builder.method;
        this.contentType = builder.contentType;
        this.headers = builder.headers;
        this.responseType = builder.responseType;
    }

    public static final class ApiRequestBuilder {
        public String url;
        public String method;
        public String contentType;
        public String headers;
        public Class responseType;
    }

}
