package app.model;

public class FileItem2 {
}
