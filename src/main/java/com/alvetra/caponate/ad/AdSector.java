/*
 * Ordered waterfall of ad entities for one format, read from the binary config. The stream holds
 * an int count, then for each entry a provider byte and an id string. AIRPUSH gets an Airpush
 * entity and any other provider gets an Appodeal one. Each entity is initialised in read order.
 * request starts at the first entity, and each failure moves one place down the list.
 */
package com.alvetra.caponate.ad;

import android.content.Context;

import com.alvetra.caponate.ad.AdManager.AdFormat;
import com.alvetra.caponate.ad.AdManager.AdProvider;
import com.alvetra.caponate.ad.airpush.AirpushAdEntity;
import com.alvetra.caponate.ad.appodeal.AppodealAdEntity;
import com.alvetra.caponate.util.BinaryReader;

import java.io.IOException;
import java.util.ArrayList;

public class AdSector
{

	private ArrayList<AdEntity> entities = new ArrayList<AdEntity>();
	private boolean firstBannerShowed = false;

	public AdSector(AdFormat format, BinaryReader in) throws IOException
	{
		int n = in.readInt();
		for (int i = 0; i < n; i++)
		{
			// The byte is used as an AdProvider ordinal; a negative value or one past the last
			// constant throws ArrayIndexOutOfBoundsException.
			AdProvider provider = AdProvider.values()[in.readByte()];
			String id = in.readString();
			AdEntity entity;
			if (provider == AdProvider.AIRPUSH)
			{
				entity = new AirpushAdEntity(provider, format, id, this);
			}
			else
			{
				entity = new AppodealAdEntity(provider, format, id, this);
			}
			entity.init();
			this.entities.add(entity);
		}
	}

	public void request(Context ctx)
	{
		// An empty sector requests nothing and reports nothing.
		if (!this.entities.isEmpty()) this.entities.get(0).request(ctx);
	}

	// the entity had no ad: the next one of this sector is asked
	public void onAdFailed(AdEntity entity)
	{
		// With three entities, a failure at index 1 asks index 2, while a failure at index 2 gives
		// next = 3, which is not below 3, so the chain ends silently.
		int next = this.entities.indexOf(entity) + 1;
		if (next < this.entities.size()) this.entities.get(next).request(entity.ctx);
	}

	public boolean firstBannerShowed()
	{
		return this.firstBannerShowed;
	}

	public void setFirstBannerShowed(boolean firstBannerShowed)
	{
		this.firstBannerShowed = firstBannerShowed;
	}

}
