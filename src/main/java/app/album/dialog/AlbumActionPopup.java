/*
 * Popup menu of actions on the albums currently selected in the gallery: create a home-screen
 * shortcut, move, copy, delete and pin. Every action reaches the gallery through host, cast to
 * ImagePickerBridge, and uses its owner fragment for context, the selection and the child fragment
 * manager. Move and copy open an AlbumSortDialog whose path callback performs the work. Delete and
 * pin hand the work to a Runnable on a new thread. Each action then dismisses the popup.
 */
package app.album.dialog;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.graphics.drawable.IconCompat;

import com.mirorel.myfileassistant.Gallery.activity.ActShortcut;
import com.mirorel.myfileassistant.R;

import app.gallery2.AlbumCopyListener;
import app.gallery2.AlbumSortDialog;
import app.gallery2.FolderPickListener;
import app.gallery2.ImagePickerBridge;
import app.gallery2.RemoveSelectedAlbumTask;
import app.gallery2.TogglePhotoSelectionTask;
import android.widget.PopupWindow;
import androidx.core.content.pm.ShortcutManagerCompat;

public class AlbumActionPopup extends PopupWindow {

    public LinearLayout createShortcutItem, moveToItem, copyToItem, deleteItem, pinItem;
    public ImageView createdIcon;

    /**
     * Must be an ImagePickerBridge and must be set before any item is clicked, since every click
     * handler casts it and reads its owner.
     */
    public AlbumActionHost host;

    public interface AlbumActionHost {
    }

