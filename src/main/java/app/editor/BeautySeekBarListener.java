/*
 * Calls the activity's applyFilter only when a touch on the seek bar ends; progress changes during
 * a drag and touch starts do nothing.
 */
package app.editor;

import android.widget.SeekBar;

import com.mirorel.myfileassistant.edit.BeautyActivity;

public class BeautySeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final BeautyActivity activity;

  public BeautySeekBarListener(BeautyActivity obj) {
    this.activity = obj;
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int i, boolean z) {
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
    this.activity.applyFilter();
  }
}
