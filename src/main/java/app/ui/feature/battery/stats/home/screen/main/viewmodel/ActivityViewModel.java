/*
 * Exposes loading and result state to observers through two LiveData objects. setLoading updates
 * both a plain field and loadingLiveData, while setResult only sets resultLiveData. Both call
 * setValue, so they must run on the main thread.
 */
package app.ui.feature.battery.stats.home.screen.main.viewmodel;

import androidx.lifecycle.MutableLiveData;

import app.ui.base.viewmodel.BaseViewModel2;

/**
 * Tracks loading and result state.
 */
public final class ActivityViewModel extends BaseViewModel2 {
    private final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    private final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
    /**
     * Mirrors the last value given to setLoading, so isLoading can be read synchronously without
     * observing LiveData.
     */
    private boolean loading;

    public final MutableLiveData<Boolean> getLoadingLiveData() {
        return this.loadingLiveData;
    }

    public final MutableLiveData<Boolean> getResultLiveData() {
        return this.resultLiveData;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
        this.loadingLiveData.setValue(Boolean.valueOf(loading));
    }

    public final void setResult(boolean result) {
        this.resultLiveData.setValue(Boolean.valueOf(result));
    }

    // Bit 0 of the mask selects the default result (true).
    public static void setResultDefault(ActivityViewModel viewModel, boolean result, int mask, Object marker) {
        // For example, mask 1 with result false still sets true, while mask 0 or 2 keeps the
        // result passed in; marker is never read.
        if ((mask & 1) != 0) {
            result = true;
        }
        viewModel.setResult(result);
    }
}
