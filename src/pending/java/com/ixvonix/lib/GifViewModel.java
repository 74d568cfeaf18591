package com.ixvonix.lib;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.norsalix.art.model.GifInfoList;

/**
 * Hands the screens the home GIF list (GifRepository) as live data.
 */
public final class GifViewModel extends ViewModel {
    public final LiveData<Resource<GifInfoList>> getLiveData() {
        return GifRepository.getInstance().liveData;
    }
}
