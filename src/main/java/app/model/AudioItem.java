package app.model;

public class AudioItem {
}
