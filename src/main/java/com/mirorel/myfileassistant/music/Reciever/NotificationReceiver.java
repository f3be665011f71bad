/*
 * Translates notification button broadcasts into playback commands for MusicService. Each
 * recognised action string is mapped to an "ActionName" extra, and the service is started with
 * that intent, so every control goes through the service's start path.
 */
package com.mirorel.myfileassistant.music.Reciever;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mirorel.myfileassistant.music.Service.MusicService;

public class NotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String actionName = intent.getAction();
        Intent serviceIntent = new Intent(context, MusicService.class);
        if (actionName != null) {
            String name = null;
            switch (actionName) {
                case "actionPrevious":
                    name = "previous";
                    break;
                case "actionNext":
                    name = "next";
                    break;
                case "actionPlay":
                    name = "playPause";
                    break;
                // Unknown actions return before the service is started, and a null action skips
                // the switch entirely, so only the three mapped commands ever reach the service.
                default:
                    return;
            }
            serviceIntent.putExtra("ActionName", name);
            context.startService(serviceIntent);
        }
    }
}
