/*
 * Hooks a view-stack manager to a fragment's lifecycle by adding an observer that gets both the
 * manager and this binder. The fragment is held only through a weak reference.
 */
package com.ixvonix.lib;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.library.popviewcontroller.base.PopViewFragmentLifecycleObserver;

import java.lang.ref.WeakReference;

import org.jetbrains.annotations.NotNull;

public final class PopViewFragmentBinder implements InitCallback {

    @NotNull
    public final WeakReference<Fragment> fragmentRef;

    public PopViewFragmentBinder(@NotNull WeakReference<Fragment> reference) {
        this.fragmentRef = reference;
    }

    @Override
    public final void register(@NotNull ViewStackManager vsm) {
        Fragment fragment = fragmentRef.get();
        // Once the fragment has been garbage collected there is nothing to observe, so
        // registration is skipped.
        if (fragment == null) {
            return;
        }
        Lifecycle lifecycle = fragment.getLifecycle();
        if (lifecycle != null) {
            lifecycle.addObserver(new PopViewFragmentLifecycleObserver(vsm, this));
        }
    }
}
