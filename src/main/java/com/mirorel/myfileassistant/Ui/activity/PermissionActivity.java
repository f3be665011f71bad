/*
 * Gates the app behind storage access. On Android 6 to 10 it asks for the read and write storage
 * permissions. On Android 11 and later it sends the user to the all-files access settings instead.
 * Once access is confirmed, it starts ImageDataService and swaps the allow button for a start
 * button that opens HomeActivity. Grants are detected at startup in onCreate, in
 * onRequestPermissionsResult (request code 1), and in onActivityResult for the two settings
 * screens (codes 2 and 5). An app-op watcher also relaunches the screen so the startup check runs
 * again. lastRequestTime links the request paths to the result callback. A native ad and an
 * adaptive banner are shown alongside.
 */
package com.mirorel.myfileassistant.Ui.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Process;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import app.util.StringUtils;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.service.ImageDataService;
import com.facebook.ads.NativeAdLayout;
import com.google.android.ads.nativetemplates.TemplateView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import androidx.core.content.ContextCompat;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ads.AdManager;

public class PermissionActivity extends AppCompatActivity {
    public AdView adView;
    public FrameLayout bannerContainer;

    /**
     * startImageDataService hides allowButton and shows startButton, so which one is visible tells
     * whether the service has been started from this screen.
     */
    public TextView allowButton, startButton;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Wall-clock time in milliseconds of the latest permission request, 0 until one is made.
     * onRequestPermissionsResult measures the answer delay from it.
     */
    public long lastRequestTime = 0L;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Orientation is left unset only on Android 8.0; every other version gets the fixed
        // request.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(1);
        }
        setContentView(R.layout.activity_permission);
        AdManager.showNativeAd(this, (TemplateView) findViewById(R.id.my_template), (RelativeLayout) findViewById(R.id.ad_rl), (NativeAdLayout) findViewById(R.id.fb_container), (ImageView) findViewById(R.id.bannerimg), (FrameLayout) findViewById(R.id.framcustom));

        startButton = findViewById(R.id.bt_start);
        allowButton = findViewById(R.id.bt_allow);
        // On Android 11+ all-files access must exist before anything starts. Without it, the
        // settings page opens and the grant comes back via onActivityResult code 2 or the app-op
        // watcher. With it, checkAndRequestStoragePermission returns true on that version, so the
        // service starts at once.
        allowButton.setOnClickListener(view -> {
            if (Build.VERSION.SDK_INT >= 30) {
                try {
                    if (!Environment.isExternalStorageManager()) {
                        openAllFilesAccessSettings();
                    } else if (checkAndRequestStoragePermission()) {
                        startImageDataService();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                // Stamped before asking, so a denial that the system returns immediately, with no
                // dialog, can be recognised when the result arrives.
                lastRequestTime = Calendar.getInstance().getTimeInMillis();
                // True means both permissions are already held. False means a request may now be
                // pending, and its answer will reach onRequestPermissionsResult.
                if (checkAndRequestStoragePermission()) {
                    startImageDataService();
                }
            }
        });
        this.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing removes this screen from the back stack, so pressing back in
                // HomeActivity does not return here.
                PermissionActivity.this.startActivity(new Intent(PermissionActivity.this, HomeActivity.class));
                PermissionActivity.this.finish();
            }
        });
        // Silent startup check: if access is already in place, the service starts and the buttons
        // swap without any prompt. This is also what completes the relaunch done by the all-files
        // watcher.
        try {
            if (Build.VERSION.SDK_INT >= 30) {
                if (Environment.isExternalStorageManager() && hasStoragePermission()) {
                    startImageDataService();
                }
            } else if (hasStoragePermission()) {
                startImageDataService();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }


        bannerContainer = findViewById(R.id.banner_container);

        adView = new AdView(this);
        SharedPreferences preferences;

        // The banner unit id comes from the private USER PREFS store. If the key is missing, the
        // literal default is used.
        preferences = getSharedPreferences("USER PREFS", MODE_PRIVATE);
        preferences.edit();
        String admbannerid = preferences.getString("admbannerid", "ca");
        adView.setAdUnitId(admbannerid);
        bannerContainer.addView(adView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = StringUtils.getDisplayMetrics(display);

        float density = displayMetrics.density;
        float widthPixels = displayMetrics.widthPixels;

        // Converts screen width to density-independent pixels for the adaptive banner. For
        // example, 1080 px at density 2.75 gives 392.7, which truncates to 392 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);

        this.adView.setAdSize(adSize);
        final AdRequest adRequest = new AdRequest.Builder().build();

        adView.loadAd(adRequest);

    }

    /**
     * Returns true when no request is needed: before Android 6, when already granted, or when the
     * check throws. Otherwise it appends the permission to deniedPermissions and returns whether
     * the system would show a rationale. False therefore means denied with no rationale to show.
     */
    public final boolean collectDeniedPermission(List<String> deniedPermissions, String str) {
        try {
            if (Build.VERSION.SDK_INT < 23 || checkSelfPermission(str) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }
            deniedPermissions.add(str);
            return shouldShowRequestPermissionRationale(str);
        } catch (Exception e) {
            e.printStackTrace();
            return true;
        }
    }

    public void openAllFilesAccessSettings() {
        try {
            final AppOpsManager appOps = (AppOpsManager) this.getSystemService("appops");
            final int checkOpNoThrow = appOps.checkOpNoThrow("android:manage_external_storage", Process.myUid(), this.getPackageName());
            if (checkOpNoThrow == 0) {
                Log.e("JHSGDAJSHDAS", "ajsgda");
            }
            // Restart this screen as soon as all-files access is granted
            appOps.startWatchingMode("android:manage_external_storage", this.getApplicationContext().getPackageName(), new AppOpsManager.OnOpChangedListener() {
                @Override
                public void onOpChanged(final String s, final String s2) {
                    if (appOps.checkOpNoThrow("android:manage_external_storage", Process.myUid(), getPackageName()) == 0) {
                        // Unregistering first keeps any later change to the op from relaunching
                        // the screen again.
                        appOps.stopWatchingMode(this);
                        final Intent intent = getIntent();
                        // Zero transitions on both sides of finish and startActivity make the
                        // relaunch look like a refresh. The new instance's onCreate then finds the
                        // access and starts the service.
                        overridePendingTransition(0, 0);
                        intent.setFlags(335642624);
                        finish();
                        overridePendingTransition(0, 0);
                        startActivity(intent);
                    }
                }
            });
            try {
                // Opens this package's own all-files access page; its result returns to
                // onActivityResult as request code 2.
                final Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(Uri.parse(String.format("package:%s", this.getApplicationContext().getPackageName())));
                this.startActivityForResult(intent, 2);
            } catch (Exception ex) {
                // If the per-app page cannot be opened, the general all-files access list is used,
                // with the same request code.
                final Intent intent2 = new Intent();
                intent2.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                this.startActivityForResult(intent2, 2);
            }
        } catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }

    public boolean checkAndRequestStoragePermission() {
        // Runtime storage permissions are only requested on Android 6 to 10. From Android 11 this
        // reports true, because openAllFilesAccessSettings covers access there.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }

        if (ContextCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        try {
            List<String> permissionLabels = new ArrayList<>();
            List<String> deniedPermissions = new ArrayList<>();
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {

                // Both permissions pass through collectDeniedPermission. permissionLabels gets an
                // entry only for one that is denied with no rationale.
                if (!collectDeniedPermission(deniedPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    permissionLabels.add("Read Storage");
                }

                if (!collectDeniedPermission(deniedPermissions, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissionLabels.add("Read Storage");
                }
            }

            // Both branches request every denied permission under request code 1. Only the label
            // branch restamps lastRequestTime; the allow button stamps it earlier anyway.
            if (deniedPermissions.size() > 0) {
                if (permissionLabels.size() > 0) {
                    for (int i = 0; i < 1; i++) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            lastRequestTime = Calendar.getInstance().getTimeInMillis();
                            requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
                        }
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    requestPermissions(deniedPermissions.toArray(new String[deniedPermissions.size()]), 1);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // False whenever the permissions were not already held, whether a request went out,
        // nothing was denied, or an exception was caught.
        return false;
    }

    /**
     * Same version and grant checks as checkAndRequestStoragePermission, but it never prompts.
     * That suits startup and the return from app settings.
     */
    public boolean hasStoragePermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return true;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        return false;
    }

    /**
     * Can run several times: at startup, from each result callback, and from the allow button.
     * Every call sends another start intent to ImageDataService and repeats the button swap.
     */
    public final void startImageDataService() {
        Intent intent;
        try {
            intent = new Intent(this, ImageDataService.class);
            startService(intent);
            allowButton.setVisibility(View.GONE);
            startButton.setVisibility(View.VISIBLE);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int n2, Intent intent) {
        super.onActivityResult(requestCode, n2, intent);
        try {
            // Code 2 returns from the all-files page, which is only opened on Android 11+, so
            // isExternalStorageManager is available there. Code 5 returns from app details. Any
            // other code is ignored.
            if (requestCode != 5) {
                if (requestCode != 2) {
                    return;
                }
                // Access still missing: only a toast is shown, and the user has to tap allow
                // again.
                if (!Environment.isExternalStorageManager()) {
                    Toast.makeText(this, getString(R.string.file_access_permission), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!checkAndRequestStoragePermission()) {
                    return;
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                if (!Environment.isExternalStorageManager() || !hasStoragePermission()) {
                    return;
                }
            } else if (!hasStoragePermission()) {
                return;
            }

            startImageDataService();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // The banner is destroyed before the activity's own teardown in super.onDestroy.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Banner lifecycle follows the activity: paused before super.onPause, resumed after
        // super.onResume.
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        super.onRequestPermissionsResult(requestCode, strArr, iArr);
        try {
            if (requestCode == 1) {
                // The delay is taken as an absolute difference, so a clock set backward still
                // gives a positive value. For example, a request at 10,000 ms answered at 10,300
                // ms gives 300. That is under 500, so the toast shows and app details opens with
                // request code 5.
                long timeInMillis = Calendar.getInstance().getTimeInMillis();
                // An answer within 500 ms means the system denied without showing a dialog
                if ((timeInMillis >= lastRequestTime ? timeInMillis - lastRequestTime : lastRequestTime - timeInMillis) < 500) {
                    Toast.makeText(this, getString(R.string.permission_deny_msg), Toast.LENGTH_LONG).show();
                    startActivityForResult(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.fromParts("package", getPackageName(), (String) null)), 5);
                }
                // Only the first requested permission's result is checked. When both are
                // requested, a grant of the first alone is enough to start the service.
                if (strArr.length >= 1 && iArr[0] == PackageManager.PERMISSION_GRANTED) {
                    startImageDataService();
                }
            }
            System.out.println("PERMISSION : " + requestCode);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
    }

}
