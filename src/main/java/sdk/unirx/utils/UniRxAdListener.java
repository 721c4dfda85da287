package sdk.unirx.utils;

/**
 * Ad lifecycle callbacks. onAdCompleted reports through its flag whether the ad was clicked.
 */
public interface UniRxAdListener {
    void onAdStarted();

    void onAdSkipped();

    void onAdCompleted(boolean clicked);

    void onAdFailedToLoad();

}
