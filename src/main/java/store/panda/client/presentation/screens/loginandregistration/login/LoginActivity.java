/*
 * Login screen that signs the user in with a phone number or through several social and email
 * providers, acting as the view for LoginPresenter. onCreate binds views, injects dependencies,
 * attaches the presenter, reads the launch extras and wires every control to a presenter call. The
 * presenter then drives the screen back through the LoginView methods. Social sign-ins start in
 * the init*Auth methods, and their results return through onActivityResult, which offers each
 * result to the SDKs in a fixed order before handling this screen's own request codes. Phone
 * verification state arrives from PhoneInputFormatter, and the verified flag survives recreation
 * through the saved-state bundle.
 */
package store.panda.client.presentation.screens.loginandregistration.login;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.TextInputLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.vk.sdk.VKSdk;

import java.util.Arrays;

import ru.pelraro.auth.sdk.MailRuAuthSdk;
import ru.pelraro.auth.sdk.OAuthParams;
import ru.pelraro.libverify.api.VerificationFactory;
import ru.pandao.client.R;

import store.panda.client.data.remote.body.AddressBody;
import store.panda.client.presentation.base.BaseDaggerActivity;
import store.panda.client.presentation.screens.loginandregistration.loginonlyemail.LoginOnlyEmailActivity;
import store.panda.client.presentation.screens.loginandregistration.registration.RegistrationActivity;
import store.panda.client.presentation.screens.loginandregistration.selectcallingcode.CountriesActivity;
import store.panda.client.presentation.screens.main.MainActivity;
import store.panda.client.presentation.screens.phoneverification.PhoneVerificationActivity;
import store.panda.client.presentation.util.DialogFactory;
import store.panda.client.presentation.util.EmptyDialogHelper;
import store.panda.client.presentation.util.MainTab;
import store.panda.client.presentation.util.PhoneInputFormatter;
import store.panda.client.presentation.util.SocialNetworkHolder;
import store.panda.client.presentation.util.ToolbarScrollListener;
import store.panda.client.presentation.util.UiUtils;

/**
 * Also receives Facebook login results directly, because initFacebookAuth registers this activity
 * as the callback.
 */
public class LoginActivity extends BaseDaggerActivity implements LoginView, FacebookCallback<LoginResult> {

  public static final int TOOLBAR_ELEVATION = 8;
  /**
   * Intent and saved-state keys: onCreate reads the screen mode and address from the intent and
   * the verified flag from the saved bundle.
   */
  public static final String EXTRA_SCREEN_MODE = "ru.handh.jin.EXTRA.screenMode";
  public static final String EXTRA_VERIFIED = "ru.handh.jin.EXTRA.verified";
  public static final String EXTRA_ADDRESS_FROM_EDIT_ADDRESS = "ru.handh.jin.EXTRA.addressFromEditAddress";

  /**
   * Static, so the permission dialog in checkPermissions appears at most once while the process
   * lives, across every instance of this screen.
   */
  private static boolean suggestedAccountsRequested = false;

  public static final String ACTION_SUCCESS_LOGIN = "store.panda.client.SUCCESS_LOGIN";

  /**
   * Request codes that let onActivityResult tell Google sign-in and the email login screen apart
   * from the verification (10) and country selection (11) results.
   */
  private static final int REQ_LOGIN_BY_GOOGLE = 645;
  private static final int REQ_LOGIN_BY_EMAIL = 745;

  Toolbar toolbar;
  ScrollView scrollView;
  TextInputLayout textInputLayoutLogin;
  EditText editTextLogin;
  TextView textViewCountryCode;
  TextView textViewRegistration;
  Button buttonLogin;
  ViewGroup viewRootLogin;
  ImageButton buttonVKEnter;
  ImageButton buttonOdnoklassnikiEnter;
  ImageButton buttonFacebookEnter;
  ImageButton buttonEmailEnter;
  ImageButton buttonMailRuEnter;
  ImageButton buttonGoogleEnter;
  Button buttonAdditionalNetworks;

