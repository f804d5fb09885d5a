package com.garrilix;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.bytedance.hume.readapk.HumeSDK;
import com.tencent.mmkv.MMKV;
import com.y.nativecodec.NativeStringDecoder;

import java.io.File;
import java.lang.reflect.Method;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import app.common.event.EventLogger;
import app.common.event.model.EventConfig;
import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;
import app.event.root.EventRoot;
import app.ad.xml.AppConfig;
import app.ads.sdk.wrapper.AdSdkManager;
import app.device.id.DeviceIdManager;
import app.device.id.PluginLoader;
import app.sdk.core.main.remote.RemoteConfig;
import app.settings2.Settings2;
import app.sdk.core.support.report.event.EventReporter;
import app.ui.toast.Toasts;
import ads.mediation.logging.AssetFileReader;
import ads.mediation.logging.Constants;
import app.sdk.core.support.utils.CryptoUtil;
import app.sdk.core.support.utils.DeviceIdentifiers;
import ads.mediation.logging.DeviceInfo2;
import ads.mediation.logging.DeviceUtils;
import app.http.client.logging.LogUtil;
import ads.mediation.logging.MainThreadRunner;
import ads.mediation.logging.Md5Util;
import ads.mediation.logging.MmkvStore;
import ads.mediation.logging.SharedPrefs;
import app.sdk.core.support.utils.SignUtil;

import org.json.JSONException;
import org.json.JSONObject;
import com.y.b.PlatformValues;

public final class DeviceInfo
{

	public static final int NETWORK_TYPE_NONE = 0;
	public static final int NETWORK_TYPE_MOBILE = 1;
	public static final int NETWORK_TYPE_WIFI = 2;
	public static final int NETWORK_TYPE_ETHERNET = 3;
	public static final int NETWORK_TYPE_BLUETOOTH = 4;
	public static final int NETWORK_TYPE_OTHER = 5;

	public static final String CONST_STRING_4;
	public static final String CONST_STRING_3;
	public static final String CONST_STRING_2;
	public static final String CONST_STRING_1;

