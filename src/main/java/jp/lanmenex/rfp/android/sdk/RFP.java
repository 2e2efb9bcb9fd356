/*
 * Static entry point that holds the SDK's process-wide state (media id, loaded app config, WebView
 * user agent, video cache size and init status) and hands out in-stream ad adapters and placers.
 * init() records the media id, marks the status as started, builds the user agent once and starts
 * an AdvertisingIdTask. That task stores the advertising id and a fresh UUID through UserSetting,
 * then fetches the app config, retrying with growing delays. It publishes the result under the
 * RFP.class lock, which init() also holds. Until a config is published, getAppConfInfo() and
 * getVideoCacheSize() fall back to AppConfInfoModel.DEFAULT.
 */
package jp.lanmenex.rfp.android.sdk;

import android.content.Context;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ListAdapter;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.lanmenex.rfp.android.sdk.http.HttpRequest;
import jp.lanmenex.rfp.android.sdk.http.HttpRequestException;
import jp.lanmenex.rfp.android.sdk.instream.InstreamAdAdapterImpl;
import jp.lanmenex.rfp.android.sdk.instream.InstreamAdPlacerImpl;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdAdapter;
import jp.lanmenex.rfp.android.sdk.instream.RFPInstreamAdPlacer;
import jp.lanmenex.rfp.android.sdk.model.AppConfInfoModel;
import jp.lanmenex.rfp.android.sdk.util.BaseAsyncTask;
import jp.lanmenex.rfp.android.sdk.util.CustomLogger;
import jp.lanmenex.rfp.android.sdk.util.UserSetting;

import org.json.JSONException;

public class RFP {

    /**
     * Used until setVideoAdFullscreenRequestCode replaces it; mVideoAdFullscreenRequestCode starts
     * from this value.
     */
    private static final int DEFAULT_VIDEO_AD_FULLSCREEN_REQUEST_CODE = 18416;

    /**
     * Runs under the same RFP.class lock as the publishing block in loadAppConf, so a cancelled
     * older task cannot overwrite state after a newer init. It returns at once; completion shows
     * up later in RFPInitStatus and getAppConfInfo().
     */
    public static synchronized void init(Context context, String mediaId) {
        if (advertisingIdTask != null) {
            advertisingIdTask.cancel(false);
            advertisingIdTask = null;
        }
        RFP.mediaId = mediaId;

        RFPInitStatus = RFPInitStatusType.RFPInitStatusTypeStart;
        RFPInitException = null;

        // The user agent is built only while it is still null, so a failed attempt is retried on
        // the next init and a successful one is kept for the process.
        if (userAgentString == null) {
            makeUserAgentString(context);
        }
        advertisingIdTask = new AdvertisingIdTask(context);
        advertisingIdTask.execute();
    }

    public static <T extends ListAdapter> RFPInstreamAdAdapter<T> createInstreamAdAdapter(Context context, T originalAdapter, String adSpotId) {
        return new InstreamAdAdapterImpl<T>(context, originalAdapter, adSpotId, 0, null);
    }

    public static <T extends ListAdapter> RFPInstreamAdAdapter<T> createInstreamAdAdapter(Context context, T originalAdapter, String adSpotId, int positionInterval, List<Integer> fixedPositions) {
        return new InstreamAdAdapterImpl<T>(context, originalAdapter, adSpotId, positionInterval, fixedPositions);
    }

    public static RFPInstreamAdPlacer createInstreamAdPlacer(Context context, String adSpotId) {
        // Unlike the adapter factories, a placer wraps no list adapter, so null goes where the
        // original adapter would be.
        return new InstreamAdPlacerImpl(context, null, adSpotId, 0, null);
    }

    public static RFPInstreamAdPlacer createInstreamAdPlacer(Context context, String adSpotId, int positionInterval, List<Integer> fixedPositions) {
        return new InstreamAdPlacerImpl(context, null, adSpotId, positionInterval, fixedPositions);
    }

    public static void setMuteLogOutput(Boolean muteLogOutput) {
        RFP.muteLogOutput = muteLogOutput;
    }

    public static String getMediaId() {
        return mediaId;
    }

    /**
     * Before the first successful fetch this returns DEFAULT, so callers get a non-null config
     * without checking the init status.
     */
    public static AppConfInfoModel getAppConfInfo() {
        return (appConfInfo != null) ? appConfInfo : AppConfInfoModel.DEFAULT;
    }

    public static Boolean muteLogOutput() {
        return muteLogOutput;
    }

    public static void setVideoAdFullscreenRequestCode(int requestCode) {
        mVideoAdFullscreenRequestCode = requestCode;
    }

    public static int getVideoAdFullscreenRequestCode() {
        return mVideoAdFullscreenRequestCode;
    }

    private static void makeUserAgentString(Context context) {
        try {
            // Any exception from creating the WebView or reading its settings is only logged
            // (unless muted), and userAgentString keeps its previous value.
            WebView wevView = new WebView(context);
            userAgentString = wevView.getSettings().getUserAgentString();
        } catch (Exception e) {
            if (!muteLogOutput()) {
                Log.d("RFP", "Failed to make user agent string", e);
            }
        }
    }

    public static String getUserAgentString() {
        return userAgentString;
    }

