package backend;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;

/**
 * Stand-in for the NTP server that the FIDO SDK's pattern lock takes its time from (SNTP, RFC 4330): a UDP
 * responder on 127.0.0.1 (port from the system property ntp.port, default 123) that answers each client
 * request with this machine's clock as a stratum-1 server. The app's setting zenlatec_fido_ntp_server names
 * ntp.hrcloud.example, which the hosts file points here.
 */
public final class NtpStandIn {
    private static final long OFFSET_1900_TO_1970 = 2208988800L;
    private static DatagramSocket socket;

    private NtpStandIn() {}

    /** Starts the responder once per JVM; if the port is taken, another one already answers. */
    public static synchronized void startOnce() {
        if (socket != null) return;
        try {
            socket = new DatagramSocket(Integer.getInteger("ntp.port", 123), InetAddress.getByName("127.0.0.1"));
        } catch (Exception alreadyServed) {
            return;
        }
        Thread t = new Thread(NtpStandIn::serve, "ntp-stand-in");
        t.setDaemon(true);
        t.start();
    }

    private static void serve() {
        byte[] buffer = new byte[48];
        while (true) {
            try {
                DatagramPacket request = new DatagramPacket(buffer, buffer.length);
                socket.receive(request);
                long received = System.currentTimeMillis();
                byte[] reply = new byte[48];
                reply[0] = 0x1C; // LI 0, version 3, mode 4 (server)
                reply[1] = 1;    // stratum 1
                reply[2] = 6;    // poll
                reply[3] = (byte) 0xEC; // precision
                System.arraycopy(buffer, 40, reply, 24, 8); // originate = client's transmit time
                writeTime(reply, 16, received);
                writeTime(reply, 32, received);
                writeTime(reply, 40, System.currentTimeMillis());
                socket.send(new DatagramPacket(reply, reply.length, request.getAddress(), request.getPort()));
            } catch (SocketException closed) {
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void writeTime(byte[] b, int offset, long millis) {
        long seconds = millis / 1000 + OFFSET_1900_TO_1970;
        long fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 3; i >= 0; i--) {
            b[offset + i] = (byte) seconds;
            seconds >>= 8;
            b[offset + 4 + i] = (byte) fraction;
            fraction >>= 8;
        }
    }
}
