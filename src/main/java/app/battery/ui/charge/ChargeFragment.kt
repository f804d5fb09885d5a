package app.battery.ui.charge

import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.main.feature.screen.BaseBindingFragment
import app.animation.controller.AnimationController
import app.animation.controller.DetailViewModelFactory
import app.animation.controller.page.DefaultPageRenderer
import app.clean.util.function.SingleConsumer
import app.context.showMessage
import app.crash.FragmentNavigator
import app.events.EventReporter
import app.file.io.FileUtils2
import app.logging.Logger2
import app.state.store.AppStateStore
import app.state.store.ChargeSession
import app.common.text.codec.strings.StringDecoder
import app.util.text.builder.TextBuilder
import app.tracking.model.ResultWrapper
import app.ui.binding4.ChargeBinding
import app.ui.style.ViewStyler
import com.android.rich.mean.battery.R
import com.y.nativecodec.StringDecryptor

class ChargeFragment : BaseBindingFragment<ChargeBinding, AnimationController>() {
    private var callback: SingleConsumer<Boolean>? = null

    private val viewModel by lazy {
        ViewModelProvider(
            this, ViewModelFactory()
        )[SpeedTestViewModel::class.java]
    }


    //lottie播放开始
    override fun playAnimation(forward: SingleConsumer<Boolean>) {
        with(binding.animationView) {
            cancelAnimation()
            setMinAndMaxFrame(0, 69)
        }
        val runner = viewModel.buildTestSteps(viewLifecycleOwner)
        if (runner == null) {
            binding.container.isVisible = false
            forward.accept(true)
            return
        }
        EventReporter.trackEvent57()
        viewModel.setRunning(true)
        binding.container.isVisible = true
        FragmentNavigator.replaceFragment(
            childFragmentManager,
            DefaultPageRenderer(),
            R.id.edb,
        )
        animationController.launchPlaybackLoop(runner) { totalFrames, frame, loading ->
            Logger2.logInfo(
                StringDecoder.decode(byteArrayOf(), 169),
                StringDecryptor.decrypt(byteArrayOf(), 152) + totalFrames +
                    StringDecryptor.decrypt(byteArrayOf(), 227) + frame +
                    StringDecoder.decode(byteArrayOf(), 58) + loading
            )
            if (frame >= totalFrames - 1) {
                animationController.playOnce(binding.animationView, forward)
                //扫描结束
                viewModel.setRunning(false)
                forward.accept(true)
            }
        }
    }


    override fun replayAnimation(forward: SingleConsumer<Boolean>) {
        EventReporter.trackEvent3(
            animationController.assetName,
            animationController.currentDetails.link
        )
        forward.accept(true)
    }

    override fun updateMeter(animationPlaying: Boolean) {
        val sizeBytes = viewModel.speedLive.value?.payloadData ?: 0L
        val formatted = FileUtils2.formatFileSizeSimple(sizeBytes)
        val unit = FileUtils2.sizeUnit(sizeBytes)
        val progressText = TextBuilder.combine(formatted, unit)
            .append(StringDecoder.decode(byteArrayOf(), 158)).toString()
        animationController.currentDetails.text = progressText
        animationController.currentDetails.hint =
            String.format(getString(R.string.a_y), viewModel.formatSize(sizeBytes))
        animationController.currentDetails.text = sizeBytes.toString()
        animationController.currentDetails.hint = "${viewModel.resultCodeLive.value}"
        callback?.accept(animationPlaying)
    }



    override fun createViewModel(): AnimationController =
        ViewModelProvider(requireActivity(), DetailViewModelFactory())[AnimationController::class.java]


    override fun onDestroyView() {
        if (viewModel.isRunning) {
            EventReporter.trackEvent41()
        }
        super.onDestroyView()
    }


    override fun playDefaultAnimation(forward: SingleConsumer<Boolean>) {
        EventReporter.trackEvent40(
            animationController.assetName,
            animationController.currentDetails.link
        )
        animationController.playDefault(binding.animationView, forward)
    }

    override fun layoutId(): Int = R.layout.oie


    override fun onViewReady() {
        super.onViewReady()
        loadData()
        AppStateStore.getInstance().results.observe(viewLifecycleOwner, Observers.results(this))
        viewModel.speedLive.observe(viewLifecycleOwner, Observers.amount(this))
    }


    override fun configureToolbar() = with(binding.toolbarInclude) {
        ViewStyler.setBackgroundColorRes(root, android.R.color.transparent)
        toolbar.title = animationController.currentDetails.link
        toolbar.navigationIcon = null
    }

    private fun loadData() {
        AppStateStore.getInstance().loadResults()
    }

    companion object {
        @JvmField
        val TAG = StringDecryptor.decrypt(byteArrayOf(), 125)

        fun newInstance(callback: SingleConsumer<Boolean>) =
            ChargeFragment().apply {
                this.callback = callback
            }
    }

    private object Observers {
        fun results(
            scannerFragment: ChargeFragment
        ): Observer<ChargeSession?> = Observer {
            scannerFragment.showTitle(it)
        }



        fun amount(scannerFragment: ChargeFragment): Observer<ResultWrapper<Long>?> = Observer {
            scannerFragment.handleAmountState(it)
        }
    }

    private fun updateProgress(sizeBytes: Long) {
        val maxRaw = 25 * 1024 * 1024  // 最大按 25MB 计
        val rawRatio = if (sizeBytes <= maxRaw) {
            sizeBytes * 1.0f / maxRaw
        } else {
            1f
        }

        /** 1. 把任意比例扩展到 33–52 区间 */
        val rangeSize = 52 - 33               // 19
        val scaled    = 33 + rawRatio * rangeSize

        /** 2. 再归一化到 0–1，交给 Lottie 播放帧 */
        val normalized = scaled / 69.0f
        Logger2.logInfo(
            StringDecryptor.decrypt(byteArrayOf(), 158),
            StringDecryptor.decrypt(byteArrayOf(), 209) + scaled +
                StringDecryptor.decrypt(byteArrayOf(), 35) + normalized
        )

        /** 3. 设置 Lottie 进度 */
        binding.animationView.setProgress(normalized)
    }

    private fun handleAmountState(state: ResultWrapper<Long>?) {
        if (state == null) return           // 空值兜底

        if (state.code == 0) {
            val bytes = state.payloadData ?: 0L
            val amount = TextBuilder.combine(FileUtils2.formatFileSizeSimple(bytes), FileUtils2.sizeUnit(bytes))
                .append(StringDecryptor.decrypt(byteArrayOf(), 67)).toString()

            binding.amountText.text = amount
            binding.titleText.text  = getString(R.string.tix)

            updateProgress(bytes)
        } else {
            showMessage(getString(R.string.l2v))
        }
    }

    private fun showTitle(results: ChargeSession?) {
        binding.statusText.text = results?.title.orEmpty()
    }
}
