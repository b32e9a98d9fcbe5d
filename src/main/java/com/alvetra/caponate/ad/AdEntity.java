/*
 * Base for one ad-network entry inside an AdSector waterfall. request stores the context and the
 * current section, then dispatches on the format to one of four hooks. Each default hook reports
 * failure, and onAdFailed hands this entity back to its parent sector, which asks the next entry.
 * Subclasses override the hooks for the formats they serve and pass a received view to
 * onAdReceived.
 */
package com.alvetra.caponate.ad;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.alvetra.caponate.ad.AdManager.AdFormat;
import com.alvetra.caponate.ad.AdManager.AdProvider;
import com.alvetra.caponate.section.Section;
import com.alvetra.caponate.section.SectionManager;

public abstract class AdEntity
{

	protected AdFormat format;
	protected String id;
	protected AdSector parent;
	protected Section parentSection;
	protected Context ctx;
	protected boolean loaded = false;
	protected boolean paused = false;

	public AdEntity(AdProvider provider, AdFormat format, String id, AdSector parent)
	{
		this.format = format;
		this.id = id;
		this.parent = parent;
	}

	public abstract void init();

	// a network that doesn't serve a format passes it on
	public void requestBannerView(Context ctx)
	{
		onAdFailed();
	}

	public void showInterstitial(Context ctx)
	{
		onAdFailed();
	}

	public void requestOnExit(Context ctx)
	{
		onAdFailed();
	}

	public void showVideo(Context ctx)
	{
		onAdFailed();
	}

	public void request(Context ctx)
	{
		// Set before dispatching because onAdReceived casts this context to an Activity, and
		// AdSector.onAdFailed reuses it for the next entity's request.
		this.ctx = ctx;
		this.parentSection = SectionManager.getInstance().getCurrentSection();
		// A format with no case here calls no hook, so neither success nor failure is reported and
		// the waterfall stops at this entity.
		switch (this.format)
		{
		case BANNER:
			requestBannerView(ctx);
			break;
		case INTERSTITIAL:
			showInterstitial(ctx);
			break;
		case ONEXIT:
			requestOnExit(ctx);
			break;
		case VIDEO:
			showVideo(ctx);
			break;
		}
	}

	// puts the ad's view at the bottom of the activity
	public void onAdReceived(View view, ViewGroup.LayoutParams params)
	{
		if (params == null)
		{
			// Without caller params the view fills the width, wraps its height and sits at the
			// bottom of the content frame.
			params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
		}
		// A view can have only one parent, and addContentView would throw if the view were still
		// attached, as on a repeated banner.
		if (view.getParent() != null) ((ViewGroup) view.getParent()).removeView(view);
		((Activity) this.ctx).addContentView(view, params);
	}

	public void onAdFailed()
	{
		this.parent.onAdFailed(this);
	}

}
