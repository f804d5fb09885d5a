/*
 * Works out which vendor ROM the device runs and which version it has, for callers that branch on
 * the ROM family or report it. getRomInfo lowercases Build.BRAND and Build.MANUFACTURER and tests
 * them against the brand lists in a fixed order. It stores entry 0 of the first matching list as
 * the name. The version comes from getSystemProperty, which tries build.prop, then reflection on
 * SystemProperties, then Build.DISPLAY. The RomInfo is built once and kept in the static romInfo
 * field, and the is-checks all read that cached object.
 */
package app.device;

import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

import app.util.text.builder.TextBuilder;

public final class RomUtils {
    /**
     * Each list holds lowercase substrings that are matched against the brand or the manufacturer.
     * Entry 0 is the name stored in RomInfo when that list matches.
     */
    public static final String[] emuiBrands = {""};
    public static final String[] honorBrands = {"honor"};
    public static final String[] vivoBrands = {"vivo"};
    public static final String[] flymeBrands = {""};
    public static final String[] oppoBrands = {"oppo"};
    public static final String[] letvBrands = {"leeco", "letv"};
    public static final String[] qikuBrands = {"360", ""};
    public static final String[] favorBrands = {""};
    public static final String[] oneplusBrands = {"oneplus"};
    public static final String[] nubiaBrands = {"nubia"};
    public static final String[] coolpadBrands = {"coolpad", "yulong"};
    public static final String[] blankBrands = {"", ""};
    public static final String[] googleBrands = {"google"};
    public static final String[] samsungBrands = {"samsung"};
    public static final String[] unknownBrands = {""};
    public static final String[] lenovoBrands = {"lenovo"};
    public static final String[] smartisanBrands = {"smartisan"};
    public static final String[] unlabeledBrands = {""};
    public static final String[] sonyBrands = {"sony"};
    public static final String[] gioneeBrands = {"gionee", "amigo"};
    public static final String[] motorolaBrands = {"motorola"};
    /**
     * The first getRomInfo call fills this cache. Later calls return this same object without
     * reading Build again.
     */
    public static RomInfo romInfo;

    /**
     * Each of these checks compares the cached ROM name with entry 0 of one brand list, which is
     * the value getRomInfo stores when that list wins.
     */
    public static boolean isVivo() {
        return vivoBrands[0].equals(getRomInfo().name);
    }

    public static boolean isOppo() {
        return oppoBrands[0].equals(getRomInfo().name);
    }

    public static boolean isEmptyBrandRom() {
        return flymeBrands[0].equals(getRomInfo().name);
    }

    public static boolean isUnnamedEmui() {
        return emuiBrands[0].equals(getRomInfo().name);
    }

    /**
     * Returns true as soon as any item is a substring of either the brand or the manufacturer, so
     * brand "yulong" matches coolpadBrands through its second item. An empty rom list gives false.
     * Both strings must be non-null, which getRomInfo ensures with its "unknown" defaults.
     */
    public static boolean contains(String BRAND, String ros, String... rom) {
        for (String item : rom) {
            if (BRAND.contains(item) || ros.contains(item)) {
                return true;
            }
        }
        return false;
    }

