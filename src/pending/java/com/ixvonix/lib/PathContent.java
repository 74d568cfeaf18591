/*
 * Supplies a shape's animated path to a Lottie layer and caches it until the shape animation or an
 * attached trim changes. The constructor registers the path animation with the layer and listens
 * to it; onValueChanged marks the cache stale and invalidates the drawable. getPath rebuilds
 * lazily, giving an empty path when the shape is hidden and otherwise the current animated path
 * with even-odd fill and the simultaneous trims applied.
 */
package com.ixvonix.lib;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.List;

public final class PathContent implements PathProvider, AnimatableValue.Listener {
    public final LottieDrawable lottieDrawable;
    public final boolean hidden;
    public final Path path = new Path();
    /**
     * Holds only the simultaneous trim paths that setContents finds before this shape.
     */
    public TrimPathHelper trimPaths = new TrimPathHelper();

    public final AnimatableValue<?, Path> pathAnimation;
    public boolean pathValid;

    public PathContent(LottieDrawable lottieDrawable, BaseLayer baseLayer, ShapePath shapePath) {
        shapePath.getName();
        hidden = shapePath.isHidden();
        this.lottieDrawable = lottieDrawable;
        pathAnimation = shapePath.getShapePath().createAnimation();
        baseLayer.addAnimation(pathAnimation);
        pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        pathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (pathValid) {
            return path;
        }

        // The same Path instance is reset and refilled on each rebuild.
        path.reset();
        // A hidden shape is still marked valid, so it is not rebuilt until a change notification
        // arrives.
        if (hidden) {
            pathValid = true;
            return path;
        }
        path.set(pathAnimation.getValue());
        path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(path);
        pathValid = true;
        return path;
    }

    @Override
    public void setContents(List<ContentModel> contentsBefore, List<ContentModel> contentsAfter) {
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentModel content = contentsBefore.get(i);
            if (content instanceof TrimPathContent) {
                TrimPathContent trimPath = (TrimPathContent) content;
                // Trims of other types are ignored here; each kept trim also notifies this
                // content, so its animation clears the cache.
                if (trimPath.type == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    this.trimPaths.contents.add(trimPath);
                    trimPath.addUpdateListener(this);
                }
            }
        }
    }
}
