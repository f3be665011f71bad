package com.mirorel.myfileassistant;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.RemoteException;
import android.util.Base64;
import android.util.Log;

import app.ads.AppManager;
import app.config.ConfigErrorListener;
import app.config.ConfigRequest;
import app.config.ConfigResponseListener;
import app.core.DownloadNotificationContext;

import j6.b_2;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import l6.j2_2;
import l6.k2_2;
import l6.m2_2;
import l6.n2_2;
import l6.p_2;

import m7.a10;
import m7.hr;
import m7.o90;
import m7.qs;
import m7.x90;

import w4.d_2;
import w4.j_2;
import w4.q_2;

import x4.c_2;
import x4.f_2;

/**
 * Application subclass that builds notification channels, starts the ads SDK and sends one config
 * request through a request queue it builds itself.
 */
public class FileManagerApp extends Application {

    public static Context appContext;
    public static FileManagerApp instance;
    public AppManager appManager;
    public String secret = "YOUR_USER:YOUR_PASSWORD";

    /**
     * Set here as well as in onCreate so the static reference exists as early as the framework
     * constructs the application.
     */
    public FileManagerApp() {
        instance = this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
        // Static handles let code without a Context reach the application; they hold the one
        // process-wide instance.
        instance = this;

        //for android Oreo notifications
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String id1 = "channel1";
            String nameid1 = "Channel(1)";
            String descid1 = "Channel 1 desc....";
            int imp1 = NotificationManager.IMPORTANCE_HIGH;

            NotificationChannel channel1 = new NotificationChannel(id1, nameid1, imp1);
            channel1.setDescription(descid1);
            channel1.setShowBadge(true);
            channel1.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            String id2 = "channel2";
            String nameid2 = "Channel(2)";
            String descid2 = "Channel 2 desc...";
            int imp2 = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel2 = new NotificationChannel(id2, nameid2, imp2);
            channel2.setDescription(descid2);
            channel2.setShowBadge(true);
            channel2.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);

