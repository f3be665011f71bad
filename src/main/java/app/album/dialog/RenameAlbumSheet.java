/*
 * Bottom sheet dialog that asks for a new album name and, once it passes the same rules as album
 * creation, hands the trimmed name to a RenameCallback. The sheet itself only validates and
 * reports; it renames nothing itself. Validation runs on every keystroke and again on save, and
 * the error messages come from string resources.
 */
package app.album.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.regex.Pattern;

import app.gallery2.AlbumsFragment;
import callbacks.RenameCallback;

public class RenameAlbumSheet extends BottomSheetDialogFragment {
    public EditText nameInput;
    public TextView saveButton;

    public RenameCallback callback;


    /**
     * Only the callback is kept; the context argument is not stored.
     */
    public RenameAlbumSheet(RenameCallback callback, Context context) {
        this.callback = callback;

    }

    /**
     * Uses getString for messages, so it must run while the fragment is attached. That holds
     * inside the view listeners. "a b" passes, "a/b" fails the character check, and an existing
     * album key fails the existence check.
     */
    public boolean validateName() {
        String invalid_regex = "[^a-z0-9 ]";
        String Name = nameInput.getText().toString();
        if (!Name.trim().isEmpty()) {
            if (!AlbumsFragment.albumMap.containsKey(Name)) {
                if (Pattern.compile(invalid_regex, Pattern.CASE_INSENSITIVE).matcher(Name.trim()).find()) {
                    nameInput.setError(getString(R.string.album_validation_msg));
                    return false;
                } else {
                    nameInput.setError(null);
                    return true;
                }
            } else if (AlbumsFragment.albumMap.containsKey(Name)) {
                nameInput.setError(getString(R.string.album_exist_msg));
                return false;
            } else {
                nameInput.setError(null);
                return true;
            }
        } else {
            nameInput.setError(getString(R.string.album_cant_null));
            return false;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The style is set before the dialog is created, so the custom bottom sheet theme applies.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.rename_sheet_dialog, container, false);
        view.setBackgroundColor(Color.TRANSPARENT);


        Environment.getExternalStorageDirectory().getAbsolutePath();
        saveButton = view.findViewById(R.id.save);
        TextView cancelTextView = view.findViewById(R.id.cancel_button);
        nameInput = view.findViewById(R.id.add);
        // The field takes focus as soon as the view is built, ready for typing.
        nameInput.requestFocus();
        TextView newCollectionView = view.findViewById(R.id.newCollection);

        nameInput.addTextChangedListener(new TextWatcher() {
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
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Invalid input keeps the sheet open and does not invoke the callback.
                if(!validateName())
                    return;
                // The sheet closes first, then the callback receives the trimmed name, so " Trip "
                // becomes "Trip".
                dismiss();
                callback.onRenamed(nameInput.getText().toString().trim());

            }
        });
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }


}