    /**
     * position is a mode flag: only the value 1 shows the create-shortcut item; any other value
     * hides it.
     */
    public AlbumActionPopup(Context context, final int position) {
        View contentView = LayoutInflater.from(context).inflate(R.layout._album_action_layout, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable plus outside-touchable with a non-null background makes a touch outside the
        // popup, or back, dismiss it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        createdIcon = contentView.findViewById(R.id.ivCreated);

        createShortcutItem = contentView.findViewById(R.id.layoutCreateShortcut);
        moveToItem = contentView.findViewById(R.id.layoutMoveTo);
        copyToItem = contentView.findViewById(R.id.layoutCopyTo);
        deleteItem = contentView.findViewById(R.id.layoutDelete);
        pinItem = contentView.findViewById(R.id.layoutPin);


        if (position == 1) {
            createShortcutItem.setVisibility(LinearLayout.VISIBLE);
        } else {
            createShortcutItem.setVisibility(LinearLayout.GONE);
        }

        // Pins a launcher shortcut that opens ActShortcut for the first selected album. On API 26
        // and above it goes through ShortcutManager; below that, through the legacy
        // install-shortcut broadcast. The selection is reset and the popup closed afterwards,
        // unless one of the argument checks throws first.
        createShortcutItem.setOnClickListener(v -> {
            ImagePickerBridge activity = (ImagePickerBridge) host;
            // Only the first selected album is used; the shortcut works on a single album even if
            // several are selected.
            String folderName = activity.owner.albumAdapter.selectedAlbums.get(0);
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(activity.owner.requireContext())) {
                Context hostContext = activity.owner.requireContext();
                Context iconContext = activity.owner.requireContext();
                // The folder name travels as the "folderName" extra, and the MAIN action is set on
                // the same intent object that goes into the array.
                Intent launchIntent = new Intent(activity.owner.requireContext(), ActShortcut.class).putExtra("folderName", folderName);
                Intent[] launchIntents = {launchIntent.setAction("android.intent.action.MAIN")};
                Context resourceContext = activity.owner.requireContext();
                IconCompat icon = IconCompat.createWithResource(resourceContext.getResources(), resourceContext.getPackageName(), R.drawable.icon_logo);
                // An empty name cannot serve as a shortcut label or id, so it fails here before
                // any system call.
                if (TextUtils.isEmpty(folderName)) {
                    throw new IllegalArgumentException("Shortcut must have a non-empty label");
                } else {
                    if (Build.VERSION.SDK_INT >= 26) {
                        ShortcutManager shortcutManager = hostContext.getSystemService(ShortcutManager.class);
                        // The folder name is both the shortcut id and its label, so pinning the
                        // same album again requests the same id.
                        ShortcutInfo.Builder builder = new ShortcutInfo.Builder(iconContext, folderName).setShortLabel(folderName).setIntents(launchIntents);
                        if (Build.VERSION.SDK_INT >= 23) {
                            builder.setIcon(icon.toIcon(iconContext));
                        } else {
                            throw new UnsupportedOperationException("This method is only supported on API level 23+");
                        }
                        // Both optional labels are null here, so these blocks never set a long
                        // label or a disabled message.
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            builder.setLongLabel((CharSequence) null);
                        }
                        if (!TextUtils.isEmpty((CharSequence) null)) {
                            builder.setDisabledMessage((CharSequence) null);
                        }
                        builder.setRank(0);
                        // API 29 has a setter for the long-lived flag; before that, the same flag
                        // is recorded as an extra in a PersistableBundle.
                        if (Build.VERSION.SDK_INT >= 29) {
                            builder.setLongLived(false);
                        } else {
                            PersistableBundle persistableBundle = new PersistableBundle();
                            persistableBundle.putBoolean("extraLongLived", false);
                            builder.setExtras(persistableBundle);
                        }
                        // The null argument means no callback intent is delivered when the pin
                        // succeeds; the launcher shows its own confirmation.
                        shortcutManager.requestPinShortcut(builder.build(), null);
                    } else if (ShortcutManagerCompat.isRequestPinShortcutSupported(hostContext)) {
                        // Older launchers: broadcast an install-shortcut intent
                        Intent installIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                        installIntent.putExtra("android.intent.extra.shortcut.INTENT", launchIntents[0]);
                        installIntent.putExtra("android.intent.extra.shortcut.NAME", folderName.toString());
                        // Resource icons: look up the resource id again by its "package:type/name"
                        if (icon.mType == 2) {
                            Object resourceObject = resourceContext.getResources().getResourceName(icon.getResId());
                            if (resourceObject != null) {
                                String fullName = (String) resourceObject;
                                if (fullName.contains(":")) {
                                    // For a name such as "pkg:drawable/icon_logo", this yields
                                    // type "drawable", name "icon_logo" and package "pkg".
                                    String typeAndName = fullName.split(":", -1)[1];
                                    String resourceType = typeAndName.split("/", -1)[0];
                                    String resourceName = typeAndName.split("/", -1)[1];
                                    String resourcePackage = fullName.split(":", -1)[0];
                                    if ("0_resource_name_obfuscated".equals(resourceName)) {
                                        Log.i("IconCompat", "Found obfuscated resource, not trying to update resource id for it");
                                    } else {
                                        String iconPackage = icon.getResPackage();
                                        Resources resources;
                                        // Icons from the "android" package resolve against system
                                        // resources; any other package is resolved through
                                        // PackageManager.
                                        if ("android".equals(iconPackage)) {
                                            resources = Resources.getSystem();
                                        } else {
                                            PackageManager packageManager = iconContext.getPackageManager();
                                            try {
                                                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(iconPackage, 8192);
                                                if (applicationInfo != null) {
                                                    resources = packageManager.getResourcesForApplication(applicationInfo);
                                                } else {
                                                    resources = null;
                                                }
                                            } catch (PackageManager.NameNotFoundException e) {
                                                Log.e("IconCompat", String.format("Unable to find pkg=%s for icon", iconPackage), e);
                                                resources = null;
                                            }
                                        }
                                        int identifier = resources.getIdentifier(resourceName, resourceType, resourcePackage);
                                        // The stored id is replaced only when the fresh lookup
                                        // differs, and the change is logged.
                                        if (icon.mInt1 != identifier) {
                                            Log.i("IconCompat", "Id has changed for " + iconPackage + " " + fullName);
                                            icon.mInt1 = identifier;
                                        }
                                    }
                                }
                            }
                        }
                        // Types 1 and 5 send the icon as a bitmap extra, type 2 sends a
                        // package-context resource reference, and any other type throws.
                        int iconType = icon.mType;
                        if (iconType != 1) {
                            if (iconType == 2) {
                                try {
                                    installIntent.putExtra("android.intent.extra.shortcut.ICON_RESOURCE", Intent.ShortcutIconResource.fromContext(iconContext.createPackageContext(icon.getResPackage(), 0), icon.mInt1));
                                } catch (PackageManager.NameNotFoundException e) {
                                    throw new IllegalArgumentException("Can't find package " + icon.getResPackage(), e);
                                }
                            } else if (iconType != 5) {
                                throw new IllegalArgumentException("Icon type not supported for intent shortcuts");
                            } else {
                                installIntent.putExtra("android.intent.extra.shortcut.ICON", icon.getBitmap());
                            }
                        } else {
                            installIntent.putExtra("android.intent.extra.shortcut.ICON", icon.getBitmap());
                        }
                        // Legacy launchers that listen for this broadcast create the shortcut from
                        // the extras above.
                        hostContext.sendBroadcast(installIntent);
                    }
                }
            } else {
                Toast.makeText(activity.owner.requireContext(), "Shortcut not supported", Toast.LENGTH_SHORT).show();
            }
            // Reached on both the supported and the unsupported path, so the album selection is
            // cleared either way.
            activity.owner.resetSelection();
            dismiss();
        });

        // Move and copy share the same album chooser dialog; only the listener attached as
        // pathCallback differs.
        moveToItem.setOnClickListener(v -> {
            ImagePickerBridge activity = (ImagePickerBridge) host;
            AlbumSortDialog albumSortDialog = new AlbumSortDialog();
            albumSortDialog.pathCallback = new FolderPickListener(activity);
            albumSortDialog.show(activity.owner.getChildFragmentManager(), "Select album dialog");

            dismiss();

        });
        copyToItem.setOnClickListener(v -> {

            ImagePickerBridge activity = (ImagePickerBridge) host;

            AlbumSortDialog albumSortDialog = new AlbumSortDialog();

            albumSortDialog.pathCallback = new AlbumCopyListener(activity);

            albumSortDialog.show(activity.owner.getChildFragmentManager(), "Select album dialog");

            dismiss();


        });
        deleteItem.setOnClickListener(v -> {

            ImagePickerBridge activity = (ImagePickerBridge) host;
            // Deletion runs on its own thread, so the popup closes at once while the task is still
            // working.
            new Thread(new RemoveSelectedAlbumTask(activity)).start();

            dismiss();
        });
        pinItem.setOnClickListener(v -> {

            ImagePickerBridge activity = (ImagePickerBridge) host;
            // Pinning also runs on a background thread via TogglePhotoSelectionTask, and the popup
            // closes immediately.
            new Thread(new TogglePhotoSelectionTask(activity)).start();


            dismiss();
        });
    }
}