    public static void setVideoCacheSize(int videoCacheSize) {
        // Zero is accepted. Once any value is set here, it overrides the app config's cache size.
        if (videoCacheSize < 0) {
            throw new IllegalArgumentException();
        }
        RFP.videoCacheSize = videoCacheSize;
    }

    public static int getVideoCacheSize() {
        // An explicit setting wins. Otherwise the value comes from the loaded config, or from
        // DEFAULT before loading.
        return (videoCacheSize != null) ? videoCacheSize : getAppConfInfo().getVideoCacheSize();
    }

    /**
     * Background job started by init(); it keeps its own Context for the UserSetting calls and the
     * appconf request.
     */
    private static class AdvertisingIdTask extends BaseAsyncTask<Void, Void, Void> {

        public AdvertisingIdTask(Context context) {
            super();
            mContext = context;
        }

        @Override
        protected Void doInBackground(Void... params) {
            // 広告IDをUserSettingに設定する
            String advertisingId = getAdvertisingId();
            UserSetting.setAdvertisingId(mContext, advertisingId);

            // ランダムなUUIDをUserSettingに設定する
            String uuid = UUID.randomUUID().toString();
            UserSetting.setUUId(mContext, uuid);

            // Blocks this background thread until a config parses or the task is cancelled.
            loadAppConf();

            return null;
        }

        /**
         * Yields "" when no info or id is returned or one of the four caught exceptions occurs, so
         * UserSetting always receives a non-null string.
         */
        private String getAdvertisingId() {
            try {
                AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                if (adInfo != null) {
                    String id = adInfo.getId();
                    if (id != null) {
                        return id;
                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesNotAvailableException e) {
                e.printStackTrace();
            } catch (IllegalStateException e) {
                e.printStackTrace();
            } catch (GooglePlayServicesRepairableException e) {
                e.printStackTrace();
            }
            return "";
        }

        private void loadAppConf() {
            long FIRST_CONNECT_INTERVAL = 3 * 1000;
            long MAX_CONNECT_INTERVAL = 60 * 1000;

            AppConfInfoModel newAppConf = null;
            long nextConnectTime = System.currentTimeMillis(); // すぐ先頭で接続するようにする
            long connectInterval = FIRST_CONNECT_INTERVAL;

            // The loop leaves only on a parsed config or on cancellation; failed attempts just
            // schedule another try.
            while (newAppConf == null && !isCancelled()) {
                // Waiting in 100 ms steps rather than one long sleep lets a cancel be noticed
                // within about 100 ms.
                if (nextConnectTime > System.currentTimeMillis()) {
                    CustomLogger.d("AppConfTask waits until getting appconf");
                    sleep(100);
                    continue;
                }
                try {
                    HttpRequest httpRequest = new HttpRequest();
                    String json = httpRequest.appconfRequest(mContext);

                    newAppConf = AppConfInfoModel.parseJson(json);

                    // appconfの取得が成功した場合は、RFPInitExceptionを解除しておく
                    RFP.RFPInitException = null;
                } catch (HttpRequestException e) {
                    // The last failure stays visible in RFPInitException while retries continue
                    // and the status stays at Start.
                    RFP.RFPInitException = e;
                } catch (JSONException e) {
                    RFP.RFPInitException = e;
                }
                // Backoff trace: the first try is immediate, then waits of 3, 6, 12, 24 and 48 s
                // follow, after which min() holds each wait at 60 s.
                nextConnectTime = System.currentTimeMillis() + connectInterval;
                connectInterval = Math.min(2 * connectInterval, MAX_CONNECT_INTERVAL);
            }

            // A cancelled task leaves the config, the status and the task reference to the task
            // init() started after it; init() cancels under the same lock.
            synchronized (RFP.class) {
                if (isCancelled()) {
                    return;
                }
                appConfInfo = newAppConf;
                RFP.RFPInitStatus = (newAppConf != null) ? RFPInitStatusType.RFPInitStatusTypeDone : RFPInitStatusType.RFPInitStatusTypeError;

                // Dropping the reference means a later init() has no finished task to cancel.
                advertisingIdTask = null;
            }
        }

        /**
         * An interrupt is swallowed, so only isCancelled() can end the retry loop.
         */
        private void sleep(long millis) {
            try {
                Thread.sleep(millis);
            } catch (InterruptedException e) {
                // ignore
            }
        }

        private Context mContext;
    }

    public static enum RFPInitStatusType {
        RFPInitStatusTypeNone,
        RFPInitStatusTypeStart,
        RFPInitStatusTypeDone,
        RFPInitStatusTypeError
    }

    /**
     * Public and mutable. init() and the background task write these fields, and other code can
     * read them to learn how loading went.
     */
    public static RFPInitStatusType RFPInitStatus = RFPInitStatusType.RFPInitStatusTypeNone;
    public static Exception RFPInitException = null;
    /**
     * Sized to the processor count when RFP is first loaded.
     */
    public static ExecutorService RFPFixedThreadPool = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());

    private static String mediaId;
    private static AppConfInfoModel appConfInfo;
    private static String userAgentString = null;
    private static Integer videoCacheSize = null;
    /**
     * Kept so a repeated init() can cancel the task still running; it is cleared once that task
     * publishes.
     */
    private static AdvertisingIdTask advertisingIdTask = null;
    private static Boolean muteLogOutput = false;
    private static int mVideoAdFullscreenRequestCode = DEFAULT_VIDEO_AD_FULLSCREEN_REQUEST_CODE;
}
