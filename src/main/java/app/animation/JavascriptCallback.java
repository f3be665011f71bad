/*
 * Keeps four untyped values whose casts in d fix their roles. d registers an l00 under a random
 * UUID in gx.j, builds a JSON message holding that id and the arguments converted by function.b,
 * and hands it to the target's N0 with function.d. On any exception the future receives it, the
 * failure is logged, and the listener's e() runs in a finally block, so it runs even if reporting
 * fails.
 */
package app.animation;

import java.util.UUID;

import k6.s_2;

import m7.b00;
import m7.gx;
import m7.ja0;
import m7.l00;
import m7.m00;
import m7.ma0;
import m7.rz;
import m7.x90;
import m7.xz;

import n6.o1_2;

import org.json.JSONObject;

/**
 * Holds four values: either four keyframe lists, or the parts of a JavaScript call that
 * {@link #d(Object)} sends with a fresh callback id.
 */
public class JavascriptCallback implements ma0 {

  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public JavascriptCallback(IntegerAnimatable first, IntegerAnimatable second,
                            FloatAnimatable third, FloatAnimatable fourth) {
    this.first = first;
    this.second = second;
    this.third = third;
    this.fourth = fourth;
  }

  @Override public void d(Object o) {
    rz target = (b00) o;
    m00 function = (m00) fourth;
    xz listener = (xz) first;
    Object args = second;
    ja0 future = (ja0) third;
    String id;
    try {
      o1_2 util = s_2.C.c;
      id = UUID.randomUUID().toString();
      gx.j.b(id, new l00(function, listener, future));
      JSONObject message = new JSONObject();
      message.put("id", id);
      message.put("args", function.b.c(args));
      target.N0(function.d, message);
    } catch (Exception e) {
      try {
        future.c(e);
        x90.e("Unable to invokeJavascript", e);
      } finally {
        listener.e();
      }
    }
  }

  /**
   * Parameters map to fields out of order: function to fourth, listener to first, args to second
   * and future to third, the roles d reads them back as.
   */
  public JavascriptCallback(m00 function, xz listener, Object args, ja0 future) {
    this.fourth = function;
    this.first = listener;
    this.second = args;
    this.third = future;
  }
}
