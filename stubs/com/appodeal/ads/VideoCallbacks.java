// Stand-in for the Appodeal SDK's video callbacks.
package com.appodeal.ads;

public interface VideoCallbacks
{

	void onVideoLoaded();

	void onVideoFailedToLoad();

	void onVideoShown();

	void onVideoFinished();

	void onVideoClosed();

}
