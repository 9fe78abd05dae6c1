/*
 * An Android screen for signing in with email and password, acting as the view half of a presenter
 * pair. onCreate reads the screen mode, an optional address and an optional email from the
 * launching intent. It then wires clicks, focus loss and the keyboard Done action to
 * LoginOnlyEmailPresenter. The presenter calls back through the LoginOnlyEmailView methods to show
 * errors, progress, navigation and the final result. The presenter is attached in onCreate and
 * detached in onDestroy.
 */
package store.panda.client.presentation.screens.loginandregistration.loginonlyemail

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.design.widget.TextInputLayout
import android.support.v7.widget.Toolbar
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import butterknife.BindView
import butterknife.ButterKnife
import javax.inject.Inject
import ru.pandao.client.R
import store.panda.client.data.remote.body.AddressBody
import store.panda.client.presentation.base.BaseDaggerActivity
import store.panda.client.presentation.screens.loginandregistration.registration.RegistrationActivity
import store.panda.client.presentation.screens.loginandregistration.restorepassword.RestorePasswordActivity
import store.panda.client.presentation.util.UiUtils

class LoginOnlyEmailActivity : BaseDaggerActivity(), LoginOnlyEmailView {
    companion object {
        private val EXTRA_EMAIL = "ru.handh.jin.EXTRA.email"
        private val EXTRA_ADDRESS_FROM_EDIT_ADDRESS = "ru.handh.jin.EXTRA.addressFromEditAddress"
        private val EXTRA_SCREEN_MODE = "ru.handh.jin.EXTRA.screenMode"

        /**
         * Builds the launch intent; a null email or address is stored as a null extra and read
         * back as null in onCreate.
         */
        fun createIntent(context: Context, mode:Int, address: AddressBody?, email: String?): Intent {
            return Intent(context, LoginOnlyEmailActivity::class.java).apply {
                putExtra(EXTRA_SCREEN_MODE, mode)
                putExtra(EXTRA_EMAIL, email)
                putExtra(EXTRA_ADDRESS_FROM_EDIT_ADDRESS, address)
            }
        }
    }

    @Inject
    lateinit var loginPresenter: LoginOnlyEmailPresenter

    @BindView(R.id.view_root)
    lateinit var viewRootLogin: ViewGroup
    @BindView(R.id.toolbar)
    lateinit var toolbar: Toolbar
    @BindView(R.id.edit_text_email)
    lateinit var editTextLogin: EditText
    @BindView(R.id.text_input_level_email)
    lateinit var textInputLayoutLogin: TextInputLayout
    @BindView(R.id.edit_text_password)
    lateinit var editTextPassword: EditText
    @BindView(R.id.text_input_level_password)
    lateinit var textInputLayoutPassword: TextInputLayout
    @BindView(R.id.text_view_forgot_password)
    lateinit var textViewForgotPassword: TextView
    @BindView(R.id.button_login)
    lateinit var buttonLogin: Button
    @BindView(R.id.button_register)
    lateinit var buttonRegister: Button

