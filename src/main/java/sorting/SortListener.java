package sorting;

/**
 * Receives the sort mode chosen in the sort sheet (SortSheetController): 1 or 2 name, 3 or 4 size,
 * 5 or 6 date, as ApplySortOrderClickListener maps them.
 */
public interface SortListener {
    /**
     * Called once for each pick, with the code the sheet mapped.
     */
    void onSortSelected(int sortType);
}
