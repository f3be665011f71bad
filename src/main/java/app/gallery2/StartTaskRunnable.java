/*
 * Creates a new LoadItemsTask bound to the given PhotosFragment and executes it with no arguments.
 */
package app.gallery2;

public class StartTaskRunnable implements Runnable {
    public final PhotosFragment owner;

    public StartTaskRunnable(PhotosFragment photosFragment) {
        this.owner = photosFragment;
    }

    @Override
    public final void run() {
        this.owner.new LoadItemsTask().execute(new Void[0]);
    }
}
