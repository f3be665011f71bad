/*
 * Runs the bottom sheet where the user names a new collection. The constructor hides the sheet,
 * makes it non-draggable and wires the background container, Save and Cancel. textWatcher runs
 * validateName on each edit so errors show on the field. CreateCollectionClick validates again
 * before creating the folder, and Cancel, a background tap and Save all close the sheet through
 * reset.
 */
package app.album.dialog;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.regex.Pattern;

import app.gallery2.AlbumsFragment;
import androidx.appcompat.app.AppCompatActivity;

public class CollectionNameSheet {
    public String storagePath;
    public FrameLayout sortBackContainer;
    public AppCompatActivity activity;
    public BottomSheetBehavior bottomSheet;
    public TextView saveButton;
    public EditText nameInput;

    public CollectionNameSheet(AppCompatActivity activity) {
        this.activity = activity;
        this.sortBackContainer = activity.findViewById(R.id.rl_sort_back);
        sortBackContainer.setVisibility(View.GONE);

        CoordinatorLayout coordinator = activity.findViewById(R.id.bottom_view);
        bottomSheet = BottomSheetBehavior.from(coordinator);
        // Hidden and non-draggable, so the user cannot drag it away; closing goes through reset.
        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        bottomSheet.setDraggable(false);
        SheetHideCallback hideCallback = new SheetHideCallback(this);
        bottomSheet.addBottomSheetCallback(hideCallback);
        sortBackContainer.setOnClickListener(new ResetClickListener(this));

        storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
        saveButton = activity.findViewById(R.id.save);

        TextView newCollection = activity.findViewById(R.id.newCollection);
        TextView cancelButton = activity.findViewById(R.id.cancel_button);
        nameInput = activity.findViewById(R.id.add);
        // textWatcher is a field initializer, so it is already assigned when the constructor body
        // reaches this line.
        nameInput.addTextChangedListener(textWatcher);

        saveButton.setOnClickListener(new CreateCollectionClick(this));
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Clears the field and hides the keyboard, then 200 ms later on this looper hides the
     * container and the sheet.
     */
    public void reset() {
        // The watcher is detached first so that clearing the text does not run validateName and
        // put the empty-name error back on the field.
        nameInput.removeTextChangedListener(textWatcher);
        nameInput.setText("");
        nameInput.setError(null);
        InputMethodManager in = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        in.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sortBackContainer.setVisibility(View.GONE);
                        bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
                    }
                }
                , 200
        );
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateName();
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * Returns true only for a name that is not blank, uses only ASCII letters, digits and spaces
     * once trimmed, and is not already a key of AlbumsFragment.albumMap; each failure sets its own
     * error text on the field.
     */
    public boolean validateName() {
        String name = nameInput.getText().toString();
        if (name.trim().isEmpty()) {
            nameInput.setError(activity.getString(R.string.album_cant_null));
            return false;
        }
        if (!name.trim().isEmpty()) {
            // find() succeeds on any character outside a-z, A-Z, 0-9 and space, so "Trip 2" passes
            // and "Trip_2" is rejected.
            if (!Pattern.compile("[^a-z0-9 ]", Pattern.CASE_INSENSITIVE).matcher(name.trim()).find()) {
                nameInput.setError(null);
            } else {
                nameInput.setError(activity.getString(R.string.album_validation_msg));
                return false;
            }
        }
        // The lookup uses the text as typed, not trimmed, against the existing album names.
        if (!AlbumsFragment.albumMap.containsKey(name)) {
            nameInput.setError(null);
            return true;
        } else {
            nameInput.setError(activity.getString(R.string.album_exist_msg));
            return false;
        }
    }
}
