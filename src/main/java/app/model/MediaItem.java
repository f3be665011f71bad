package app.model;

public class MediaItem {
}
