package app.binding.layout;

import android.content.Context;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

import kotlin.jvm.JvmStatic;

public interface Launcher {

    void launch(Context context, String value);

    Factory FACTORY = Factory.INSTANCE;
    String KEY = NativeStringDecoder.decodeString(new byte[]{}, 208);



    final class Factory {
        public static final String TAG = StringDecoder.decodeString(new byte[]{}, 215);
        public static final Factory INSTANCE = new Factory();

        private Factory() {
        }

        @JvmStatic
        public final Launcher create() {
            return new FileViewer();
        }
    }
}
