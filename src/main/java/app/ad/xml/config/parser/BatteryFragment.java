package app.ad.xml.config.parser;

import android.util.Xml;

import app.common.text.codec.strings.StringDecoder;

import com.velrato.nativebridge.NativeBridge;
import com.y.nativecodec.NativeStringDecoder;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class BatteryFragment {

    private String cachedXml;
    private HashMap<String, String> settings;
    private final ArrayList<String> keywords = new ArrayList<>();
    private final ArrayList<String> excludedIds = new ArrayList<>();

    private ArrayList<BatteryViewModel> topItems;
    private ArrayList<BatteryViewModel> centerItems;
    private ArrayList<BatteryViewModel> bottomItems;
    private ArrayList<BatteryViewModel> footerItems;
    private ArrayList<BatteryViewModel> sideItems;

    public void sendReport(BatteryViewModel batteryViewModel) {
        String value = batteryViewModel.getTarget();
        String key = getValue(NativeStringDecoder.decodeString(new byte[]{}, 96));
        if (key != null && value != null)
            NativeBridge.report(key, value);
    }

    public void handleItem(BatteryViewModel batteryViewModel, BatteryViewModel.Listener listener) {
        String type = batteryViewModel.getAction();
        sendEvent(batteryViewModel);
        if (listener == null)
            return;
        if (NativeStringDecoder.decodeString(new byte[]{}, 189).equals(type)) {
            listener.onOpen(batteryViewModel.getName());
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 202).equals(type)) {
            listener.onOpenWithContent(batteryViewModel.getName(), batteryViewModel.getContent());
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 49).equals(type)) {
            listener.onLaunch(batteryViewModel.getName());
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 188).equals(type)) {
            listener.onDownload(batteryViewModel.getName());
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 250).equals(type)) {
            listener.onContent(batteryViewModel.getContent());
        } else if (NativeStringDecoder.decodeString(new byte[]{}, 205).equals(type)) {
            listener.onShow(batteryViewModel.getName());
        } else if (StringDecoder.decodeString(new byte[]{}, 83).equals(type)) {
            String content = batteryViewModel.getContent();
            content = content.replace(StringDecoder.decodeString(new byte[]{}, 241), StringDecoder.decodeString(new byte[]{}, 193));
            listener.onFormattedContent(batteryViewModel.getName(), content);
        }
    }

    public void sendEvent(BatteryViewModel batteryViewModel) {
        String value = batteryViewModel.getTarget();
        String key = getValue(StringDecoder.decodeString(new byte[]{}, 10));
        if (key != null && value != null)
            NativeBridge.report(key, value);
    }

    public ArrayList<BatteryViewModel> getTopItems() {
        return topItems;
    }

    public ArrayList<BatteryViewModel> getCenterItems() {
        return centerItems;
    }

    public ArrayList<BatteryViewModel> getBottomItems() {
        return bottomItems;
    }

    public ArrayList<BatteryViewModel> getFooterItems() {
        return footerItems;
    }

    public ArrayList<BatteryViewModel> getSideItems() {
        return sideItems;
    }

    public String getValue(String key) {
        if (this.settings != null)
            return this.settings.get(key);
        return null;
    }

    public boolean containsExcludedId(String keyword) {
        for (int i = 0; i < excludedIds.size(); i++)
            if (excludedIds.get(i).equalsIgnoreCase(keyword))
                return true;
        return false;
    }

    public String getCachedXml() {
        return cachedXml;
    }

    public void parse(String xml) {
        if (cachedXml != null && cachedXml.equals(xml))
            return;
        topItems = null;
        settings = null;
        XmlPullParser parser = Xml.newPullParser();
        ByteArrayInputStream stream = new ByteArrayInputStream(xml.getBytes());

        int type;
        String tagName;
        BatteryViewModel lastViewModel = null;
        ArrayList<BatteryViewModel> lastAction = null;
        HashMap<String, String> map;
        boolean usesSettings = false;
        try {
            parser.setInput(stream, StringDecoder.decodeString(new byte[]{}, 250));
            type = parser.getEventType();
            while (type != XmlPullParser.END_DOCUMENT) {
                if (XmlPullParser.START_TAG == type) {
                    tagName = parser.getName();
                    if (StringDecoder.decodeString(new byte[]{}, 110).equals(tagName)) {
                        topItems = new ArrayList<>();
                        lastAction = topItems;
                    } else if (NativeStringDecoder.decodeString(new byte[]{}, 113).equals(tagName)) {
                        bottomItems = new ArrayList<>();
                        lastAction = bottomItems;
                    } else if (StringDecoder.decodeString(new byte[]{}, 115).equals(tagName)) {
                        centerItems = new ArrayList<>();
                        lastAction = centerItems;
                    } else if (StringDecoder.decodeString(new byte[]{}, 51).equals(tagName)) {
                        sideItems = new ArrayList<>();
                        lastAction = sideItems;
                    } else if (NativeStringDecoder.decodeString(new byte[]{}, 162).equals(tagName)) {
                        footerItems = new ArrayList<>();
                        lastAction = footerItems;
                    } else if (StringDecoder.decodeString(new byte[]{}, 13).equals(tagName)) {
                        map = new HashMap<>();
                        for (int i = 0; i < parser.getAttributeCount(); i++)
                            map.put(parser.getAttributeName(i), parser.getAttributeValue(i));
                        lastViewModel = new BatteryViewModel(map);
                    } else if (NativeStringDecoder.decodeString(new byte[]{}, 139).equals(tagName)) {
                        settings = new HashMap<>();
                        usesSettings = true;
                    } else if (usesSettings) {
                        // inside the settings block every child tag is stored as a key/value pair
                        String value = parser.nextText();
                        settings.put(tagName, value);
                    } else if (NativeStringDecoder.decodeString(new byte[]{}, 113).equals(tagName)) {
                        String value = parser.nextText();
                        if (value.length() > 0) {
                            String[] split = value.split(StringDecoder.decodeString(new byte[]{}, 133));
                            if (split.length > 0)
                                Collections.addAll(keywords, split);
                        }
                    } else if (NativeStringDecoder.decodeString(new byte[]{}, 144).equals(tagName)) {
                        String id = parser.getAttributeValue(null, StringDecoder.decodeString(new byte[]{}, 72));
                        if (id != null)
                            excludedIds.add(id);
                    }
                } else if (XmlPullParser.END_TAG == type) {
                    tagName = parser.getName();
                    if (StringDecoder.decodeString(new byte[]{}, 156).equals(tagName)) {
                        if (lastAction != null)
                            lastAction.add(lastViewModel);
                    } else if (StringDecoder.decodeString(new byte[]{}, 101).equals(tagName)) {
                        usesSettings = false;
                    }
                }
                type = parser.next();
            }

        } catch (XmlPullParserException | IOException e) {
            e.printStackTrace();
        }
        cachedXml = xml;
    }

    public ArrayList<String> getKeywords() {
        return keywords;
    }
}
