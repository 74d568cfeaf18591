/*
 * Declares two no-argument hooks, one run on dismissal and one on showing.
 */
package com.ixvonix.lib;

public interface ActionCallback2
{
    void onDismiss();
    
    void onShow();
}
