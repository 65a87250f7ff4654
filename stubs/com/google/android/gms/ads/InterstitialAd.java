// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd
{
	private AdRequest request;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
	}

	public void loadAd(AdRequest adRequest)
	{
		request = adRequest;
	}

	public boolean isLoaded()
	{
		return request != null;
	}

	// Showing uses the loaded ad up.
	public void show()
	{
		request = null;
	}
}