    public static RomInfo getRomInfo() {
        if (romInfo != null) {
            return romInfo;
        }
        romInfo = new RomInfo();
        // Both stay "unknown" when the Build field is empty or reading it throws. Matching is done
        // on lowercase text, so the brand lists must be lowercase too.
        String BRAND = "unknown";
        String ros = "unknown";
        try {
            String buildBrand = Build.BRAND;
            if (!TextUtils.isEmpty(buildBrand)) {
                BRAND = buildBrand.toLowerCase();
            }
        } catch (Throwable th) {
        }
        try {
            String s = Build.MANUFACTURER;
            if (!TextUtils.isEmpty(s)) {
                ros = s.toLowerCase();
            }
        } catch (Throwable th) {
        }
        // The chain depends on order, because the first list that matches decides the name. The
        // branches up to nubiaBrands return with their own property key. The branches after that
        // only set the name and share the version lookup at the end.
        if (contains(BRAND, ros, emuiBrands)) {
            romInfo.name = emuiBrands[0];
            String str = getSystemProperty("ro.build.version.emui");
            // getSystemProperty never returns null or empty, so split always has input. For
            // "EmotionUI_9.1.0" the parts are ["EmotionUI", "9.1.0"] and the version becomes
            // "9.1.0". A value without "_" is kept whole.
            String[] versionsPlus = str.split("_");
            if (versionsPlus.length > 1) {
                romInfo.version = versionsPlus[1];
            } else {
                romInfo.version = str;
            }
            return romInfo;
        } else if (contains(BRAND, ros, honorBrands)) {
            romInfo.name = honorBrands[0];
            romInfo.version = getSystemProperty("ro.huawei.build.display.id");
            return romInfo;
        } else if (contains(BRAND, ros, vivoBrands)) {
            romInfo.name = vivoBrands[0];
            romInfo.version = getSystemProperty("ro.vivo.os.build.display.id");
            return romInfo;
        } else if (contains(BRAND, ros, flymeBrands)) {
            romInfo.name = flymeBrands[0];
            romInfo.version = getSystemProperty("ro.build.version.incremental");
            return romInfo;
        } else if (contains(BRAND, ros, oppoBrands)) {
            romInfo.name = oppoBrands[0];
            romInfo.version = getSystemProperty("ro.build.version.opporom");
            return romInfo;
        } else if (contains(BRAND, ros, letvBrands)) {
            romInfo.name = letvBrands[0];
            romInfo.version = getSystemProperty("ro.letv.release.version");
            return romInfo;
        } else if (contains(BRAND, ros, qikuBrands)) {
            romInfo.name = qikuBrands[0];
            romInfo.version = getSystemProperty("ro.build.uiversion");
            return romInfo;
        } else if (contains(BRAND, ros, favorBrands)) {
            romInfo.name = favorBrands[0];
            romInfo.version = getSystemProperty("ro.build.MiFavor_version");
            return romInfo;
        } else if (contains(BRAND, ros, oneplusBrands)) {
            romInfo.name = oneplusBrands[0];
            romInfo.version = getSystemProperty("");
            return romInfo;
        } else if (contains(BRAND, ros, nubiaBrands)) {
            romInfo.name = nubiaBrands[0];
            romInfo.version = getSystemProperty("");
            return romInfo;
        } else if (contains(BRAND, ros, coolpadBrands)) {
            romInfo.name = coolpadBrands[0];
        } else if (contains(BRAND, ros, blankBrands)) {
            romInfo.name = blankBrands[0];
        } else if (contains(BRAND, ros, googleBrands)) {
            romInfo.name = googleBrands[0];
        } else if (contains(BRAND, ros, samsungBrands)) {
            romInfo.name = samsungBrands[0];
        } else if (contains(BRAND, ros, unknownBrands)) {
            romInfo.name = unknownBrands[0];
        } else if (contains(BRAND, ros, lenovoBrands)) {
            romInfo.name = lenovoBrands[0];
        } else if (contains(BRAND, ros, smartisanBrands)) {
            romInfo.name = smartisanBrands[0];
        } else if (contains(BRAND, ros, unlabeledBrands)) {
            romInfo.name = unlabeledBrands[0];
        } else if (contains(BRAND, ros, sonyBrands)) {
            romInfo.name = sonyBrands[0];
        } else if (contains(BRAND, ros, gioneeBrands)) {
            romInfo.name = gioneeBrands[0];
        } else if (contains(BRAND, ros, motorolaBrands)) {
            romInfo.name = motorolaBrands[0];
        } else {
            // No list matched, so the lowercased manufacturer, or "unknown", becomes the name.
            romInfo.name = ros;
        }
        // An empty key skips both build.prop and SystemProperties, so the version is the
        // lowercased Build.DISPLAY or "unknown".
        romInfo.version = getSystemProperty("");
        return romInfo;
    }

    // Reads build.prop first, falls back to SystemProperties before API 28, then to Build.DISPLAY.
    public static String getSystemProperty(String propName) {
        String str = "";
        if (!TextUtils.isEmpty(propName) && TextUtils.isEmpty("")) {
            String line = "";
            // Parses build.prop under the system root directory as a Properties file. Any failure
            // to open or parse it leaves line empty.
            try (FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"))) {
                Properties p = new Properties();
                p.load(in);
                line = p.getProperty(propName, "");
            } catch (Exception e) {
            }
            // From API 28 on, the file result is used as it is, even when it is empty. Only older
            // releases try the hidden SystemProperties.get through reflection.
            if (!TextUtils.isEmpty(line) || Build.VERSION.SDK_INT >= 28) {
                str = line;
            } else {
                try {
                    Class<?> clz = Class.forName("android.os.SystemProperties");
                    // The receiver argument is ignored because get is static. The second argument
                    // is the default, so a missing property yields an empty string, and any
                    // reflection failure leaves str empty.
                    str = (String) clz.getMethod("get", String.class, String.class).invoke(clz, propName, "");
                } catch (Exception e2) {
                }
            }
        }
        // An empty or literal "unknown" result is replaced by the lowercased Build.DISPLAY. A real
        // property value is preferred, but the caller still gets a device-specific string when
        // none exists.
        if (TextUtils.isEmpty(str) || str.equals("unknown")) {
            try {
                String display = Build.DISPLAY;
                if (!TextUtils.isEmpty(display)) {
                    str = display.toLowerCase();
                }
            } catch (Throwable th) {
            }
        }
        // Callers never receive null or an empty string. "unknown" means that no source gave a
        // value.
        if (TextUtils.isEmpty(str)) {
            return "unknown";
        }
        return str;
    }

    /**
     * A plain mutable holder that getRomInfo fills. Every branch there sets both name and version.
     */
    public static class RomInfo {
        public String version;
        public String name;

        /** The ROM's brand name (callers read it under this name). */
        public String getEmuiBrands() {
            return name;
        }

        /** The ROM's version, the value the config server is sent. */
        public String getValue() {
            return version != null ? version : "";
        }

        @Override
        public String toString() {
            // Renders as RomInfo{name=..., version=...}, with the version and the closing brace
            // appended last through appendAndBuild.
            return TextBuilder.appendAndBuild(TextBuilder.builderOf("RomInfo{name=")
                    .append(this.name).append(", version="), this.version, "}");
        }
    }
}
