package app.gallery2;

/**
 * Runnable that opens the sort sheet by calling SortSheetController.show when run.
 */
public class ShowSheetTask implements Runnable {
    public final SortSheetController controller;

    public ShowSheetTask(SortSheetController sortSheetController) {
        this.controller = sortSheetController;
    }

    @Override
    public final void run() {
        controller.show();
    }
}
