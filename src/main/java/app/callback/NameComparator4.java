/*
 * Singleton comparator that sorts MediaItem entries by name, ignoring case, so "apple" comes
 * before "Banana". A null name throws.
 */
package app.callback;

import app.model.MediaItem;

import java.util.Comparator;

public final class NameComparator4 implements Comparator<MediaItem> {

   public static final NameComparator4 instance = new NameComparator4();

   public final int compare(MediaItem in1, MediaItem in2) {
      String value1;
      String value2;
      value1 = in1.name;
      value2 = in2.name;
      return value1.compareToIgnoreCase(value2);
   }
}
