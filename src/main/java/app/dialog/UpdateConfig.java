/*
 * Holds update and share settings parsed from a JSON string and builds the links that the update
 * and share dialogs open. getInstance first loads the last saved JSON from MMKV; fetchUpdate asks
 * the server for a fresh copy while loaded is false, and a non-empty reply is saved under the same
 * key and parsed again. The force level reaches callers through Callback2, either at once from the
 * saved value or when the reply arrives. Most fields keep their defaults unless the JSON has their
 * key.
 */
package app.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import app.ad.xml.AppConfig;
import app.ads.sdk.wrapper.EventReporter;
import app.share.ActivityLauncher;
import app.singleton.Singleton;
import app.text.assemble.StringAssembler;
import app.common.text.codec.strings.StringDecoder;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MmkvStore;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateConfig extends Singleton {
    /**
     * LEVEL_NONE matches the initial forceLevel and marks that no level is known yet.
     */
    public static final int LEVEL_FORCE = 6;
    public static final int LEVEL_NONE = -1;
    /**
     * Stays -1 until a parsed config has the level key; fetchUpdate uses -1 to choose when to
     * notify its listener.
     */
    private int forceLevel = -1;
    private String downloadUrl = "";
    private String shareTitle = StringDecoder.decodeString(new byte[]{}, 246);
    private String shareContent = NativeStringDecoder.decodeString(new byte[]{}, 228);
    /**
     * Stays 3 only until the first non-empty parse, which sets it to 0 before it looks for its
     * key.
     */
    private int updateType = 3;
    private String remark = "";
    /**
     * loaded is set only by saveAndParse after a non-empty server reply; requested makes
     * loadConfig run at most once.
     */
    private boolean loaded = false;
    private boolean requested = false;

    public int getMinVersion() {
        return this.minVersion;
    }

    private int minVersion = -1;

    /**
     * getInstance calls this every time, but the stored JSON is parsed at most once, and not at
     * all after a reply has been saved and parsed.
     */
    private void loadConfig() {
        if (loaded || requested) {
            return;
        }
        requested = true;
        String str = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 51), "");
        parseConfig(str);
    }

    private void parseConfig(final String str) {
        StringBuilder sbd = new StringBuilder();
        String strd = StringAssembler.decodeInto(new byte[]{}, 17, sbd, str);
        LogUtil.logInfo(NativeStringDecoder.decodeString(new byte[]{}, 17), strd);
        // An empty or absent string leaves every field as it is.
        if (!TextUtils.isEmpty(str)) {
            try {
                // Invalid JSON or a non-numeric level goes to the catch; fields read before the
                // failure keep their new values and later fields keep the old ones. For example, a
                // bad level after the title has been read keeps the new title while the level and
                // the rest stay unchanged.
                JSONObject jSONObject = new JSONObject(str);
                if (jSONObject.has(NativeStringDecoder.decodeString(new byte[]{}, 65))) {
                    shareTitle = jSONObject.getString(NativeStringDecoder.decodeString(new byte[]{}, 122));
                }
                if (jSONObject.has(NativeStringDecoder.decodeString(new byte[]{}, 235))) {
                    shareContent = jSONObject.getString(NativeStringDecoder.decodeString(new byte[]{}, 17));
                }
                if (jSONObject.has(StringDecoder.decodeString(new byte[]{}, 117))) {
                    // The level is read with getString and then parsed, so either a JSON number or
                    // a numeric string is accepted.
                    forceLevel = Integer.parseInt(jSONObject.getString(NativeStringDecoder.decodeString(new byte[]{}, 190)));
                }
                if (jSONObject.has(StringDecoder.decodeString(new byte[]{}, 99))) {
                    downloadUrl = jSONObject.getString(StringDecoder.decodeString(new byte[]{}, 230));
                }
                if (jSONObject.has(NativeStringDecoder.decodeString(new byte[]{}, 198))) {
                    minVersion = jSONObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 50));
                }
                // These two are reset on each parse, so a config without their keys clears values
                // from an earlier parse.
                updateType = 0;
                remark = "";
                if (jSONObject.has(StringDecoder.decodeString(new byte[]{}, 141))) {
                    updateType = jSONObject.getInt(NativeStringDecoder.decodeString(new byte[]{}, 243));
                }
                if (jSONObject.has(StringDecoder.decodeString(new byte[]{}, 131))) {
                    remark = jSONObject.getString(StringDecoder.decodeString(new byte[]{}, 196));
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    public static UpdateConfig getInstance() {
        UpdateConfig instance = (UpdateConfig) Singleton.getInstance(UpdateConfig.class);
        instance.loadConfig();
        return instance;
    }

    private void saveAndParse(String str) {
        // An empty reply is ignored and loaded stays false, so the next fetchUpdate sends another
        // request.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        loaded = true;
        // Uses the same key that loadConfig reads, so the next launch starts from this reply.
        MmkvStore.putString(StringDecoder.decodeString(new byte[]{}, 51), str);
        parseConfig(str);
    }

    /**
     * Static accessors used by the anonymous callback in fetchUpdate.
     */
    public static int getForceLevel(UpdateConfig updateConfig) {
        return updateConfig.forceLevel;
    }

    public static void applyResponse(UpdateConfig updateConfig, String str) {
        updateConfig.saveAndParse(str);
    }

    /**
     * Builds the link from the share content (or its privacy URL override), the argument i, the
     * app label and the channel id, then opens it through ActivityLauncher.
     */
    public void openUpdateDialog(Activity activity, int i) {
        StringBuilder sbd = StringAssembler.builderOf(getShareContent());
        StringBuilder sbd1 = StringAssembler.builderOf(StringAssembler.appendInt(StringAssembler.appendDecoded(new byte[]{}, 221, sbd), i));
        StringBuilder sbd2 = StringAssembler.builderOf(StringAssembler.builderOf(StringAssembler.decodeAndAppend(new byte[]{}, 38, sbd1)).append(DeviceInfo.getAppLabel())
                .toString());
        String s = StringAssembler.builderOf(StringAssembler.appendDecoded(new byte[]{}, 117, sbd2)).append(DeviceInfo.getChannelId()).toString();
        ActivityLauncher.getShared().startViewer(activity, s, NativeStringDecoder.decodeString(new byte[]{}, 236), "");
    }

    public void fetchUpdate(final Callback2 updateListener) {
        // Together with the check in the callback, a listener hears at most once per call: now if
        // a level is already known, otherwise after the reply, possibly with -1 if the reply has
        // no level.
        if (forceLevel != -1 && updateListener != null) {
            updateListener.onResult(forceLevel);
        }
        // Every call before a non-empty reply is saved sends a new request.
        if (!loaded) {
            String privacyToken = DeviceInfo.invokeSdkMethod(NativeStringDecoder.decodeString(new byte[]{}, 21), NativeStringDecoder.decodeString(new byte[]{}, 223));
            // The substring starts two characters after the first marker and ends one before the
            // second; if either marker is missing, indexOf returns -1 and substring can throw
            // StringIndexOutOfBoundsException.
            String privacyUrl = privacyToken.substring(privacyToken.indexOf(NativeStringDecoder.decodeString(new byte[]{}, 164)) + 2, privacyToken.indexOf(StringDecoder.decodeString(new byte[]{}, 62)) - 1);
            // Appends the platform info, channel id, app version name and item gap to
            // privacyToken.
            StringBuilder builder = StringAssembler.builderOf(StringAssembler.builderOf(StringAssembler.builderOf(StringAssembler.builderOf(StringAssembler.builderOf(privacyToken)
                    .append(StringDecoder.decodeString(new byte[]{}, 234)).append(DeviceInfo.getPlatformInfo()).toString())
                    .append(StringDecoder.decodeString(new byte[]{}, 194)).append(DeviceInfo.getChannelId()).toString())
                    .append(NativeStringDecoder.decodeString(new byte[]{}, 172)).append(DeviceInfo.getAppVersionName())
                    .toString())
                    .append(StringDecoder.decodeString(new byte[]{}, 107)).append(AppConfig.getInstance().getItemGap()).toString());
            EventReporter.requestAsync(StringAssembler.decodeInto(new byte[]{}, 254, builder, privacyUrl), new EventReporter.Callback2() {
                @Override
                public void onResult(String str) {
                    // only report here if no level was known before this response
                    boolean hasForce = false;
                    if (UpdateConfig.getForceLevel(UpdateConfig.this) == LEVEL_NONE) {
                        hasForce = true;
                    }
                    // The reply is parsed before the listener runs, so the listener gets the new
                    // level.
                    UpdateConfig.applyResponse(UpdateConfig.this, str);
                    if (updateListener != null && hasForce) {
                        updateListener.onResult(forceLevel);
                    }
                }
            });
        }
    }

    public boolean isLoaded() {
        return loaded;
    }

    public int getUpdateType() {
        return updateType;
    }

    public String getRemark() {
        return remark;
    }

    public String getShareContent() {
        // A non-empty privacy URL from AppConfig takes the place of the parsed share content.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getPrivacyUrl())) {
            return AppConfig.getInstance().getPrivacyUrl();
        }
        return shareContent;
    }

    public String getShareTitle() {
        // A non-empty disclaimer from AppConfig takes the place of the parsed share title.
        if (!TextUtils.isEmpty(AppConfig.getInstance().getDisclaimer())) {
            return AppConfig.getInstance().getDisclaimer();
        }
        return shareTitle;
    }

    /**
     * Builds the link like openUpdateDialog, but starts from the share title and appends i twice.
     */
    public void openShareDialog(Activity activity, int i) {
        StringBuilder sbd = StringAssembler.builderOf(getShareTitle());
        StringBuilder sbd1 = StringAssembler.builderOf(StringAssembler.appendInt(StringAssembler.decodeAndAppend(new byte[]{}, 68, sbd), i));
        StringBuilder sbd2 = StringAssembler.builderOf(StringAssembler.builderOf(StringAssembler.appendDecoded(new byte[]{}, 163, sbd1)).append(DeviceInfo.getAppLabel()).toString());
        StringBuilder sbd3 = StringAssembler.builderOf(StringAssembler.appendInt(StringAssembler.appendDecoded(new byte[]{}, 166, sbd2), i));
        String s = StringAssembler.builderOf(StringAssembler.appendDecoded(new byte[]{}, 193, sbd3)).append(DeviceInfo.getChannelId()).toString();
        ActivityLauncher.getShared().startViewer(activity, s, NativeStringDecoder.decodeString(new byte[]{}, 125), "");
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getLevel() {
        return forceLevel;
    }

    /**
     * Receives forceLevel, which is -1 when no level is known.
     */
    public interface Callback2 {
        void onResult(int updateLevel);
    }
}
