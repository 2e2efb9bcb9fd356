/*
 * Runs the Twitter OAuth sign-in inside a WebView and hands back the result to the calling
 * activity. A background thread gets a request token from the shared Twitter client, then the UI
 * thread loads its authorization URL. When a loaded page's URL contains the callback string, the
 * verifier is taken from it and auth swaps it on another thread for an access token. The token is
 * saved in the "TWITTER" preferences and the activity finishes with result code 1 and "succeeded",
 * or with RESULT_CANCELED and "failed" on error. Network calls run off the UI thread, and every
 * dialog or result step goes through runOnUiThread.
 */
package com.calvirio.apps.quranandroid;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calvirio.apps.quran.R;

import twitter4j.TwitterException;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;

public class TwitterAuthorizationActivity extends Activity {

	private RequestToken requestToken;
	private WebView webView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Window window = getWindow();
		window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		// requestFeature has to be called before setContentView; Android rejects window features
		// once content has been added.
		window.requestFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.twitterauthorization);
		webView = (WebView) findViewById(R.id.web);

	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("Loading");
		dialog.setMessage("Getting Request Token");
		// A failure to show the progress dialog is ignored, so the token request still runs.
		try {
			dialog.show();
		} catch (Exception e) {
		}

		new Thread(new Runnable() {
			public void run() {

				try {
					requestToken = TwitterVariable.getInstance().twitter.getOAuthRequestToken();
					runOnUiThread(new Runnable() {
						public void run() {

							webView.loadUrl(requestToken.getAuthorizationURL());
							dialog.setMessage("Load Twitter Page");
							webView.setWebViewClient(new WebViewClient() {
								@Override
								public void onPageStarted(WebView view, String url, Bitmap favicon) {
									super.onPageStarted(view, url, favicon);
									try {
										dialog.show();
									} catch (Exception e) {
										e.printStackTrace();
									}

								}

								@Override
								public void onPageFinished(WebView view, String url) {
									super.onPageFinished(view, url);
									System.out.println(url);
									try {
										dialog.dismiss();
									} catch (Exception e) {
										e.printStackTrace();
									}
									// The authorize page itself needs no handling; only the
									// callback redirect goes on to auth.
									if (url.equals("https://api.twitter.com/oauth/authorize")) {

									} else if (url.contains(getString(R.string.TWITTER_CALLBACK))) {
										String key = "oauth_token=";
										String verifier = "";
										int start = url.indexOf(key);
										int end = url.indexOf("&", start + key.length() + 1);

										key = "oauth_verifier=";
										// The verifier is taken from after "oauth_verifier=" to
										// the end of the URL, so it has to be the last parameter.
										// Example: "...&oauth_verifier=xyz" gives "xyz".
										start = url.indexOf(key);
										end = url.length();
										verifier = url.substring(start + key.length(), end);

										auth(verifier);
									}
								}
							});
						}
					});
				} catch (TwitterException e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {

							dialog.dismiss();
							Intent returnIntent = new Intent();
							returnIntent.putExtra("response", "failed");
							setResult(RESULT_CANCELED, returnIntent);
							finish();

						}
					});
				}
			}
		}).start();

	}

	public void auth(final String verifier) {
		final ProgressDialog dialog = new ProgressDialog(this);
		dialog.setTitle("Loading");
		dialog.setMessage("Getting Access Token");
		try {
			dialog.show();
		} catch (Exception e) {
		}

		new Thread(new Runnable() {
			public void run() {

				try {
					AccessToken accessToken;

					accessToken = TwitterVariable.getInstance().twitter.getOAuthAccessToken(verifier);

					// Stores the token, secret, user id and screen name under these keys in the
					// private "TWITTER" preferences file.
					SharedPreferences prefs = getSharedPreferences("TWITTER", MODE_PRIVATE);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putString("twtoken", accessToken.getToken());
					editor.putString("twsecret", accessToken.getTokenSecret());
					editor.putLong("twuserid", accessToken.getUserId());
					editor.putString("user_name", accessToken.getScreenName());
					editor.commit();

					runOnUiThread(new Runnable() {
						public void run() {
							dialog.dismiss();
							Intent returnIntent = new Intent();
							returnIntent.putExtra("response", "succeeded");
							// Success uses result code 1 rather than RESULT_OK, so callers must
							// check for 1.
							setResult(1, returnIntent);
							finish();

						}
					});

				} catch (Exception e) {
					e.printStackTrace();
					runOnUiThread(new Runnable() {
						public void run() {
							dialog.dismiss();
							Intent returnIntent = new Intent();
							returnIntent.putExtra("response", "failed");
							setResult(RESULT_CANCELED, returnIntent);
							finish();

						}
					});

				}

			}
		}).start();
	}

}
