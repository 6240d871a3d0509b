package app.support;

import colors.ColorConstants;

/**
 * Constructor order is n, aw, nbb, ncb, c, nc, rgbD, fl, flRoot, z. DEFAULT passes the same value
 * for nbb and ncb.
 */
public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float aw, c, fl, flRoot, n, nbb, nc, ncb, z;
    public final float[] rgbD;

    public ViewingConditions(float f, float f2, float f3, float f4, float f5, float f6, float[] fArr, float f7, float f8, float f9) {
        this.n = f;
        this.aw = f2;
        this.nbb = f3;
        this.ncb = f4;
        this.c = f5;
        this.nc = f6;
        this.rgbD = fArr;
        this.fl = f7;
        this.flRoot = f8;
        this.z = f9;
    }

    // Precomputes the default viewing conditions from the white point and the background luminance.
    static {
        float f = (float) ((ColorConstants.backgroundY() * 63.66197723675813d) / 100.0d);
        float[] fArr = ColorConstants.WHITE_POINT;
        float f5 = fArr[1];
        float[][] fArr2 = ColorConstants.XYZ_TO_RGB;
        float[] fArr3 = fArr2[0];
        float f2 = fArr[0];
        // f6, f8 and f10 are the white point multiplied through the three rows of XYZ_TO_RGB.
        float f3 = (fArr3[0] * f2) + (fArr3[1] * f5);
        float f4 = fArr[2];
        float f6 = f3 + (fArr3[2] * f4);
        float[] fArr4 = fArr2[1];
        float f7 = (fArr4[0] * f2) + (fArr4[1] * f5);
        float f8 = f7 + (fArr4[2] * f4);
        float[] fArr5 = fArr2[2];
        float f9 = fArr5[2] * f4;
        float f10 = ((fArr5[0] * f2) + (f5 * fArr5[1])) + f9;
        // The comparison is always true, so c is 0.69.
        float f11 = 1.0f >= 0.9d ? 0.59f + 0.100000046f : 0.525f + 0.12999998f;
        float f12 = (1.0f - (((float) Math.exp((-f - 42.0f) / 92.0f)) * 0.2777778f)) * 1.0f;
        // Degree of adaptation is clamped to 0..1. At 1 each rgbD factor is 100 over that white
        // channel, and at 0 every factor is 1.
        if (f12 > 1.0f) {
            f12 = 1.0f;
        } else if (((double) f12) < 0.0d) {
            f12 = 0.0f;
        }
        float f13 = (((100.0f / f6) * f12) + 1.0f) - f12;
        float f14 = (((100.0f / f8) * f12) + 1.0f) - f12;
        float f15 = (((100.0f / f10) * f12) + 1.0f) - f12;
        float f16 = 1.0f / ((5.0f * f) + 1.0f);
        float f17 = f16 * f16 * f16 * f16;
        float f21 = 1.0f - f17;
        float f18 = (0.1f * f21 * f21 * ((float) Math.cbrt(f * 5.0d))) + (f17 * f);
        // n is background Y over white Y. nbb is 0.725 / n^0.2 and z is 1.48 + sqrt(n).
        float e = ColorConstants.backgroundY() / f5;
        float f19 = 0.725f / ((float) Math.pow(e, 0.2d));
        float f20 = ((float) Math.sqrt(e)) + 1.48f;
        float[] fArr6 = {(float) Math.pow(((f13 * f18) * f6) / 100.0d, 0.42d), (float) Math.pow(((f14 * f18) * f8) / 100.0d, 0.42d), (float) Math.pow(((f15 * f18) * f10) / 100.0d, 0.42d)};

        // aw weights the compressed white responses 2 : 1 : 0.05 and then scales the sum by nbb.
        DEFAULT = new ViewingConditions(e, ((((fArr6[2] * 400.0f) / (fArr6[2] + 27.13f)) * 0.05f) + ((((fArr6[0] * 400.0f) / (fArr6[0] + 27.13f)) * 2.0f) + ((fArr6[1] * 400.0f) / (fArr6[1] + 27.13f)))) * f19, f19, f19, f11, 1.0f, new float[]{f13, f14, f15}, f18, (float) Math.pow(f18, 0.25d), f20);
    }
}
