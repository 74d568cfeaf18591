/*
 * For each Lottie mask in order, builds one animation for its path and one for its opacity.
 */
package com.ixvonix.lib;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public final class MaskAnimations {
    public final List<Mask> masks;
    public final ArrayList maskPathAnimations;
    public final ArrayList opacityAnimations;

    public MaskAnimations(List<Mask> masks) {
        this.masks = masks;
        // Both lists are sized to the mask count and filled in mask order, so index i in all three
        // lists refers to the same mask.
        this.maskPathAnimations = new ArrayList(masks.size());
        this.opacityAnimations = new ArrayList(masks.size());
        for (int i = 0; i < masks.size(); ++i) {
            this.maskPathAnimations.add(((Mask) masks.get(i)).getMaskPath().createAnimation());
            this.opacityAnimations.add(((Mask) masks.get(i)).getOpacity().createAnimation());
        }
    }
}