  /**
   * Launch mode from the intent, 0 when the extra is absent. A value of 0 gets a close icon and
   * any other value a back arrow, and the mode is passed along with every login call.
   */
  int screenMode;
  AddressBody address;
  /**
   * Token, session id and phone filled from the verification screen's result;
   * collectPhoneConfirmedLoginData sends the same values again.
   */
  String libverifyToken;
  String libverifySessionId;
  /**
   * Reset to null on any edit of the phone field, so a changed number no longer counts as
   * confirmed.
   */
  String confirmedPhone;
  /**
   * Set by the formatter's listener and saved in onSaveInstanceState; only the login button checks
   * it.
   */
  private boolean verified;

  LoginPresenter loginPresenter;
  DialogFactory alertDialogFactory;

  /**
   * Created in onCreate and detached in onDestroy. setCode, setPhone and the permission dialog all
   * write through it, so they need onCreate to have run first.
   */
  private PhoneInputFormatter formatter;
  ProgressDialog progressDialog;
  private ViewTreeObserver.OnScrollChangedListener onScrollChangedListener;
  /**
   * Supplied by the presenter through setSocialNetworkCallbacks. onActivityResult reads the OK, VK
   * and MailRu listeners from it, so it must be set before those results arrive.
   */
  private SocialNetworkHolder.SocialNetworkCallbacks socialNetworkCallbacks;

  /**
   * Created lazily on first use; onActivityResult skips it while it is still null.
   */
  private CallbackManager fbCallbackManager;
  /**
   * Created lazily by initOkAuth or logoutFromOk with the app id and key from resources.
   */
  private ru.ok.android.sdk.Odnoklassniki odnoklassniki;

  /**
   * The address extra is added only when non-null, so onCreate's getParcelableExtra then gives
   * null.
   */
  public static Intent createStartIntent(Context context, int screenMode, AddressBody addressFromEditAddress) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra(EXTRA_SCREEN_MODE, screenMode);

