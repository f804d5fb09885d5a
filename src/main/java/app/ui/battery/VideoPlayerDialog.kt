/*
 * Plays one video in a dialog sized to the full screen from DisplayConfig, with the path read from
 * the fragment arguments. Playback starts once the VideoView is prepared. An error, a tap on the
 * video or the end of playback closes the dialog. Playback is paused in onPause and stopped and
 * released when the view is destroyed. Instances should come from create, because videoUrl calls
 * requireArguments, which throws if no arguments were set.
 */
package app.ui.battery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.BaseBindingFragment
import app.databinding.mapper2.binding.EntryRowBinding
import app.ui.base2.DisplayConfig

class VideoPlayerDialog : BaseBindingFragment() {

    companion object Factory {
        private const val KEY_VIDEO_URL = "video_url"

        fun create(videoUrl: String): VideoPlayerDialog =
            VideoPlayerDialog().apply { arguments = android.os.Bundle().apply { putString(KEY_VIDEO_URL, videoUrl) } }
    }

    /** The path of the video, kept in the arguments so that the dialog survives its recreation. */
    val videoUrl: String get() = requireArguments().getString(KEY_VIDEO_URL).orEmpty()

    private lateinit var binding: EntryRowBinding

    override fun createBinding(layoutInflater: LayoutInflater, root: ViewGroup?): ViewDataBinding {
        binding = EntryRowBinding.inflate(layoutInflater, root, false)
        setupVideoView()
        return binding
    }

    override fun getDialogWidth(): Int = DisplayConfig.screenWidth
    override fun getDialogHeight(): Int = DisplayConfig.screenHeight
    override fun onDetachView() {}

    private fun setupVideoView() {
        val videoView = binding.videoView
        videoView.setVideoPath(videoUrl)
        videoView.setOnPreparedListener { videoView.start() }
        videoView.setOnErrorListener { _, _, _ ->
            dismiss()
            // Returning false leaves the error unhandled, so VideoView also calls the completion
            // listener, which suspends and dismisses again.
            false
        }
        videoView.setOnClickListener {
            binding.videoView.stopPlayback()
            binding.videoView.suspend()
            dismiss()
        }
        videoView.setOnCompletionListener {
            binding.videoView.suspend()
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.videoView.stopPlayback()
        binding.videoView.suspend()
    }

    override fun onPause() {
        super.onPause()
        // The isPlaying check skips pause when playback has not started or has already stopped.
        if (binding.videoView.isPlaying) {
            binding.videoView.pause()
        }
    }
}
