/*
 * Supplies app and device identity values, settings and SDK hooks to callers through the
 * AppContextProvider contract, mostly by delegating to DeviceInfo and other SDK singletons. init
 * must run first: it sets the initialized flag once, keeps the context, starts the SDK and
 * registers two observers. Until then the device, OAID, token and unique-id getters log and return
 * an empty string. Both observers feed activeState, and each only posts while the current value is
 * null or false. refreshState also caches primaryId and secondaryId for their getters.
 */
package app.sdk.init

import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.lifecycle.MutableLiveData
import app.ads.mediation.config.prefs.BuildConfigDecoder
import app.ads.sdk.wrapper.AdSdkManager
import app.ad.xml.AppConfig
import app.event.config.SdkManager
import app.logging.Logger2
import app.ui.base2.AppContextHolder
import app.core.strings.concat.DecodedConcat
import app.common.text.codec.strings.StringDecoder
import app.sdk.init.LazyInitializer
import app.ad.wrapper.FeatureSwitch
import app.tracking.attribution.AttributionTracker
import app.tracking.attribution.UserRepository
import app.tracking.attribution.api.model.UserInfo
import app.binding.generated.AnalyticsLogger
import app.session.holder.AppContextProvider
import app.binding.layout.ValueStore
import app.session.holder.service.operator.OperatorUpdateHandler
import com.y.nativecodec.NativeStringDecoder
import com.garrilix.DeviceInfo
import java.util.concurrent.atomic.AtomicBoolean

/**
 * * 程序信息提供者
 */
class AppInfoProvider : AppContextProvider {
    companion object {
        @JvmField
        val UNSET_VALUE: String? = null

        @JvmField
        val DEFAULT_VALUE: String = StringDecoder.decodeString(byteArrayOf(), 32)
    }
    /**
     * Makes the body of init run at most once, and gates the identity getters that depend on the
     * SDK being started.
     */
    private val initialized = AtomicBoolean(false)
    /**
     * Written only by refreshState, so it stays empty until the ad SDK reports its first change.
     */
    private var primaryId: String = ""
    private var secondaryId: String = ""


    /**
     * Starts false and is fed by both refreshState and onUserChanged.
     */
    override val activeState: MutableLiveData<Boolean> = MutableLiveData(false)


    private var context: Context? = null


    /**
     * Runs once from init; observeForever has no lifecycle owner, so the user observer stays
     * attached until removed, and LiveData requires this call on the main thread.
     */
    private fun registerObservers() {
        AdSdkManager.getSharedInstance().addChangeListener { _, _ -> refreshState() }
        UserRepository.userData.observeForever { user -> onUserChanged(user) }
    }

    override fun setActiveFlag(flag: Int) {
        SdkManager.getInstance().setActiveFlag(flag)
    }

    override fun getAppId(): String {
        return DeviceInfo.getPlatformInfo()
    }

    override fun getAppKey(): String {
        return DeviceInfo.getSdkChannel()
    }

    override fun getAppName(): String {
        return DeviceInfo.getAppLabel()
    }

    override fun getAppVersion(): String {
        return DeviceInfo.getAppVersionName()
    }

    override fun getChannel(): String {
        return DeviceInfo.getChannelId()
    }

