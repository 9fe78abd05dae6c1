package store.panda.client.presentation.util

import android.content.Intent

/**
 * Data class: equals and hashCode follow the wrapped intent, which may be null.
 */
data class IntentWrapper(val intent: Intent?)
