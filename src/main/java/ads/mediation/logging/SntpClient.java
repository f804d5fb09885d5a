/*
 * Asks an NTP server for the time over UDP port 123 and keeps the corrected clock reading, the
 * offset, the round-trip delay and the elapsedRealtime moment of the reply. requestTime writes the
 * client timestamp into a 48-byte packet and reuses the same buffer for the reply. It then checks
 * the reply with validateResponse and derives offset and delay from the four timestamps. The
 * fields change only when a request succeeds, so the getters return 0 before the first success and
 * the last good values after a failure.
 */
package ads.mediation.logging;

import android.os.SystemClock;

import app.common.text.codec.strings.StringDecoder;
import app.util.text.builder.TextBuilder;

import com.y.nativecodec.NativeStringDecoder;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Arrays;
import app.http.client.logging.LogUtil;

public class SntpClient {
    private long syncedTime;
    private long clockOffset ;
    /**
     * Holds the elapsedRealtime reading at receipt. Adding elapsedRealtime() minus this value to
     * syncedTime gives the corrected time later.
     */
    private long responseElapsed ;
    private long delay;

    public long getResponseElapsed() {
        return responseElapsed;
    }


    public long getDelay() {
        return delay;
    }

    /**
     * Only resolves the name through DNS and sends nothing to the host. An UnknownHostException
     * yields false.
     */
    public boolean isHostReachable(String androidId){
        try{
            InetAddress inetAddress = InetAddress.getByName(androidId);
            if(inetAddress!=null){
                return  true;
            }
        }catch (UnknownHostException e){
        }
        return false;
    }

    public long getSyncedTime() {
        return syncedTime;
    }

    
    public boolean requestTime(String ntpHost, int clientSocketTimeout) {
        DatagramSocket clientSocket = null;
        
        try {
            InetAddress address = InetAddress.getByName(ntpHost);
            clientSocket= new DatagramSocket();

            clientSocket.setSoTimeout(clientSocketTimeout);
            byte[] buffer = new byte[48];

            DatagramPacket requestPacket = new DatagramPacket(buffer, buffer.length, address, 123);
            // LI = 0, version = 3, mode = 3 (client)
            buffer[0] = (3 << 3) | (3 << 0);

            // Reads the wall clock for the packet timestamp and the monotonic clock for timing the
            // exchange. The reply moment is then derived from the monotonic clock, so a wall-clock
            // change during the wait cannot skew it.
            long requestTicks = System.currentTimeMillis();
            long requestTime = SystemClock.elapsedRealtime();
            writeTimestamp(buffer, 40, requestTicks);

            clientSocket.send(requestPacket);

            // the response is read into the same buffer
            clientSocket.receive(new DatagramPacket(buffer, buffer.length));

            final long responseElapsed = SystemClock.elapsedRealtime();
            final long responseTicks = requestTicks + (responseElapsed - requestTime);
            // Mode sits in the low three bits of byte 0 and leap in the top two.
            byte mode = (byte) (buffer[0] & 0x7);
            int stratum = buffer[1] & 0xff;
            // Offset 24 holds the server's copy of the client transmit timestamp that was written
            // at offset 40.
            long originateTime = readTimestamp(buffer, 24);
            long receiveTime = readTimestamp(buffer, 32);
            long transmitTime = readTimestamp(buffer, 40);
            byte leap = (byte) ((buffer[0] >> 6) & 0x3);

            validateResponse(leap, mode, stratum, transmitTime);


            // Example: request at 1000, reply at 1100, server receive at 5040 and transmit at 5050
            // give rtt = 100 - 10 = 90. With originate 1000 the offset is
            // ((5040-1000)+(5050-1100))/2 = 3995.
            long roundTripTime = (responseTicks - requestTicks) - (transmitTime - receiveTime);
           
            long clockOffset = ((receiveTime - originateTime) + (transmitTime - responseTicks)) / 2;

            LogUtil.logInfo(LogConfig.TAG, NativeStringDecoder.decodeString(new byte[]{}, 78) +
                    address.toString() + NativeStringDecoder.decodeString(new byte[]{}, 3) + roundTripTime);

            LogUtil.logInfo(LogConfig.TAG, NativeStringDecoder.decodeString(new byte[]{}, 145) + roundTripTime
                    + StringDecoder.decodeString(new byte[]{}, 207) + clockOffset
                    + NativeStringDecoder.decodeString(new byte[]{}, 179));

            this.clockOffset = clockOffset;
            this.syncedTime = responseTicks + clockOffset;
            this.responseElapsed = responseElapsed;
            this.delay = roundTripTime;

        } catch (Exception e) {
            LogUtil.logInfo(LogConfig.TAG, StringDecoder.decodeString(new byte[]{}, 21) + ntpHost
                    + StringDecoder.decodeString(new byte[]{}, 44) + e.getMessage());
            return false;
        } finally {
            if (clientSocket != null) {
                clientSocket.close();
            }
        }

        return true;
    }