    if(addressFromEditAddress != null){
      intent.putExtra(EXTRA_ADDRESS_FROM_EDIT_ADDRESS, addressFromEditAddress);
    }
    return intent;
  }

  /**
   * Only afterTextChanged acts: any edit drops the confirmed phone and clears the field's error.
   */
  private TextWatcher createLoginChangeListener() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        confirmedPhone = null;
        textInputLayoutLogin.setError("");
      }
    };
  }

  /**
   * Builds the dialog text from the missing permissions. Only READ_PHONE_STATE is checked, so an
   * empty text means it is granted and no dialog is shown.
   */
  @Override
  public void checkPermissions() {
    //Проверка разрешения READ_PHONE_STATE
    boolean havePhoneStatePermission = android.support.v4.content.ContextCompat.checkSelfPermission(
        this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;

    StringBuilder missingPerms = new StringBuilder();
    if (!havePhoneStatePermission) missingPerms.append(getString(R.string.login_permission_phone));

    String permText = missingPerms.toString().trim();

    if (!TextUtils.isEmpty(permText) && !suggestedAccountsRequested) {
      // Set before the dialog is shown, so a later call in the same process, even from a new
      // instance, does nothing.
      suggestedAccountsRequested = true;
      AlertDialog.Builder builder = new AlertDialog.Builder(this);
      builder.setTitle(R.string.login_request_permissions);
      builder.setMessage(permText);
      builder.setCancelable(false);
      builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
        // Once the user acknowledges, fills the phone field with the presenter's suggested number,
        // code included.
        formatter.setPhoneNumberWithCode(loginPresenter.getSuggestedPhoneNumber());
      });
      builder.show();
    }
  }

  @Override
  public void collectPhoneConfirmedLoginData() {
    // Sends the values last stored from the verification result; confirmedPhone is null if the
    // field was edited since then.
    loginPresenter.loginWithCredentials(confirmedPhone, libverifyToken, libverifySessionId, address, screenMode);
  }

  @Override
  public void enableHintAnimation() {
    if (!textInputLayoutLogin.isHintAnimationEnabled()) {
      textInputLayoutLogin.setHintAnimationEnabled(true);
    }
  }

  @Override
  public void enableSimDataSending() {
    // Passes false to the library's disable flag, which turns sending of SIM data back on.
    VerificationFactory.setDisableSimDataSend(this, false);
  }

  @Override
  public void hideKeyboard() {
    UiUtils.hideKeyboard(this);
  }

  @Override
  public void hideProgressDialog() {
    // Dismisses only the latest dialog, since showProgressDialog replaces the reference on each
    // call.
    progressDialog.dismiss();
  }

  @Override
  public void initFacebookAuth() {
    // Creates and registers the callback manager once; later calls reuse it and only start a new
    // login.
    if (fbCallbackManager == null) {
      fbCallbackManager = CallbackManager.Factory.create();
      LoginManager.getInstance().registerCallback(fbCallbackManager, this);
    }
    // Asks for the public profile and email permissions; the outcome reaches onSuccess, onCancel
    // or onError through the manager fed in onActivityResult.
    LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"));
  }

  @Override
  public void initGoogleAuth() {
    // Requests an ID token for the server client id plus the email; the result comes back under
    // REQ_LOGIN_BY_GOOGLE.
    GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
        .requestIdToken(getString(R.string.google_server_client_id))
        .requestEmail()
        .build();
    GoogleSignInClient googleSignInClient = GoogleSignIn.getClient(this, gso);
    startActivityForResult(googleSignInClient.getSignInIntent(), REQ_LOGIN_BY_GOOGLE);
  }

  @Override
  public void initMailRuAuth() {
    OAuthParams oAuthParams = OAuthParams.newInstance("https://oauth.pelraro.ru/login",
            "https://shop.example/auth/mail",
            getString(R.string.mr_oath_scope),
            getString(R.string.mr_app_id));
    // The parameters are set on the shared SDK instance before the login starts. The result comes
    // back through handleActivityResult in onActivityResult.
    MailRuAuthSdk.getInstance().setOAuthParams(oAuthParams);
    MailRuAuthSdk.getInstance().startLogin(this);
  }

  @Override
  public void initOkAuth() {
    // Lazily created with the app id and key. logoutFromOk uses the same lazy step, so either call
    // may create the client.
    if (odnoklassniki == null) {
      odnoklassniki = ru.ok.android.sdk.Odnoklassniki.Companion.createInstance(this, getString(R.string.ok_app_id), getString(R.string.ok_app_key));
    }
    // The outcome returns to onActivityResult, which routes it to the Odnoklassniki listener from
    // socialNetworkCallbacks.
    odnoklassniki.requestAuthorization(this, "https://shop.example/", ru.ok.android.sdk.util.OkAuthType.ANY, "VALUABLE_ACCESS", "GET_EMAIL");
  }

  @Override
  public void initVkAuth() {
    // Logs in with the email, wall and groups scopes; VKSdk.onActivityResult picks up the result.
    VKSdk.login(this, "email", "wall", "groups");
  }

  @Override
  public void logoutFromOk() {
    if (odnoklassniki == null) {
      odnoklassniki = ru.ok.android.sdk.Odnoklassniki.Companion.createInstance(this, getString(R.string.ok_app_id), getString(R.string.ok_app_key));
    }
    odnoklassniki.clearTokens();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);

    // Each result is offered down one chain: OK only if its client exists and claims the request
    // code, otherwise VK, then MailRuAuthSdk. A false return from those two passes the result on.
    if (odnoklassniki != null && odnoklassniki.isActivityRequestOAuth(requestCode)) {
      ru.ok.android.sdk.Odnoklassniki.Companion.getInstance().onAuthActivityResult(requestCode, resultCode, data, socialNetworkCallbacks.getOdnoklassnikiAuthListener());
    } else if (!VKSdk.onActivityResult(requestCode, resultCode, data, socialNetworkCallbacks.getVkAuthCallback())) {
      if (!MailRuAuthSdk.getInstance().handleActivityResult(requestCode, resultCode, data, socialNetworkCallbacks.getMailRuCallback())) {

              // Any result not consumed above also reaches the Facebook manager once it exists,
              // and the switch below still runs afterwards.
              if (fbCallbackManager != null) {
                fbCallbackManager.onActivityResult(requestCode, resultCode, data);
              }

              // Non-OK results of this screen's own requests are ignored, so closing Google
              // sign-in or verification changes nothing.
              if (resultCode == RESULT_OK) {
                switch (requestCode) {
                  case REQ_LOGIN_BY_GOOGLE:
                    Task<GoogleSignInAccount> account = GoogleSignIn.getSignedInAccountFromIntent(data);
                    try {
                      // getResult throws ApiException when sign-in failed; the error is then
                      // logged and reported to the presenter instead of a login.
                      GoogleSignInAccount result = account.getResult(ApiException.class);
                      loginPresenter.loginWithGoogle(result.getIdToken(), screenMode);
                    } catch (ApiException e) {
                      timber.log.Timber.e(e);
                      loginPresenter.onGoogleAuthError();
                    }
                    break;
                  case REQ_LOGIN_BY_EMAIL:
                    // The presenter is told only the screen mode; nothing is read from the
                    // returned intent.
                    loginPresenter.onLoginResult(screenMode);
                    break;
                  case 10: // phone verification screen
                    // Stores the verification token, session id and phone in fields so
                    // collectPhoneConfirmedLoginData can repeat the login, then logs in at once.
                    libverifyToken = data.getStringExtra("ru.handh.jin.EXTRA.token");
                    libverifySessionId = data.getStringExtra("ru.handh.jin.EXTRA.sessionId");
                    confirmedPhone = data.getStringExtra("ru.handh.jin.EXTRA.resultPhone");
                    loginPresenter.loginWithCredentials(confirmedPhone, libverifyToken, libverifySessionId, address, screenMode);
                    break;
                  case 11: // country code selection screen
                    // The selected code is passed to the presenter rather than shown here.
                    String code = data.getStringExtra("extra_country_code");
                    loginPresenter.selectCountryCode(code);
                    break;
                }
              }
            }
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    // Views are bound before injection and attachView, so the view fields are set before the
    // presenter is attached.
    ButterKnife.bind(this);
    activityComponent()
            .inject(this);
    loginPresenter.attachView(this);
    // Missing extras give mode 0 and a null address.
    screenMode = getIntent().getIntExtra(EXTRA_SCREEN_MODE, 0);
    address = getIntent().getParcelableExtra(EXTRA_ADDRESS_FROM_EDIT_ADDRESS);
    // verified is restored only on recreation. On a fresh start it stays false until the formatter
    // reports otherwise.
    if (savedInstanceState != null) {
      verified = savedInstanceState.getBoolean(EXTRA_VERIFIED);
    }

    toolbar.setTitle(getString(R.string.auth_login_title));

    if (screenMode == 0) {
      UiUtils.setCloseNavigation(toolbar);
    } else {
      UiUtils.setBackNavigation(toolbar);
    }

    toolbar.setNavigationOnClickListener(view -> onBackPressed());
    // Kept in a field so onDestroy can remove the same instance from the tree observer.
    onScrollChangedListener = new ToolbarScrollListener(scrollView, toolbar);
    scrollView.getViewTreeObserver().addOnScrollChangedListener(onScrollChangedListener);
    // The formatter gets the presenter's verification service and session. Its listener shows
    // errors on the input layout and copies the verification state into verified.
    formatter = new PhoneInputFormatter(textViewCountryCode, editTextLogin, loginPresenter.getVerificationService(), loginPresenter.getVerificationSession(), new PhoneInputFormatter.PhoneVerificationListener() {
      @Override
      public void onPhoneVerificationError(String message) {
        textInputLayoutLogin.setError(message);
      }

      @Override
      public void onPhoneVerificationStateChanged(boolean verified) {
        LoginActivity.this.verified = verified;
      }
    });
    formatter.attach();
    // The keyboard Done action sends the check without looking at verified, while the login button
    // below refuses until verified is true.
    textInputLayoutLogin.getEditText().setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_DONE) {
        // The first argument is true only while a phone confirmed by the verification result is
        // held.
        loginPresenter.onPhoneCheckResult(confirmedPhone != null, formatter.isPhoneValid(), formatter.getPhoneNumberText());
        return true;
      }
      return false;
    });
    buttonLogin.setOnClickListener(v -> {
      if (verified) {
        loginPresenter.onPhoneCheckResult(confirmedPhone != null, formatter.isPhoneValid(), formatter.getPhoneNumberText());
      } else {
        textInputLayoutLogin.setError(getString(R.string.auth_login_bad_phone_number));
      }
    });

    buttonVKEnter.setOnClickListener(v -> loginPresenter.startVkAuth(screenMode));
    buttonFacebookEnter.setOnClickListener(v -> loginPresenter.onFacebookClicked());
    buttonOdnoklassnikiEnter.setOnClickListener(v -> loginPresenter.startOkAuth(screenMode));
    buttonEmailEnter.setOnClickListener(v -> loginPresenter.onEmailLoginClicked());
    buttonMailRuEnter.setOnClickListener(v -> loginPresenter.startMailRuAuth(screenMode));
    buttonGoogleEnter.setOnClickListener(v -> loginPresenter.onGoogleClicked());
    buttonAdditionalNetworks.setOnClickListener(v -> loginPresenter.showSocialButtons());

    editTextLogin.addTextChangedListener(createLoginChangeListener());

    // Called after the formatter and all listeners exist, so presenter callbacks such as setCode
    // or setPhone find them ready.
    loginPresenter.initLoginScreen(screenMode, address);

    textViewCountryCode.setOnClickListener(v -> loginPresenter.openCountrySelect());
  }

  @Override
  public void onDestroy() {
    // Teardown mirrors onCreate: the scroll listener is removed, the formatter detached and any
    // progress dialog dismissed before the presenter lets go of the view.
    scrollView.getViewTreeObserver().removeOnScrollChangedListener(onScrollChangedListener);
    formatter.detach();
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    loginPresenter.detachView();
    super.onDestroy();
  }

  @Override
  public void onError(FacebookException error) {
    // Only for an authorization error while a current access token exists is the user logged out
    // first; the presenter hears of every error.
    if (error instanceof FacebookAuthorizationException && AccessToken.getCurrentAccessToken() != null) {
      LoginManager.getInstance().logOut();
    }
    loginPresenter.onFacebookAuthError();
  }

  @Override
  public void onSuccess(LoginResult loginResult) {
    // Hands only the access token string and the screen mode to the presenter.
    loginPresenter.loginWithFacebook(loginResult.getAccessToken().getToken(), screenMode);
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    // Keeps the verification flag across recreation; onCreate reads it back.
    outState.putBoolean(EXTRA_VERIFIED, verified);
    super.onSaveInstanceState(outState);
  }

  /**
   * A cancelled Facebook login triggers nothing.
   */
  @Override
  public void onCancel() {
  }

  @Override
  public void sendSuccessLoginBroadcastEvent() {
    // Sends a broadcast with ACTION_SUCCESS_LOGIN and no extras, for any receiver registered for
    // that action.
    sendBroadcast(new Intent(ACTION_SUCCESS_LOGIN));
  }

  @Override
  public void setCode(int countryCode) {
    // The numeric code is turned into text before it reaches the formatter, for example 7 becomes
    // "7".
    formatter.setCountryCodeValue(String.valueOf(countryCode));
  }

  @Override
  public void setPhone(String phone) {
    formatter.setPhoneNumberWithCode(phone);
  }

  @Override
  public void setResultAndFinish() {
    // Returns RESULT_OK with an empty intent to whichever screen started this one for a result.
    setResult(RESULT_OK, new Intent());
    finish();
  }

  @Override
  public void setSocialNetworkCallbacks(SocialNetworkHolder.SocialNetworkCallbacks socialNetworkCallbacks) {
    this.socialNetworkCallbacks = socialNetworkCallbacks;
  }

  @Override
  public void showAdditionalNetworksButton() {
    buttonAdditionalNetworks.setVisibility(View.VISIBLE);
  }

  @Override
  public void showAlreadyExistedEmailDialog(String email) {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.login_auth_error);
    builder.setMessage(email);
    builder.setCancelable(false);
    builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
    });
    builder.show();
  }

  @Override
  public void showAuthErrorDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle(R.string.social_auth_fail_title);
    builder.setMessage(R.string.social_auth_fail_message);
    builder.setCancelable(false);
    builder.setPositiveButton(R.string.dialog_action_ok, (dialog, which) -> {
      //doNothing
    });
    builder.show();
  }

  @Override
  public void showCountryCodeSelectScreen() {
    // The result arrives as request code 11, with the code in extra_country_code.
    startActivityForResult(CountriesActivity.Companion.createIntent(this), 11);
  }

  @Override
  public void showCreateAccountScreen() {
    startActivity(RegistrationActivity.createStartIntent(this));
  }

  @Override
  public void showExistEmailToast() {
    Toast.makeText(this, getString(R.string.login_existed_email_error), Toast.LENGTH_LONG).show();
  }

  @Override
  public void showExistPhoneToast() {
    Toast.makeText(this, getString(R.string.login_existed_phone_error), Toast.LENGTH_LONG).show();
  }

  @Override
  public void showGoogleButton() {
    // Each reveal hides the additional-networks button, so that button disappears once the
    // presenter shows Google or MailRu.
    buttonAdditionalNetworks.setVisibility(View.GONE);
    buttonGoogleEnter.setVisibility(View.VISIBLE);
  }

  @Override
  public void showLoginError(String message) {
    UiUtils.showSnackbar(viewRootLogin, message);
  }

  @Override
  public void showMailRuButton() {
    buttonAdditionalNetworks.setVisibility(View.GONE);
    buttonMailRuEnter.setVisibility(View.VISIBLE);
  }

  @Override
  public void showMainScreen() {
    // Opens the main screen on the profile tab in a new task; this activity is not finished here.
    startActivity(MainActivity.createStartIntentNewTask(this, MainTab.TAB_PROFILE));
  }

  @Override
  public void showPhoneUsageAgreement(String phone) {
    // Agreeing forwards the phone to the presenter; declining only calls EmptyDialogHelper.attach
    // with the callback object.
    alertDialogFactory.createPhoneAgreementDialog(this, new DialogFactory.DialogCallback() {
      @Override
      public void onPositive() {
        loginPresenter.onPhoneNumberConfirmed(phone);
      }

      @Override
      public void onNegative() {
        EmptyDialogHelper.attach(this);
      }
    }).show();
  }

  @Override
  public void showPhoneVerificationActivity(String phone) {
    // The result returns as request code 10, with token, session id and phone extras.
    startActivityForResult(PhoneVerificationActivity.createStartIntent(this, phone), 10);
  }

  @Override
  public void showProgressDialog() {
    // Builds a new dialog on each call. The field points to the latest one, which
    // hideProgressDialog and onDestroy dismiss.
    progressDialog = new ProgressDialog(this);
    progressDialog.setMessage(getString(R.string.login_dialog));
    progressDialog.show();
  }

  @Override
  public void showRegisterButtonInToolbar() {
    textViewRegistration.setVisibility(View.VISIBLE);
    // The click handler is set only here, so the link does nothing before the presenter reveals
    // it.
    textViewRegistration.setOnClickListener(v -> loginPresenter.onCreateAccountClicked());
  }

  @Override
  public void showSelectedCountryCode(String code) {
    textViewCountryCode.setText(code);
  }

  @Override
  public void startLoginOnlyEmailActivity(String email) {
    // Passes the current mode and the email, with null as the third argument; the result comes
    // back as REQ_LOGIN_BY_EMAIL.
    startActivityForResult(LoginOnlyEmailActivity.Companion.createIntent(this, screenMode, null, email), REQ_LOGIN_BY_EMAIL);
  }
}