	public static String buildDeviceInfoJson() {
		JSONObject jsonObject = new JSONObject();
		// Stops adding entries at the first failure
		try {
			jsonObject.put(StringDecoder.decodeString(new byte[]{}, 250), EventLogger.getEventId());
			jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 8), Settings.Secure.getInt(AdSdkManager.getSharedInstance().getContext().getContentResolver(), "development_settings_enabled", 0) > 0);
			jsonObject.put(StringDecoder.decodeString(new byte[]{}, 125), ((EventConfig) null).settings.value);
			boolean flagEnabled = Settings.Secure.getInt(AdSdkManager.getSharedInstance().getContext().getContentResolver(), "adb_enabled", 0) > 0;
			jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 114), flagEnabled);
			jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 196), isSuperUserInstalled());
			jsonObject.put(StringDecoder.decodeString(new byte[]{}, 130), getInstallerPackage());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String jsonString = jsonObject.toString();
		return jsonString;
	}

	private static final HashMap<String, String> appPackageMap;

	public static String getMapValue(Map<String, String> map, String key) {
		String value = "";
		if(map != null && map.containsKey(key)) {
			String mapped = map.get(key);
			if(mapped != null) value = mapped;
		}
		return value;
	}

	public static String getEffectiveChannel() {
        String channel = getChannelId();
        if(TextUtils.isEmpty(channelName)) return channel;
		return channelName;
	}

	private static String loadStoredChannel() {
        Context context = appContext;
        String channel;
        if(context != null) {
            channel = DeviceUtils.getMetaData(context, NativeStringDecoder.decodeString(new byte[]{}, 87));
            if(TextUtils.isEmpty(channel)) channel = DeviceUtils.getMetaData(appContext, DeviceInfo2.resolveKey(StringDecoder.decodeString(new byte[]{}, 251)));
            channelName = DeviceUtils.getMetaData(appContext, NativeStringDecoder.decodeString(new byte[]{}, 160));
            if(!TextUtils.isEmpty(channel) && channel.length() > 30) {
                return NativeStringDecoder.decodeString(new byte[]{}, 13);
            }
        } else {
            channel = "";
        }
		return channel;
	}

	private static boolean timerStarted;

    public static void scheduleDelayedCheck() {
        if(!timerStarted) {
			timerStarted = true;
            Context context = AdSdkManager.getSharedInstance().getContext();
            String metaValue = DeviceUtils.getMetaData(context, StringDecoder.decodeString(new byte[]{}, 150));
            if (!TextUtils.isEmpty(metaValue) && metaValue.length() > 3) {
				new Thread() {
					@Override
					public void run() {
						try {
							Thread.sleep(12000L);
							String id = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 172), "");
                            if(TextUtils.isEmpty(id)) AdSdkManager.getSharedInstance().setInitStatus(1);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}.start();
            } else {
			    AdSdkManager.getSharedInstance().setInitStatus(5);
	        }
		}
	}

	private static boolean delayedTaskStarted;

	public static void scheduleInitCheck() {
		if(!delayedTaskStarted) {
			delayedTaskStarted = true;
			new Thread() {
				@Override
				public void run() {
					try {
						Thread.sleep(10000L);
						if(TextUtils.isEmpty(MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 119), ""))) {
							AdSdkManager.getSharedInstance().setInitStatus(1);
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

	private DeviceInfo() {

	}

	public static Context getAppContext() {
		return appContext;
	}

	public static int getCachedUnicomFlag() {
		int carrierType = cachedCarrierCode;
		if(carrierType != -1) return carrierType;
		String channelSuffix = AppConfig.getInstance().getExtra(NativeStringDecoder.decodeString(new byte[]{}, 94));
		if(TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 242), channelSuffix)) {
			carrierType = 1;
		} else if(TextUtils.equals(StringDecoder.decodeString(new byte[]{}, 78), channelSuffix)) {
			carrierType = 0;
		} else {
			carrierType = 0;
            Application application = AdSdkManager.getSharedInstance().getApplication();
			boolean hasAssetFile = AssetFileReader.hasAssetPackage(StringDecoder.decodeString(new byte[]{}, 124), application);
			if(hasAssetFile) carrierType = 1;
		}
		cachedCarrierCode = carrierType;
		return cachedCarrierCode;
	}

	private static boolean appListLoaded = true;
	private static int cachedCarrierCode = -1;

	public static int getCarrierType() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return 0;
		if(appContext == null) return 0;
		if(!isSimReady()) return -1;
        TelephonyManager telephonyManager = ((TelephonyManager) PlatformValues.service(appContext, StringDecoder.decodeString(new byte[]{}, 194), TelephonyManager.class));
		String operator = telephonyManager.getNetworkOperator();
		if(TextUtils.isEmpty(operator)) return -1;
		int operatorType = 0;
		if(NativeStringDecoder.decodeString(new byte[]{}, 211).equals(operator) || StringDecoder.decodeString(new byte[]{}, 196).equals(operator) || NativeStringDecoder.decodeString(new byte[]{}, 44).equals(operator)) {
			operatorType = 2;
		} else if(StringDecoder.decodeString(new byte[]{}, 112).equals(operator) || StringDecoder.decodeString(new byte[]{}, 224).equals(operator) || NativeStringDecoder.decodeString(new byte[]{}, 69).equals(operator) || StringDecoder.decodeString(new byte[]{}, 153).equals(operator)) {
			operatorType = 1;
		} else if(StringDecoder.decodeString(new byte[]{}, 86).equals(operator) || StringDecoder.decodeString(new byte[]{}, 146).equals(operator) || StringDecoder.decodeString(new byte[]{}, 137).equals(operator)) {
			operatorType = 3;
		}
		return operatorType;
	}

	public static boolean isSimReady() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return false;
		boolean simReady = ((TelephonyManager) PlatformValues.service(appContext, NativeStringDecoder.decodeString(new byte[]{}, 253), TelephonyManager.class)).getSimState() == 5;
		return simReady;
	}

	public static String getSimOperator() {
		if(appContext == null || !isSimReady()) return "";
		String operator = ((TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
		return operator == null ? "" : operator;
	}

	public static long getClockOffset() {
        long realTimeDelta = System.currentTimeMillis() - SystemClock.elapsedRealtime();
		return realTimeDelta;
	}

	public static long getElapsedRealtime() {
        long uptime = SystemClock.elapsedRealtime();
		return uptime;
	}

	public static String formatDate(long time, String pattern) {
		return new SimpleDateFormat(PlatformValues.datePattern(pattern)).format(new Date(time));
	}

	public static String getOrSaveId() {
        String id = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 51), "");
        if(TextUtils.isEmpty(id)) {
			id = getLibraryId();
            MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 10), id);
		}
		return id;
	}

	public static String getLibraryId() {
        String appId = DeviceInfo2.getAppId(appContext);
		return appId;
	}

	public static String getChannelOrStored() {
        String channel = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 250), "");
        if(TextUtils.isEmpty(channel)) {
			channel = getChannelId();
            MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 19), channel);
		}
		return channel;
	}

	private static boolean activityShown;

    public static void openFromContext(Context context) {
        boolean initialized = AdSdkManager.getSharedInstance().isInitialized();
        if(!initialized) return;
        String initMsg = StringDecoder.decodeString(new byte[]{}, 75) + MmkvStore.getMmkv().getString(NativeStringDecoder.decodeString(new byte[]{}, 238), "");
		LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 132), initMsg);
		if(!activityShown && TextUtils.isEmpty(MmkvStore.getMmkv().getString(NativeStringDecoder.decodeString(new byte[]{}, 187), ""))) {
			PluginLoader pluginLoader = new PluginLoader();
			pluginLoader.initialize(context, new PluginLoader.Callback2() {
				@Override
				public void onResult(String token) {
					if(!TextUtils.isEmpty(token)) {
                        StringBuilder sb = new StringBuilder();
                        String decryptedMsg = TextBuilder.decodeWithBuilderB(new byte[]{}, 172, sb, token);
						LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 28), decryptedMsg);
                        MmkvStore.getMmkv().putString(StringDecoder.decodeString(new byte[]{}, 130), token);
					}
					DeviceIdManager.getInstance().refreshId(token);
				}
			});
		}
        if(context instanceof Activity) activityShown = true;
	}

    public static String getFilesDirPath() {return appContext.getFilesDir().getAbsolutePath();}

	public static boolean isPackageInstalled(String packageName) {
        boolean installed = true;
		try {
            PackageManager packageManager = appContext.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			if(packageInfo == null) {installed = false;}
		} catch (Exception e) {
			e.printStackTrace();
			installed = false;
		}
		return installed;
	}

	// Collects mapped package names for each channel; falls back to the device brand when none were added
	private static ArrayList<String> matchBrandPackages(String[] packageArray, String deviceBrand) {
		String str = "";
		ArrayList<String> packageList = new ArrayList<>();
		if(packageArray != null && packageArray.length > 0) {
            for(String channel : packageArray) {
                String tempStr;
                String lowered = channel.toLowerCase();
                if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 150))) {
					tempStr = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 230));
					packageList.add(appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 93)));
                } else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 134))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 17));
                else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 149))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 18));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 195))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 90));
                else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 75))) tempStr = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 220));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 151))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 16));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 176))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 164));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 14))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 205));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 164))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 155));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 74))) tempStr = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 100));
                else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 9))) tempStr = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 95));
                else tempStr = "";
                packageList.add(tempStr);
            }
		}
		if(packageList.size() <= 0 && !TextUtils.isEmpty(deviceBrand)) {
            String lowered = deviceBrand.toLowerCase();
            if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 95))) {
				str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 163));
				packageList.add(appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 108)));
            } else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 250))) str = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 237));
            else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 112))) str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 153));
            else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 34))) str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 133));
            else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 220))) str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 78));
            else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 88))) str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 121));
            else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 82))) str = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 173));
            else if(lowered.contains(NativeStringDecoder.decodeString(new byte[]{}, 140))) str = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 124));
            else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 31))) str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 123));
            else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 118))) str = appPackageMap.get(NativeStringDecoder.decodeString(new byte[]{}, 156));
            else if(lowered.contains(StringDecoder.decodeString(new byte[]{}, 228))) str = appPackageMap.get(StringDecoder.decodeString(new byte[]{}, 150));
            packageList.add(str);
		}
		return packageList;
	}

    public static String getStoredValueD() {return MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 247), "");}

    public static String getPlatformInfo() {
		String strPlatform = DeviceInfo2.getPlatformName(appContext);
		return strPlatform;
	}

	static  {
		appPackageMap = new HashMap<>();
		appPackageMap.put(StringDecoder.decodeString(new byte[]{}, 244), StringDecoder.decodeString(new byte[]{}, 58));
		appPackageMap.put(NativeStringDecoder.decodeString(new byte[]{}, 106), NativeStringDecoder.decodeString(new byte[]{}, 172));
		appPackageMap.put(NativeStringDecoder.decodeString(new byte[]{}, 189), StringDecoder.decodeString(new byte[]{}, 113));
		appPackageMap.put(StringDecoder.decodeString(new byte[]{}, 180), StringDecoder.decodeString(new byte[]{}, 6));
		appPackageMap.put(StringDecoder.decodeString(new byte[]{}, 245), StringDecoder.decodeString(new byte[]{}, 135));
		appPackageMap.put(NativeStringDecoder.decodeString(new byte[]{}, 120), StringDecoder.decodeString(new byte[]{}, 85));
		appPackageMap.put(NativeStringDecoder.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 11));
		appPackageMap.put(StringDecoder.decodeString(new byte[]{}, 108), StringDecoder.decodeString(new byte[]{}, 105));
		appPackageMap.put(StringDecoder.decodeString(new byte[]{}, 90), StringDecoder.decodeString(new byte[]{}, 76));
		appPackageMap.put(NativeStringDecoder.decodeString(new byte[]{}, 160), StringDecoder.decodeString(new byte[]{}, 65));
		appPackageMap.put(StringDecoder.decodeString(new byte[]{}, 188), NativeStringDecoder.decodeString(new byte[]{}, 40));
		appPackageMap.put(NativeStringDecoder.decodeString(new byte[]{}, 157), StringDecoder.decodeString(new byte[]{}, 30));
		CONST_STRING_4 = StringDecoder.decodeString(new byte[]{}, 16);
		CONST_STRING_3 = NativeStringDecoder.decodeString(new byte[]{}, 124);
		CONST_STRING_2 = StringDecoder.decodeString(new byte[]{}, 44);
		CONST_STRING_1 = NativeStringDecoder.decodeString(new byte[]{}, 200);
	}

	private static String cachedValue = "";

	public static String getChannelId() {
        if(!TextUtils.isEmpty(cachedValue)) {
			return cachedValue;
        }
        String channel;
		if(appContext != null) {
			channel = getHumeChannel();
			StringBuilder msgBuilder = new StringBuilder();
			String bytesStr = TextBuilder.decodeWithBuilderA(new byte[]{}, 239, msgBuilder, channel);
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 127), bytesStr);
			if(TextUtils.isEmpty(channel)) channel = getChannelFromSdk();

			StringBuilder suffixBuilder = new StringBuilder();
			String suffixStr = TextBuilder.decodeWithBuilderB(new byte[]{}, 118, suffixBuilder, channel);
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 240), suffixStr);
			if(TextUtils.isEmpty(channel)) channel = loadStoredChannel();

			StringBuilder finalBuilder = new StringBuilder();
			String finalStr = TextBuilder.decodeWithBuilderA(new byte[]{}, 64, finalBuilder, channel);
			LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 197), finalStr);
			if(TextUtils.isEmpty(channel)) channel = StringDecoder.decodeString(new byte[]{}, 4);
			if(channel.length() > 30) {channel = NativeStringDecoder.decodeString(new byte[]{}, 250);}
		} else {
			channel = "";
		}
		StringBuilder keyBuilder = new StringBuilder();
		String keyStr = TextBuilder.decodeWithBuilderA(new byte[]{}, 87, keyBuilder, channel);
		LogUtil.logInfo(StringDecoder.decodeString(new byte[]{}, 187), keyStr);
		cachedValue = channel;
		return channel;
	}

	private static String wifiSsid = "";

	public static int checkRiskLevel() {
		if(getCachedInt() != 0) return 1;
		if(getStoredMode() != 1) return 1;
		if(AppConfig.getInstance().isDialogShown()) return 1;
		if(0 < getUnknownSourcesFlag()) return 0;
		if(isCharging()) return 0;
		String wifiSsidValue = getWifiSsid();
		wifiSsidValue = wifiSsidValue.toLowerCase();
		if(!wifiSsidValue.contains(Constants.SSID_KEYWORD_PRIMARY)
				&& !wifiSsidValue.contains(Constants.SSID_KEYWORD_SECONDARY)) {
			int riskLevel = 1;
			return riskLevel;
		}
		return 0;
	}

	public static String getPersistentId() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return "";
		byte[] idBytes = Settings2.loadBytes(24);
		if(idBytes != null && idBytes.length > 0) {
			String storedId = new String(idBytes);
			if(isBlankAfterStrip(storedId)) return "";
			return storedId;
		}
		String secondaryId = DeviceIdentifiers.getPersistentValue(appContext);
		if(TextUtils.isEmpty(secondaryId) || isBlankAfterStrip(secondaryId)) {
			secondaryId = getOrCreateUuid();
		}
		Settings2.storeBytes(24, secondaryId.getBytes());
		return secondaryId;
	}

	private static Context appContext;

    public static String getSdkStoredValue() {
		String source = DeviceIdManager.getInstance().getSource();
		return source;
	}

    public static String getStoredValueC() {return MmkvStore.getString(Constants.KEY_STORED_VALUE_C, "");}

	public static int getCachedInt() {
        int state = RemoteConfig.getInstance().getMode();
        if(state == 1) {
			return state;
        }
		return MmkvStore.getInt(StringDecoder.decodeString(new byte[]{}, 160), 0);
	}

	public static int getStoredMode() {
        int state = MmkvStore.getInt(StringDecoder.decodeString(new byte[]{}, 241), 1);
		return state;
	}

	public static void saveStoredInt(int value) {
        MmkvStore.putInt(StringDecoder.decodeString(new byte[]{}, 179), value);
	}

	public static void saveCachedInt(int value) {
		MmkvStore.putInt(StringDecoder.decodeString(new byte[]{}, 90), value);
	}

	public static int getStoredIntFlag() {
		if(appContext != null) {
			MmkvStore.getInt(StringDecoder.decodeString(new byte[]{}, 5), -1);
		}
		return -1;
	}

	public static String getPackageName() {
		String packageName = appContext.getPackageName();
		return packageName;
	}

	public static String getStoredValueA() {
		String id = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 103), "");
		return id;
	}

	public static String getJsonString(String key) {
        JSONObject json = jsonCache;
		if(json != null && json.has(key)) {
            String value;
            try {
				value = jsonCache.getString(key);
			} catch (JSONException e) {
				e.printStackTrace();
				value = "";
			}
			return value;
		}
		return "";
	}

	public static void putJsonString(String key, String value) {
		try {
            jsonCache.put(key, value);
			MMKV mmkv = MmkvStore.getMmkv();
            mmkv.putString(StringDecoder.decodeString(new byte[]{}, 189), jsonCache.toString());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static JSONObject jsonCache;

	public static String getMacAddress() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return "";
		String macAddress = "";
		byte[] macBytes = Settings2.loadBytes(21);
		if(macBytes != null && macBytes.length > 0) {
			return new String(macBytes);
		}
		if(deviceIdFetched2) {
			deviceIdFetched2 = false;
            String mac = DeviceIdentifiers.getMacAddressString(appContext);
			if(mac != null) macAddress = mac;
            Settings2.storeBytes(21, macAddress.getBytes());
		}
		return macAddress;
	}

	private static boolean serialFetched = true;

    public static boolean isEmulator() {
        boolean match = false;
        String deviceId = getEffectiveChannel();
        boolean idMatch = TextUtils.equals(deviceId, getChannelId());
        if(!idMatch && deviceId.contains(StringDecoder.decodeString(new byte[]{}, 190))) {
			match = true;
		}
		return match;
	}

	public static String getBlankValue() {
		return "";
	}

	public static String getSuffix() {
		return getBlankValue();
	}

	public static String getStoredValueH() {
		String instance = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 171), "");
		return instance;
	}

	public static String readStoredValueH(Context context) {
		return MmkvStore.getMmkv().getString(StringDecoder.decodeString(new byte[]{}, 171), "");
	}

	public static String getCellInfoJson() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
        String emptyJson = "";
		if(!sdkEnabled) return emptyJson;
		JSONObject jsonObject;
        int cidVal = 0;
		int lacVal = 0;
        String mccVal = "";
		String mncVal = "";
        try {
			TelephonyManager manager = (TelephonyManager) PlatformValues.service(appContext, StringDecoder.decodeString(new byte[]{}, 220), TelephonyManager.class);
			CellLocation location = manager.getCellLocation();
			if(location == null) return emptyJson;
			jsonObject = new JSONObject();
			if(location instanceof GsmCellLocation) {
                GsmCellLocation gsmLoc = (GsmCellLocation) location;
				lacVal = gsmLoc.getLac();
				cidVal = gsmLoc.getCid();
                String netOperator = manager.getNetworkOperator();
				if(!TextUtils.isEmpty(netOperator) && netOperator.length() > 3) {
					mccVal = netOperator.substring(0,3);
					mncVal = netOperator.substring(3);
				}
			} else if (location instanceof CdmaCellLocation) {
                CdmaCellLocation cdmaLoc = (CdmaCellLocation) location;
				lacVal = cdmaLoc.getNetworkId();
                String netOperator = manager.getNetworkOperator();
				if(!TextUtils.isEmpty(netOperator) && netOperator.length() > 3) {
					mccVal = netOperator.substring(0,3);
					mncVal = netOperator.substring(3);
				}
				cidVal = cdmaLoc.getBaseStationId();
			}
		} catch (Exception e) {
			return emptyJson;
		}
		try {
            try {
				jsonObject.put(StringDecoder.decodeString(new byte[]{}, 45), "" + cidVal);
				jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 177), mccVal);
				jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 195), mncVal);
				jsonObject.put(NativeStringDecoder.decodeString(new byte[]{}, 182), "" + lacVal);
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			emptyJson = jsonObject.toString();
		} catch (Exception e) {
			return "";
		}
		return emptyJson;
	}

	public static String getStoredValueI() {
		if(isEmulator()) return "";
		String cachedValue = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 23), "");
		return cachedValue;
	}

	public static String getStoredValueE() {return MmkvStore.getString(Constants.KEY_STORED_VALUE_E, "");}

    public static String getSdkChannel() {
		String channelCode = DeviceInfo2.getChannelCode(appContext);
		return channelCode;
	}

	public static String getSecondaryDeviceId() {
		return DeviceIdentifiers.getSecondaryId(appContext);
	}

	public static int getLibraryCode() {
        int code = DeviceUtils.getStatusBarHeight(appContext);
		return code;
	}

	public static String getStoredSerial() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return "";

		String value = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 62), StringDecoder.decodeString(new byte[]{}, 173));
		if(TextUtils.equals(value, NativeStringDecoder.decodeString(new byte[]{}, 62)) && serialFetched) {
			serialFetched = false;
            value = DeviceIdentifiers.generateSerial();
            MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 14), value);
		}
		return value;
	}

	public static String getAppVersionName() {
		PackageInfo packageInfo;
		String versionName;

		try {
			packageInfo = appContext.getPackageManager().getPackageInfo(appContext.getPackageName(), 0);
			versionName = packageInfo.versionName;
		} catch (PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
			versionName = "";
		}
		return versionName;
	}

	public static byte[] hexStringToBytes(String data) {
		int byteLen = data.length() / 2;
		byte[] byteArr = new byte[byteLen];
		int idx = 0;

		int cursor = 0;
		while(idx < byteLen) {
            char ch = data.charAt(cursor);
            cursor = cursor + 1;
            char ch2 = data.charAt(cursor);
			byteArr[idx] = (byte)(hexCharValue(ch) << 4 | hexCharValue(ch2));
            idx++;
			cursor = cursor + 1;
		}
		return byteArr;
	}

	private static int hexCharValue(char c) {
		int value;
		if(c >= 'a') {
			value = c - 'a' + 10;
		} else if(c >= 'A') {
			value = c - 'A' + 10;
		} else {
			value = c - '0';
		}
		return value & 0xf;
	}

	public static String getHumeChannel() {
		String sdkChannel = "";
		Context context = appContext;
		if(context != null) {
			try {
				sdkChannel = HumeSDK.getChannel(context);
				if(sdkChannel.length() <= 0) return sdkChannel;
				if(sdkChannel.length() <= 30) {
                    channelName = sdkChannel;
					if(sdkChannel.contains(StringDecoder.decodeString(new byte[]{}, 200))) {
						String[] parts = sdkChannel.split(StringDecoder.decodeString(new byte[]{}, 111));
						if(parts.length == 2) {
							try {
                                Integer.parseInt(parts[1]);
								sdkChannel = sdkChannel.split(NativeStringDecoder.decodeString(new byte[]{}, 164))[0];
							} catch(Exception e5) {
								// a non-numeric suffix keeps the full channel
							}
						}
					}
					return sdkChannel;
				}
			} catch(Throwable e) {
				e.printStackTrace();
				return sdkChannel;
			}
			return StringDecoder.decodeString(new byte[]{}, 155);
		}
		return sdkChannel;
	}

	public static String[] getAppPackageList() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return null;

		byte[] packageBytes = Settings2.loadBytes(25);
		if(packageBytes != null && packageBytes.length > 0) {
            return new String(packageBytes).split(StringDecoder.decodeString(new byte[]{}, 223));
		}
		if(appListLoaded) {
			appListLoaded = false;
            ArrayList<String> packageList = DeviceIdentifiers.getInstalledPackages(appContext);
            String decodedText = "";
			if(packageList.size() > 0) {
				for(String packageName : packageList) {
					StringBuilder stringBuilder = TextBuilder.newBuilder(TextBuilder.concat(decodedText, packageName));
					decodedText = TextBuilder.appendDecoded(new byte[]{-84}, 196, stringBuilder);
				}
			}
			if(decodedText.length() > 1) {
				String joined = decodedText.substring(0, decodedText.length() - 1);
                Settings2.storeBytes(25, joined.getBytes());
				return joined.split(StringDecoder.decodeString(new byte[]{}, 154));
			}
		}
		return null;
	}

	private static boolean wifiSsidFetched = true;

	public static String getLocationString() {
		ArrayList<String> lackedPermissions = new ArrayList<>();
		if(ContextCompat.checkSelfPermission(appContext, StringDecoder.decodeString(new byte[]{}, 190)) != 0) {
			lackedPermissions.add(StringDecoder.decodeString(new byte[]{}, 134));
		}
		if(ContextCompat.checkSelfPermission(appContext, StringDecoder.decodeString(new byte[]{}, 162)) != 0) {
			lackedPermissions.add(NativeStringDecoder.decodeString(new byte[]{}, 71));
		}

		int check3 = lackedPermissions.size();
		String value = "";
		if(check3 == 0) {
			LocationManager locMgr = (LocationManager) PlatformValues.service(appContext, StringDecoder.decodeString(new byte[]{}, 182), LocationManager.class);
            List<String> enabledProviders = locMgr.getProviders(true);
			Location newLoc = null;

			Iterator<String> providerIter = enabledProviders.iterator();
			while (providerIter.hasNext()) {
                String providerName = providerIter.next();
                Location lastLoc = locMgr.getLastKnownLocation(providerName);
				if(lastLoc == null || newLoc != null && !(lastLoc.getAccuracy() < newLoc.getAccuracy())) {
					continue;
				}
				newLoc = lastLoc;
			}

			if(newLoc != null) {
				value = TextBuilder.newBuilder("").append(newLoc.getLongitude())
						.append(NativeStringDecoder.decodeString(new byte[]{}, 188)).append(newLoc.getLatitude()).toString();
				StringBuilder locBuilder = new StringBuilder();
                String builtMsg = TextBuilder.decodeWithBuilderB(new byte[]{}, 150, locBuilder, value);
				LogUtil.logInfoMessage(StringDecoder.decodeString(new byte[]{}, 32), builtMsg);
			}
		}
		return value;
	}

	public static boolean isCharging() {
        boolean chargingActive = false;
		IntentFilter filter = new IntentFilter(StringDecoder.decodeString(new byte[]{}, 162));
        Intent intent = appContext.registerReceiver(null, filter);
		if(intent != null) {
			int status = intent.getIntExtra(StringDecoder.decodeString(new byte[]{}, 2), -1);
			if((status == 2 || status == 5)
					&& intent.getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 217), -1) == 2) {
				chargingActive = true;
			}
		}
		return chargingActive;
	}

    private static boolean deviceIdFetched = true;
    private static boolean deviceIdFetched2 = true;

	public static String getAppLabel() {
        String appLabel = "";
        Context context = appContext;
		if(context != null) {
			try {
				PackageManager pm = context.getPackageManager();
                String appName = appContext.getPackageName();
				PackageInfo pkgInfo = pm.getPackageInfo(appName, 0);
				ApplicationInfo appInfo = pkgInfo.applicationInfo;
				PackageManager pm2 = appContext.getPackageManager();
				appLabel = appInfo.loadLabel(pm2).toString();
			} catch(PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		return appLabel;
	}

	public static void copyToClipboard(final String text) {
		MainThreadRunner.runOnMainThread(new Runnable() {
			@Override
			public void run() {
				ClipboardManager clipboardManager = (ClipboardManager) PlatformValues.service(DeviceInfo.getAppContext(), StringDecoder.decodeString(new byte[]{}, 29), ClipboardManager.class);
				if(clipboardManager != null) {
					ClipData clipData = ClipData.newPlainText(StringDecoder.decodeString(new byte[]{}, 86), text);
					clipboardManager.setPrimaryClip(clipData);
				}
			}
		});
	}

    public static int getChargingPlugType() {
        IntentFilter filter = new IntentFilter(StringDecoder.decodeString(new byte[]{}, 251));
        Intent intent = appContext.registerReceiver(null, filter);
        if(intent != null) {
            int status = intent.getIntExtra(NativeStringDecoder.decodeString(new byte[]{}, 14), -1);
            boolean isCharging = status == 2 || status == 5;
            if(isCharging) {
                return intent.getIntExtra(StringDecoder.decodeString(new byte[]{}, 202), -1);
            }
        }
        return -1;
    }

	public static boolean launchBrandApp(String deepLink) {
		try {
            String channelId = getChannelId();
            String brand = Build.BRAND;
            String[] channelBrandArr = new String[]{channelId};
            ArrayList<String> packageList = matchBrandPackages(channelBrandArr, brand);
            Iterator<String> iter = packageList.iterator();
			while(iter.hasNext()) {
				String strPkg = iter.next();
				if(TextUtils.isEmpty(strPkg)) continue;
				try {
					String processedUrl = new StringBuilder()
							.append(StringDecoder.decodeString(new byte[]{}, 68)).append(deepLink).toString();
					Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 17));
					intent.setPackage(strPkg);
					intent.setData(Uri.parse(processedUrl));
					PackageManager pm = appContext.getPackageManager();
					if(pm.queryIntentActivities(intent, 32).size() > 0) {
						Context context = appContext;
						if(context instanceof Activity) {
							context.startActivity(intent);
							return true;
						}
						LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 132), StringDecoder.decodeString(new byte[]{}, 13));
						return false;
					}
				} catch(Throwable e) {
					String baseMsg = StringDecoder.decodeString(new byte[]{}, 251);
					LogUtil.logNotice(baseMsg, StringDecoder.decodeString(new byte[]{}, 121) + e.toString());
				}
			}
		} catch(Throwable e) {
			String msg = StringDecoder.decodeString(new byte[]{}, 5) + e.toString();
			LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 81), msg);
		}
		return false;
	}

	public static boolean openInBrandApp(Activity activity, String data) {
		try {
			String channelId = getChannelId();
			String brand = Build.BRAND;
			ArrayList<String> packageList = matchBrandPackages(new String[]{channelId}, brand);
			String targetUrl = StringDecoder.decodeString(new byte[]{}, 243) + data;
			Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 43));
			intent.setData(Uri.parse(targetUrl));
			PackageManager packageManager = appContext.getPackageManager();
			for(String pkgName : packageList) {
				try {
					if(TextUtils.isEmpty(pkgName)) {
						continue;
					}
					intent.setPackage(pkgName);
					if(packageManager.queryIntentActivities(intent, 32).size() <= 0) {
						intent.setPackage("");
						continue;
					}
				} catch(Throwable e) {
					e.printStackTrace();
					return false;
				}
				break;
			}
			activity.startActivity(intent);
			return true;
		} catch(Throwable e) {
			e.printStackTrace();
			return false;
		}
	}

	public static boolean openBrandPage(Activity activity) {
		if(activity == null) return false;
		boolean opened = false;
		try {
			String packageName = activity.getPackageName();
			LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 231), NativeStringDecoder.decodeString(new byte[]{}, 63) + packageName);
			String channelId = getChannelId();
			String brand = Build.BRAND;
			Iterator<String> iter = matchBrandPackages(new String[]{channelId}, brand).iterator();
			while(iter.hasNext()) {
				String pkgName = iter.next();
				LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 4), NativeStringDecoder.decodeString(new byte[]{}, 25) + pkgName);
				if(TextUtils.isEmpty(pkgName)) continue;
				try {
					byte[] prefixBytes = new byte[]{95, 62, 78, 40, 69, 15, 39, -93, -84, -92, -13, 30, 55, 20, 26, -2, 65, -80, 118, 46};
					String pageUrl = new StringBuilder().append(NativeStringDecoder.decodeString(prefixBytes, 73)).append(packageName).toString();
					Intent intent = new Intent(StringDecoder.decodeString(new byte[]{}, 20));
					intent.setPackage(pkgName);
					intent.setData(Uri.parse(pageUrl));
					PackageManager packageManager = activity.getPackageManager();
					LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 144), NativeStringDecoder.decodeString(new byte[]{}, 73) + activity);
					packageManager.queryIntentActivities(intent, 32).size();
					activity.startActivity(intent);
					byte[] tagBytes = new byte[]{59, 75, 45, 65, 61, 102, 57, -13, -67, -80, -27, 25, 35};
					String tag = NativeStringDecoder.decodeString(tagBytes, 39);
					byte[] messageBytes = new byte[]{47, 120, 101, 105, 72, 80, 120, 47, 119, 89, 56, 54, 48, 65, 99, 107, 43, 49, 101, 57, 117, 116, 47, 78, 56, 76, 103, 61, 10};
					LogUtil.logNotice(tag, StringDecoder.decodeString(messageBytes, 57));
					opened = true;
				} catch(Exception e) {
					LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 73), NativeStringDecoder.decodeString(new byte[]{}, 253) + e.toString());
					Toasts.show(activity, StringDecoder.decodeString(new byte[]{}, 57));
					opened = false;
				}
			}
			return opened;
		} catch(Exception e) {
			Toasts.show(activity, NativeStringDecoder.decodeString(new byte[]{}, 101));
			LogUtil.logNotice(StringDecoder.decodeString(new byte[]{}, 216), NativeStringDecoder.decodeString(new byte[]{}, 253) + e.toString());
			return false;
		} catch(Throwable e) {
			return opened;
		}
	}

	public static String getSafeProp() {
		if(isEmulator()) return "";
		String cache = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 84), "");
		return cache;
	}

    public static int getUnknownSourcesFlag() {
		Context context = appContext;
		if(context != null) {
			return Settings.Secure.getInt(context.getContentResolver(), StringDecoder.decodeString(new byte[]{}, 210), 0);
		}
		return 0;
	}

	public static boolean openUrl(String url) {
        String action = StringDecoder.decodeString(new byte[]{}, 84);
		try {
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(action, uri);
			appContext.startActivity(intent);
		} catch (Exception e1) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(StringDecoder.decodeString(new byte[]{}, 166));
            stringBuilder.append(e1.toString());
            String exMsg = stringBuilder.toString();
			LogUtil.logNotice(NativeStringDecoder.decodeString(new byte[]{}, 26), exMsg);
            return false;
		}
        return true;
    }

	public static String getSystemProperty(String path) {
		String methodName = StringDecoder.decodeString(new byte[]{}, 206);
		try {
            Method getMethod = Build.class.getDeclaredMethod(methodName, String.class);
            getMethod.setAccessible(true);
            path = getMethod.invoke(null, StringDecoder.decodeString(new byte[]{}, 160)).toString();
		} catch (Exception ignored) {
			// the given value is returned unchanged
		}
		return path;
	}

	public static boolean launchBrandAppWithData (Activity activity, String data) {
		String channelValue = getChannelId();
		String brandValue = Build.BRAND;
        String[] channelArray = new String[]{channelValue};
        ArrayList<String> packageList = matchBrandPackages(channelArray, brandValue);
		for(String pkgName : packageList) {
			try {
				if(!TextUtils.isEmpty(pkgName) && isAppInstalled(appContext, pkgName)) {
					String targetUrl = new StringBuilder()
							.append(NativeStringDecoder.decodeString(new byte[]{}, 87)).append(data).toString();
					Intent targetIntent = new Intent(NativeStringDecoder.decodeString(new byte[]{}, 32));
					targetIntent.setPackage(pkgName);
					targetIntent.setData(Uri.parse(targetUrl));
					activity.startActivity(targetIntent);
					return true;
				}
			} catch (Throwable e) {
				e.printStackTrace();
			}
		}
        return false;
	}

	public static boolean openFirstInstalledApp(Activity activity, Map<String, String> pkgUrlMap) {
        boolean pkgExists = false;
        Iterator entryIter = pkgUrlMap.entrySet().iterator();
		boolean hasNext;
        while (true) {
			String pkgKey;
            boolean empty;

            hasNext = entryIter.hasNext();
			if(!hasNext) break;
			Map.Entry entry = (Map.Entry) entryIter.next();
			pkgKey = (String) entry.getKey();
			empty = TextUtils.isEmpty(pkgKey);
			if(!empty) {
                pkgKey = (String) entry.getValue();
				empty = TextUtils.isEmpty(pkgKey);
				if(!empty) {
                    pkgKey = (String) entry.getKey();
                    pkgExists = isAppInstalled(appContext, pkgKey);
					if(pkgExists) {
						String urlPrefix = StringDecoder.decodeString(new byte[]{}, 207);
                        String value = (String) entry.getValue();
                        String fullUrl = urlPrefix + value;
                        String action = NativeStringDecoder.decodeString(new byte[]{}, 98);
						Intent intent = new Intent(action);
                        String key = (String) entry.getKey();
						intent.setPackage(key);
						Uri uriParsed = Uri.parse(fullUrl);
						intent.setData(uriParsed);
						activity.startActivity(intent);
                        return true;
					}
				}
			}
		}
		return false;
	}

	public static String getStoredDeviceId() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return "";
		byte[] deviceIdBytes = Settings2.loadBytes(19);
		if(deviceIdBytes != null && deviceIdBytes.length > 0) {
			return new String(deviceIdBytes);
		}
		String deviceId = "";
		if(deviceIdFetched) {
			deviceIdFetched = false;
            String value = DeviceIdentifiers.getExternalId(appContext);
			if(value != null) deviceId = value;
            Settings2.storeBytes(19, deviceId.getBytes());
		}
		return deviceId;
	}

	public static String getStoredId() {
		String storedId = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 243), "");
		if(TextUtils.isEmpty(storedId) && AdSdkManager.getSharedInstance().getActivity() != null) {
			openFromContext(AdSdkManager.getSharedInstance().getActivity());
		}
		if(isBlankAfterStrip(storedId)) return "";
		return storedId;
	}

	public static String getPreferredDeviceId() {
		if(!AdSdkManager.getSharedInstance().isSdkEnabled()) return "";
		String id = getStoredDeviceId();
		if(TextUtils.isEmpty(id)) {
			id = getStoredId();
			if(TextUtils.isEmpty(id)) {
				id = getOrCreateUuid();
			}
		}
		return id;
	}

	public static String getDeviceIdOrCreate() {
		return getPreferredDeviceId();
	}

	public static String getStoredValueF() {
		String tempStr = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 123), "");
		return tempStr;
	}

	public static String getStoragePath() {
		boolean externalStorageMounted = isExternalStorageMounted(appContext);
		if(!externalStorageMounted) {
			return getFilesDirPath();
		}
		File fileDir = appContext.getExternalFilesDir(null);
		if(fileDir != null) {
			return fileDir.getAbsolutePath();
		}
		return getFilesDirPath();
	}

	public static boolean isExternalStorageMounted(Context context) {
        String envState = Environment.getExternalStorageState();
        boolean mounted = envState.equals(StringDecoder.decodeString(new byte[]{}, 175));
		return mounted;
	}

	public static String getChannelFromSdk() {
		Context context = appContext;
		String channel = "";
		if(context != null) {
			try {
				channel = EventRoot.getChannel(context);
				if(channel.length() <= 0) return channel;
				if(channel.length() <= 30) {
					channelName = channel;
					if(channel.contains(StringDecoder.decodeString(new byte[]{}, 96))) {
                        String[] parts = channel.split(NativeStringDecoder.decodeString(new byte[]{}, 124));
						if(parts.length == 2) {
							try {
                                Integer.parseInt(parts[1]);
								channel = channel.split(StringDecoder.decodeString(new byte[]{}, 8))[0];
							} catch(Exception e4) {
								// a non-numeric suffix keeps the full channel
							}
						}
					}
					return channel;
				}
			} catch(Throwable e) {
				e.printStackTrace();
				return channel;
			}
			return NativeStringDecoder.decodeString(new byte[]{}, 158);
		}
		return channel;
	}

	public static int getBatteryLevel() {
		IntentFilter batteryFilter = new IntentFilter(StringDecoder.decodeString(new byte[]{}, 69));
        Intent batteryIntent = appContext.registerReceiver(null, batteryFilter);
		return batteryIntent != null
				? batteryIntent.getIntExtra(StringDecoder.decodeString(new byte[]{}, 151), -1) : 0;
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		boolean installed = isPackageInstalled(packageName);
		return installed;
	}

	/** The value of the named static method (no arguments) of the named SDK class, or "" when it is not there. */
	public static String invokeSdkMethod(String className, String methodName) {
		try {
			Object value = Class.forName(className).getMethod(methodName).invoke(null);
			return value == null ? "" : String.valueOf(value);
		} catch (Throwable e) {
			return "";
		}
	}

	public static String getBrand() {return Build.BRAND;}

	public static String getModel() {
		return Build.MODEL;
	}

	public static String getModel(String defaultValue) {
		String model = getModel();
		return TextUtils.isEmpty(model) ? defaultValue : model;
	}

	public static String getHardware() {
		return Build.HARDWARE;
	}

	public static String getBoard() {
		return Build.BOARD;
	}

	public static String getBuildId() {
		return Build.ID;
	}

	public static String getSdkTag() {
		return StringDecoder.decodeString(new byte[]{}, 216);
	}

	public static String bytesToHex(byte[] bytes) {
		if(bytes == null) return null;
		StringBuilder stringBuilder = new StringBuilder(bytes.length * 2);
		for(byte b : bytes) {
            int highNibble = (b & 0xf0) >> 4;
			stringBuilder.append(PlatformValues.hexDigits(NativeStringDecoder.decodeString(new byte[]{}, 126)).charAt(highNibble));
			int lowNibble = b & 0xf;
			stringBuilder.append(PlatformValues.hexDigits(NativeStringDecoder.decodeString(new byte[]{}, 69)).charAt(lowNibble));
		}
		return stringBuilder.toString();
	}

	public static String getSerialNumber() {
		String[] propertyNames = {};
        String result = "";
		for(int i = 0; i < 3; i++) {
            String name = propertyNames[i];
			if(!TextUtils.isEmpty(result)) {
                try {
                    Class propertyClass = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 61));
                    String methodName = NativeStringDecoder.decodeString(new byte[]{}, 18);
                    result = (String) propertyClass.getMethod(methodName, String.class).invoke(null, name);
                } catch(Exception e14) {
                    // lookup failures leave the result unchanged
                }
            }
		}
		return TextUtils.isEmpty(result) ? Build.SERIAL : result;
	}

	public static int checkRomType() {
		try {
			Class.forName(StringDecoder.decodeString(new byte[]{}, 132));
			return 1;
		} catch(Throwable e) {
			try {
				Class propertyClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 17));
				Method method = propertyClass.getMethod(StringDecoder.decodeString(new byte[]{}, 52));
				if(NativeStringDecoder.decodeString(new byte[]{}, 35).equals(method.invoke(propertyClass))) {
					return 1;
				}
			} catch(Exception e1) {
				return 0;
			}
			return 0;
		}
	}

	public static String getDeviceId() {
		int deviceIdVal = Settings2.loadInt(12);
		if(deviceIdVal == 0) {
            String storedId = getStoredDeviceId();
			if(storedId.length() == 0) {
				storedId = getStoredId();
				if(storedId.length() == 0) {
					storedId = getOrCreateUuid();
				}
			}
			String serialStr = getStoredSerial() + storedId;
            long hashResult = hashBytes(serialStr.getBytes());
			deviceIdVal = (int) hashResult;
            Settings2.storeInt(12, deviceIdVal);
		}
		return TextBuilder.formatInt(deviceIdVal, "");
	}

	public static String getDeviceHashCode() {
		int hashVal = Settings2.loadInt(23);
		if(hashVal == 0) {
			String storedId = getStoredDeviceId();
			if(storedId.length() == 0) {
				storedId = getStoredId();
				if(storedId.length() == 0) {
					return "";
				}
			}
			hashVal = (int) hashBytes((getStoredSerial() + storedId).getBytes());
			Settings2.storeInt(23, hashVal);
		}
		return TextBuilder.formatInt(hashVal, "");
	}

	public static String getDeviceHashId() {
		return getDeviceHashCode();
	}

	public static String getDeviceIdDigest() {
		if(!AdSdkManager.getSharedInstance().isSdkEnabled()) return "";
		byte[] digestBytes = Settings2.loadBytes(22);
		if(digestBytes != null && digestBytes.length > 0) {
			return new String(digestBytes);
		}
		String storedId = getStoredDeviceId();
		String serial = getStoredSerial();
		if(storedId.length() == 0) {
			storedId = getStoredId();
			if(storedId == null || storedId.length() == 0) {
				storedId = getOrCreateUuid();
			}
		}
		String digest = Md5Util.md5(storedId + serial);
		Settings2.storeBytes(22, digest.getBytes());
		return digest;
	}

	public static String getOrCreateUuid() {
		byte[] uuidBytes = Settings2.loadBytes(20);
		if(uuidBytes != null && uuidBytes.length > 0) {
			return new String(uuidBytes);
		}
		String uuid = UUID.randomUUID().toString();
		Settings2.storeBytes(20, uuid.getBytes());
		return uuid;
	}

	public static String getStoredValueG() {
		String value = MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 205), "");
		if(!AdSdkManager.getSharedInstance().isChannelCheckEnabled()) return value;
		if(TextUtils.isEmpty(value)) {
			if(TextUtils.isEmpty(DeviceUtils.getMetaData(AdSdkManager.getSharedInstance().getContext(), StringDecoder.decodeString(new byte[]{}, 212)))) {
				AdSdkManager.getSharedInstance().setInitStatus(0);
			}
			if(!AppConfig.getInstance().isConfigLoaded()) {
				value = NativeStringDecoder.decodeString(new byte[]{}, 235);
			}
		}
		return value;
	}

	private static String channelName = "";

	public static int getMusicVolume() {
        AudioManager audioManager = (AudioManager) PlatformValues.service(appContext, NativeStringDecoder.decodeString(new byte[]{}, 184), AudioManager.class);
        int volume = 0;
		if(audioManager != null) {
			int streamMusic = AudioManager.STREAM_MUSIC;
			volume = audioManager.getStreamVolume(streamMusic);
		}
        return volume;
	}

	public static String getWifiSsid() {
		boolean sdkEnabled = AdSdkManager.getSharedInstance().isSdkEnabled();
		if(!sdkEnabled) return "";
		if(wifiSsidFetched) {
            wifiSsidFetched = false;
			String ssid;
			try {
				String extraInfo = "";
				WifiManager wifiManager = null;
				WifiInfo wifiInfo = null;
				int sdkVer = Build.VERSION.SDK_INT;
				if(sdkVer > 26 && sdkVer < 28) {
					if(sdkVer == 27) {
						Context contextNet = appContext.getApplicationContext();
						ConnectivityManager connectivityManager = (ConnectivityManager) PlatformValues.service(contextNet, NativeStringDecoder.decodeString(new byte[]{}, 76), ConnectivityManager.class);
						if(connectivityManager != null) {
							NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
							if(networkInfo != null && networkInfo.isConnected() && networkInfo.getExtraInfo() != null) {
								extraInfo = networkInfo.getExtraInfo();
							}
						}
					}
				} else {
					Context context = appContext.getApplicationContext();
					wifiManager = (WifiManager) PlatformValues.service(context, NativeStringDecoder.decodeString(new byte[]{}, 29), WifiManager.class);
					if(wifiManager != null && wifiManager.isWifiEnabled()) {
						wifiInfo = wifiManager.getConnectionInfo();
						if(wifiInfo != null) {
							extraInfo = wifiInfo.getSSID();
						}
					}
				}
				try {
					// Falls back to the configured network entry when the connection reports no usable SSID
					if(wifiInfo != null && (TextUtils.isEmpty(extraInfo) || extraInfo.contains(StringDecoder.decodeString(new byte[]{}, 27)))) {
						int networkId = wifiInfo.getNetworkId();
						List<WifiConfiguration> configWifiList = wifiManager.getConfiguredNetworks();
						if(configWifiList != null) {
							for(WifiConfiguration config : configWifiList) {
								if(config.networkId == networkId) {
									extraInfo = config.SSID;
									break;
								}
							}
						}
					}
					ssid = extraInfo;
					if(!TextUtils.isEmpty(extraInfo)) {
						if(extraInfo.contains(StringDecoder.decodeString(new byte[]{}, 10))) {
							ssid = "";
						} else if(extraInfo.contains(StringDecoder.decodeString(new byte[]{}, 121))) {
							ssid = extraInfo.replace(NativeStringDecoder.decodeString(new byte[]{}, 111), "");
						}
					}
				} catch(Exception e) {
					ssid = extraInfo;
				}
			} catch(Exception e5) {
				ssid = "";
			}
            wifiSsid = ssid;
		}
		return wifiSsid;
	}

	public static String getStoredValueB() {String value = MmkvStore.getString(Constants.KEY_STORED_VALUE_B, ""); return value;}

	public static String getCountryCode() {
		return Locale.getDefault().getCountry();
	}

	public static String getConfigValue() {
		String value = RemoteConfig.getInstance().getValue();
		if(!TextUtils.isEmpty(value)) {
			return value;
		}
		return MmkvStore.getString(NativeStringDecoder.decodeString(new byte[]{}, 40), "");
	}

	public static String getConfigTag() {
		String tag = RemoteConfig.getInstance().getTag();
		if(!TextUtils.isEmpty(tag)) {
			return tag;
		}
		return MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 56), "");
	}

	public static String decryptAssetValue(String name, String key) {
		if(!TextUtils.isEmpty(name) && !TextUtils.isEmpty(key)) {
			String hashedName = Md5Util.md5(getLibraryId() + name);
			String content = AssetFileReader.readAsset(TextBuilder.appendAll(new StringBuilder(), Constants.ASSET_PATH_PREFIX, hashedName), appContext);
			return !TextUtils.isEmpty(content) ? CryptoUtil.decrypt(content, key) : content;
		}
		return "";
	}

	public static String signValue(String first, String second) {
		try {
			return SignUtil.sign(AdSdkManager.getSharedInstance().getContext(), AdSdkManager.getSharedInstance().getAppKey(), first, second);
		} catch(Exception e) {
			return "";
		}
	}

	public static int checkNetworkInterface() {
		try {
			Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
			if(networkInterfaces.hasMoreElements()) {
				NetworkInterface networkInterface;
				do {
					networkInterface = networkInterfaces.nextElement();
					if(networkInterface == null || !networkInterfaces.hasMoreElements()) {
						return 0;
					}
				} while(!networkInterface.isUp() || networkInterface.getInterfaceAddresses().size() == 0
						|| !networkInterface.getName().equals(StringDecoder.decodeString(new byte[]{}, 165))
						&& !networkInterface.getName().equals(StringDecoder.decodeString(new byte[]{}, 40)));
				return 1;
			}
		} catch(Throwable e) {
			e.printStackTrace();
		}
		return 0;
	}

	public static String getInstallerPackage() {
		String stored = MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 188), NativeStringDecoder.decodeString(new byte[]{}, 76));
		if(!TextUtils.equals(stored, StringDecoder.decodeString(new byte[]{}, 221))) {
			return stored;
		}
		String installer = StringDecoder.decodeString(new byte[]{}, 168);
		try {
			installer = appContext.getPackageManager().getInstallerPackageName(appContext.getPackageName());
		} catch(Throwable e) {
			e.printStackTrace();
		}
		if(installer == null) {
			installer = StringDecoder.decodeString(new byte[]{}, 141);
		}
		MmkvStore.putString(StringDecoder.decodeString(new byte[]{}, 150), installer);
		try {
			HashMap<String, String> params = new HashMap<>();
			String eventName = StringDecoder.decodeString(new byte[]{}, 173);
			params.put(NativeStringDecoder.decodeString(new byte[]{}, 10), installer);
			EventReporter.report(AdSdkManager.getSharedInstance().getApplication(), eventName, params);
		} catch(Throwable e) {
			// reporting failures do not affect the result
		}
		return installer;
	}

	private static boolean isSuperUserInstalled() {
		return isPackageInstalled(StringDecoder.decodeString(new byte[]{}, 92));
	}

	private static boolean isBlankAfterStrip(String value) {
		return TextUtils.isEmpty(value.replaceAll(NativeStringDecoder.decodeString(new byte[]{}, 151), "")
				.replaceAll(StringDecoder.decodeString(new byte[]{}, 36), "")
				.replaceAll(StringDecoder.decodeString(new byte[]{}, 142), ""));
	}

	// ELF-style hash over the raw bytes
	public static long hashBytes(byte[] bytes) {
		int length = bytes.length;
		long hash = 0L;
		for(int i = 0; i < length; i++) {
			hash = (hash << 4) + (bytes[i] & 0xff);
			long high = ~0xfffffffL & hash;
			if(high != 0L) {
				hash = hash ^ high >> 24 ^ high;
			}
		}
		return hash;
	}

	public static void saveValueIfPresent(String value) {
		if(!TextUtils.isEmpty(value)) {
			MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 143), value);
		}
	}

	public static void saveStoredString(String value) {
		MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 98), value);
	}

	public static void saveStoredText(String value) {
		MmkvStore.putString(NativeStringDecoder.decodeString(new byte[]{}, 239), value);
	}

    public static void init(Context context) {
        MmkvStore.init(context);
        SharedPrefs.init(context);
		appContext = context;
        Settings2.init(context);
		fetchOaidAsync();
        MMKV mmkv = MmkvStore.getMmkv();
        String content = mmkv.getString(StringDecoder.decodeString(new byte[]{}, 16), "");
		try {
            jsonCache = ((content.length() <= 0) ? new JSONObject() : new JSONObject(content));
        } catch (Throwable ignored) {
            // the cache stays unset when the stored content is unreadable
        }
    }

	private static void fetchOaidAsync() {
		if(TextUtils.isEmpty(MmkvStore.getMmkv().getString(StringDecoder.decodeString(new byte[]{}, 116), ""))) {
			new Thread() {
				@Override
				public void run() {
					super.run();
					try {
						Class providerClass = Class.forName(NativeStringDecoder.decodeString(new byte[]{}, 25));
						String methodName = NativeStringDecoder.decodeString(new byte[]{}, 96);
						Object result = providerClass.getDeclaredMethod(methodName, Context.class).invoke(providerClass, DeviceInfo.getAppContext());
						if(result == null) {
							return;
						}
						Class resultClass = Class.forName(StringDecoder.decodeString(new byte[]{}, 77));
						String getterName = StringDecoder.decodeString(new byte[]{}, 81);
						String value = (String) resultClass.getDeclaredMethod(getterName).invoke(result);
						MmkvStore.getMmkv().putString(StringDecoder.decodeString(new byte[]{}, 202), value);
					} catch(Throwable e) {
						e.printStackTrace();
					}
				}
			}.start();
		}
	}

    public static String getSensorInfo() {
        SensorManager sensorManager = (SensorManager) PlatformValues.service(appContext, StringDecoder.decodeString(new byte[]{}, 68), SensorManager.class);
        List<Sensor> sensorList = sensorManager.getSensorList(-1);
        StringBuilder sensorInfo = new StringBuilder();
        int index = 1;
        for (Sensor sensor : sensorList) {
            sensorInfo.append(index + StringDecoder.decodeString(new byte[]{}, 175));
            if (Build.VERSION.SDK_INT >= 24) {
                sensorInfo.append(StringDecoder.decodeString(new byte[]{}, 101) + sensor.getId() + NativeStringDecoder.decodeString(new byte[]{}, 229));
            }
            sensorInfo.append(StringDecoder.decodeString(new byte[]{}, 252) + sensor.getType() + NativeStringDecoder.decodeString(new byte[]{}, 27));
            sensorInfo.append(NativeStringDecoder.decodeString(new byte[]{}, 195) + sensor.getName() + StringDecoder.decodeString(new byte[]{}, 14));
            sensorInfo.append(NativeStringDecoder.decodeString(new byte[]{}, 38) + sensor.getVersion() + StringDecoder.decodeString(new byte[]{}, 40));
            sensorInfo.append(StringDecoder.decodeString(new byte[]{}, 98) + sensor.getVendor() + NativeStringDecoder.decodeString(new byte[]{}, 136));
            sensorInfo.append(NativeStringDecoder.decodeString(new byte[]{}, 78) + sensor.getMaximumRange() + StringDecoder.decodeString(new byte[]{}, 186));
            sensorInfo.append(StringDecoder.decodeString(new byte[]{}, 85) + sensor.getMinDelay() + StringDecoder.decodeString(new byte[]{}, 123));
            sensorInfo.append(NativeStringDecoder.decodeString(new byte[]{}, 153) + sensor.getPower() + NativeStringDecoder.decodeString(new byte[]{}, 119));
            sensorInfo.append(StringDecoder.decodeString(new byte[]{}, 208) + sensor.getResolution() + NativeStringDecoder.decodeString(new byte[]{}, 126));
            index++;
        }
        return sensorInfo.toString();
    }

	public static String getRandomHashId() {
		byte[] uuidBytes = getOrCreateUuid().getBytes();
        long hashResult = hashBytes(uuidBytes);
		String result = TextBuilder.newBuilder("").append(hashResult).toString();
		return result;
	}

    public static int getNetworkType() {
		ConnectivityManager connectivityManager = (ConnectivityManager) PlatformValues.service(appContext, NativeStringDecoder.decodeString(new byte[]{}, 127), ConnectivityManager.class);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
		if(networkInfo != null) {
			int activeNetworkType = networkInfo.getType();
			if(activeNetworkType == ConnectivityManager.TYPE_WIFI) {
				return 2;
			}
			if(activeNetworkType == ConnectivityManager.TYPE_ETHERNET) {
				return 3;
			}
			if(activeNetworkType == ConnectivityManager.TYPE_BLUETOOTH) {
				return 4;
			}
            NetworkInfo mobileNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
			if(mobileNetInfo != null && NetworkInfo.State.CONNECTED == mobileNetInfo.getState()) {
				return 1;
			}
		}
		return 0;
	}

	public static int getNoneValue() {
        int fn = 0;
		return fn;
	}

	public static String getStoredValueA2() {return MmkvStore.getString(StringDecoder.decodeString(new byte[]{}, 78), "");}

}
