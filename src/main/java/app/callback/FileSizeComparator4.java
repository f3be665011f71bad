/*
 * Orders FileItem2 entries by the length of the file at each path. The second argument's length is
 * compared against the first's, and that swap is what reverses the order: for sizes 10 and 20,
 * compare returns positive, so 20 sorts first. Missing files report length 0.
 */
package app.callback;

import app.model.FileItem2;

import java.io.File;
import java.util.Comparator;

public final class FileSizeComparator4 implements Comparator<FileItem2> {

   public static final FileSizeComparator4 INSTANCE = new FileSizeComparator4();

   // Largest file first
   public final int compare(FileItem2 in1, FileItem2 in2) {
      long value1;
      long value2;
      String d;
      File file1;
      File file2;
      file1 = new File(in2.path);
      value1 = file1.length();
      d = in1.path;
      file2 = new File(d);
      value2 = file2.length();
      return Long.valueOf(value1).compareTo(Long.valueOf(value2));
   }
}
