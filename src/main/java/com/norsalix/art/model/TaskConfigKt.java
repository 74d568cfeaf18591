/*
 * Holds a constant JSON string of task entries for debugging.
 */
package com.norsalix.art.model;

import org.jetbrains.annotations.NotNull;

public final class TaskConfigKt {
    /**
     * A single object whose color_list array has two entries with id, title, preview and url keys;
     * the two entries differ only in id.
     */
    @NotNull
    public static final String DEBUG_TASK_BRIEF_LIST =
        "{"+
        "\"color_list\":["+
            "{"+
                "\"id\":\"abcdefgh\","+
                "\"title\":\"test\","+
                "\"preview\":\"https://cdn.pixelcolor.example/terminal/online/20200617/asyMG1tqOx-1592393223.thumbs.jpg\","+
                "\"url\":\"test_url\""+
            "},"+
            "{"+
                "\"id\":\"ijkl\","+
                "\"title\":\"test\","+
                "\"preview\":\"https://cdn.pixelcolor.example/terminal/online/20200617/asyMG1tqOx-1592393223.thumbs.jpg\","+
                "\"url\":\"test_url\""+
            "}"+
        "]"+
    "}";
}
