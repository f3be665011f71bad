package app.model;

public class ApkItem {
}
