/*
 * Holds two lists supplied by the caller, one of section headers and one of section items, stored
 * as passed.
 */
package com.ixvonix.lib;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class SectionPair {

    @NotNull
    public final List<SectionModel.SectionHeader> sections;

    @NotNull
    public final List<SectionModel.SectionItem> popups;

    public SectionPair(@NotNull ArrayList arrayList, @NotNull ArrayList arrayList2) {
        this.sections = arrayList;
        this.popups = arrayList2;
    }
}
