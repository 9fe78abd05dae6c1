/*
 * Error-shaped API response whose optional payload is a placeholder model.
 */
package store.panda.client.data.model

class ErrorResponse(code: Int, error: String, model: PlaceholderModel?) : ApiResponse<PlaceholderModel>(code, error, model)
