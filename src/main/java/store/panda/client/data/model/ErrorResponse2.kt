package store.panda.client.data.model

/**
 * An ApiResponse whose data payload is a UserBadge.
 */
class ErrorResponse2(code: Int, error: String, data: UserBadge) : ApiResponse<UserBadge>(code, error, data)
