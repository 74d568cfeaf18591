/*
 * A Graph request completion callback that ignores the response and only logs a fixed app-events
 * message with the indexer's tag.
 */
package com.ixvonix.lib;

import com.facebook.GraphRequest;

public final class AppIndexCallback implements GraphRequest.c {

	@Override
	public final void onCompleted(GraphResult response) {
		SdkLogger.log(LoggingCategory.APP_EVENTS, 3, AppIndexer.getTag(), "App index sent to FB!");
	}
}
