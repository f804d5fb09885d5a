package app.ad.xml;

import app.sdk.ads.core.xml.XmlNode;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ads.sdk.wrapper.AdSdkManager;
import app.http.client.logging.LogUtil;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * The app's own ad settings, read once from an XML asset: the attributes of its root element
 * (cutout index, orientation, item gap, privacy and disclaimer links, target activity), its
 * &lt;extra name value/&gt; entries, its &lt;rule key type label/&gt; ad rules, its &lt;ad key .../&gt; ad
 * slots (the params of the hub's item for that key: adapter, type, slot id, layout, style...) and its
 * &lt;source .../&gt; ad networks (the settings each adapter sets its SDK up with).
 */
public class AppConfig {
    private static final String TAG = "AppConfig";
    public static final String ASSET_NAME = "ad_config.xml";

    public static final AppConfig instance = new AppConfig();

    private boolean loaded;
    private boolean loadTried;
    private final HashMap<String, String> attributes = new HashMap<>();
    private final HashMap<String, String> extras = new HashMap<>();
    private final ConfigStore configStore = new ConfigStore();
    private final HashMap<String, HashMap<String, String>> adSlots = new HashMap<>();
    private final List<HashMap<String, String>> sources = new ArrayList<>();

    public static AppConfig getInstance() {
        return instance;
    }

    private synchronized void ensureLoaded() {
        if (loadTried) {
            return;
        }
        Context context = AdSdkManager.getSharedInstance().getContext();
        if (context == null) {
            return;
        }
        loadTried = true;
        try (InputStream in = context.getAssets().open(ASSET_NAME)) {
            Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
            for (int i = 0; i < root.getAttributes().getLength(); i++) {
                attributes.put(root.getAttributes().item(i).getNodeName(), root.getAttributes().item(i).getNodeValue());
            }
            NodeList extraNodes = root.getElementsByTagName("extra");
            for (int i = 0; i < extraNodes.getLength(); i++) {
                Element e = (Element) extraNodes.item(i);
                extras.put(e.getAttribute("name"), e.getAttribute("value"));
            }
            NodeList ruleNodes = root.getElementsByTagName("rule");
            for (int i = 0; i < ruleNodes.getLength(); i++) {
                Element e = (Element) ruleNodes.item(i);
                configStore.addRule(new ConfigStore.Rule(e.getAttribute("key"), e.getAttribute("type"), e.getAttribute("label")));
            }
            NodeList adNodes = root.getElementsByTagName("ad");
            for (int i = 0; i < adNodes.getLength(); i++) {
                HashMap<String, String> params = attributesOf((Element) adNodes.item(i));
                adSlots.put(params.get("key"), params);
            }
            NodeList sourceNodes = root.getElementsByTagName("source");
            for (int i = 0; i < sourceNodes.getLength(); i++) {
                sources.add(attributesOf((Element) sourceNodes.item(i)));
            }
            loaded = true;
        } catch (Exception e) {
            LogUtil.warning(TAG, String.valueOf(e.getMessage()));
        }
    }

    private static HashMap<String, String> attributesOf(Element e) {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < e.getAttributes().getLength(); i++) {
            map.put(e.getAttributes().item(i).getNodeName(), e.getAttributes().item(i).getNodeValue());
        }
        return map;
    }

    /** The params of the ad slot of this key (a copy), or null when the catalog has none. */
    public HashMap<String, String> getAdParams(String key) {
        ensureLoaded();
        HashMap<String, String> params = adSlots.get(key);
        return params == null ? null : new HashMap<>(params);
    }

    /** The settings of each ad network of the catalog. */
    public List<HashMap<String, String>> getSources() {
        ensureLoaded();
        return sources;
    }

    private String attr(String name) {
        ensureLoaded();
        String value = attributes.get(name);
        return value == null ? "" : value;
    }

    private int intAttr(String name, int fallback) {
        try {
            return Integer.parseInt(attr(name).trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The root element of the settings (its attributes), or null when the asset could not be read. */
    public XmlNode getRootNode() {
        ensureLoaded();
        return loaded ? new XmlNode("config", attributes) : null;
    }

    public boolean isConfigLoaded() {
        ensureLoaded();
        return loaded;
    }

    public ConfigStore getConfigStore() {
        ensureLoaded();
        return loaded ? configStore : null;
    }

    /** 0 when the ad area must leave room for a display cutout, else 1. */
    public int getCutoutIndex() {
        return intAttr("cutout_index", 1);
    }

    /** 1 portrait, 2 landscape (the values of Configuration.ORIENTATION_*). */
    public int getOrientation() {
        return intAttr("orientation", 1);
    }

    public int getItemGap() {
        return intAttr("item_gap", 0);
    }

    public String getPrivacyUrl() {
        return attr("privacy_url");
    }

    public String getDisclaimer() {
        return attr("disclaimer");
    }

    public String getTargetActivityName() {
        return attr("target_activity");
    }

    public boolean isDialogShown() {
        return "true".equalsIgnoreCase(attr("dialog_shown"));
    }

    public String getExtra(String name) {
        ensureLoaded();
        String value = extras.get(name);
        return value == null ? "" : value;
    }

    /** The app's icon and name, shown under a splash ad. */
    public View createView(Activity activity, boolean dark) {
        if (activity == null) {
            return null;
        }
        PackageManager pm = activity.getPackageManager();
        ApplicationInfo info = activity.getApplicationInfo();
        float density = activity.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(dark ? Color.BLACK : Color.WHITE);
        int pad = (int) (16 * density);
        layout.setPadding(pad, pad, pad, pad);

        ImageView icon = new ImageView(activity);
        icon.setImageDrawable(info.loadIcon(pm));
        int size = (int) (40 * density);
        layout.addView(icon, new LinearLayout.LayoutParams(size, size));

        CharSequence label = info.loadLabel(pm);
        if (!TextUtils.isEmpty(label)) {
            TextView name = new TextView(activity);
            name.setText(label);
            name.setTextColor(dark ? Color.WHITE : Color.BLACK);
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-2, -2);
            lp.leftMargin = (int) (8 * density);
            layout.addView(name, lp);
        }
        return layout;
    }

    public View createSplashView(Activity activity, boolean dark) {
        return createView(activity, dark);
    }
}
