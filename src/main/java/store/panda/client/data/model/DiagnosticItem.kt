package store.panda.client.data.model

/**
 * One row of the diagnostics screen. type 1 rows hold a push token that can be sent a test push,
 * type 2 rows the split number; other rows are plain (type 0). value is null while a token is not stored yet.
 */
data class DiagnosticItem(val title: String,
                          var value: String?,
                          val type: Int = 0)
