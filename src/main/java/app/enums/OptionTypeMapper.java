package app.enums;

/**
 * The options a home tile can open, in the order of the optionId their HomeItem carries (1 to 11).
 * The home switches work on an option's ordinal.
 */
public enum OptionTypeMapper {
    GALLERY, MUSIC, SHARE, VIDEOS, FAVOURITES, DOWNLOAD, APK, COMPRESS, DOCUMENT, SETTING, SD_CARD;

    /**
     * Ordinal of the option with the given optionId.
     */
    public static int ordinal(int optionId) {
        // optionId 1 is GALLERY, so the result is optionId - 1. Ids outside 1 to 11 throw
        // ArrayIndexOutOfBoundsException.
        return values()[optionId - 1].ordinal();
    }
}
