/*
 * Lazily created singleton that owns a fixed thread pool and a Handler. Both exist only after
 * init; clean stops the pool and drops the instance.
 */
package com.alvetra.caponate.util.onlineContent;

import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsynchThreadPoolManager
{

	/**
	 * Size of the fixed pool, so at most four submitted tasks run at once.
	 */
	private static final int POOL_SIZE = 4;
	private static AsynchThreadPoolManager instance;
	private Handler loader;
	private ExecutorService pool;

	public static AsynchThreadPoolManager getInstance()
	{
		if (instance == null) instance = new AsynchThreadPoolManager();
		return instance;
	}

	public void clean()
	{
		instance = null;
		this.loader = null;
		// shutdownNow interrupts running tasks and discards queued ones rather than waiting for
		// them.
		if (this.pool != null) this.pool.shutdownNow();
		this.pool = null;
	}

	public void init(Handler loader)
	{
		this.loader = loader;
		this.pool = Executors.newFixedThreadPool(POOL_SIZE);
	}

}
