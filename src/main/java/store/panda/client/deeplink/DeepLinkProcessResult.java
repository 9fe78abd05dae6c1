/*
 * Holds the intent a deep link resolved to; the no-argument constructor leaves it null, meaning
 * there is no screen to open.
 */
package store.panda.client.deeplink;

import android.content.Intent;

public class DeepLinkProcessResult {
	private Intent intent;

	public DeepLinkProcessResult() {
	}

	public DeepLinkProcessResult(final Intent intent) {
		this.intent = intent;
	}

	public Intent getIntent() {
		return intent;
	}

	@Override
	public String toString() {
		return "DeepLinkProcessResult{" +
				"intent=" + intent +
				'}';
	}
}
