/*
 * Holds the connect, read and write timeouts in seconds, 60 each by default, and a mutable header
 * map that HttpClient reads when it is built and again on each request.
 */
package app.http.client;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.StringBuilderUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Http配置，包含读超时、写超时、连接超时和请求标头
 * <p>
 * 支持自定义http请求配置
 */
public class HttpConfig {

    //连接超时
    public int connectTimeout = 60;

    //读超时
    public int readTimeout = 60;

    //写超时
    public int writeTimeout = 60;
    //请求标头
    public Map<String, String> headers = new LinkedHashMap<String, String>();

    /**
     * Returns the live map, so changes made through it reach every later request.
     */
    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpConfig setReadTimeout(int timeout) {
        this.readTimeout = timeout;
        return this;
    }

    /**
     * Replaces any existing value for the same key; LinkedHashMap keeps insertion order, which is
     * the order in which buildHeaders adds the headers.
     */
    public void putHeader(String key, String value) {
        headers.put(key, value);
    }

    public HttpConfig setWriteTimeout(int timeout) {
        this.writeTimeout = timeout;
        return this;
    }

    /**
     * The given map is used directly, not copied, so later edits by the caller show up in
     * requests; null leaves the current headers in place.
     */
    public void setHeaders(Map<String, String> headers) {
        if (headers != null)
            this.headers = headers;
    }

    public String getHeader(String key) {
        return headers.get(key);
    }

    /**
     * The timeout setters return this for chaining, but they only take effect if called before the
     * HttpClient is constructed, because initClient reads them once.
     */
    public HttpConfig setConnectTimeout(int timeout) {
        this.connectTimeout = timeout;
        return this;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decodeString(new byte[]{}, 114)).append(connectTimeout)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 91)).append(headers).append(NativeStringDecoder.decodeString(new byte[]{}, 165)).append(readTimeout)
                .append(NativeStringDecoder.decodeString(new byte[]{}, 214));
        // The closing brace is appended after writeTimeout to end the description.
        return StringBuilderUtils.appendAndBuild(sb, writeTimeout, '}');
    }

}
