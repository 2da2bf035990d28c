/*
 * Keeps one process-wide java.net.CookieManager whose store is persisted in SharedPreferences, so
 * cookies outlive the process. The helper delegates to the manager or its store. The nested
 * PersistentCookieStore keeps a map from normalized URI to cookie set and mirrors each add and
 * removal into preferences under the key "<uri>|<name>". Each value is the cookie serialized by
 * SerializableHttpCookie as hex. Lookups match by host suffix and path prefix and purge expired
 * cookies from preferences as they meet them.
 */
package com.bramelor.httpclient.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CookieManagerHelper {
    static CookieManagerHelper cookieManagerHelper;
    CookieManager cookieManager;

    /**
     * The store loads every saved cookie before the manager is built, and ACCEPT_ALL means the
     * manager keeps every cookie that put parses.
     */
    private CookieManagerHelper(Context context) {
        if (cookieManager == null) {
            CookieStore cookieStore = new PersistentCookieStore(context);
            cookieManager = new CookieManager(cookieStore, CookiePolicy.ACCEPT_ALL);
        }
    }

    /**
     * Only the first call's Context is used; later calls return the same instance and ignore their
     * argument.
     */
    public static synchronized CookieManagerHelper getInstance(Context context) {
        if (cookieManagerHelper == null) {
            cookieManagerHelper = new CookieManagerHelper(context);
        }
        return cookieManagerHelper;
    }

    /**
     * Unlike the other methods, this one is not synchronized. CookieManager.put parses the
     * Set-Cookie headers and passes accepted cookies to PersistentCookieStore.add, which locks the
     * store itself.
     */
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {
        cookieManager.put(uri, responseHeaders);
    }

    public synchronized void add(URI uri, HttpCookie cookie) {
        cookieManager.getCookieStore().add(uri, cookie);
    }

    public synchronized java.util.List<HttpCookie> get(URI uri) {
        return cookieManager.getCookieStore().get(uri);
    }

    public synchronized java.util.List<HttpCookie> getCookies() {
        List<HttpCookie> list = cookieManager.getCookieStore().getCookies();
        if (list == null) {
            list = Collections.emptyList();
        }
        return list;
    }

    public synchronized java.util.List<URI> getURIs() {
        return cookieManager.getCookieStore().getURIs();
    }

    public synchronized boolean remove(URI uri, HttpCookie cookie) {
        return cookieManager.getCookieStore().remove(uri, cookie);
    }

    public synchronized  boolean removeAll() {
        return cookieManager.getCookieStore().removeAll();
    }

    /**
     * CookieStore backed by an in-memory map mirrored into a SharedPreferences file. Each
     * overridden method locks the store instance, so map reads and writes do not interleave.
     */
    private static class PersistentCookieStore implements CookieStore {

        private static final String SP_KEY_DELIMITER = "|";
        /**
         * Escaped for String.split, where a bare "|" is regex alternation and would split between
         * every character.
         */
        private static final String SP_KEY_DELIMITER_REGEX = "\\|";
        private static final String SP_COOKIE_STORE = "com.huanuage.httpclient.cookieStore";
        private static final String TAG = PersistentCookieStore.class.getSimpleName();
        /**
         * Each key is a URI produced by cookieUri. Since HttpCookie.equals compares name, domain
         * and path, each set holds at most one cookie per such triple.
         */
        private Map<URI, Set<HttpCookie>> allCookies;
        private SharedPreferences sharedPreferences;

        public PersistentCookieStore(Context context) {
            sharedPreferences = context.getSharedPreferences(SP_COOKIE_STORE, Context.MODE_PRIVATE);
            loadAllFromPersistence();
        }

        private void loadAllFromPersistence() {
            allCookies = new HashMap<>();
            Map<String, ?> allPairs = sharedPreferences.getAll();
            for (Map.Entry<String, ?> entry : allPairs.entrySet()) {
                String[] uriAndName = entry.getKey().split(SP_KEY_DELIMITER_REGEX, 2);
                try {
                    URI uri = new URI(uriAndName[0]);
                    String encodedCookie = (String) entry.getValue();
                    SerializableHttpCookie serializableHttpCookie = new SerializableHttpCookie();
                    // decode returns null when the stored bytes cannot be read. Such entries are
                    // skipped and not put into the set.
                    HttpCookie cookie = serializableHttpCookie.decode(encodedCookie);
                    if (cookie == null) {
                        continue;
                    }
                    Set<HttpCookie> targetCookies = allCookies.get(uri);
                    if (targetCookies == null) {
                        targetCookies = new HashSet<>();
                        allCookies.put(uri, targetCookies);
                    }
                    targetCookies.add(cookie);
                } catch (URISyntaxException e) {
                    ExceptionTracker.logHandledException(e);
                    Logger.exception(e);
                }
            }
        }

        @Override
        public synchronized void add(URI uri, HttpCookie cookie) {
            // Normalizing first makes the map key and preference key agree with the ones remove
            // and removeFromPersistence rebuild through cookieUri.
            uri = cookieUri(uri, cookie);
            if (allCookies == null) {
                loadAllFromPersistence();
            }
            Set<HttpCookie> targetCookies = allCookies.get(uri);
            if (targetCookies == null) {
                targetCookies = new HashSet<>();
                allCookies.put(uri, targetCookies);
            }
            // Repeated cookies replacement
            targetCookies.remove(cookie);
            // HashSet.add keeps an existing equal element, and equality ignores the value, so
            // without the remove a cookie with a new value or expiry would not replace the old
            // one. The preference write below likewise overwrites the same key.
            targetCookies.add(cookie);
            saveToPersistence(uri, cookie);
        }

        private static URI cookieUri(URI uri, HttpCookie cookie) {
            if (cookie == null || cookie.getDomain() == null) {
                return uri;
            }
            // Strip the leading dot so that ".host" and "host" map to the same URI
            String cookieDomain = cookie.getDomain();
            if (cookieDomain.charAt(0) == '.') {
                cookieDomain = cookieDomain.substring(1);
            }
            try {
                uri = new URI(uri.getScheme() == null ? "http" : uri.getScheme(), cookieDomain, cookie.getPath() == null ? "/" : cookie.getPath(), null);
            } catch (URISyntaxException e) {
                Logger.exception(e);
                ExceptionTracker.logHandledException(e);
            }
            return uri;
        }

        /**
         * apply() updates the in-memory preferences at once and writes to disk in the background.
         */
        private void saveToPersistence(URI uri, HttpCookie cookie) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(uri.toString() + SP_KEY_DELIMITER + cookie.getName(), new SerializableHttpCookie().encode(cookie));
            editor.apply();
        }

        @Override
        public synchronized List<HttpCookie> get(URI uri) {
            return getValidCookies(uri);
        }

        /**
         * Returns every entry across all URIs that has not expired, and deletes expired ones from
         * preferences under the key rebuilt from their own stored URI.
         */
        @Override
        public synchronized List<HttpCookie> getCookies() {
            List<HttpCookie> allValidCookies = new ArrayList<>();
            if (allCookies == null) {
                loadAllFromPersistence();
            }
            for (Map.Entry<URI, Set<HttpCookie>> entry : allCookies.entrySet()) {
                List<HttpCookie> expiredCookies = new ArrayList<>();
                for (HttpCookie cookie : entry.getValue()) {
                    if (cookie != null && cookie.hasExpired()) {
                        expiredCookies.add(cookie);
                    } else {
                        allValidCookies.add(cookie);
                    }
                }
                if (!expiredCookies.isEmpty()) {
                    removeFromPersistence(entry.getKey(), expiredCookies);
                }
            }
            return allValidCookies;
        }

        /**
         * Gathers cookies from every stored URI whose host and path match the request, so a
         * request to api.x.com/v1 can receive cookies kept under both x.com/ and api.x.com/.
         * Expired ones are dropped from the result, and their preference keys, rebuilt from the
         * request URI through cookieUri, are removed.
         */
        private List<HttpCookie> getValidCookies(URI uri) {
            List<HttpCookie> targetCookies = new ArrayList<>();
            if (allCookies == null) {
                loadAllFromPersistence();
            }
            for (URI storedUri : allCookies.keySet()) {
                if (checkDomainsMatch(storedUri.getHost(), uri.getHost())
                        && checkPathsMatch(storedUri.getPath(), uri.getPath())) {
                    targetCookies.addAll(allCookies.get(storedUri));
                }
            }
            // Clear expired cookies
            if (!targetCookies.isEmpty()) {
                List<HttpCookie> expiredCookies = new ArrayList<>();
                Iterator<HttpCookie> it = targetCookies.iterator();
                while (it.hasNext()) {
                    HttpCookie cookie = it.next();
                    if (cookie != null && cookie.hasExpired()) {
                        expiredCookies.add(cookie);
                        it.remove();
                    }
                }
                if (!expiredCookies.isEmpty()) {
                    removeFromPersistence(uri, expiredCookies);
                }
            }
            return targetCookies;
        }

        /**
         * Matches an equal host or a subdomain: "example.com" matches "api.example.com" but not
         * "badexample.com", because the suffix includes the dot.
         */
        private boolean checkDomainsMatch(String cookieHost, String requestHost) {
            return requestHost.equals(cookieHost) || requestHost.endsWith("." + cookieHost);
        }

        /**
         * Matches an exact path, or a request path under the cookie path at a "/" boundary. With
         * "/a", "/a/b" matches and "/ab" does not; with "/a/", "/a/b" matches through the second
         * clause. The third clause is reached only when the paths differ, so its substring is
         * never empty.
         */
        private boolean checkPathsMatch(String cookiePath, String requestPath) {
            return (requestPath.equals(cookiePath)
                    || (requestPath.startsWith(cookiePath) && cookiePath.charAt(cookiePath.length() - 1) == '/')
                    || (requestPath.startsWith(cookiePath) && requestPath.substring(cookiePath.length()).charAt(0) == '/'));
        }

        private void removeFromPersistence(URI uri, List<HttpCookie> cookies) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            for (HttpCookie cookie : cookies) {
                editor.remove(cookieUri(uri, cookie) + SP_KEY_DELIMITER + cookie.getName());
            }
            editor.apply();
        }

        @Override
        public synchronized List<URI> getURIs() {
            if (allCookies == null) {
                loadAllFromPersistence();
            }
            // Returns a copy, so callers cannot change the map's keys through it.
            return new ArrayList<>(allCookies.keySet());
        }

        @Override
        public synchronized boolean remove(URI uri, HttpCookie cookie) {
            if (allCookies == null) {
                loadAllFromPersistence();
            }
            boolean modified = false;
            Set<HttpCookie> targetCookies = allCookies.get(cookieUri(uri, cookie));
            if (targetCookies != null) {
                modified = targetCookies.remove(cookie);
            }
            if (modified) {
                removeFromPersistence(uri, cookie);
            }
            return modified;
        }

        private void removeFromPersistence(URI uri, HttpCookie cookie) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.remove(cookieUri(uri, cookie) + SP_KEY_DELIMITER + cookie.getName());
            editor.apply();
        }

        @Override
        public boolean removeAll() {
            synchronized (this) {
                if (allCookies == null) {
                    allCookies = new HashMap<>();
                }
                allCookies.clear();
                removeAllFromPersistence();
            }
            return true;
        }

        private void removeAllFromPersistence() {
            sharedPreferences.edit().clear().apply();
        }

        /**
         * HttpCookie is not Serializable, so this wrapper keeps it in a transient field and writes
         * its properties by hand. Neither hook calls defaultWriteObject or defaultReadObject, so
         * only those values are in the stream.
         */
        private static class SerializableHttpCookie implements Serializable {

            private static final String TAG = SerializableHttpCookie.class.getSimpleName();
            /**
             * Part of the stored format: changing it makes earlier entries unreadable, and decode
             * then returns null for them.
             */
            private static final long serialVersionUID = 6374381323722046732L;

            private transient HttpCookie cookie;
            private Field fieldHttpOnly;

            public SerializableHttpCookie() {
            }

            /**
             * The cookie is set first because writeObject reads it from this wrapper. The result
             * is lowercase hex, or null if serialization fails.
             */
            public String encode(HttpCookie cookie) {
                this.cookie = cookie;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    ObjectOutputStream outputStream = new ObjectOutputStream(byteArrayOutputStream);
                    outputStream.writeObject(this);
                } catch (IOException e) {
                    ExceptionTracker.logHandledException(e);
                    return null;
                }
                return byteArrayToHexString(byteArrayOutputStream.toByteArray());
            }

            /**
             * ObjectInputStream creates a fresh wrapper whose readObject rebuilds the cookie. On
             * an I/O or class error the failure is logged and null comes back, which
             * loadAllFromPersistence skips.
             */
            public HttpCookie decode(String encoded) {
                byte[] bytes = hexStringToByteArray(encoded);
                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bytes);
                HttpCookie cookie = null;
                try {
                    ObjectInputStream inputStream = new ObjectInputStream(byteArrayInputStream);
                    cookie = ((SerializableHttpCookie) inputStream.readObject()).cookie;
                } catch (IOException e) {
                    ExceptionTracker.logHandledException(e);
                    Logger.exception(e);
                } catch (ClassNotFoundException e) {
                    ExceptionTracker.logHandledException(e);
                    Logger.exception(e);
                }
                return cookie;
            }

            /**
             * A reflection failure counts as not HttpOnly.
             */
            private boolean getHttpOnly() {
                try {
                    initFieldHttpOnly();
                    return (boolean) fieldHttpOnly.get(cookie);
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                    return false;
                }
            }

            private void setHttpOnly(boolean httpOnly) {
                try {
                    initFieldHttpOnly();
                    fieldHttpOnly.set(cookie, httpOnly);
                } catch (Exception e) {
                    ExceptionTracker.logHandledException(e);
                }
            }

            /**
             * It's useful when cookie has `httpOnly` attribute, in this case, we can't get/set it directly,
             * instead, we have to get/set the value through field object
             */
            private void initFieldHttpOnly() throws NoSuchFieldException {
                fieldHttpOnly = cookie.getClass().getDeclaredField("httpOnly");
                fieldHttpOnly.setAccessible(true);
            }

            /**
             * This order and these types are the stored format, and readObject must consume them
             * identically, e.g. max age as a long and version as an int.
             */
            private void writeObject(ObjectOutputStream out) throws IOException {
                out.writeObject(cookie.getName());
                out.writeObject(cookie.getValue());
                out.writeObject(cookie.getComment());
                out.writeObject(cookie.getCommentURL());
                out.writeObject(cookie.getDomain());
                out.writeLong(cookie.getMaxAge());
                out.writeObject(cookie.getPath());
                out.writeObject(cookie.getPortlist());
                out.writeInt(cookie.getVersion());
                out.writeBoolean(cookie.getSecure());
                out.writeBoolean(cookie.getDiscard());
                out.writeBoolean(getHttpOnly());
            }

            /**
             * Name and value come first because HttpCookie's constructor needs them; each setter
             * then takes the next value in write order.
             */
            private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
                String name = (String) in.readObject();
                String value = (String) in.readObject();
                cookie = new HttpCookie(name, value);
                cookie.setComment((String) in.readObject());
                cookie.setCommentURL((String) in.readObject());
                cookie.setDomain((String) in.readObject());
                cookie.setMaxAge(in.readLong());
                cookie.setPath((String) in.readObject());
                cookie.setPortlist((String) in.readObject());
                cookie.setVersion(in.readInt());
                cookie.setSecure(in.readBoolean());
                cookie.setDiscard(in.readBoolean());
                setHttpOnly(in.readBoolean());
            }

            /**
             * Masking with 0xff maps a negative byte into 0..255, and values under 16 get a
             * leading zero: -1 becomes "ff" and 10 becomes "0a".
             */
            private String byteArrayToHexString(byte[] bytes) {
                StringBuilder sb = new StringBuilder(bytes.length * 2);
                for (byte element : bytes) {
                    int v = element & 0xff;
                    if (v < 16) {
                        sb.append('0');
                    }
                    sb.append(Integer.toHexString(v));
                }
                return sb.toString();
            }

            /**
             * Each digit pair forms one byte: "ff" gives (15 << 4) + 15 = 255, cast to -1.
             */
            private byte[] hexStringToByteArray(String hexString) {
                int len = hexString.length();
                byte[] bytes = new byte[len / 2];
                for (int i = 0; i < len; i += 2) {
                    bytes[i / 2] = (byte) ((Character.digit(hexString.charAt(i), 16) << 4) + Character.digit(hexString.charAt(i + 1), 16));
                }
                return bytes;
            }

        }
    }
}
