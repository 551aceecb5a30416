package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrilix.common.net.netevent.NetEventManager;
import com.garrilix.common.net.netevent.NetType;

/** Before API 21: turns the connectivity broadcast into NetEventManager dispatches. */
public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No manager or no active network is reported as NONE.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        NetType netType = NetType.NONE;
        if (info != null && info.isConnected()) {
            // Any connected type other than Wi-Fi, such as mobile or Ethernet, is reported as
            // CMNET.
            netType = info.getType() == ConnectivityManager.TYPE_WIFI ? NetType.WIFI : NetType.CMNET;
        }
        NetEventManager.getInstance().dispatchNetChange(netType);
    }
}