    /**
     * Rejects a leap indicator of 3, any mode other than server (4) or broadcast (5), a stratum of
     * 0 or above 15, and an all-zero transmit timestamp.
     */
    private static void validateResponse(byte leap, byte mode, int stratum, long transmitTime) throws SntpException {
        if (leap == 3) {
            throw new SntpException(StringDecoder.decodeString(new byte[]{}, 220));
        }
        if (mode != 4 && mode != 5) {
            throw new SntpException(TextBuilder.decodeAndAppend(new byte[]{}, 193, new StringBuilder(), mode));
        }
        if (stratum == 0 || stratum > 15) {
            throw new SntpException(TextBuilder.decodeAndAppend(new byte[]{}, 10, new StringBuilder(), stratum));
        }
        if (transmitTime == 0) {
            throw new SntpException(NativeStringDecoder.decodeString(new byte[]{}, 132));
        }
    }



    /**
     * Converts a 64-bit NTP timestamp, with 32-bit seconds since the NTP era and a 32-bit
     * fraction, to Unix milliseconds. A fraction of 0x80000000 adds 500 ms. All-zero input returns
     * 0, which validateResponse rejects.
     */
    private long readTimestamp(byte[] buffer,int offset) {
        long seconds = readInt32(buffer, offset);
        long fraction = readInt32(buffer, offset + 4);
        if (seconds == 0 && fraction == 0) {
            return 0;
        }
        long time = ((seconds - MSIE_1970_OFFSET) * 1000);
        time += (fraction * 1000L) / 0x100000000L;
        return time;
    }

  
    /**
     * Reads four bytes big-endian as unsigned. The mask turns a negative byte such as 0xFF (-1)
     * into 255, so the sum stays in the range 0 to 2^32-1.
     */
    private  long readInt32(byte[] buffer,int i) {
        int i1 = buffer[i];
        if ((i1 & 0x80) == 0x80) i1 = ((i1 & 0x7f) + 0x80);
        int i2 = buffer[i + 1];
        if ((i2 & 0x80) == 0x80) i2 = ((i2 & 0x7f) + 0x80);
        int i3 = buffer[i + 2];
        if ((i3 & 0x80) == 0x80) i3 = ((i3 & 0x7f) + 0x80);
        int i4 = buffer[i + 3];
        if ((i4 & 0x80) == 0x80) i4 = ((i4 & 0x7f) + 0x80);
        return ((long) i1 << 24) +
                ((long) i2 << 16) +
                ((long) i3 << 8) +
                i4;
    }

    /**
     * Does the inverse of readTimestamp. For 1500 ms it writes seconds 1 plus the era offset and
     * fraction (500<<32)/1000 = 0x80000000. Zero ticks writes eight zero bytes.
     */
    private void writeTimestamp(byte[] buffer, int offset, long ticks) {
        if (ticks == 0) {
            Arrays.fill(buffer, offset, offset + 8, (byte) 0x0);
            return;
        }

        long seconds = ticks / 1000;
        long fraction = ((ticks - seconds * 1000) << 32) / 1000L;

        seconds += MSIE_1970_OFFSET;

        buffer[offset++] = (byte) (seconds >> 24);
        buffer[offset++] = (byte) (seconds >> 16);
        buffer[offset++] = (byte) (seconds >> 8);
        buffer[offset++] = (byte) (seconds >> 0);

        buffer[offset++] = (byte) (fraction >> 24);
        buffer[offset++] = (byte) (fraction >> 16);
        buffer[offset++] = (byte) (fraction >> 8);
        // lowest fraction byte is filled with random noise
        buffer[offset++] = (byte) (Math.random() * 255);
    }



    /**
     * Holds the seconds between the NTP era start and the Unix epoch.
     */
    private static final long MSIE_1970_OFFSET = 2208988800L; 

    public long getClockOffset() {
        return clockOffset;
    }

    /**
     * Thrown only by validateResponse and caught inside requestTime, so callers never see it.
     */
    public static class SntpException extends Exception {
        public SntpException(String message) {
            super(message);
        }
    }
}
