package com.norsalix.art.service;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.ixvonix.lib.PreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A saved-games sync started without a signed-in user ends with the sync state "FAILED". */
@RunWith(RobolectricTestRunner.class)
public class SavedGamesServiceTest {

    @Test
    public void syncWithoutSignInFails() {
        SavedGamesService service = Robolectric.setupService(SavedGamesService.class);
        // onStartCommand is called directly (flags 0, start id 1). The assertion right after it
        // expects the failed state to be written before the call returns.
        service.onStartCommand(new Intent().putExtra("extra_type", "type_shared_preference"), 0, 1);
        assertEquals("FAILED", PreferenceUtils.getString(service, "prefLastSyncState"));
    }
}
