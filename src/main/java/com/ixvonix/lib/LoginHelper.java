/*
 * Wraps Google sign-in and Firebase Auth behind static methods. startGoogleSignIn launches the
 * Google sign-in activity from a fragment. handleSignInResult reads the returned intent, caches
 * and stores the account id, and signs in to Firebase with the account's ID token, reporting
 * through SignInCompleteListener2. Sign-in status is whether FirebaseAuth's field f is non-null,
 * read fresh on each call, while the account id lives in the static currentUserId and in
 * preferences. fetchSavedData checks that status and uploadCounts, then refreshes the user and
 * hands off to FetchSavedDataTask.
 */
package com.ixvonix.lib;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.auth.GoogleAuthCredential;
import com.norsalix.art.coloring.color.number.paint.princess.R;
import com.norsalix.art.model.SaveGameBaseData;
import com.safedk.android.analytics.brandsafety.BrandSafetyUtils;
import com.safedk.android.utils.Logger;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import kotlin.jvm.internal.Intrinsics;

public final class LoginHelper {
  public static final String TAG = LoginHelper.class.getName();

  @NotNull public static final LoginHelper INSTANCE = new LoginHelper();
  /**
   * Account id cache, filled by handleSignInResult or lazily by getCurrentUserId from preferences;
   * it stays null until one of them sets it.
   */
  @Nullable public static String currentUserId;
  @Nullable public static String cachedDisplayName;
  @Nullable public static SignInCallback callback;
  public static boolean isLowMemory;

  /**
   * Raw map from save-data type to an Integer count; fetchSavedData reads a missing entry as 0 and
   * blocks reads while the count is positive. A non-Integer value would throw ClassCastException
   * there.
   */
  @NotNull
  public static final LinkedHashMap uploadCounts = new LinkedHashMap();

  /**
   * fetchSavedData reports both "not login" and "uploading" through onError, so onData is reached
   * only through FetchSavedDataTask.
   */
  public interface SaveGameCallback {
    void onData(@Nullable SaveGameBaseData data);

    void onError(@NotNull RuntimeException e);
  }

  public interface SignInCallback {
    void onLogIn();

    void onLogInFailed();
  }

  public interface SimpleCallback {
    void onComplete();
  }

  /**
   * Example: with uploadCounts {"game": 2}, a call for "game" gets onError("uploading"); a call
   * for "level" has no entry, counts as 0 and goes on to refreshUser. dataCallback is not
   * null-checked.
   */
  public static void fetchSavedData(
      LoginHelper loginHelper, Context context, String str, SaveGameCallback dataCallback) {
    // getClass() throws NullPointerException when loginHelper is null, so this line checks the
    // receiver.
    loginHelper.getClass();
    Intrinsics.checkNotNullParameter(context, "context");
    Intrinsics.checkNotNullParameter(str, "type");
    AppLog.debug(TAG, "fetchSavedData " + str);
    if (!isLoggedIn(context)) {
      dataCallback.onError(new RuntimeException("fetchSavedData not login"));
      return;
    }
    Integer num = (Integer) uploadCounts.get(str);
    int intValue = num != null ? num.intValue() : 0;
    if (intValue > 0) {
      dataCallback.onError(new RuntimeException("uploading"));
    } else {
      // If refreshUser attaches no listener, because f has become null or c returned null,
      // FetchSavedDataTask never runs and dataCallback is never called.
      refreshUser(context, new FetchSavedDataTask(str, dataCallback));
    }
  }

  /**
   * Does nothing when field f is null, so simpleCallback is called only through
   * SignInCompleteListener on a returned task.
   */
  public static void refreshUser(@NotNull Context context, @NotNull SimpleCallback simpleCallback) {
    Intrinsics.checkNotNullParameter(context, "context");
    FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
    if (firebaseUser != null) {
      Task task = FirebaseAuth.getInstance(firebaseUser.G1()).c(firebaseUser);
      if (task != null) {
        task.addOnCompleteListener(new SignInCompleteListener(context, simpleCallback));
      }
    }
  }

