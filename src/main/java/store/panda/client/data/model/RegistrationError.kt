/*
 * An ApiResponse with no data whose checks map fixed codes: 200 email taken, 201 phone taken, 202
 * both, 400 out of goods.
 */
package store.panda.client.data.model

class RegistrationError(code: Int, error: String) : ApiResponse<PlaceholderModel>(code, error, null) {

    val isEmailAlreadyInUse: Boolean
        get() = code == 200

    val isPhoneAlreadyInUse: Boolean
        get() = code == 201

    fun arePhoneAndEmailAlreadyInUse(): Boolean = code == 202

    val isOutOfGoods: Boolean
        get() = code == 400
}
