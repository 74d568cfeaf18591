package com.norsalix.art.activity.fragment;

import com.ixvonix.lib.Task2;

public final class EmptyCallback implements Task2 {
    @Override // com.ixvonix.lib.Task2
    public final void execute() {
    }
}