    internal var progressDialog: ProgressDialog? = null
    /**
     * screenMode and address keep the intent values and are passed unchanged to every
     * loginWithEmail call.
     */
    internal var screenMode: Int = 0;
    internal var address: AddressBody? = null;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_only_email)
        ButterKnife.bind(this)

        // Injection must come before attachView, because touching the lateinit presenter earlier
        // would throw UninitializedPropertyAccessException.
        activityComponent().inject(this)
        loginPresenter.attachView(this)
        screenMode = intent.getIntExtra(EXTRA_SCREEN_MODE,0)
        address = intent.getParcelableExtra(EXTRA_ADDRESS_FROM_EDIT_ADDRESS);
        val email = intent.getStringExtra(EXTRA_EMAIL);

        toolbar.title = getString(R.string.email_login_screen_title)
        UiUtils.setBackNavigation(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Clears the email error as soon as the field has any text; emptying the field again does
        // not bring the error back.
        editTextLogin.addTextChangedListener(TextChangedWatcher {
            if (it.isNotEmpty()) {
                textInputLayoutLogin.error = null
            }
        })

        textInputLayoutPassword.editText
                ?.addTextChangedListener(TextChangedWatcher {
                    val length = it.length
                    // INVISIBLE keeps the link's layout space. For example, typing "a" hides the
                    // link, and deleting back to "" shows it again.
                    textViewForgotPassword.visibility = if (length != 0) View.INVISIBLE else View.VISIBLE
                })

        buttonLogin.setOnClickListener { loginPresenter.onLoginClicked() }

        buttonRegister.setOnClickListener { loginPresenter.onCreateAccountClicked() }

        textViewForgotPassword.setOnClickListener { loginPresenter.onPasswordRecoveryClicked() }

        // Email and password are validated only when their field loses focus, not on each
        // keystroke.
        textInputLayoutLogin.editText?.onFocusChangeListener = CallbackFocusListener(loginPresenter::onEmailChanged)

        textInputLayoutPassword.editText?.onFocusChangeListener = CallbackFocusListener(loginPresenter::validatePassword)

        // The Done key logs in straight away with the current field values and returns true to
        // consume the action. Any other action returns false so the default handling still runs.
        textInputLayoutPassword.editText?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
               val email = textInputLayoutLogin.editText?.text.toString()
               val password =  textInputLayoutPassword.editText?.text.toString()
                loginPresenter.loginWithEmail(email, password, address, screenMode)
                true
            } else {
                false
            }
        }

        // Runs after the listeners are attached, so a prefilled email passes through the text
        // watcher and clears any email error.
        loginPresenter.prefillEmail(screenMode, address, email)
    }

    override fun onDestroy() {
        // The dialog is dismissed before the window goes away so it is not leaked; the presenter
        // is detached last.
        progressDialog?.dismiss()
        super.onDestroy()
        loginPresenter.detachView()
    }


    /**
     * Reads the bound fields directly when the presenter asks for the login data, then hands them
     * back with the stored address and mode.
     */
    override fun collectEmailLoginData() {
        val login = editTextLogin.text.toString()
        val password = editTextPassword.text.toString()

        loginPresenter.loginWithEmail(login, password, address, screenMode)
    }

    override fun setEmail(email: String) {
        textInputLayoutLogin.editText?.setText(email)
        // Puts the cursor at the end of the prefilled text; this is skipped for an empty email,
        // where there is nothing to move past.
        if (!TextUtils.isEmpty(email)) {
            textInputLayoutLogin.editText?.setSelection(email.length)
        }
    }

    override fun setResultAndFinish() {
        // Returns RESULT_OK with an empty intent to the caller.
        setResult(RESULT_OK, Intent())
        finish()
    }

    override fun showEmailError() {
        textInputLayoutLogin.error = getString(R.string.validator_error_email)
    }

    override fun showPasswordError() {
        textInputLayoutPassword.error = getString(R.string.login_error_password)
    }

    override fun hideEmailError() {
        textInputLayoutLogin.error = null
    }

    override fun hidePasswordError() {
        textInputLayoutPassword.error = null
    }

    override fun showLoginError(error: String) {
        UiUtils.showSnackbar(viewRootLogin, error)
    }

    override fun showPasswordRecoveryScreen() {
        startActivity(RestorePasswordActivity.getStartIntent(this, editTextLogin.text.toString()))
    }

    override fun showCreateAccountScreen() {
        startActivity(RegistrationActivity.createStartIntent(this))
    }

    /**
     * Each call creates a new dialog and replaces the stored reference, so hideProgressDialog
     * dismisses only the most recent one.
     */
    override fun showProgressDialog() {
        progressDialog = ProgressDialog(this).apply {
            setMessage(getString(R.string.login_dialog))
            show()
        }
    }

    override fun hideProgressDialog() {
        progressDialog?.dismiss()
    }

    override fun hideKeyboard() {
        UiUtils.hideKeyboard(this)
    }

    /**
     * The callback runs from both onTextChanged and afterTextChanged, so each edit calls it twice
     * with the same text. The callbacks given to it here give the same result when repeated.
     */
    class TextChangedWatcher(private val callback: (String) -> Unit) : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            callback(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            callback(s.toString())
        }
    }

    class CallbackFocusListener(private val callback: (String) -> Unit) : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            // Fires only when an EditText loses focus, passing the field's current text.
            if (!hasFocus && v is EditText) {
                callback(v.text.toString())
            }
        }
    }
}
