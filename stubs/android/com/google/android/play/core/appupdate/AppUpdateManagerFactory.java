// Stand-in for Play Core AppUpdateManagerFactory: the manager never finds an update.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import com.google.android.play.core.tasks.Task;

public class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {}

    public static AppUpdateManager create(Context context) {
        // The info task succeeds, but startUpdateFlowForResult never launches a flow, unlike the
        // library.
        return new AppUpdateManager() {
            @Override
            public Task<AppUpdateInfo> getAppUpdateInfo() {
                return new Task<AppUpdateInfo>(true, new AppUpdateInfo()) {};
            }

            @Override
            public boolean startUpdateFlowForResult(AppUpdateInfo info, int appUpdateType, Activity activity,
                    int requestCode) {
                return false;
            }
        };
    }
}
