// Stand-in for the Google Mobile Ads SDK, which no registry serves here: no network, no real ad.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds
{
	public static void initialize(Context context, String applicationId)
	{
	}
}
