/*
 * Load callback that parses a file into a RuleModel and, on success, starts a load for each entry.
 * Each of these loads completes through a RuleEntryCallback that carries the same model.
 */
package com.ixvonix.lib;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class RuleFileCallback implements FileLoader.LoadCallback {
    public final List entries;

    public RuleFileCallback(ArrayList entries) {
        this.entries = entries;
    }

    @Override
    public final void onLoaded(File file) {
        RuleModel model;
        // Parsing is skipped when RuleModel is already marked as crashed. A throw while reading is
        // reported, while a failing constructor just leaves the model null.
        if (!CrashShieldHelper.isMarkedCrashed(RuleModel.class)) {
            try {
                HashMap values = RuleModel.readMap(file);
                try {
                    model = new RuleModel(values);
                } catch (Exception e) {
                    model = null;
                }
            } catch (Throwable e) {
                CrashShieldHelper.reportCrash(RuleModel.class, e);
                model = null;
            }
        } else {
            model = null;
        }

        // Without a model, none of the entries are loaded.
        if (model != null) {
            for (RuleModelManager.Entry entry : (List<RuleModelManager.Entry>) this.entries) {
                // For example, name "style" and version 3 give "style_3_rule".
                String fileName = new StringBuilder().append(entry.name).append("_").append(entry.version).append("_rule").toString();
                RuleModelManager.Entry.load(entry.ruleSource, fileName, new RuleEntryCallback(entry, model));
            }
        }
    }
}
