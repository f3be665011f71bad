/*
 * Removes the listed paths from an ExcelFragment when a TagListEvent arrives for any tag other
 * than Excel.
 */
package app.callbacks;

import com.mirorel.myfileassistant.Ui.fragment.ExcelFragment;

import java.util.ArrayList;

import callback.ResultCallback;
import events.TagListEvent;

public class ExcelTabCallback implements ResultCallback {
  public final ExcelFragment fragment;
  public ExcelTabCallback(ExcelFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onResult(Object o) {
    ExcelFragment excelFragment = fragment;
    TagListEvent event = (TagListEvent) o;
    // Nothing happens for a null or empty tag, for the Excel tag in any letter case, or for a null
    // or empty path list; e.g. tag "Work" with two paths passes both to removeItems.
    if (event.tag != null && !event.tag.equalsIgnoreCase("")) {
      if (!event.tag.equalsIgnoreCase("Excel")) {
        if (event.paths != null && event.paths.size() != 0) {
          ArrayList<String> binArray = new ArrayList<>();
          excelFragment.removeItems(event.paths);
        }
      }
    }
  }

}
