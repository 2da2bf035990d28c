/*
 * Gets the time from an NTP server once and then extrapolates it. initialize sends one 48-byte
 * client packet, checks the reply's leap, mode and stratum, and computes the clock offset from the
 * four timestamps. It then stores the corrected time together with the elapsedRealtime at which
 * the reply arrived, and getDate adds the ticks elapsed since then. Until initialize succeeds,
 * isSynced is false and getDate returns the time since boot as a date after 1970. A failed
 * initialize leaves any earlier sync in place.
 */
package tw.com.zenlatec.authsdk.utils;

import android.os.SystemClock;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Date;

import tw.com.zenlatec.authsdk.exception.InvalidNtpServerResponseException;

/**
 * A TimeSource that asks an NTP server once (SNTP, RFC 4330) and then counts on from the device's
 * elapsed real time. A host may carry a port after a colon, e.g. "time.example:1123"; 123 is the
 * default.
 */
public final class NtpTimeClient implements TimeSource {
    // Seconds from 1900-01-01 (NTP epoch) to 1970-01-01 (Java epoch)
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private static final int NTP_PORT = 123;
    private static final int NTP_PACKET_SIZE = 48;
    private static final int TIMEOUT_MILLIS = 5000;

    /**
     * isSynced reads this without the lock. ntpTime and elapsedAtSync are only touched under the
     * object lock, written together in initialize and read together in getDate.
     */
    private volatile boolean synced = false;
    private long ntpTime;
    private long elapsedAtSync;

    /**
     * Synchronises with host; throws when the server does not answer or its answer is unusable.
     */
    public void initialize(String host) throws IOException {
        String name = host;
        int port = NTP_PORT;
        // The last colon splits off a port, so "pool.example:1123" uses 1123. A colon at index 0,
        // or no colon, keeps port 123, and a non-numeric port throws NumberFormatException.
        int colon = host.lastIndexOf(':');
        if (colon > 0) {
            name = host.substring(0, colon);
            port = Integer.parseInt(host.substring(colon + 1));
        }

        // try-with-resources closes the socket on every exit, including the validation exceptions
        // below. receive throws SocketTimeoutException after 5 seconds without an answer.
        try (DatagramSocket socket = new DatagramSocket()) {
            socket.setSoTimeout(TIMEOUT_MILLIS);
            byte[] buffer = new byte[NTP_PACKET_SIZE];
            // LI 0, version 3, mode 3 (client)
            buffer[0] = 0x1B;
            long requestTime = System.currentTimeMillis();
            long requestTicks = SystemClock.elapsedRealtime();
            writeTimeStamp(buffer, 40, requestTime);
            socket.send(new DatagramPacket(buffer, buffer.length, InetAddress.getByName(name), port));

            // The reply overwrites the request buffer, so every field read below comes from the
            // server; offset 24 holds the server's copy of the transmit time written at offset 40.
            DatagramPacket response = new DatagramPacket(buffer, buffer.length);
            socket.receive(response);
            long responseTicks = SystemClock.elapsedRealtime();
            // The arrival time is the request's wall time plus the ticks elapsed, so a wall-clock
            // change during the wait does not skew T4.
            long responseTime = requestTime + (responseTicks - requestTicks);

            int leap = (buffer[0] >> 6) & 0x3;
            int mode = buffer[0] & 0x7;
            int stratum = buffer[1] & 0xff;
            // Leap indicator 3 marks a server whose clock is not synchronised. Only server (4) and
            // broadcast (5) replies with strata 1 to 15 are accepted.
            if (leap == 3) {
                throw new InvalidNtpServerResponseException("unsynchronized server");
            }
            if (mode != 4 && mode != 5) {
                throw new InvalidNtpServerResponseException("untrusted mode value for TrueTime: " + mode);
            }
            if (stratum < 1 || stratum > 15) {
                throw new InvalidNtpServerResponseException("untrusted stratum value for TrueTime: " + stratum);
            }

            long originateTime = readTimeStamp(buffer, 24);
            long receiveTime = readTimeStamp(buffer, 32);
            long transmitTime = readTimeStamp(buffer, 40);
            if (transmitTime == 0) {
                throw new InvalidNtpServerResponseException("zero transmitTime");
            }
            // Clock offset per RFC 4330: ((T2 - T1) + (T3 - T4)) / 2
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTime)) / 2;

            // With T1 1000, T2 1600, T3 1610 and T4 1020 ms, the offset is (600 + 590) / 2 = 595,
            // so ntpTime is 1020 + 595 = 1615.
            synchronized (this) {
                ntpTime = responseTime + clockOffset;
                elapsedAtSync = responseTicks;
                synced = true;
            }
        }
    }

    @Override
    public boolean isSynced() {
        return synced;
    }

    /**
     * The server's time at sync plus the elapsed real time since then; the device clock is not
     * used.
     */
    @Override
    public synchronized Date getDate() {
        return new Date(ntpTime + (SystemClock.elapsedRealtime() - elapsedAtSync));
    }

    private static long read32(byte[] buffer, int offset) {
        // The top byte is widened to long before the 24-bit shift so the 32-bit value stays
        // unsigned, from 0 to 4294967295. The lower shifts cannot reach the int sign bit.
        return ((long) (buffer[offset] & 0xff) << 24) | ((buffer[offset + 1] & 0xff) << 16)
                | ((buffer[offset + 2] & 0xff) << 8) | (buffer[offset + 3] & 0xff);
    }

    private static long readTimeStamp(byte[] buffer, int offset) {
        long seconds = read32(buffer, offset);
        long fraction = read32(buffer, offset + 4);
        // The 32-bit fraction counts units of 1/2^32 s, so 0x80000000 gives 500 ms; the result is
        // milliseconds since 1970.
        return ((seconds - OFFSET_1900_TO_1970) * 1000) + ((fraction * 1000L) / 0x100000000L);
    }

    private static void writeTimeStamp(byte[] buffer, int offset, long time) {
        long seconds = time / 1000L;
        long milliseconds = time - seconds * 1000L;
        seconds += OFFSET_1900_TO_1970;
        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds);
        // This reverses that mapping: 250 ms becomes 0x40000000. The last byte is written as 0
        // instead of the fraction's lowest bits.
        long fraction = milliseconds * 0x100000000L / 1000L;
        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        buffer[offset] = 0;
    }
}
