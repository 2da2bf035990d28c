/*
 * Fetches a URL's body with a GET and returns it as one string, with its lines joined without line
 * breaks. Plain-http URLs are refused unless AuthUtils reports dev mode. A 3xx response is
 * followed only when the server sends FIDO-AppID-Redirect-Authorized as "true" and the Location
 * value exactly equals an entry of the app's comma-separated allow list resource; that entry is
 * then fetched recursively under the same rules. Errors are logged, and the text gathered so far,
 * often empty, is returned. HttpFetchTask runs fetchUrl on the AsyncTask background thread for the
 * URL passed to its constructor.
 */
package tw.com.zenlatec.authsdk.utils;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;

import tw.com.zenlatec.authsdk.AuthSDK;
import tw.com.zenlatec.authsdk.R;

public final class HttpFetchTask extends AsyncTask{

    public final String url;



    @Override
    public final Object doInBackground(Object... params) {
        return fetchUrl(url);
    }


    public HttpFetchTask(String url) {
        this.url = url;
    }

    public static String fetchUrl(String mUrl) {

        StringBuilder result = new StringBuilder();
        HttpURLConnection urlConnection = null;
        InputStream is = null;
        try {
            if (!TextUtils.isEmpty(mUrl)){
                if (AuthUtils.isDevMode() || mUrl.startsWith("https")) {
                    URL url = new URL(mUrl);
                    urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setRequestMethod("GET");
                    urlConnection.setReadTimeout(15000);
                    // Automatic redirects are off so each 3xx is checked against the allow list
                    // below before the new location is fetched.
                    urlConnection.setInstanceFollowRedirects(false);
                    urlConnection.connect();

                    // Get status code
                    final int status = urlConnection.getResponseCode();

                    // if status code considered success
                    if (status == HttpURLConnection.HTTP_OK) {
                        is = urlConnection.getInputStream();
                        // readLines splits on line terminators and the loop appends without them,
                        // so a multi-line body comes back as a single line.
                        for (String line : IOUtils.readLines(is)) {
                            result.append(line);
                        }

                    }
                    // redirect
                    else if ((String.valueOf(status)).startsWith("3")) {

                        // 判斷是否進行二次 get
                        String location = urlConnection.getHeaderField("Location");
                        if (location == null) {
                            location = urlConnection.getHeaderField("location");
                        }

                        String authorizedStatus = urlConnection.getHeaderField("FIDO-AppID-Redirect-Authorized");
                        String definedList = AuthSDK.getCONTEXT().getString(R.string.zenlatec_fido_allow_appid_list);
                        // Entries are split on commas only, so spaces around an entry keep it from
                        // matching.
                        String[] definedList_split = definedList.split(",");

                        if (location != null && authorizedStatus != null && authorizedStatus.equals("true")){

                            for (String domain : definedList_split){
                                // Equality is on the whole Location string, not just its host.
                                if (domain.equals(location)){

                                    // The recursive call repeats the https and redirect checks, so
                                    // an authorized chain is followed one hop at a time.
                                    String responseStr = fetchUrl(domain);

                                    if (!TextUtils.isEmpty(responseStr)){
                                        result.append(responseStr);
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                else {
                    Log.e("MyTask","protocol must be https !");
                }
            }
        } catch (IOException e) {
            Log.e("MyTask", e.toString());
        } finally {
            if (is != null){
                try {
                    is.close();
                } catch (IOException e) {
                    Log.e("MyTask", e.toString());
                }
            }

            if (urlConnection != null){
                urlConnection.disconnect(); //close connection
            }
        }
        // An empty URL, a refused protocol, an unhandled status or an IOException all leave the
        // result empty.
        return result.toString();
    }
}
