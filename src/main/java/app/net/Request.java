package app.net;

import java.io.InputStream;

import app.net.http.HttpMethod;

/**
 * 请求方式与请求体
 */
public class Request<T> {

    public HttpMethod method;

    public InputStream body;
}
