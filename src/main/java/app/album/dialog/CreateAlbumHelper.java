/*
 * Runs a bottom sheet that lives in the activity's own layout rather than in a fragment, for
 * naming a new album. The constructor calls setUp, which finds the overlay, sheet, field and
 * buttons, hides the sheet, and wires the listeners. A valid save shows an interstitial through
 * AdManager, with a SelectImagesOpener that opens image selection for the trimmed name once the ad
 * closes. reset clears and hides everything. textWatcher is added only in setUp but removed in
 * every reset, so live validation stops after the first reset until it is added again.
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
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.regex.Pattern;

import app.ads.AdManager;
import androidx.appcompat.app.AppCompatActivity;
import app.gallery2.AlbumsFragment;

public class CreateAlbumHelper {

    public AppCompatActivity activity;
    public FrameLayout overlay;
    public BottomSheetBehavior bottomSheet;
    public EditText nameInput;
    public TextView saveButton;


    /**
     * The watcher is removed before the text is cleared, so setting "" does not run validateName
     * and flag the empty-name error.
     */
    public void reset() {
        nameInput.removeTextChangedListener(textWatcher);
        nameInput.setText("");
        nameInput.setError(null);
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(nameInput.getWindowToken(), 0);
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Needs a Looper on the calling thread, which is the UI thread here. The 200 ms delay lets
        // the keyboard start hiding before the overlay and sheet go.
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            public void run() {
                overlay.setVisibility(View.GONE);
                // Sets the same state 5 that the sheet callback treats as closed.
                bottomSheet.setState(5);
            }
        }, 200);
    }

    /**
     * Must run after the activity's content view is set, because every view here is found through
     * activity.findViewById.
     */
    public final void setUp() {
        this.overlay = (FrameLayout) activity.findViewById(R.id.rl_sort_back);
        this.overlay.setVisibility(View.GONE);
        this.bottomSheet = BottomSheetBehavior.from((CoordinatorLayout) this.activity.findViewById(R.id.bottom_view));
        this.bottomSheet.setState(5);
        // With dragging off, the sheet closes only through reset, triggered by an overlay tap,
        // cancel or save.
        this.bottomSheet.setDraggable(false);
        BottomSheetBehavior.BottomSheetCallback sheetCallback = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(View bottomSheet, int newState) {
                // Hides the overlay whenever the sheet reaches state 5, however it got there.
                if (newState == 5) {
                    overlay.setVisibility(View.GONE);
                }
            }

            @Override
            public void onSlide(View bottomSheet, float slideOffset) {

            }
        };
        this.bottomSheet.addBottomSheetCallback(sheetCallback);
        this.overlay.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reset();
            }
        });
        Environment.getExternalStorageDirectory().getAbsolutePath();
        saveButton = activity.findViewById(R.id.save);
        TextView cancelTextView = activity.findViewById(R.id.cancel_button);
        nameInput = activity.findViewById(R.id.add);
        TextView newCollectionView = activity.findViewById(R.id.newCollection);
        nameInput.addTextChangedListener(this.textWatcher);
        saveButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // An invalid name leaves the sheet open with the error showing.
                if (validateName()) {
                    if (!nameInput.getText().toString().trim().isEmpty()) {
                        // reset runs straight after this call, and again in
                        // SelectImagesOpener.onAdClosed once the ad finishes.
                        AdManager.showDialogInterstitial(activity, new SelectImagesOpener(CreateAlbumHelper.this, nameInput.getText().toString().trim()));
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.enter_file_name), Toast.LENGTH_SHORT).show();
                    }
                    reset();
                }
            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                reset();
            }
        });
    }

    /**
     * Field initializers run before the constructor body, so this watcher already exists when the
     * constructor calls setUp.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        public void afterTextChanged(Editable s) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
            validateName();
        }
    };

    public CreateAlbumHelper(AppCompatActivity activity) {
        this.activity = activity;
        setUp();
    }


    /**
     * Same rules as the other album sheets: non-blank, not a key in AlbumsFragment.albumMap, and
     * only letters, digits and spaces after trimming. Messages are hard-coded English strings.
     */
    public boolean validateName() {
        String invalid_regex = "[^a-z0-9 ]";
        String Name = nameInput.getText().toString();
        if (!Name.trim().isEmpty()) {
            if (!AlbumsFragment.albumMap.containsKey(Name)) {
                if (Pattern.compile(invalid_regex, Pattern.CASE_INSENSITIVE).matcher(Name.trim()).find()) {
                    nameInput.setError("Album cannot contain special characters");
                    return false;
                } else {
                    nameInput.setError(null);
                    return true;
                }
            } else if (AlbumsFragment.albumMap.containsKey(Name)) {
                nameInput.setError("Album already exists!");
                return false;
            } else {
                nameInput.setError(null);

                return true;
            }
        } else {
            nameInput.setError("Album cannot be empty");
            return false;
        }
    }

}
