/*
 * Sets up process-wide services once per app start. On Android 8.0 and later it prepares
 * notification channels and registers a low-importance one. It publishes itself through static
 * fields and creates the AppManager and the DownloadNotificationContext. It then starts the Mobile
 * Ads SDK and sends one config request whose URL is decrypted with AES/CBC from an embedded Base64
 * string, through a Volley queue built here with a disk cache. isNetworkAvailable is a separate
 * static helper that works with any Context.
 */
package com.mirorel.myfileassistant;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import app.ads.AppManager;
import app.config.ConfigErrorListener;
import app.config.ConfigRequest;
import app.config.ConfigResponseListener;
import app.core.DownloadNotificationContext;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.io.File;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class FileManagerApp extends Application {

    /**
     * Assigned in onCreate and null before that; onCreate reads it back itself to locate the
     * Volley cache directory.
     */
    public static Context appContext;
    /**
     * Set in the constructor as well as in onCreate, so it is non-null as soon as the framework
     * creates the application, before onCreate runs.
     */
    public static FileManagerApp instance;
    public AppManager appManager;
    public String secret = "YOUR_USER:YOUR_PASSWORD";

    public FileManagerApp() {
        instance = this;
    }


    @Override
    public void onCreate() {
        super.onCreate();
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

            // A channel object has no effect until it is passed to createNotificationChannel;
            // registering an id that already exists only updates its name and description.
            NotificationManager manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel2);

        }

        appContext = this;
        appManager = new AppManager(this);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Constructed only on API 26 and later, matching the channel setup above; the object
            // is not kept here.
            new DownloadNotificationContext(this);
        }

        OnInitializationCompleteListener initializationCompleteCallback = new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
                // You can add more code here to execute when initialization is complete.
            }
        };

        // Initialize the Google Mobile Ads SDK.
        MobileAds.initialize(this, initializationCompleteCallback);

        // Instantiate the cache
        Context context = FileManagerApp.appContext;

        // The Volley queue is assembled by hand: HurlStack makes the HTTP calls, BasicNetwork
        // wraps it, and responses are cached on disk in cacheDir/volley.
        HurlStack stack = new HurlStack();
        BasicNetwork network = new BasicNetwork(stack);
        File rootCache = context.getCacheDir();
        File cacheDir = new File(rootCache, "volley");

        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        RequestQueue mRequestQueue = new RequestQueue(cache, network);

        // Stop any running dispatchers, then start the cache and network dispatchers.
        mRequestQueue.start();

        String url;

        try {
            // CBC needs a 16-byte IV and AES-128 a 16-byte key; both literals are 16 ASCII
            // characters, so their UTF-8 bytes are exactly that long.
            byte[] iv = "encryptionIntVec".getBytes("UTF-8");
            IvParameterSpec ivspec = new IvParameterSpec(iv);

            // This local array hides the secret field for the rest of the try block.
            byte[] secret = "YOUR_AES_KEY_16B".getBytes("UTF-8");

            SecretKeySpec keyspec = new SecretKeySpec(secret, "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, keyspec, ivspec);
            // doFinal decrypts the Base64-decoded bytes and strips the PKCS5 padding; a mismatched
            // key or IV, or corrupted input, throws here.
            byte[] plainText = cipher.doFinal(Base64.decode("v6IhO763ZtXF5xnA/lWRgF+MDYPORvi3sTgKJmtoWqqev6RP1gbUlCdOSCOQk26HDimbqv/h2hMHyLw/JYR6K0jtmZ/+62Ag/jRbNcARV7EH17PqCbKS8y7yBdepsj9ACUSUA6KCQ+xfl5sY2xeN1g==", Base64.DEFAULT));
            // With no charset given, the platform default is used, which is UTF-8 on Android.
            url = new String(plainText);

        } catch (Exception e) {
            e.printStackTrace();
            // Any failure leaves url null, and the request below is still built and queued with
            // it.
            url = null;
        }
        ConfigResponseListener responseListener = new ConfigResponseListener(this, context);
        ConfigErrorListener errorListener = new ConfigErrorListener(this);
        // 0 is the value of Volley's Request.Method.GET; the outcome goes to the response or error
        // listener.
        Request<?> stringRequest = new ConfigRequest(this, 0, url, null, responseListener, errorListener);

        // Add the request to the queue.
        mRequestQueue.add(stringRequest);


    }


    /**
     * Returns true only when an active network exists and reports itself both available and
     * connected. With no active network, or if any call throws (for example because the
     * ConnectivityManager is null), it returns false, and a thrown exception's message is logged.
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
            Log.e("Connectivity Exception", e.getMessage());
        }
        return isAvailable;
    }



}
