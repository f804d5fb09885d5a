/*
 * Mutable result holder filled by HttpClientManager: text responses go into body and byte
 * responses into rawBody, while code and message come from the HTTP response or from the failure.
 */
package app.http.client;

import com.y.nativecodec.NativeStringDecoder;

import ads.util.strings.helper.StringHelper;
import ads.util.text.codec.impl.StringCipher;

public class HttpResponse {

    /**
     * Defaults describe a call that never produced a response: code 500, empty strings, and
     * rawBody null until setRawBody runs.
     */
    public int code  = 500;
    public String message  = "";
    public String body = "";
    /**
     * This class has no setter for it, so it stays 0 unless the public field is assigned directly.
     */
    public long timestamp = 0;
    public byte[] rawBody;

    public void setBody(String body) {
        this.body = body;
    }

    public void setRawBody(byte[] rawBody) {
        this.rawBody = rawBody;
    }

    public byte[] getRawBody() {
        return rawBody;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getBody() {
        return body;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Builds one line holding body, code, timestamp and message behind decoded labels;
     * StringHelper.appendAndBuild receives message and the closing characters and returns the
     * text.
     */
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(NativeStringDecoder.decode(new byte[]{}, 217)).append(body).append('\'');
        sb.append(StringCipher.decode(new byte[]{}, 125)).append(code);
        sb.append(NativeStringDecoder.decode(new byte[]{}, 185)).append(timestamp);
        sb.append(StringCipher.decode(new byte[]{}, 133));
        return StringHelper.appendAndBuild(sb, message, '\'', '}');
    }
}
