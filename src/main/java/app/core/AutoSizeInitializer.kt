/*
 * Sets up the AutoSize screen-adaptation library. init installs a listener that runs before each
 * activity is adapted: it refreshes the stored screen size and picks design dimensions from the
 * current orientation. init then turns off adaptation for activities named by class name, loading
 * each class by reflection and dropping names that fail to load. The name list is empty, so no
 * activity is excluded for now.
 */
package app.core

import android.app.Activity
import android.content.res.Configuration
import me.jessyan.autosize.AutoSizeConfig
import me.jessyan.autosize.onAdaptListener
import me.jessyan.autosize.utils.ScreenUtils

object AutoSizeInitializer {

    class AutoSizeAdaptListener : onAdaptListener {
        override fun onAdaptBefore(target: Any?, activity: Activity) {
            // getScreenSize is called once per dimension: index 0 holds the width and index 1 the
            // height, read fresh on each adaptation.
            AutoSizeConfig.getInstance().screenWidth = ScreenUtils.getScreenSize(activity)[0]
            AutoSizeConfig.getInstance().screenHeight = ScreenUtils.getScreenSize(activity)[1]
            val orientation = activity.resources.configuration.orientation
            // Landscape gets 640x360 and any other orientation gets 360x640, so the design's long
            // side follows the screen's long side.
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                AutoSizeConfig.getInstance().setDesignWidthInDp(640).setDesignHeightInDp(360)
            } else {
                AutoSizeConfig.getInstance().setDesignWidthInDp(360).setDesignHeightInDp(640)
            }
        }

        override fun onAdaptAfter(target: Any?, activity: Activity) {
        }
    }

    private fun setUpAdaptListener() {
        AutoSizeConfig.getInstance().setOnAdaptListener(AutoSizeAdaptListener())
    }

    private fun getCancelAdaptClassNames(): List<String> = listOf()

    private fun loadActivityClasses(): List<Class<*>?> {
        return getCancelAdaptClassNames().map { name ->
            try {
                Class.forName(name)
            } catch (e: Exception) {
                null
            }
        }
    }

    private fun cancelAdaptForActivities() {
        loadActivityClasses().forEach { cls ->
            cls?.let {
                AutoSizeConfig.getInstance().externalAdaptManager.addCancelAdaptOfActivity(it)
            }
        }
    }

    /**
     * Only adaptations that happen after this call use the listener and the exclusions.
     */
    fun init() {
        setUpAdaptListener()
        cancelAdaptForActivities()
    }

}
