package callback;

/**
 * Receives the next and previous taps of a video page, and the end of a video, with the index of
 * the page they came from.
 */
public interface VideoPlayCallback {
    void onNext(int index);

    void onPrevious(int index);
}
