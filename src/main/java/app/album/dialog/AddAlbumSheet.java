/*
 * Bottom sheet dialog that asks for a new album name, checks it as the user types and again on
 * save, then creates a folder of that name under the app-named folder on external storage. The new
 * folder's absolute path goes to the host through callback. validateName keeps the field's error
 * text in step with the input, and the save listener relies on its result before touching the file
 * system. callback must be assigned before save is pressed, because the save path calls it
 * directly.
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
import android.widget.Toast;

import com.mirorel.myfileassistant.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.regex.Pattern;

import app.gallery2.AlbumsFragment;

public class AddAlbumSheet extends BottomSheetDialogFragment {
    public EditText nameInput;
    public TextView saveButton;


    public interface FolderPickedCallback {
        void onPathSelected(String str);
    }
    public FolderPickedCallback callback;
    /**
     * Returns true only when the text is non-blank, is not already a key of
     * AlbumsFragment.albumMap, and, once trimmed, holds only ASCII letters, digits and spaces.
     * Each outcome also sets or clears the field's error. For example, "Trip 2024" passes, while
     * "trip!" fails with the special-characters message.
     */
    public boolean validateName() {
        String invalid_regex = "[^a-z0-9 ]";
        String Name = nameInput.getText().toString();
        if (!Name.trim().isEmpty()) {
            // The map lookup uses the untrimmed text while the character check uses the trimmed
            // text, so " Trip" is not matched against an existing key "Trip".
            if (!AlbumsFragment.albumMap.containsKey(Name)) {
                // CASE_INSENSITIVE lets upper-case letters pass the lower-case class. find()
                // rejects the name as soon as any one disallowed character appears anywhere in it.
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

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is set here, before the dialog is built, so the custom bottom sheet style
        // applies to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);

        super.onCreate(savedInstanceState);
    }

    public String rootPath;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.add_album_layout, container, false);
        view.setBackgroundColor(Color.TRANSPARENT);


        // Root of primary external storage; the save handler builds album folders beneath it as
        // root/app_name/album.
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        saveButton = view.findViewById(R.id.save);
        TextView cancelTextView = view.findViewById(R.id.cancel_button);
        nameInput = view.findViewById(R.id.add);
        nameInput.requestFocus();
        TextView newCollectionView = view.findViewById(R.id.newCollection);

        // Validation runs on every text change, so the error appears while typing rather than only
        // on save.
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
                // While the name is invalid, save does nothing and the sheet stays open with the
                // error shown.
                if(!validateName())
                    return;
                ArrayList<String> albumNames;

                if (!(nameInput.getText().toString().trim().isEmpty())) {
                    String albumName = nameInput.getText().toString().trim();

                    // If app_name were "Gallery" and the input were " Trip ", this gives rootPath
                    // + "/Gallery/Trip", because the trimmed text is used.
                    String albumPath = rootPath + "/" + getResources().getString(R.string.app_name) + "/" + albumName;
                    File albumDir = new File(albumPath);

                    // An existing folder is not reused. The sheet closes with a toast and the
                    // callback is not invoked.
                    if (!albumDir.exists()) {
                        dismiss();
                        if (!albumDir.exists()) {
                            // mkdirs also creates the app folder if it does not exist yet.
                            albumDir.mkdirs();
                        }
                        albumNames = new ArrayList<>();
                        albumNames.addAll(AlbumsFragment.albumMap.keySet());
                        // Hands the new folder's absolute path to the host, which decides what to
                        // do with the created album.
                        callback.onPathSelected(albumDir.getAbsolutePath());
                    } else {
                        dismiss();
                        Toast.makeText(getContext(), "This file already exists", Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getContext(), "Enter folder name", Toast.LENGTH_SHORT).show();

                }
                dismiss();

            }
        });
        // Cancel only closes the sheet; nothing is created and the callback is not called.
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        return view;
    }

}
