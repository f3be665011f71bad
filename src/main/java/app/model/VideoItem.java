package app.model;

public class VideoItem {
}
