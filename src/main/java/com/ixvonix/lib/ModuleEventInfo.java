package com.ixvonix.lib;

import java.util.ArrayList;

/**
 * Row of the module_event_info table: a module event's id, its task ids and the rewards already
 * claimed, each list stored as comma-separated text.
 */
public final class ModuleEventInfo {
    public String id;
    public String taskIdList;
    public String claimedRewardList;

    public ModuleEventInfo(String id, String taskIdList, String claimedRewardList) {
        this.id = id;
        this.taskIdList = taskIdList;
        this.claimedRewardList = claimedRewardList;
    }

    /** The event's task ids, in stored order. */
    public ArrayList<String> getTaskIds() {
        ArrayList<String> ids = new ArrayList<>();
        // Null text gives an empty list.
        if (taskIdList != null) {
            // Example: " a, ,b " gives [a, b]. Blank entries are dropped and spaces trimmed.
            for (String id : taskIdList.split(",")) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
        }
        return ids;
    }
}
