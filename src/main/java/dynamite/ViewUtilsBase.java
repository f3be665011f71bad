/*
 * Gathers unrelated helpers behind several callback interfaces, along with shared static
 * instances. setViewFlags and setFrame each look up a non-public View member on the first call,
 * cache it in a static field, and then do nothing if it was absent. getDynamiteClassLoader calls
 * fetchDynamiteClassLoader, which calls createDynamiteThread to find or start a thread named
 * GmsDynamite in a dynamiteLoader group. It returns that thread's context class loader, caching
 * the thread and any non-null loader in volatile statics.
 */
package dynamite;

import android.graphics.Matrix;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.mirorel.myfileassistant.R;
import com.mirorel.myfileassistant.music.Service.MusicService;
import com.mirorel.myfileassistant.music.ui.activity.MusicHomeActivity;

import e6.o_2;

import f9.p_2;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.concurrent.ConcurrentSkipListMap;

import m7.g11;
import m7.ii0;
import m7.lo1;
import m7.ng0;
import m7.oi0;
import m7.ss0;
import m7.vr0;

import n6.u0_2;

public class ViewUtilsBase implements p_2, vr0, o_2, ad.b_2 {
    /**
     * Cached handle to View.setFrame, null until found or when the lookup failed; setFrameLookedUp
     * limits the lookup to the first call.
     */
    public static Method setFrameMethod;
    public static boolean setFrameLookedUp;
    public static final oi0 defaultInstance = new oi0(0);
    public static final ViewUtilsBase viewUtilsInstance = new ViewUtilsBase();
    public static final ng0 modeOneInstance = new ng0(1);
    public static final g11 plainInstance = new g11();
    public static final ViewUtilsBase secondInstance = new ViewUtilsBase();
    public static final ii0 levelOneInstance = new ii0(1);
    public static final lo1 bareInstance = new lo1();
    public static final ViewUtilsBase thirdInstance = new ViewUtilsBase();
    public static final int[] percentLayoutAttrs = {R.attr.layout_aspectRatio, R.attr.layout_heightPercent,
            R.attr.layout_marginBottomPercent, R.attr.layout_marginEndPercent, R.attr.layout_marginLeftPercent,
            R.attr.layout_marginPercent, R.attr.layout_marginRightPercent, R.attr.layout_marginStartPercent,
            R.attr.layout_marginTopPercent, R.attr.layout_widthPercent};

    public ViewUtilsBase() {}

    public ViewUtilsBase(f9.g_2 owner) {}

    public void resetTransform(View view) {
        throw null;
    }

    @Override
    public void d(Object obj) {
        // Any object other than an ss0 fails here with ClassCastException; an ss0 just has its own
        // d() run.
        final ss0 task = (ss0) obj;
        task.d();
    }

    @Override
    public void e(Object obj) {
        Throwable th = (Throwable) obj;
        MusicService service = MusicHomeActivity.musicService;

    }

    public static boolean viewFlagsLookedUp;
    public static Field viewFlagsField;

    public void setViewFlags(View view, int viewFlags) {
        // An absent mViewFlags field is logged once, after which every call leaves the view
        // untouched.
        if (!viewFlagsLookedUp) {
            try {
                viewFlagsField = View.class.getDeclaredField("mViewFlags");
                viewFlagsField.setAccessible(true);
            } catch (NoSuchFieldException nsfe) {
                Log.i("ViewUtilsBase", "fetchViewFlagsField: ");
            }
            viewFlagsLookedUp = true;
        }
        if (viewFlagsField != null) {
            try {
                // Only bits 2 and 3 are cleared, while every set bit of viewFlags is ORed in:
                // previousFlags 0x1D with viewFlags 0x4 gives 0x1D & ~0xC = 0x11, then 0x11 | 0x4
                // = 0x15.
                int previousFlags = viewFlagsField.getInt(view);
                // 0xC masks the visibility bits
                viewFlagsField.setInt(view, previousFlags & ~0xC | viewFlags);
            } catch (IllegalAccessException ignored) {
            }
        }
    }

    public void setFrame(View view, int left, int top, int right, int bottom) {
        if (!setFrameLookedUp) {
            try {
                Class<View> viewClass = View.class;
                setFrameMethod = viewClass.getDeclaredMethod("setFrame",
                        int.class, int.class, int.class, int.class);
                setFrameMethod.setAccessible(true);
            } catch (NoSuchMethodException e) {
                Log.i("ViewUtilsBase", "Failed to retrieve setFrame method", e);
            }
            setFrameLookedUp = true;
        }
        if (setFrameMethod != null) {
            try {
                // An access failure is swallowed, but an exception thrown by setFrame itself is
                // rethrown unchecked, wrapping its cause.
                setFrameMethod.invoke(view, left, top, right, bottom);
            } catch (IllegalAccessException ignored) {
            } catch (InvocationTargetException e) {
                throw new RuntimeException(e.getCause());
            }
        }
    }


