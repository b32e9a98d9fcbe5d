// Stand-in for the Airpush SDK's banner view: loadAd loads on the main looper, then calls its listener back.
package com.ukoyei.xdyffh224007;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class AdView extends FrameLayout
{

	private AdListener listener;

	public AdView(Context context)
	{
		super(context);
	}

	public void setBannerType(String type)
	{
	}

	public void setBannerAnimation(String animation)
	{
	}

	public void showMRinInApp(boolean show)
	{
	}

	public void setNewAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd()
	{
		new Handler(Looper.getMainLooper()).post(new Runnable()
		{
			@Override
			public void run()
			{
				if (AdConfig.apiKey == null || AdConfig.apiKey.isEmpty())
				{
					AdView.this.listener.onAdError("no api key"); //$NON-NLS-1$
				}
				else
				{
					AdView.this.listener.onAdLoadedListener();
				}
			}
		});
	}

}
