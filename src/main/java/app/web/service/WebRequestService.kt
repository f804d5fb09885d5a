/*
 * Registers an empty PrivacyMarker implementation as a DRouter service.
 */
package app.web.service

import app.router.privacy.marker.PrivacyMarker
import com.didi.drouter.annotation.Service

@Service(cache = 2, function = [PrivacyMarker::class])
class WebRequestService : PrivacyMarker {
}
