/*
 * Orders FileItem objects by name descending, ignoring case, by comparing the second name against
 * the first; e.g. "Banana" sorts before "apple".
 */
package app.callbacks;

import java.util.Comparator;

import model.FileItem;

public final class NameDescComparator3 implements Comparator {

   public static final NameDescComparator3 INSTANCE = new NameDescComparator3();

   @Override
   public final int compare(Object first, Object second) {
      String secondName = ((FileItem) second).name;
      String firstName = ((FileItem) first).name;
      return secondName.compareToIgnoreCase(firstName);
   }
}
