/*
 * An ApiResponse whose code and error text come with a UserBadge as data.
 */
package store.panda.client.data.model

class PointsLimitError(code: Int, error: String, data: UserBadge) : ApiResponse<UserBadge>(code, error, data)
