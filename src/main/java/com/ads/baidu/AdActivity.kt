/*
 * Shows a full-screen ad screen for one request and reports load progress back to the caller.
 * startActivity stores the caller's consumer in a static map under the request key and launches
 * this activity with the request as an extra. initView reads the extra, and loadAd takes the
 * consumer out of the map before handing the key and ad container to LoaderManager. Load states
 * are forwarded to the consumer, except those with ordinals 6 or 7, which are kept and delivered
 * from onDestroy together with a fallback state when none was kept.
 */
package com.ads.baidu

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import ads.nativead.holder.NativeAdView as FullNativeRender
import androidx.lifecycle.ViewModelProvider
import app.banner.load.LoaderManager
import app.ads.container.ViewGroupAdContainer
import app.ui.cards.ViewState
import app.request.config.ActionItemDefaults as LoadStatus
import app.request.config.RequestConfig
import app.log.info
import app.lib.core.databinding.ActivityAdBinding
import app.clean.util.function.SingleConsumer
import app.content.page.AdError2 as BatteryFragment
import app.ui.binding3.BaseBindingActivity
import app.log.TaggedLogger
import app.storage.util.WindowUtils
import app.text.builder.impl.StringBuilderHelper
import app.common.text.codec.strings.StringDecoder
import com.android.rich.mean.battery.R
import com.y.nativecodec.NativeStringDecoder

