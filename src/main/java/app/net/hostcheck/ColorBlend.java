/*
 * Blends two packed ARGB colors by a fraction; RGB is converted to linear light before blending
 * and back afterwards, while alpha is blended unchanged.
 */
package app.net.hostcheck;

import app.support.helper.shared.TextBuilder;

public final class ColorBlend {
    public static final ColorBlend INSTANCE = new ColorBlend();

    private ColorBlend() {
    }

    /**
     * Interpolates between two ARGB colors; RGB channels are blended in linear space (gamma 2.2).
     */
    public final int blend(float fraction, int startColor, int endColor) {
        // Each channel is masked to 0..255 by a shift and 0xff, then divided by this value to give
        // 0..1.
        float maxChannel = 255;
        float alpha = TextBuilder.blendChannel((endColor >> 24 & 0xff) / maxChannel, (startColor >> 24 & 0xff) / maxChannel, fraction, (startColor >> 24 & 0xff) / maxChannel);
        // Raising a channel to 2.2 linearises it: 128 becomes about 0.502 and then about 0.220.
        float endRed = (float) Math.pow((endColor >> 16 & 0xff) / maxChannel, 2.2);
        float startRed = (float) Math.pow((startColor >> 16 & 0xff) / maxChannel, 2.2);
        float red = TextBuilder.blendChannel(endRed, startRed, fraction, startRed);
        float endGreen = (float) Math.pow((endColor >> 8 & 0xff) / maxChannel, 2.2);
        float startGreen = (float) Math.pow((startColor >> 8 & 0xff) / maxChannel, 2.2);
        float green = TextBuilder.blendChannel(endGreen, startGreen, fraction, startGreen);
        float endBlue = (float) Math.pow((endColor & 255) / maxChannel, 2.2);
        float startBlue = (float) Math.pow((startColor & 255) / maxChannel, 2.2);
        float blue = TextBuilder.blendChannel(endBlue, startBlue, fraction, startBlue);
        // The exponent 0.4545... is 1/2.2 and undoes the earlier power, so 0.220 maps back to
        // about 0.502, which times 255 rounds to 128.
        float redGamma = (float) Math.pow(red, 0.45454545454545453);
        float redOut = maxChannel * redGamma;
        float greenGamma = (float) Math.pow(green, 0.45454545454545453);
        float greenOut = greenGamma * maxChannel;
        float blueGamma = (float) Math.pow(blue, 0.45454545454545453);
        float blueOut = maxChannel * blueGamma;
        // The rounded channels are shifted back to the alpha, red, green and blue byte positions
        // and ORed into one int.
        return (Math.round(maxChannel * alpha) << 24) | (Math.round(redOut) << 16) | (Math.round(greenOut) << 8) | Math.round(blueOut);
    }
}
