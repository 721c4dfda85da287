package sdk.unirx.utils;

/**
 * Ad lifecycle callbacks. onAdCompleted reports through its flag whether the ad succeeded.
 */
public interface UniRxAdListener {
    void onAdStarted();

    void onAdSkipped();

    void onAdCompleted(boolean isSuccess);

    void onAdFailedToLoad();

}
