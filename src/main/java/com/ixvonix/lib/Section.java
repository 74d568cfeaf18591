package com.ixvonix.lib;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;

import org.jetbrains.annotations.NotNull;

/**
 * One numbered region of a picture: its id, the id of its colour group, its outline and where its
 * label sits. The bounds and the hit region are worked out from the outline on first use.
 */
public final class Section {
    public final int id;
    public String groupId;
    public final Path path = new Path();
    public LabelPosition labelPosition = new LabelPosition(0, 0, 0);
    /**
     * Both caches are filled once and never reset. The path must be complete before getBounds or
     * getRegion is first called, or they keep the old shape.
     */
    private RectF bounds;
    private Region region;

    public Section(int id) {
        this.id = id;
    }

    public @NotNull Path getPath() {
        return this.path;
    }

    /**
     * The outline's bounds in picture units.
     */
    public synchronized @NotNull RectF getBounds() {
        // Synchronized, so concurrent first calls compute and store the bounds only once.
        if (this.bounds == null) {
            RectF rectF = new RectF();
            this.path.computeBounds(rectF, true);
            this.bounds = rectF;
        }
        return this.bounds;
    }

    /**
     * The area inside the outline, clipped to its bounds; used to find the section under a tap.
     */
    public synchronized @NotNull Region getRegion() {
        if (this.region == null) {
            RectF rectF = getBounds();
            // Rounded outward, so the clip covers every pixel the outline touches. Bounds 1.2 to
            // 9.7 give a clip from 1 to 10.
            Rect clip = new Rect((int) Math.floor(rectF.left), (int) Math.floor(rectF.top),
                    (int) Math.ceil(rectF.right), (int) Math.ceil(rectF.bottom));
            Region result = new Region();
            // An empty outline gives an empty region, so no tap falls inside it.
            result.setPath(this.path, new Region(clip));
            this.region = result;
        }
        return this.region;
    }

    public static @NotNull Path parsePath(@NotNull String pathInfo) {
        return PathParser.parse(pathInfo);
    }

    @Override
    public @NotNull String toString() {
        return FileUtils.newStringBuilder("Section, id: ").append(this.id).toString();
    }

    /**
     * Turns the SVG path data of a section ("M10 10L20 10L20 20Z") into a Path.
     */
    public static final class PathParser {
        public static @NotNull Path parse(@NotNull String pathInfo) {
            Path path = androidx.core.graphics.PathParser.createPathFromPathData(pathInfo);
            // A null result becomes an empty Path, so callers never receive null.
            return path != null ? path : new Path();
        }
    }
}
