package app.ad.xml.config.parser;

import app.common.text.codec.strings.StringDecoder;

import com.y.nativecodec.NativeStringDecoder;

import java.util.HashMap;

public class BatteryViewModel {

    private final HashMap<String, String> values;

    public BatteryViewModel(HashMap<String, String> map) {
        values = map;
    }

    public int getType() {
        return getTarget().indexOf(NativeStringDecoder.decodeString(new byte[]{}, 225)) > 0 ? TYPE_MARKED : TYPE_DEFAULT;
    }

    public HashMap<String, String> getValues() {
        return values;
    }

    public String getAttribute(String str) {
        String s = values.get(str);
        return s == null ? "" : s;
    }

    public String getTarget() {
        return getAttribute(StringDecoder.decodeString(new byte[]{}, 114));
    }

    public String getDetail() {
        return getAttribute(NativeStringDecoder.decodeString(new byte[]{}, 28));
    }

    public String getExtra() {
        return getAttribute(NativeStringDecoder.decodeString(new byte[]{}, 224));
    }

    public String getName() {
        return getAttribute(StringDecoder.decodeString(new byte[]{}, 186));
    }

    public String getContent() {
        return getAttribute(NativeStringDecoder.decodeString(new byte[]{}, 206));
    }

    public String getLabel() {
        return getAttribute(NativeStringDecoder.decodeString(new byte[]{}, 83));
    }

    public String getAction() {
        return getAttribute(StringDecoder.decodeString(new byte[]{}, 21));
    }

    public static final int TYPE_MARKED = 3;
    public static final int TYPE_SIMPLE = 1;
    public static final int TYPE_EXTENDED = 2;
    public static final int TYPE_DEFAULT = 0;

    public interface Listener {

        void onOpen(String xmlName);

        void onOpenWithContent(String xmlName, String xmlValue);

        void onLaunch(String xmlName);

        void onDownload(String xmlName);

        void onContent(String xmlName);

        void onShow(String xmlName);

        void onFormattedContent(String xmlName, String xmlValue);
    }
}