class AdActivity : BaseBindingActivity<ActivityAdBinding, BatteryFragment>() {
	/**
	 * Fields are written and read in the same fixed order, so a new field must be added to
	 * writeToParcel and createFromParcel together; booleans travel as ints, with nonzero meaning
	 * true.
	 */
	data class AdRequest(
		var key: String,
		var loaded: Boolean = true,
		var dismissed: Boolean = false,
		var url: String? = null,
		var label: String? = null,
		var backgroundColor: Int = Color.TRANSPARENT
	) : Parcelable {
		override fun describeContents() = 0

		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeString(key)
			dest.writeInt(if (loaded) 1 else 0)
			dest.writeInt(if (dismissed) 1 else 0)
			dest.writeString(url)
			dest.writeString(label)
			dest.writeInt(backgroundColor)
		}
		companion object CREATOR : Parcelable.Creator<AdRequest> {
			override fun createFromParcel(parcel: Parcel): AdRequest {
				// key is read with !!, so a parcel written with a null key fails here, while url
				// and label may come back null.
				return AdRequest(
					key = parcel.readString()!!,
					loaded = parcel.readInt() != 0,
					dismissed = parcel.readInt() != 0,
					url = parcel.readString(),
					label = parcel.readString(),
					backgroundColor = parcel.readInt()
				)
			}
			
			override fun newArray(size: Int): Array<AdRequest?> {
				return arrayOfNulls(size)
			}
		}
	}
	
	companion object {
		/**
		 * Shared by all instances and keyed by request key; an entry lives from startActivity
		 * until loadAd removes it, so a second request with the same key in that window is
		 * refused.
		 */
		private var pendingRequests = HashMap<String, SingleConsumer<ViewState<RequestConfig>>?>()
		@JvmField
		val TAG = NativeStringDecoder.decode(byteArrayOf(), 187)
		private val KEY = NativeStringDecoder.decode(byteArrayOf(), 8)
		
		fun startActivity(context: Context, request: AdRequest, callback: SingleConsumer<ViewState<RequestConfig>>?) {
			// A key that is already waiting gets a ViewState with an empty config at once, and no
			// activity is started.
			if (pendingRequests[request.key] != null) {
				callback?.accept(
					ViewState(
						RequestConfig(""),
						LoadStatus.started,
						StringDecoder.decode(byteArrayOf(), 67)
					)
				)
				return
			}
			pendingRequests[request.key] = callback
			val intent = Intent(context, AdActivity::class.java).apply {
				putExtra(StringDecoder.decode(byteArrayOf(), 177), request)
				// Starting an activity from a non-Activity context, such as the application
				// context, needs NEW_TASK.
				if (context !is Activity) {
					addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
				}
			}
			context.startActivity(intent)
		}
	}
	
	private var request: AdRequest? = null
	private var callback: SingleConsumer<ViewState<RequestConfig>>? = null
	/**
	 * Set after the first onResume so that onResume can tell a later return apart from the first
	 * showing.
	 */
	private var resumedOnce: Boolean = false
	
	private var result: ViewState<RequestConfig>? = null
	
	/**
	 * Prepares the config before loading: it attaches a FullNativeRender observer and adds a
	 * header only when both url and label are non-empty, so a null url skips the header.
	 */
	class AdLoadCallback(
		private val request: AdRequest
	) : SingleConsumer<RequestConfig> {
		override fun accept(config: RequestConfig) {
			config.observer = FullNativeRender()
			val url = request.url
			val label = request.label
			
			val tag = NativeStringDecoder.decode(byteArrayOf(), 252)
			val builder = StringBuilder()
			StringBuilderHelper.appendValue(byteArrayOf(), 59, builder, url)
			TaggedLogger.info(tag, StringBuilderHelper.appendValueAndBuild(byteArrayOf(), 243, builder, label))
			
			if (!url.isNullOrEmpty() && !label.isNullOrEmpty()) {
				config.addHeader(url, label)
			}
		}
	}
	
	private fun loadAd() {
		val req = request
		val key = req?.key
		// Without a request or key there is nothing to load, so the activity logs and finishes.
		if (req == null || key.isNullOrEmpty()) {
			val tag = StringDecoder.decode(byteArrayOf(), 142)
			val builder = StringBuilder()
			builder.append(StringDecoder.decode(byteArrayOf(), 225))
			builder.append(req)
			StringBuilderHelper.appendValue(byteArrayOf(), 50, builder, key)
			TaggedLogger.info(tag, StringBuilderHelper.appendAndBuild(byteArrayOf(), 108, builder))
			finish()
			return
		}
		// A missing entry, or one stored with a null callback, also ends the activity; callback
		// then stays null, so onDestroy reports nothing.
		callback = pendingRequests[key]
		if (callback == null) {
			TaggedLogger.info(NativeStringDecoder.decode(byteArrayOf(), 93), NativeStringDecoder.decode(byteArrayOf(), 68))
			finish()
			return
		}
		// Removing the entry frees the key for new startActivity calls as soon as loading begins.
		pendingRequests.remove(key)
		
		LoaderManager.getInstance().loadWithInit(
			key,
			ViewGroupAdContainer(binding.adContainer),
			this,
			AdLoadCallback(req),
			object : SingleConsumer<ViewState<RequestConfig>> {
				override fun accept(state: ViewState<RequestConfig>) {
					TaggedLogger.info(StringDecoder.decode(byteArrayOf(), 104), StringDecoder.decode(byteArrayOf(), 59) + state)
					// States that arrive after finishing are dropped, because onDestroy makes the
					// final report.
					if (isFinishing || isDestroyed) {
						return
					}
					//按状态序号处理：3 隐藏加载视图，6、7 保存结果并关闭
					when (state.status.ordinal) {
						// Marks the request dismissed, which changes onResume and the fallback
						// message in onDestroy; this state is still forwarded.
						3 -> {
							binding.loadingView.visibility = View.GONE
							req.dismissed = true
						}
						
						// Returning before callback.accept keeps these states for onDestroy, so
						// the consumer receives them only from there.
						6, 7 -> {
							result = state
							finish()
							return
						}
					}
					callback?.accept(state)
				}
				
			}
		)
	}
	
	override fun initData() {
		//处理屏幕
		val window = getWindow()
		WindowUtils.setImmersiveFullscreen(window)
		
		actionBar?.hide()
		supportActionBar?.hide()
		
		val req = request
		val color = req?.backgroundColor ?: Color.TRANSPARENT
		// A transparent colour leaves the theme's window background in place.
		if (color != Color.TRANSPARENT) {
			getWindow()?.setBackgroundDrawable(ColorDrawable(color))
		}
		
		if (req != null && !req.loaded) {
			binding.loadingView.visibility = View.GONE
		}
	}
	
	override fun initView(savedInstanceState: Bundle?) {
		request = intent.getParcelableExtra<Parcelable>(StringDecoder.decode(byteArrayOf(), 177)) as? AdRequest
		loadAd()
	}
	
	override fun createViewModel(): BatteryFragment {
		return ViewModelProvider(this)[BatteryFragment::class.java]
	}
	
	override fun onDestroy() {
		super.onDestroy()
		// Clearing callback first means onDestroy reports at most once.
		val cb = callback
		callback = null
		if (cb == null) {
			return
		}
		// The fallback message depends on whether status 3 was seen; either way it is sent with
		// LoadStatus.started and a config for the request key, or for an empty key.
		val success = if (request?.dismissed == true) {
			StringDecoder.decode(byteArrayOf(), 40)
		} else {
			StringDecoder.decode(byteArrayOf(), 23)
		}
		var state = result
		if (state == null) {
			val config = RequestConfig(request?.key ?: "")
			state = ViewState(config, LoadStatus.started, success)
		}
		cb.accept(state)
	}
	
	override fun onNewIntent(intent: Intent) {
		super.onNewIntent(intent)
		setIntent(intent)
		// Rereads the extra and loads again; loadAd continues only if startActivity registered the
		// key again, otherwise it finishes.
		initView(null)
	}
	
	override fun onResume() {
		super.onResume()
		// The first resume only sets resumedOnce. A later resume before status 3, such as
		// returning from another app while the ad still loads, finishes the activity.
		if (request?.dismissed != true && resumedOnce) {
			finish()
		}
		resumedOnce = true
	}
	
	override fun initListeners() {
		//没有监听器
	}
	
	override fun getLayoutId(): Int {
		return R.layout.bvl
	}
	
	private var viewCache6:HashMap<Int,View?>? = null
	
	/**
	 * Creates the map on first use and caches findViewById per id, including null results.
	 */
	override fun getCachedView(id: Int): View? {
	    return (viewCache6 ?: run {
	        HashMap<Int, android.view.View?>().also { viewCache6 = it }
	    }).getOrPut(id) { findViewById(id) }
	}
	
	override fun clearViewCache() {
	    viewCache6?.clear()
	}
}
