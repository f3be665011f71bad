package app.model;

public class DateHeaderItem {
}
