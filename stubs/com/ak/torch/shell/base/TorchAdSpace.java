/*
 * Stand-in for the Torch ad SDK, an ad service that can't be had here: names the ad space that a
 * loader fills.
 */
package com.ak.torch.shell.base;

public class TorchAdSpace {
    private final String mAdSpaceId;

    public TorchAdSpace(String adSpaceId) {
        mAdSpaceId = adSpaceId;
    }

    public String getAdSpaceId() {
        return mAdSpaceId;
    }
}
