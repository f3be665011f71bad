/*
 * Puts two unrelated roles in one class. The first is a set of stateless callback instances whose
 * interface methods return fixed values, do nothing or throw. The second is a set of static
 * helpers for files and JSON. The file helpers build on each other: getNamedFile creates its
 * folder through getOrCreateDirectory, which in turn calls ensureDirectory. The executors and int
 * tables are set once, when the class loads.
 */
package app.editor;

import android.text.TextUtils;

import com.mirorel.myfileassistant.Ui.activity.SearchActivity;
import com.mirorel.myfileassistant.edit.PaintActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Pattern;

import l6.y1_2;

import m7.e11;
import m7.es;
import m7.h4_2;
import m7.kq2;
import m7.ll;
import m7.lt1;
import m7.sm0;
import m7.vr0;
import m7.wq2;
import m7.ww2;
import m7.xc1;
import m7.xq2;
import m7.xw2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EditorHelper implements ya.c_2, h4_2, xw2, vr0,
        sm0, wq2, ad.b_2 {

    /**
     * These singletons are separate instances of a class with no state, so they all behave the
     * same and differ only in identity.
     */
    public static final EditorHelper RESULT_CALLBACK = new EditorHelper();
    public static final EditorHelper ERROR_CALLBACK = new EditorHelper();
    public static final ll SERIAL_EXECUTOR = new ll(1);
    public static final e11 POOL_EXECUTOR;
    public static final EditorHelper DONE_CALLBACK = new EditorHelper();
    public static final EditorHelper PROGRESS_CALLBACK = new EditorHelper();
    public static final int[] CHANNEL_CONFIGS;
    public static final int[] SAMPLE_RATES;
    public static final int[] CHANNEL_PAIRS;

    public EditorHelper() {}

    /**
     * The activity argument is ignored, so this gives the same kind of instance as the no-argument
     * constructor.
     */
    public EditorHelper(PaintActivity activity) {}

    @Override
    public void b(Object object) {
        int i = PaintActivity.initMarker;
    }
    @Override
    public m7.k_2 a() {
        return new m7.j_2(-9223372036854775807L, 0L);
    }
    @Override
    public long c(ww2 input) {
        return -1L;
    }
    @Override
    public void d(Object object) {
        ((lt1) object).g();
    }
    @Override
    public void e(Object object) {
        int i = SearchActivity.initMarker;
    }
    @Override
    public void f(long l) {
    }
    /**
     * g, i and k throw UnsupportedOperationException on every call, so callers must not reach them
     * on this object.
     */
    @Override
    public void g(){
        throw new UnsupportedOperationException();
    }
    @Override
    public void i(m7.k_2 points) {
        throw new UnsupportedOperationException();
    }
    @Override
    public m7.n_2 k(int n, int n2) {
        throw new UnsupportedOperationException();
    }
    @Override
    public y1_2 zza() {
        return null;
    }
    // Ranks decoders: software ones first, the raw MTK decoder last on releases before 26.
    @Override
    public int d_4(Object object) {
        // Example: a name starting with OMX.google returns 1, and the raw decoder name returns -1
        // only while xc1.a is below 26. Any other name returns 0.
        kq2 codecInfo = (kq2) object;
        Pattern pattern = xq2.a;
        String name = codecInfo.a;
        if (name.startsWith("OMX.google") || name.startsWith("c2.android")) {
            return 1;
        } else if (xc1.a < 26 && name.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            return -1;
        }
        return 0;
    }

    /**
     * Returns true only when both write and flush succeed, and any IOException gives false. Close
     * errors in finally are ignored, so a true result stands even if close fails. An existing file
     * at target is overwritten.
     */
    public static boolean writeBytes(File target, byte[] bytes) {
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(target);
            outputStream.write(bytes);
            outputStream.flush();
            return true;
        } catch (IOException ignored) {
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        return false;
    }

    /**
     * With requireDir set, a plain file at dir's path is deleted first. dir is returned whether or
     * not delete or mkdirs succeeded, so callers must check it themselves.
     */
    public static File ensureDirectory(File dir, boolean requireDir) {
        if (requireDir && dir.exists() && !dir.isDirectory()) {
            dir.delete();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }



    /**
     * Returns null when the key is absent or not an array, and otherwise an unmodifiable list of
     * the elements. An element that getString cannot read throws JSONException.
     */
    public static final List getStringList(JSONObject jSONObject, String string) throws JSONException {
        JSONArray jSONArray = jSONObject.optJSONArray(string);
        if (jSONArray != null) {
            ArrayList<String> arrayList = new ArrayList<>(jSONArray.length());
            for (int i = 0; i < jSONArray.length(); ++i) {
                arrayList.add(jSONArray.getString(i));
            }
            return Collections.unmodifiableList(arrayList);
        }
        return null;
    }



    /**
     * Returns null if either name is null or empty. Otherwise folderName is created under parent,
     * but the file named fileName is not created.
     */
    public static File getNamedFile(String folderName, String fileName, File parent) {
        if (TextUtils.isEmpty(folderName) || TextUtils.isEmpty(fileName)) {
            return null;
        }
        return new File(getOrCreateDirectory(folderName, parent), fileName);
    }

    /**
     * requireDir is passed as false, so an existing plain file named folderName is kept and
     * returned as is.
     */
    public static File getOrCreateDirectory(String folderName, File parent) {
        if (TextUtils.isEmpty(folderName)) {
            return null;
        }
        File dir = new File(parent, folderName);
        ensureDirectory(dir, false);
        return dir;
    }

    /**
     * Null and empty values are skipped, so target only receives non-empty text.
     */
    public static void addNonEmptyString(List target, es source) {
        String value = (String) source.e();
        if (!TextUtils.isEmpty(value)) {
            target.add(value);
        }
    }

    /**
     * A target that does not exist returns true. Children are deleted first. Because &= always
     * evaluates its right side, deletion goes on after a child fails, but the result becomes false
     * and the directory, still not empty, also fails to delete.
     */
    public static boolean deleteRecursively(File target) {
        boolean result = true;
        if (!target.exists()) {
            return result;
        }
        File[] files = target.listFiles();
        if (files != null) {
            for (File file : files) {
                result &= file != null && deleteRecursively(file);
            }
        }
        result &= target.delete();
        return result;
    }

    static {
        e11 pool = new e11(1);

        CHANNEL_CONFIGS = new int[]{1, 2, 3, 6};
        SAMPLE_RATES = new int[]{48000, 44100, 32000};
        CHANNEL_PAIRS = new int[]{2, 1, 2, 3, 3, 4, 4, 5};

        POOL_EXECUTOR = pool;
    }
}
