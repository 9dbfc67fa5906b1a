package app.net.http;

/**
 * HTTP 请求方式，常用的 GET 、POST、PUT、DELETE 等
 */
public enum HttpMethod{
    GET, POST, PUT, DELETE, HEAD, PATCH, OPTIONS
}
