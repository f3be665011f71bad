/*
 * Orders AudioItem entries by their stored size field in ascending order, using the Long compareTo
 * method. For sizes 3 and 7, compare returns a negative value, so 3 comes first.
 */
package app.callback;

import app.model.AudioItem;

import java.util.Comparator;

public final class ItemSizeComparator implements Comparator<AudioItem> {

   public static final ItemSizeComparator INSTANCE = new ItemSizeComparator();

   public final int compare(AudioItem in1, AudioItem in2) {
      AudioItem source1;
      Long value1;
      Long value2;
      source1 = in1;
      AudioItem audioItem = in2;
      value1 = Long.valueOf(source1.size);
      value2 = Long.valueOf(audioItem.size);
      return value1.compareTo(value2);
   }
}