  /**
   * Expects the result intent of the activity started by startGoogleSignIn.
   */
  public static void handleSignInResult(
      @NotNull FragmentActivity fragmentActivity,
      @Nullable Intent intent,
      @NotNull SignInCallback signInCallback) {
    Task<GoogleSignInAccount> signedInAccountFromIntent =
        GoogleSignIn.getSignedInAccountFromIntent(intent);
    Intrinsics.checkNotNullExpressionValue(
        signedInAccountFromIntent, "getSignedInAccountFromIntent(data)");
    try {
      // getResult rethrows a failed sign-in as ApiException, caught below; a null result makes
      // checkNotNull throw NullPointerException, which is not caught.
      Object result = signedInAccountFromIntent.getResult(ApiException.class);
      Intrinsics.checkNotNull(result);
      GoogleSignInAccount googleSignInAccount = (GoogleSignInAccount) result;
      AppLog.debug(TAG, "firebaseAuthWithGoogle: " + googleSignInAccount.getId());
      String id = googleSignInAccount.getId();
      // A null id leaves both currentUserId and the stored preference unchanged.
      if (id != null) {
        currentUserId = id;
        // Stored so that getCurrentUserId can restore the id after the process restarts.
        PreferenceUtils.putString(fragmentActivity, "pref_firebase_sign_in_user_id", id);
      }
      String idToken = googleSignInAccount.getIdToken();
      // The ID token exists only because startGoogleSignIn called requestIdToken.
      GoogleAuthCredential googleAuthCredential = new GoogleAuthCredential(idToken, null);
      // Registering with the activity lets the Tasks API drop the listener when that activity
      // stops.
      FirebaseAuth.getInstance()
          .a(googleAuthCredential)
          .addOnCompleteListener(
              fragmentActivity, new SignInCompleteListener2(fragmentActivity, signInCallback));
    } catch (ApiException e) {
      // Only logs; signInCallback gets neither onLogIn nor onLogInFailed on this path.
      AppLog.warning(TAG, "Google sign in failed", e);
    }
  }

  /**
   * Decides synchronously from isLoggedIn and calls exactly one of the two callback methods.
   */
  public static void checkSilentLogIn(
      @NotNull Context context, @NotNull SignInCallback signInCallback) {
    Intrinsics.checkNotNullParameter(context, "context");
    if (isLoggedIn(context)) {
      AppLog.debug(TAG, "silentLogIn onLogIn");
      signInCallback.onLogIn();
    } else {
      AppLog.debug(TAG, "silentLogIn onLogInFailed");
      signInCallback.onLogInFailed();
    }
  }

  /**
   * Whether the signed-in account's cloud data conflicts with this device's; sign-in never
   * succeeds in this build, so there is nothing to conflict with.
   */
  public static boolean isConflicting(@NotNull Context context) {
    return false;
  }

  /**
   * Opens a recommended picture through the sign-in flow of another app variant; this build has
   * none, so the call never returns.
   */
  public static void startTask(@NotNull android.app.Activity activity, @Nullable String source, @NotNull String from) {
    throw new UnsupportedOperationException("Task source " + source + " from " + from + " cannot be opened in this build");
  }

  /**
   * Signs in first and then opens the picture (FeatureFlags' login-before-open switches); this
   * build has no such flow, so the call never returns.
   */
  public static void loginAndOpenTask(@NotNull FragmentActivity activity, @NotNull String taskId, @NotNull String from) {
    throw new UnsupportedOperationException("Task " + taskId + " from " + from + " needs a sign-in flow this build lacks");
  }

  /**
   * Opens a daily picture in the mode of another app variant (FeatureFlags.isEnabled()); this build
   * has no such mode, so the call never returns.
   */
  public static void unsupportedOperation(@NotNull FragmentActivity activity, @NotNull String taskId, @NotNull String from) {
    throw new UnsupportedOperationException("Task " + taskId + " from " + from + " cannot be opened in this build");
  }