            // Creating a channel that already exists does not reset the importance the user may
            // have changed.
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel2);

        }

        appContext = this;
        appManager = new AppManager(this);

        // Same API 26 guard as the channel setup above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            new DownloadNotificationContext(this);
        }

        b_2 initializationCompleteCallback = new b_2() {
            @Override
            public void a(j6.a_2 initializationStatus) {
                // You can add more code here to execute when initialization is complete.
            }
        };

        // Initialize the Google Mobile Ads SDK.
        n2_2 settingManager = n2_2.b();
        // The state check runs under the lock, but the heavy initialization runs after it is
        // released so other callers are not blocked.
        boolean initializeNow = false;
        synchronized (settingManager.a) {
            // Initialization already in progress: queue the callback to run when it finishes.
            if (settingManager.c) {
                settingManager.b.add(initializationCompleteCallback);
            } else if (!settingManager.d) {
                settingManager.c = true;
                settingManager.b.add(initializationCompleteCallback);
                initializeNow = true;
            } else {
                settingManager.a();
            }
        }
        if (initializeNow) {
            synchronized (settingManager.e) {
                // A RemoteException is logged and the remaining steps still run.
                try {
                    settingManager.e(this);
                    settingManager.f.J3(new m2_2(settingManager));
                    settingManager.f.o4(new a10());
                } catch (RemoteException e) {
                    x90.h("MobileAdsSettingManager initialization failed", e);
                }
                hr.c(this);
                // Two feature flags decide whether initialization runs on a background executor or
                // on this thread.
                if ((Boolean) qs.a.e() && (Boolean) p_2.d.c.a(hr.Y7)) {
                    x90.b("Initializing on bg thread");
                    o90.a.execute(new j2_2(settingManager, this, initializationCompleteCallback, 0));
                } else if ((Boolean) qs.b.e() && (Boolean) p_2.d.c.a(hr.Y7)) {
                    o90.b.execute(new k2_2(settingManager, this, initializationCompleteCallback));
                } else {
                    x90.b("Initializing on calling thread");
                    settingManager.d(this);
                }
            }
        }

        // Instantiate the cache
        Context context = FileManagerApp.appContext;

        f_2 stack = new f_2();
        x4.a_2 network = new x4.a_2(stack);
        // The cache sits under the app cache directory, so the system may clear it when storage
        // runs low.
        File rootCache = context.getCacheDir();
        File cacheDir = new File(rootCache, "volley");

        c_2 cache = new c_2(cacheDir);
        q_2 mRequestQueue = new q_2(cache, network);

        // Stop any running dispatchers, then start the cache and network dispatchers.
        d_2 cacheDispatcher = mRequestQueue.i;
        if (cacheDispatcher != null) {
            cacheDispatcher.m = true;
            cacheDispatcher.interrupt();
        }
        for (j_2 networkDispatcher : mRequestQueue.h) {
            if (networkDispatcher != null) {
                networkDispatcher.m = true;
                networkDispatcher.interrupt();
            }
        }
        (mRequestQueue.i = new d_2(mRequestQueue.c, mRequestQueue.d, mRequestQueue.e, mRequestQueue.g)).start();
        // One network dispatcher thread per array slot; the array length sets how many requests
        // run at once.
        for (int i = 0; i < mRequestQueue.h.length; i++) {
            j_2 networkDispatcher = new j_2(mRequestQueue.d, mRequestQueue.f, mRequestQueue.e, mRequestQueue.g);
            mRequestQueue.h[i] = networkDispatcher;
            networkDispatcher.start();
        }

        String url;

        // The request URL is decrypted at runtime with AES/CBC/PKCS5 and a 16-byte key and IV;
        // both must be exactly 16 bytes.
        try {
            byte[] iv = "encryptionIntVec".getBytes("UTF-8");
            IvParameterSpec ivspec = new IvParameterSpec(iv);

            byte[] secret = "YOUR_AES_KEY_16B".getBytes("UTF-8");

            SecretKeySpec keyspec = new SecretKeySpec(secret, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            byte[] plainText = cipher.doFinal(Base64.decode("v6IhO763ZtXF5xnA/lWRgF+MDYPORvi3sTgKJmtoWqqev6RP1gbUlCdOSCOQk26HDimbqv/h2hMHyLw/JYR6K0jtmZ/+62Ag/jRbNcARV7EH17PqCbKS8y7yBdepsj9ACUSUA6KCQ+xfl5sY2xeN1g==", Base64.DEFAULT));
            url = new String(plainText);

        } catch (Exception e) {
            e.printStackTrace();
            url = null;
        }
        ConfigResponseListener responseListener = new ConfigResponseListener(this, context);
        ConfigErrorListener errorListener = new ConfigErrorListener(this);
        w4.o_2 stringRequest = new ConfigRequest(this, 0, url, null, responseListener, errorListener);

        // Add the request to the queue.
        stringRequest.p = mRequestQueue;
        synchronized (mRequestQueue.b) {
            mRequestQueue.b.add(stringRequest);
        }
        // The sequence number keeps requests of equal priority in submission order.
        stringRequest.o = mRequestQueue.a.incrementAndGet();
        stringRequest.a("add-to-queue");
        (!stringRequest.q ? mRequestQueue.d : mRequestQueue.c).add(stringRequest);


    }


    /**
     * Returns true only when an active network exists and is both available and connected; any
     * exception yields false.
     */
    public static boolean isNetworkAvailable(Context context) {
        boolean isAvailable = false;
        try {
            ConnectivityManager cm = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetworkInfo = cm.getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()
                    && activeNetworkInfo.isConnected()) {
                isAvailable = true;
            }
        } catch (Exception e) {
            // getMessage() can be null, and Log.e throws on a null message.
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isAvailable;
    }



}
