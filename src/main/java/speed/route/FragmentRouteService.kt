package speed.route

import app.model.Identifiable
import com.didi.drouter.annotation.Service

@Service(function = [Identifiable::class])
class FragmentRouteService : Identifiable {
    override val id: Any
        get() = "004004001"

    // Router path of the speed test host fragment
    override val label: String
        get() = "/bat_save_mod_cp1/path/fragment"
}
