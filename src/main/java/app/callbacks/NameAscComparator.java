/*
 * Orders FileItem objects by name ascending, ignoring letter case, e.g. "apple" before "Banana";
 * both must be FileItem with a non-null name.
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class NameAscComparator implements Comparator {
   public static final NameAscComparator INSTANCE = new NameAscComparator();


   @Override
   public final int compare(Object first, Object second) {
      String firstName = ((FileItem) first).name;
      String secondName = ((FileItem) second).name;
      return firstName.compareToIgnoreCase(secondName);
   }
}
