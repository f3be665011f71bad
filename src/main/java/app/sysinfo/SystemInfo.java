/*
 * Holds the JVM's file encoding and file separator, read once when the interface initializes.
 */
package app.sysinfo;

public interface SystemInfo {
    String fileEncoding = System.getProperty("file.encoding");
    String fileSeparator = System.getProperty("file.separator");
}
