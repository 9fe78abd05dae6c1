/*
 * Field-less response type; whatever the body holds, nothing is kept.
 */
package store.panda.client.data.remote.misc;

public class PlaceholderResponse {
}
