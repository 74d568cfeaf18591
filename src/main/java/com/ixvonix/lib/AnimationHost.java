/*
 * Holds the style options for a native banner ad and applies them to a NativeBannerAdEffectView;
 * Gson reads and writes the options under the @SerializedName keys. getLayoutId turns version and
 * smallSize into a layout resource. bindView then picks the button by btnShape and keeps it in
 * buttonView. It also runs the heartbeat animator in a loop when heartbeat is positive, and starts
 * the view's shimmer when flash is set. equals, hashCode and toString cover the eleven settings
 * only, never the transient view and listener or the lazy animators.
 */
package com.ixvonix.lib;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;

import com.google.gson.annotations.SerializedName;
import com.norsalix.art.ad.NativeBannerAdEffectView;
import com.norsalix.art.coloring.color.number.paint.princess.R;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class AnimationHost implements Serializable {
    @SerializedName("smallSize")
    private boolean smallSize;
    @SerializedName("heartbeat")
    private int heartbeat;
    @SerializedName("flash")
    private boolean flash;
    @SerializedName("btn_color")
    private @NotNull String btnColor;
    @SerializedName("btn_shape")
    private @NotNull String btnShape;
    @SerializedName("btn_radius")
    private int btnRadius;
    @SerializedName("bg_color")
    private @NotNull String bgColor;
    @SerializedName("title_color")
    private @NotNull String titleColor;
    @SerializedName("desc_color")
    private @NotNull String descColor;
    @SerializedName("border_color")
    private @NotNull String borderColor;
    @SerializedName("version")
    private int version;
    /**
     * Set by bindView to the button chosen by btnShape; being transient, it is left out of Java
     * serialization and, by Gson's default exclusion of transient fields, out of JSON too.
     */
    public transient @Nullable View buttonView;
    /**
     * Filled by LazyKt.lazy in the constructor: the factory builds the animator on the first
     * getValue, and the same instance is returned after that, so each host owns one heartbeat
     * animator.
     */
    public final @NotNull Lazy heartBeatAnimator$delegate;
    public final @NotNull Lazy flashAnimator$delegate;
    /**
     * Non-null while the loop's listener is attached to the heartbeat animator; bindView checks it
     * to avoid adding a second listener, and onAnimationCancel clears it.
     */
    private transient @Nullable Animator.AnimatorListener heartBeatListener;

    public AnimationHost() {
        // 2047 has every bit from 1 to 1024 set, so all eight defaulted fields get their defaults:
        // for example btnShape becomes "rect", btnRadius 6 and version 1.
        this(2047);
    }

    // Each set bit of defaults gives the matching field its default value.
    public AnimationHost(int defaults) {
        String btnColor = (defaults & 8) != 0 ? "#FF2DD5F7" : null;
        String btnShape = (defaults & 16) != 0 ? "rect" : null;
        String bgColor = (defaults & 64) != 0 ? "#FFFFFFFF" : null;
        String titleColor = (defaults & 128) != 0 ? "#FF494949" : null;
        String descColor = (defaults & 256) != 0 ? "#FF646464" : null;
        String borderColor = (defaults & 512) != 0 ? "#FFF1F1F1" : null;
        Intrinsics.checkNotNullParameter(btnColor, "btnColor");
        Intrinsics.checkNotNullParameter(btnShape, "btnShape");
        Intrinsics.checkNotNullParameter(bgColor, "bgColor");
        Intrinsics.checkNotNullParameter(titleColor, "titleColor");
        Intrinsics.checkNotNullParameter(descColor, "descColor");
        Intrinsics.checkNotNullParameter(borderColor, "borderColor");
        // These three take no bit from defaults, so a new host starts with the heartbeat loop and
        // the shimmer both off until a setter or Gson turns them on.
        this.smallSize = false;
        this.heartbeat = 0;
        this.flash = false;
        this.btnColor = btnColor;
        this.btnShape = btnShape;
        this.btnRadius = (defaults & 32) != 0 ? 6 : 0;
        this.bgColor = bgColor;
        this.titleColor = titleColor;
        this.descColor = descColor;
        this.borderColor = borderColor;
        this.version = (defaults & 1024) != 0 ? 1 : 0;
        // Only the factories are created here; neither animator exists until its delegate is first
        // read.
        this.heartBeatAnimator$delegate = LazyKt.lazy(new HeartBeatAnimatorFactory(this));
        this.flashAnimator$delegate = LazyKt.lazy(new FlashAnimatorFactory(this));
    }

    public final int getHeartbeat() {
        return this.heartbeat;
    }

    public final @NotNull String getBtnColor() {
        return this.btnColor;
    }

    public final @NotNull String getBtnShape() {
        return this.btnShape;
    }

    public final int getBtnRadius() {
        return this.btnRadius;
    }

    public final @NotNull String getBgColor() {
        return this.bgColor;
    }

    public final @NotNull String getTitleColor() {
        return this.titleColor;
    }

    public final @NotNull String getDescColor() {
        return this.descColor;
    }

    public final @NotNull String getBorderColor() {
        return this.borderColor;
    }

    public final int getVersion() {
        return this.version;
    }

    /**
     * The first call builds the animator through HeartBeatAnimatorFactory; later calls return that
     * same instance, which the heartbeat listener restarts.
     */
    public final ValueAnimator getHeartBeatAnimator() {
        Lazy delegate = this.heartBeatAnimator$delegate;
        return (ValueAnimator)delegate.getValue();
    }

    /**
     * Maps version to a layout: 1 gives v1, or its small variant when smallSize is set; 2 and 4
     * give v2 and v4; 3 gives the unsuffixed admob layout; any other value, 0 included, falls back
     * to v1 and ignores smallSize, so version 0 with smallSize true still returns the full v1
     * layout.
     */
    public final int getLayoutId() {
        int version = this.version;
        int layoutId = R.layout.detail_ad_view_ad_admob_v1;
        switch(version) {
            case 1: {
                if(this.smallSize) {
                    layoutId = R.layout.detail_ad_view_ad_admob_v1_small;
                }
                return layoutId;
            }
            case 2: {
                return R.layout.detail_ad_view_ad_admob_v2;
            }
            case 3: {
                return R.layout.detail_ad_view_ad_admob;
            }
            default: {
                return version == 4 ? R.layout.detail_ad_view_ad_admob_v4 : R.layout.detail_ad_view_ad_admob_v1;
            }
        }
    }

    public final void setBgColor(@NotNull String s) {
        this.bgColor = s;
    }

    public final void setBorderColor(@NotNull String s) {
        this.borderColor = s;
    }

    public final void setBtnColor(@NotNull String s) {
        this.btnColor = s;
    }

    public final void setBtnRadius(int v) {
        this.btnRadius = v;
    }

    public final void setBtnShape(@NotNull String s) {
        this.btnShape = s;
    }

    public final void setDescColor(@NotNull String s) {
        this.descColor = s;
    }

    /**
     * Read in this class only by bindView, so a change shows at the next bind.
     */
    public final void setFlash(boolean z) {
        this.flash = z;
    }

    /**
     * bindView only tests whether this is positive; zero or a negative value leaves the heartbeat
     * off.
     */
    public final void setHeartbeat(int v) {
        this.heartbeat = v;
    }

    /**
     * Has an effect in getLayoutId only when version is 1.
     */
    public final void setSmallSize(boolean z) {
        this.smallSize = z;
    }

    public final void setTitleColor(@NotNull String s) {
        this.titleColor = s;
    }

    public final void setVersion(int v) {
        this.version = v;
    }

    /**
     * Combines the same eleven fields equals compares, with 31 as the multiplier at each step and
     * version added last, so equal hosts get equal hashes; the view, listener and animators are
     * left out, so binding never changes the hash.
     */
    @Override
    public final int hashCode() {
        int result = (this.smallSize ? 1 : 0) * 31;
        result = LogUtil.hashCombine(result, this.heartbeat, 31);
        result = (result + (this.flash ? 1 : 0)) * 31;
        result = StringHash.add(this.btnColor, result, 31);
        result = StringHash.add(this.btnShape, result, 31);
        result = LogUtil.hashCombine(result, this.btnRadius, 31);
        result = StringHash.add(this.bgColor, result, 31);
        result = StringHash.add(this.titleColor, result, 31);
        result = StringHash.add(this.descColor, result, 31);
        result = StringHash.add(this.borderColor, result, 31);
        return Integer.hashCode(this.version) + result;
    }

    @Override
    public final boolean equals(@Nullable Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AnimationHost)) {
            return false;
        }
        AnimationHost host = (AnimationHost) other;
        if (this.smallSize != host.smallSize) {
            return false;
        }
        if (this.heartbeat != host.heartbeat) {
            return false;
        }
        if (this.flash != host.flash) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnColor, host.btnColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.btnShape, host.btnShape)) {
            return false;
        }
        if (this.btnRadius != host.btnRadius) {
            return false;
        }
        if (!Intrinsics.areEqual(this.bgColor, host.bgColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.titleColor, host.titleColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.descColor, host.descColor)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.borderColor, host.borderColor)) {
            return false;
        }
        return this.version == host.version;
    }

    @Override
    public final String toString() {
        // The text is labelled NativeBannerEffect and names the radius btnCornerRadius, so log
        // output does not match the class or field names.
        return "NativeBannerEffect(smallSize=" + this.smallSize + ", heartbeat=" + this.heartbeat + ", flash=" + this.flash + ", btnColor=" + this.btnColor + ", btnShape=" + this.btnShape + ", btnCornerRadius=" + this.btnRadius + ", bgColor=" + this.bgColor + ", titleColor=" + this.titleColor + ", descColor=" + this.descColor + ", borderColor=" + this.borderColor + ", version=" + this.version + ')';
    }

    /**
     * Can be called again for the same host: the button lookup and buttonView are redone each
     * time, the heartbeat animator is started again, and the listener guard keeps a single loop
     * listener on it.
     */
    public final void bindView(@NotNull NativeBannerAdEffectView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.getWidth();
        // Only the exact string "circle" selects the icon button; any other shape, including the
        // default "rect", uses the plain ad_button.
        boolean isCircle = Intrinsics.areEqual("circle", this.btnShape);
        View button = isCircle ? view.findViewById(R.id.ad_button_icon) : view.findViewById(R.id.ad_button);
        this.buttonView = button;
        if(this.heartbeat > 0) {
            // Starting again from onAnimationEnd is what makes the heartbeat repeat. The listener
            // is added to the animator once, however often bindView is called.
            if(this.heartBeatListener == null) {
            this.heartBeatListener = new Animator.AnimatorListener() {
                @Override  // android.animation.Animator$AnimatorListener
                public void onAnimationCancel(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    // A cancel (on detach) ends the loop; the next bindView adds the listener again.
                    animation.removeListener(this);
                    AnimationHost.this.heartBeatListener = null;
                }

                @Override  // android.animation.Animator$AnimatorListener
                public void onAnimationEnd(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                    // The identity check keeps a cancelled loop from restarting: once
                    // onAnimationCancel has cleared the field, an end callback on this listener no
                    // longer starts the animator.
                    if (AnimationHost.this.heartBeatListener == this) {
                        AnimationHost.this.getHeartBeatAnimator().start();
                    }
                }

                @Override  // android.animation.Animator$AnimatorListener
                public void onAnimationRepeat(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }

                @Override  // android.animation.Animator$AnimatorListener
                public void onAnimationStart(@NotNull Animator animation) {
                    Intrinsics.checkNotNullParameter(animation, "animation");
                }
            };
            this.getHeartBeatAnimator().addListener(this.heartBeatListener);
            }
            // Started on every bind while heartbeat is positive, whether or not the listener was
            // just added.
            this.getHeartBeatAnimator().start();
        }
        // The shimmer runs on the view itself, and nothing in this class stops it.
        if(this.flash) {
            view.startShimmer();
        }
    }
}
