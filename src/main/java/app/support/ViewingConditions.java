/*
 * Computes, once at class load, a fixed set of color-appearance viewing conditions from the white
 * point, the XYZ_TO_RGB matrix and the background luminance in ColorConstants, and exposes them as
 * the immutable DEFAULT instance; the constructor only stores the ten precomputed values.
 */
package app.support;

import colors.ColorConstants;

public final class ViewingConditions {
    public static final ViewingConditions DEFAULT;
    public final float aw, c, fl, flRoot, n, nbb, nc, ncb, z;
    public final float[] rgbD;

    public ViewingConditions(float n, float aw, float nbb, float ncb, float c, float nc, float[] rgbD, float fl, float flRoot, float z) {
        this.n = n;
        this.aw = aw;
        this.nbb = nbb;
        this.ncb = ncb;
        this.c = c;
        this.nc = nc;
        this.rgbD = rgbD;
        this.fl = fl;
        this.flRoot = flRoot;
        this.z = z;
    }

    // Precomputes the default viewing conditions from the white point and the background luminance.
    static {
        float adaptingLuminance = (float) ((ColorConstants.backgroundY() * 63.66197723675813d) / 100.0d);
        float[] whitePoint = ColorConstants.WHITE_POINT;
        float whiteY = whitePoint[1];
        float[][] matrix = ColorConstants.XYZ_TO_RGB;
        float whiteX = whitePoint[0];
        float whiteZ = whitePoint[2];
        // rW, gW and bW are the white point multiplied through the three rows of XYZ_TO_RGB.
        float rW = (matrix[0][0] * whiteX) + (matrix[0][1] * whiteY) + (matrix[0][2] * whiteZ);
        float gW = (matrix[1][0] * whiteX) + (matrix[1][1] * whiteY) + (matrix[1][2] * whiteZ);
        float bW = ((matrix[2][0] * whiteX) + (whiteY * matrix[2][1])) + (matrix[2][2] * whiteZ);
        float c = 0.69f;
        // d is the degree of adaptation, clamped into [0, 1]; it blends each channel gain between
        // 1 when d is 0 and 100 over that white channel when d is 1.
        float d = 1.0f - (((float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f)) * 0.2777778f);
        if (d > 1.0f) {
            d = 1.0f;
        } else if (d < 0.0f) {
            d = 0.0f;
        }
        float rD = (((100.0f / rW) * d) + 1.0f) - d;
        float gD = (((100.0f / gW) * d) + 1.0f) - d;
        float bD = (((100.0f / bW) * d) + 1.0f) - d;
        // fl is the luminance adaptation factor, mixing a cube-root term and a linear term in
        // adaptingLuminance through k = 1 / (5 * adaptingLuminance + 1).
        float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
        float k4 = k * k * k * k;
        float k4F = 1.0f - k4;
        float fl = (0.1f * k4F * k4F * ((float) Math.cbrt(adaptingLuminance * 5.0d))) + (k4 * adaptingLuminance);
        // n is the background luminance relative to the white's Y, and it drives both nbb and z.
        float n = ColorConstants.backgroundY() / whiteY;
        float nbb = 0.725f / ((float) Math.pow(n, 0.2d));
        float z = ((float) Math.sqrt(n)) + 1.48f;
        // Each white channel, scaled by its gain and by fl over 100, is raised to 0.42 before the
        // 400x / (x + 27.13) compression applied below.
        float[] rgbAFactors = {(float) Math.pow(((rD * fl) * rW) / 100.0d, 0.42d), (float) Math.pow(((gD * fl) * gW) / 100.0d, 0.42d), (float) Math.pow(((bD * fl) * bW) / 100.0d, 0.42d)};

        // aw weights the compressed white channels 2 : 1 : 0.05 for red, green and blue and scales
        // the sum by nbb; ncb reuses nbb, nc is 1.0, and flRoot is fl to the power 1/4.
        DEFAULT = new ViewingConditions(n, ((((rgbAFactors[2] * 400.0f) / (rgbAFactors[2] + 27.13f)) * 0.05f) + ((((rgbAFactors[0] * 400.0f) / (rgbAFactors[0] + 27.13f)) * 2.0f) + ((rgbAFactors[1] * 400.0f) / (rgbAFactors[1] + 27.13f)))) * nbb, nbb, nbb, c, 1.0f, new float[]{rD, gD, bD}, fl, (float) Math.pow(fl, 0.25d), z);
    }
}
