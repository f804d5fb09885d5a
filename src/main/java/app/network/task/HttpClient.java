package app.network.task;

import java.io.IOException;

import app.http.client2.HttpClientFactory;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** Posts a stats payload (gzip bytes) to the stats server and gives back the server's response. */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    public Response post(String url, byte[] data) throws IOException {
        Request request = new Request.Builder().url(url)
                .header("Content-Encoding", "gzip")
                .post(RequestBody.create(data, MediaType.get("application/octet-stream")))
                .build();
        return HttpClientFactory.getClient(false, false).newCall(request).execute();
    }
}