    public float getTransitionAlpha(View view) {
        throw null;
    }

    public void saveAlpha(View view) {
        throw null;
    }

    public void setTransitionAlpha(View view, float alpha) {
        throw null;
    }

    public void transformMatrixToGlobal(View view, Matrix matrix) {
        throw null;
    }

    public void transformMatrixToLocal(View view, Matrix matrix) {
        throw null;
    }
    @Override
    public void a(u0_2 task) {

    }
    public static volatile ClassLoader dynamiteClassLoader;

    /**
     * A null loader is not cached, so each later call retries fetchDynamiteClassLoader until it
     * returns non-null.
     */
    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (dynamiteClassLoader == null) {
            dynamiteClassLoader = fetchDynamiteClassLoader();
        }

        return dynamiteClassLoader;
    }

    public static synchronized ClassLoader fetchDynamiteClassLoader() {

        // The thread is cached only when createDynamiteThread returns one; on null, nothing is
        // stored and null is returned.
        if (dynamiteLoaderThread == null) {
            dynamiteLoaderThread = createDynamiteThread();
            if (dynamiteLoaderThread == null) {
                return null;
            }
        }

        // The loader is read under the thread's own monitor; a SecurityException is logged and
        // falls through to return null.
        synchronized (dynamiteLoaderThread) {
            try {
                return dynamiteLoaderThread.getContextClassLoader();
            } catch (SecurityException e) {
                String valueOf = String.valueOf(e.getMessage());
                Log.w(
                        "DynamiteLoaderV2CL",
                        valueOf.length() != 0
                                ? "Failed to get thread context classloader ".concat(valueOf)
                                : new String("Failed to get thread context classloader "));
            }
        }
        return null;

    }

    public static volatile Thread dynamiteLoaderThread;

    /**
     * Finds the "GmsDynamite" thread or starts a new one. Returns null if it could not be looked up
     * or created.
     */
    public static synchronized Thread createDynamiteThread() {
        // The search starts from the main thread's group, which also becomes the parent of any
        // dynamiteLoader group created below.
        ThreadGroup threadGroup = Looper.getMainLooper().getThread().getThreadGroup();
        if (threadGroup == null) {
            return null;
        }

        Thread th = null ;
        // Locking Void.class serializes this search-and-create with any other code that locks the
        // same class object.
        synchronized (Void.class) {
            try {
                // activeGroupCount is an estimate, and enumerate(ThreadGroup[]) also collects
                // nested subgroups, so a dynamiteLoader group further down can match.
                int numGroups = threadGroup.activeGroupCount();
                ThreadGroup[] groups = new ThreadGroup[numGroups];
                threadGroup.enumerate(groups);
                ThreadGroup dynamiteGroup = null;

                for (int i = 0; i < numGroups; i++) {
                    ThreadGroup group = groups[i];
                    if ("dynamiteLoader".equals(group.getName())) {
                        dynamiteGroup = group;
                        break;
                    }
                }
                if (dynamiteGroup == null) {
                    dynamiteGroup = new ThreadGroup(threadGroup, "dynamiteLoader");
                }
                int numThreads = dynamiteGroup.activeCount();
                Thread[] threads = new Thread[numThreads];
                dynamiteGroup.enumerate(threads);

                // The first thread named GmsDynamite wins, and threads of nested groups are
                // included by enumerate.
                for (int i = 0; i < numThreads; i++) {
                    Thread thread = threads[i];
                    if ("GmsDynamite".equals(thread.getName())) {
                        th = thread;
                        break;
                    }
                }

                // With no such thread, an l7.a_2 is started in the group, with its context class
                // loader set to null before start.
                if (th == null) {
                    th = new l7.a_2(dynamiteGroup);
                    th.setContextClassLoader(null);
                    th.start();
                }

            } catch (SecurityException e) {
                // On a SecurityException, th keeps whatever was found or started before the
                // failure, possibly null, and is returned.
                String valueOf = String.valueOf(e.getMessage());
                Log.w(
                        "DynamiteLoaderV2CL",
                        valueOf.length() != 0
                                ? "Failed to enumerate thread/threadgroup ".concat(valueOf)
                                : new String("Failed to enumerate thread/threadgroup "));
            }
        }
        return th;
    }

    @Override
    public Object b() {
        // Each call builds a new, empty map, so no two callers share one.
        return new ConcurrentSkipListMap<>();
    }
}
