/*
 * Load callback that stores a shared rule model and the loaded file on one entry, then runs that
 * entry's onReady hook if one is set.
 */
package com.ixvonix.lib;

import java.io.File;

public final class RuleEntryCallback implements FileLoader.LoadCallback {
    public final RuleModelManager.Entry rule;
    public final RuleModel ruleSet;

    public RuleEntryCallback(RuleModelManager.Entry rule, RuleModel ruleSet) {
        this.rule = rule;
        this.ruleSet = ruleSet;
    }

    @Override
    public final void onLoaded(File file) {
        RuleModelManager.Entry rule = this.rule;
        rule.model = this.ruleSet;
        rule.ruleFile = file;
        // onReady runs only after both fields are set, so it can read them.
        Runnable onReady = rule.onReady;
        if (onReady != null) {
            onReady.run();
        }

    }
}
