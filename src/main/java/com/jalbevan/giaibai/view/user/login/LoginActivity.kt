/*
 * Signs the user in with Facebook or Google and passes the provider token to LoginViewModel.login
 * with the matching LoginTypeEnum. onCreate must run first: it links the view model, clears any
 * old Facebook session, registers loginResultCallback with a CallbackManager and builds a Google
 * client that asks for email and an ID token. Both providers answer through onActivityResult,
 * which gives every result to the Facebook SDK and reads request code 101 as Google's. Progress
 * ends on cancel, on failure, or through onLoginSuccess.
 */
package com.jalbevan.giaibai.view.user.login

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import app.base.BaseActivity
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.jalbevan.giaibai.R
import com.jalbevan.giaibai.model.enums.LoginTypeEnum
import app.databinding.ContentBinding
import app.login.LoginViewModel
import app.ui.DialogHelper

class LoginActivity : BaseActivity() {
    private lateinit var viewModel: LoginViewModel
    private lateinit var binding: ContentBinding
    lateinit var callbackFacebook: CallbackManager
    lateinit var googleSignInClient: GoogleSignInClient
    /**
     * CallbackManager routes Facebook results here; success sends the access token with an empty
     * email, since only the Google path supplies one.
     */
    private val loginResultCallback = object : FacebookCallback<LoginResult> {
        override fun onSuccess(result: LoginResult) {
            viewModel.login(LoginTypeEnum.FACEBOOK, result.accessToken.token, "")
        }

        // A cancelled Facebook login shows no dialog and only ends the progress.
        override fun onCancel() {
            dismissProgress()
        }

        override fun onError(error: FacebookException) {
            DialogHelper.showErrorMessage(this@LoginActivity, getString(R.string.error_common))
            dismissProgress()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Pass the activity result back to the Facebook SDK
        callbackFacebook.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
        // Only code 101 is read as a Google sign-in; other codes are left to the Facebook SDK and
        // the base class.
        if (requestCode == 101) {
            val task: Task<GoogleSignInAccount> = GoogleSignIn.getSignedInAccountFromIntent(data)

            try {
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                if (account != null) {
                    // A null ID token or email is sent as an empty string.
                    viewModel.login(LoginTypeEnum.GOOGLE,
                            account.idToken ?: "", account.email ?: "")
                } else {
                    DialogHelper.showErrorMessage(this@LoginActivity, getString(R.string.error_common))
                }
            } catch (e: ApiException) {
                // Cancelling the Google chooser shows no dialog, but any other failure status
                // does; progress ends in both cases.
                Log.e("error", "Sign-in failed", e)

                // Sign-in failed, update UI accordingly
                if (e.status.statusCode != GoogleSignInStatusCodes.SIGN_IN_CANCELLED) {
                    DialogHelper.showErrorMessage(this@LoginActivity, getString(R.string.error_common))
                }
                dismissProgress()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getWindow().setNavigationBarColor(Color.WHITE)
        binding = DataBindingUtil.setContentView(this, R.layout.content_sign_in_options)
        viewModel = ViewModelProvider(this).get(LoginViewModel::class.java)
        viewModel.view = this
        binding.setViewModel(viewModel)

        // Logging out an existing session means each visit starts a new Facebook login instead of
        // reusing the old token.
        if (AccessToken.getCurrentAccessToken() != null) {
            LoginManager.getInstance().logOut()
        }
        callbackFacebook = CallbackManager.Factory.create()
        LoginManager.getInstance().registerCallback(callbackFacebook, loginResultCallback)
        // The ID token requested for default_web_client_id is what the GOOGLE login receives;
        // requestEmail supplies account.email.
        googleSignInClient = GoogleSignIn.getClient(this, GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN).requestEmail().requestIdToken(getString(R.string.default_web_client_id)).build())
        binding.invalidateAll()
    }

    /** Called by the view model once the login is complete, before this screen finishes. */
    fun onLoginSuccess() = dismissProgress()

    /** Called before the Google sign-in intent is started: progress shows until the result. */
    fun prepareSignIn() = showProgress()
}
