/*
 * Runs a mediation waterfall for loading one ad at a time. preloadAd takes a lock through the
 * subclass hooks and fetches ad options on a background executor. When the options arrive in
 * onCompleted, a rotator is built from them and the first network is asked. Each receive or ready
 * failure marks that ad as failed and asks the next network, until the number of networks asked
 * reaches the network count; then one failure is reported. mCurrentNetworkAsked is the shared
 * attempt counter, and showAd only works after a preload has produced an adapter.
 */
package com.telveza.ads.ad.mediation;

import android.app.Activity;
import android.content.Context;

import com.AnalyticsUtils;
import com.telveza.ads.Interstitial;
import com.telveza.ads.SDKManager;
import com.telveza.ads.ad.AdParameters;
import com.telveza.ads.ad.models.Ad;
import com.telveza.ads.ad.models.AdOptions;
import com.telveza.ads.utils.D;

public abstract class AdControl implements NetworkListener, com.telveza.ads.net.tasks.AdOptionsTask.Listener {
    private static final java.lang.String TAG = Interstitial.class.getSimpleName();
    protected AdParameters adParameters;
    private final com.telveza.ads.SDKManager.AdListener mAdListener;
    private final Context mContext;
    private com.telveza.ads.ad.AdRotator mAdAdapter;
    private MediationAdapter mPreloadAdapter;
    /**
     * Set from the size of the options' network list; this caps how many attempts one waterfall
     * makes.
     */
    private int mNetworksCount = 0;
    /**
     * Attempts in the current waterfall; raised once per innerPreload and reset to 0 when an ad is
     * shown or the waterfall gives up.
     */
    private int mCurrentNetworkAsked = 0;

    protected AdControl(com.telveza.ads.SDKManager.AdListener pAdListener, Activity pActivity) {
        this.mAdListener = pAdListener;
        this.mContext = pActivity;
    }

    private AdOptions mAdOptions;

    /**
     * Needs an adapter from an earlier preloadAd; without one the listener gets a failure instead
     * of a show.
     */
    public void showAd() {
        if (mPreloadAdapter == null) {
            mAdListener.onAdFailedToLoad("wrong init order", this);
            return;
        }
        mPreloadAdapter.show();
    }

    /**
     * A request that arrives while the subclass reports a lock is rejected at once; otherwise the
     * task calls back onCompleted or onFailed.
     */
    public void preloadAd() {
        if (isLocked()) {
            if (null != mAdListener) {
                mAdListener.onAdFailedToLoad("TOO_MANY_REQUESTS", this);
            }
            return;
        }
        lock();
        com.telveza.ads.utils.TaskExecutor.getInstance().execute(new com.telveza.ads.net.tasks.AdOptionsTask(this.mContext, adParameters, this));
    }

    private void innerPreload() {
        // The counter is raised before asking the rotator, so it counts every attempt, including
        // ones that end without an adapter.
        mCurrentNetworkAsked++;
        Ad ad = mAdAdapter.next();
        if (ad == null) {
            if (null != mAdListener) {
                mAdListener.onAdFailedToLoad("NO ADS", this);
            }
        }
        mPreloadAdapter = getAdapter(mContext, ad, adParameters, this);
        // A null adapter ends this attempt without preloading anything.
        if (mPreloadAdapter == null) {
            return;
        } else {
            //create adapter and post request
            mPreloadAdapter.preload();
        }
    }


    @Override
    public void onCompleted(AdOptions adOptions) {
        D.log(TAG, "onCompleted");
        this.mAdOptions = adOptions;
        if (mAdOptions != null) {
            mNetworksCount = mAdOptions.getNetworks().size();
            // Passes the options' reload delay to the subclass unlock hook, which decides when the
            // next preloadAd is accepted.
            if (isLocked()) {
                unlockReload(mAdOptions.getReloadDelay());
            }
            mAdAdapter = com.telveza.ads.ad.AdRotator.create(mAdOptions, adParameters, mContext);
            innerPreload();
        } else {
            // Missing options still release the lock, with a fixed 1000 before the failure is
            // reported.
            unlockReload(1000);
            mAdListener.onAdFailedToLoad("empty reg", this);
        }
    }

    @Override
    public void onFailed(Throwable pThrowable) {
        D.logError(this.getClass().getSimpleName(), pThrowable);
        // A failed options task releases the lock the same way as missing options, with a fixed
        // 1000.
        unlockReload(1000);
        if (null != mAdListener) {
            mAdListener.onAdFailedToLoad(pThrowable.getMessage(), this);
        }
    }

    @Override
    public void onAdShow(MediationNetwork pNetworks) {
        D.log(TAG, "onAdShow");
        AnalyticsUtils.forceSendImpression(pNetworks, adParameters, mContext);
        // every network except the rewarded one reports the show without a reward
        if (pNetworks.getClass() != com.telveza.ads.ad.mediation.adapters.rewarded.RewardedNetwork.class) {
            mAdListener.onGetReward(this, false);
        }

        // Resets the counter so the next preload's waterfall starts from zero.
        mCurrentNetworkAsked = 0;
    }

    @Override
    public void onAdReceiveFailed(MediationNetwork networks) {
        D.log(TAG, "onAdReceiveFailed");
        if (mAdOptions != null && adParameters != null && networks.getAd() != null && mContext != null) {
            mAdAdapter.markFailed(networks.getAd());
        }
        // With 3 networks, the third innerPreload leaves the counter at 3, so the third failure
        // reports and resets; the first two failures move on to the next network.
        if (mNetworksCount <= mCurrentNetworkAsked) {
            if (null != mAdListener) {
                mAdListener.onAdFailedToLoad("ad failed to load!", this);
            }
            mCurrentNetworkAsked = 0;
        } else {
            innerPreload();
        }
    }

    @Override
    public void onAdReady(MediationNetwork networks) {
        D.log(TAG, "onAdReady - networksCount = " + mNetworksCount + " ; currentNetworkAsked = " + mCurrentNetworkAsked);
        if (null != mAdListener) {
            mAdListener.onAdLoaded(this);
        }
    }

    @Override
    public void onAdReadyFailed(MediationNetwork pNetworks, String m) {
        D.log(TAG, "onAdReadyFailed - networksCount = " + mNetworksCount + " ; currentNetworkAsked = " + mCurrentNetworkAsked);
        // Same exhaustion rule as onAdReceiveFailed, but it passes on the network's own message.
        if (mAdAdapter != null)
            mAdAdapter.markFailed(pNetworks.getAd());
        if (mNetworksCount <= mCurrentNetworkAsked) {
            if (null != mAdListener) {
                mAdListener.onAdFailedToLoad(m, this);
            }
            mCurrentNetworkAsked = 0;
        } else {
            innerPreload();
        }
    }

    public void notifyReward(boolean isRewarded) {
        mAdListener.onGetReward(this, isRewarded);
    }

    /**
     * Subclasses build the network adapter for the chosen ad; returning null stops the current
     * attempt.
     */
    protected abstract MediationAdapter getAdapter(Context mContext, Ad ad, AdParameters adParameters, AdControl adControl);

    protected abstract boolean isLocked();

    protected abstract void unlockReload(long delay);

    protected abstract void lock();
}
