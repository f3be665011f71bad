/*
 * Drives a two-value transition on a CropImageView through the m9.b_2 callbacks. a() raises the
 * view's A flag, and each b(value) sets l and k to their start plus delta times value, then calls
 * s() and redraws. c() snaps l to targetAngle modulo 360 and k to targetY, clears v, calls t(i, j)
 * and lowers A again.
 */
package crop;

import com.isseiaoki.simplecropview.CropImageView;

public class CropAnimator implements m9.b_2 {

    public final CropImageView cropView;
    public final float startX, startY;
    public final float deltaX, deltaY;
    public final float targetAngle;
    public final float targetY;

    public CropAnimator(CropImageView cropView, float startAngle, float deltaAngle, float startZoom,
                        float deltaZoom, float targetX, float targetY) {
        this.cropView = cropView;

        startX = startAngle;
        this.deltaX = deltaAngle;
        startY = startZoom;
        this.deltaY = deltaZoom;

        this.targetAngle = targetX;
        this.targetY = targetY;
    }

    @Override
    public void a() {
        cropView.A = true;
    }

    @Override
    public void b(float value) {
        cropView.l = startX + deltaX * value;
        cropView.k = startY + deltaY * value;
        cropView.s();
        cropView.invalidate();
    }

    @Override
    public void c() {
        // For example, a targetAngle of 450 leaves l at 90.
        cropView.l = targetAngle % 360f;
        cropView.k = targetY;
        cropView.v = null;
        CropImageView cropImageView = cropView;
        cropImageView.t(cropImageView.i, cropImageView.j);
        cropView.A = false;
    }
}
