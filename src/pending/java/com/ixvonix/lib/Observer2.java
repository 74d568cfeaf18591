/*
 * Callback contract that receives either a group result or an item result.
 */
package com.ixvonix.lib;

import org.jetbrains.annotations.NotNull;

public interface Observer2 {

    void onGroupResult(@NotNull ComposeState.Result.Group group);

    void onItemResult(@NotNull ComposeState.Result.Group.Item item);

}
