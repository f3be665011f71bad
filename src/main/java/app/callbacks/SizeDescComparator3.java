/*
 * Orders FileItem objects by size, largest first, by comparing the second size against the first;
 * e.g. 200 bytes sorts before 10.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class SizeDescComparator3 implements Comparator {
   public static final SizeDescComparator3 INSTANCE = new SizeDescComparator3();


   @Override
   public final int compare(Object first, Object second) {
      long secondSize = ((FileItem) second).size;
      // Long.compareTo gives the order without the overflow a subtraction of two long sizes could
      // cause.
      return Long.valueOf(secondSize).compareTo(Long.valueOf(((FileItem) first).size));
   }
}
