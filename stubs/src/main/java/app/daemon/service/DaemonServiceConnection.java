// Stand-in for the shihoo daemon library's service connection: records whether the daemon's
// service is bound.
package app.daemon.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class DaemonServiceConnection implements ServiceConnection {

    public boolean bound;

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        bound = true;
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        bound = false;
    }
}
