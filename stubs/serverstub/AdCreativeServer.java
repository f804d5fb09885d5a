package serverstub;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import adstub.AdStub;
import android.graphics.Bitmap;

/**
 * Stand-in for the ad networks' creative servers (the image hosts of their ads), which can't be had
 * here: serves the ad SDK stand-ins' placeholder image under /adstub/ on the loopback server. The
 * tests and the start command start it; the SDK stand-ins then give its address as their ads' image
 * (AdStub.imageUrl), as the real SDKs give their servers' addresses.
 */
public final class AdCreativeServer {
    private static boolean started;

    private AdCreativeServer() {
    }

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        AdStub.bitmap(320, 180).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] image = png.toByteArray();
        LoopbackServer.handle("/adstub/", exchange -> LoopbackServer.respond(exchange, 200, "image/png", image));
        AdStub.setImageBase(LoopbackServer.baseUrl() + "adstub/");
        started = true;
    }
}
