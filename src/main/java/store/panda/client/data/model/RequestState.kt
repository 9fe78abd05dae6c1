/*
 * Lists request states, each paired with its string value form.
 */
package store.panda.client.data.model

enum class RequestState(val value: String) {
    NOT_REQUESTED("notRequested"),
    PREPARING("preparing"),
    NOT_VIEWED("notViewed"),
    VIEWED("viewed")
}
