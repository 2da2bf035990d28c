/*
 * Reads network details for connectivity checks and diagnostics: the first non-loopback IPv4
 * address of any interface, the DNS servers of networks sharing the active network's type, and
 * whether an active network exists. hasNetwork and getNetworkType both go through getNetworkInfo,
 * and failures in the IP lookup are logged and turned into an empty string.
 */
package com.bramelor.httpclient.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.baselibrary.utils.Logger;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkHelper {
    /**
     * Returned by getNetworkType when there is no active network.
     */
    final public static int NETWORK_TYPE_NONE = -1;
    final private static String SEPARATOR = " , ";

    /**
     * Interfaces and their addresses are walked in enumeration order, and the first address
     * passing isEffectiveIpAddress is returned. Any exception, including the one Collections.list
     * throws on a null interface enumeration, is logged and yields an empty string.
     */
    public static String getIpAddress() {
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress addr : Collections.list(intf.getInetAddresses())) {
                    if (isEffectiveIpAddress(addr)) {
                        return addr.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            ExceptionTracker.logHandledException(e);
            Logger.exception(e);
        }
        return "";
    }

    /**
     * Only IPv4 addresses qualify, so an interface with only IPv6 or loopback addresses is
     * skipped.
     */
    private static boolean isEffectiveIpAddress(InetAddress addr) {
        return addr != null && addr instanceof Inet4Address && !addr.isLoopbackAddress() && addr.getHostAddress() != null;
    }

    /**
     * Returns an empty string when there is no ConnectivityManager or no active network. Otherwise
     * each DNS server of each matching network is appended with every '/' removed from its
     * toString form and SEPARATOR after it. The result therefore keeps a trailing separator:
     * servers A and B give "A , B , ".
     */
    public static String getDnsAddress(Context context) {
        String ip = "";
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connMgr != null) {
            NetworkInfo activeInfo = connMgr.getActiveNetworkInfo();
            if (activeInfo != null) {
                Network[] networks = connMgr.getAllNetworks();
                for (Network network : networks) {
                    NetworkInfo networkInfo = connMgr.getNetworkInfo(network);
                    // Networks are matched by type rather than by identity, so several networks of
                    // the active type can each add their servers.
                    if (networkInfo != null && networkInfo.getType() == activeInfo.getType()) {
                        LinkProperties linkProperties = connMgr.getLinkProperties(network);
                        if (linkProperties != null) {
                            for (InetAddress inetAddress : linkProperties.getDnsServers()) {
                                String address = inetAddress.toString();
                                ip += address.replace("/", "") + SEPARATOR;
                            }
                        }
                    }
                }
            }
        }
        return ip;
    }

    /**
     * Returns null when there is no active network; hasNetwork and getNetworkType both handle that
     * case.
     */
    private static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return connectivityManager.getActiveNetworkInfo();
    }

    public static boolean hasNetwork(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        // A network that is still connecting already counts as available.
        return networkInfo != null && networkInfo.isConnectedOrConnecting();
    }

    @SuppressWarnings("unused")
    public static int getNetworkType(Context context) {
        NetworkInfo networkInfo = getNetworkInfo(context);
        if (networkInfo != null) {
            return networkInfo.getType();
        }
        return NETWORK_TYPE_NONE;
    }
}
