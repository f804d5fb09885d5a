package app.sdk.ads.core.xml;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** One element of an XML configuration: its tag name and its attributes. */
public class XmlNode {
    private final String name;
    private final Map<String, String> attributes = new HashMap<>();

    public XmlNode(String name, Map<String, String> attributes) {
        this.name = name;
        if (attributes != null) {
            this.attributes.putAll(attributes);
        }
    }

    public static XmlNode of(Element element) {
        Map<String, String> map = new HashMap<>();
        NamedNodeMap attrs = element.getAttributes();
        for (int i = 0; i < attrs.getLength(); i++) {
            map.put(attrs.item(i).getNodeName(), attrs.item(i).getNodeValue());
        }
        return new XmlNode(element.getTagName(), map);
    }

    public String getName() {
        return name;
    }

    public Map<String, String> getAttributes() {
        return Collections.unmodifiableMap(attributes);
    }

    public String getAttribute(String key, String defaultValue) {
        String value = attributes.get(key);
        return value != null ? value : defaultValue;
    }

    public String getString(String key, String defaultValue) {
        return getAttribute(key, defaultValue);
    }
}