  /**
   * The context is only null-checked; the result depends on FirebaseAuth alone.
   */
  public static boolean isLoggedIn(@NotNull Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    return FirebaseAuth.getInstance().f != null;
  }

  /**
   * Example: after a restart currentUserId is null; if preferences hold the key, its value is
   * cached and returned, otherwise null is returned. Once set, the cache is never re-read from
   * preferences.
   */
  @Nullable
  public static String getCurrentUserId() {
    String str = currentUserId;
    if (str != null) {
      return str;
    }
    if (PreferenceUtils.getDefaultPrefs().contains("pref_firebase_sign_in_user_id")) {
      currentUserId = PreferenceUtils.getString("pref_firebase_sign_in_user_id");
    }
    return currentUserId;
  }

  /**
   * Returns null when field f is null.
   */
  @Nullable
  public static String getUserDisplayName(@NotNull FragmentActivity fragmentActivity) {
    FirebaseUser firebaseUser = FirebaseAuth.getInstance().f;
    return firebaseUser != null ? firebaseUser.getDisplayName() : null;
  }

  /**
   * A non-null num launches for a result with that request code so the outcome comes back to the
   * fragment; null starts the activity with no result returned.
   */
  public static void startGoogleSignIn(
      @NotNull Fragment fragment,
      @NotNull FragmentActivity fragmentActivity,
      @Nullable Integer num) {
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    Intrinsics.checkNotNullParameter(fragmentActivity, "activity");
    GoogleSignInOptions build =
        new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(fragmentActivity.getString(R.string.default_web_client_id))
            .requestEmail()
            .build();
    Intrinsics.checkNotNullExpressionValue(build, "Builder(GoogleSignInOpti…il()\n            .build()");
    GoogleSignInClient client = GoogleSignIn.getClient(fragmentActivity, build);
    Intent signInIntent = client != null ? client.getSignInIntent() : null;
    if (signInIntent != null) {
      if (num != null) {
        startActivityForResultChecked(fragment, signInIntent, num.intValue());
      } else {
        startActivityChecked(fragment, signInIntent);
      }
    }
  }

  /**
   * Logs the call, returns on a null intent, and passes the intent to
   * BrandSafetyUtils.detectAdClick before launching.
   */
  public static void startActivityForResultChecked(
      Fragment fragment, Intent intent, int requestCode) {
    Logger.d(
        "SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivityForResult(Landroid/content/Intent;I)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivityForResult(intent, requestCode);
  }

  /**
   * Same as startActivityForResultChecked, but no result is returned to the fragment.
   */
  public static void startActivityChecked(Fragment fragment, Intent intent) {
    Logger.d(
        "SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
    if (intent == null) {
      return;
    }
    BrandSafetyUtils.detectAdClick(intent, "bolts");
    fragment.startActivity(intent);
  }

  /**
   * Always throws RuntimeException, so any caller fails at once.
   */
  public static void startLogin(Context context, String id, String from) {
    throw new RuntimeException("Should not be here");
  }

  /**
   * Always throws RuntimeException whatever the theme arguments.
   */
  public static void startPaintingTask(
      Context context,
      String id,
      String from,
      String themeKey,
      String themeName,
      String themeBrief,
      String themePreview,
      String moduleKey) {
    throw new RuntimeException("Should not be here");
  }

  public interface DoneCallback {
    void onDone();
  }

  public interface LoginListener {
    void onLoginSuccess();

    void onLoginFailed();
  }

  /** The same check as checkSilentLogIn, reported to a LoginListener. */
  public static void checkLogin(@NotNull Context context, @NotNull LoginListener loginListener) {
    if (isLoggedIn(context)) {
      loginListener.onLoginSuccess();
    } else {
      loginListener.onLoginFailed();
    }
  }

  /** Told when the user is signed out. */
  public interface LogOutListener {
    void onLogOut();
  }

  public interface OnFinishListener {
    void onFinish();
  }
}