    override fun getDeviceId(): String {
        // Returns an empty string instead of failing before init, so callers must read empty as
        // not ready yet.
        if (!initialized.get()) {
            Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 169), NativeStringDecoder.decodeString(byteArrayOf(), 14))
            return ""
        }
        val deviceId = DeviceInfo.getDeviceIdOrCreate()
        // A null from the library collapses to an empty string.
        return deviceId ?: ""
    }

    override fun getOaid(): String {
        if (!initialized.get()) {
            Logger2.logInfo(NativeStringDecoder.decodeString(byteArrayOf(), 238), NativeStringDecoder.decodeString(byteArrayOf(), 244))
            return ""
        }
        return DeviceInfo.getStoredId()
    }

    override fun getPackageName(): String {
        return DeviceInfo.getPackageName()
    }

    override fun init(context: Context) {
        // Only the first caller wins the compareAndSet; later or concurrent calls return without
        // storing a new context or registering the observers twice.
        if (!initialized.compareAndSet(false, true)) {
            return
        }
        this.context = context
        // The flag is already set here, so the identity getters return real values even while the
        // SDK is still starting.
        AnalyticsLogger.sendMessage(StringDecoder.decodeString(byteArrayOf(), 131))
        LazyInitializer.instance.initSdk(context)
        registerObservers()
    }

    override fun getLibraryId(): String {
        return DeviceInfo.getLibraryId()
    }

    override fun onActivityCreated(activity: Activity?) {
    }

    override fun clearCache() {
        // Writes the switch's current value back to itself.
        FeatureSwitch.setEnabled(FeatureSwitch.isEnabled)
    }

    override fun getSdkStatus(): Int {
        return AppConfig.instance.itemGap
    }

    override fun onActivityResumed(activity: Activity?) {
    }

    override fun onActivityPaused(activity: Activity?) {
    }

    override fun setUserId(userId: String) {
        AdSdkManager.getSharedInstance().setUserId(userId)
    }

    override fun getNetworkType(): Int {
        return DeviceInfo.getNetworkType()
    }

    override fun getPrimaryId(): String {
        return primaryId
    }

    override fun getPersistentId(): String {
        var s = DeviceInfo.getPersistentId()
        // When the library has no persistent id, the value falls back to a system secure setting
        // read through the application's content resolver.
        if (s.length == 0) {
            s = Settings.Secure.getString(AppContextHolder.application.contentResolver, NativeStringDecoder.decodeString(byteArrayOf(), 232))
        }
        return s
    }

    override fun getSetting(key: String): String {
        val value = BuildConfigDecoder.complaintJumpUrl(AppContextHolder.application, key, "")
        // A stored value wins only when it is non-null and non-empty; otherwise a fallback is
        // built from the key.
        if (value != null && value.isNotEmpty()) {
            return value
        }
        // Nothing stored: build the fallback from the key
        val builder = StringBuilder()
        DecodedConcat.appendDecoded(byteArrayOf(), 45, builder, key)
        return DecodedConcat.buildDecoded(byteArrayOf(), 39, builder)
    }

    override fun getUserToken(): String {
        if (!initialized.get()) {
            Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 28), NativeStringDecoder.decodeString(byteArrayOf(), 144))
            return ""
        }
        return DeviceInfo.getDeviceId()
    }

    override fun getUniqueId(): String {
        if (!initialized.get()) {
            Logger2.logInfo(StringDecoder.decodeString(byteArrayOf(), 106), NativeStringDecoder.decodeString(byteArrayOf(), 72))
            return ""
        }
        val id = try {
            DeviceInfo.getDeviceHashId()
        } catch (e: Exception) {
            null
        }
        if (!id.isNullOrEmpty()) {
            return id
        }
        return DeviceInfo.getDeviceId()
    }

    override fun getSecondaryId(): String {
        return secondaryId
    }

    override fun startServices() {
        // Attribution tracking is started before SdkManager is initialised.
        AttributionTracker.start()
        SdkManager.getInstance().init()
    }

    private fun refreshState() {
        primaryId = DeviceInfo.getSimOperator() ?: ""
        secondaryId = DeviceInfo.getStoredValueG() ?: ""
        // True only when primaryId is non-empty and differs from two fixed decoded values.
        val hasValidId = primaryId.length > 0 &&
            primaryId != NativeStringDecoder.decodeString(byteArrayOf(), 174) &&
            primaryId != NativeStringDecoder.decodeString(byteArrayOf(), 27)
        val msg = NativeStringDecoder.decodeString(byteArrayOf(), 25) + primaryId +
            NativeStringDecoder.decodeString(byteArrayOf(), 26) +
            secondaryId + StringDecoder.decodeString(byteArrayOf(), 151) +
            hasValidId
        Logger2.logEmergency(msg)
        val current = activeState.value
        // Posts only while the state is null or false. For example, once onUserChanged has posted
        // true, a later refresh with an empty operator sees true and posts nothing.
        if (current == null || !current) {
            activeState.postValue(hasValidId)
        }
        // The handler is cast as nullable, so when no handler is stored under that key the
        // operator update is skipped.
        val handler = ValueStore.getLogger(StringDecoder.decodeString(byteArrayOf(), 147)) as OperatorUpdateHandler?
        handler?.updateSimOperator(primaryId)
    }

    private fun onUserChanged(userInfo: UserInfo?) {
        // Uses the same one-way rule as refreshState, but the validity comes from the user record
        // rather than the operator id.
        val isValid = UserRepository.isUserValid(userInfo)
        Logger2.logEmergency(StringDecoder.decodeString(byteArrayOf(), 220) + isValid)
        val current = activeState.value
        if (current == null || !current) {
            activeState.postValue(isValid)
        }
    }
}
