package unnamed

import com.garrilix.common.app.getAppViewModel
import com.garrilix.common.network.NetworkRequest2

/** The answer game's energy (lives). */
class EnergyHelper {
    /** Refills the lives on the server. */
    fun recoverEnergy(observer: ResultObserver<Any>) {
        NetworkRequest2.getInstance(getAppViewModel()).recoverEnergy(observer)
    }
}
