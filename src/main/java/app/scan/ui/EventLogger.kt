package app.scan.ui

import android.content.pm.PackageInfo
import androidx.lifecycle.ViewModel
import app.crash.ProcessManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The boost page's view model: the user apps whose background processes the page stops. */
class EventLogger : ViewModel() {

    suspend fun loadInstalledPackages(): List<PackageInfo>? =
        withContext(Dispatchers.IO) { ProcessManager.getInstalledUserPackages() }
}
