/*
 * Maps integer key constants to values persisted through MmkvStore, storing ints directly and byte
 * arrays as hex text. Each supported key selects a storage name from a decoder call. The store and
 * load methods switch on the same constants: keys a method does not handle are ignored on store
 * and yield defaults on load. init does nothing, so no call order is required before use.
 */
package app.settings2;

import android.content.Context;

import ads.mediation.logging.MmkvStore;

import com.y.nativecodec.NativeStringDecoder;
import com.garrilix.DeviceInfo;

import app.common.text.codec.strings.StringDecoder;

public final class Settings2 {

    /**
     * KEY_12 and KEY_23 select int entries; KEY_19 to KEY_22, KEY_24 and KEY_25 select byte
     * entries.
     */
    public static final int KEY_15 = 15;

    public static final int KEY_21 = 21;

    public static final int KEY_19 = 19;

    public static final int KEY_22 = 22;

    public static final int KEY_24 = 24;

    public static final int KEY_20 = 20;

    public static final int KEY_25 = 25;

    public static final int KEY_12 = 12;
    public static final int KEY_23 = 23;

    public static final int KEY_16 = 16;

    private Settings2() {
    }

    /**
     * Empty; nothing is set up here and the context is not kept.
     */
    public static void init( Context context ) {
    }

    /**
     * Any key other than KEY_12 or KEY_23 falls to default, and nothing is written, with no error.
     */
    public static void storeInt( int key, int value ) {
        switch ( key ) {
            case KEY_12:
                MmkvStore.putInt( NativeStringDecoder.decodeString( new byte[]{}, 86 ), value );
                break;

            case KEY_23:
                MmkvStore.putInt( StringDecoder.decodeString( new byte[]{}, 160 ), value );
                break;

            default:
                break;
        }
    }

    public static int loadInt( int key ) {
        // Starts at 0, so unknown keys, absent entries and any exception all return 0.
        int res = 0;
        try {
            switch ( key ) {
                case KEY_12:
                    res = MmkvStore.getInt( NativeStringDecoder.decodeString( new byte[]{}, 181 ), 0 );
                    break;

                case KEY_23:
                    res = MmkvStore.getInt( StringDecoder.decodeString( new byte[]{}, 193 ), 0 );
                    break;

                default:
                    break;
            }
        } catch ( Exception e ) {
            // Failures are printed and swallowed, so callers cannot tell a read error from a
            // stored 0.
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Bytes are stored as the string from DeviceInfo.bytesToHex, and each byte key uses the same
     * decoder call here and in loadBytes, so a value stored under KEY_19 is read back by
     * loadBytes(KEY_19).
     */
    public static void storeBytes( int key, byte[] val ) {
        switch ( key ) {
            case KEY_19:
                MmkvStore.putString( NativeStringDecoder.decodeString( new byte[]{}, 62 ), DeviceInfo.bytesToHex( val ) );
                break;

            case KEY_20:
                MmkvStore.putString( StringDecoder.decodeString( new byte[]{}, 37 ), DeviceInfo.bytesToHex( val ) );
                break;

            case KEY_21:
                MmkvStore.putString( NativeStringDecoder.decodeString( new byte[]{}, 175 ), DeviceInfo.bytesToHex( val ) );
                break;

            case KEY_22:
                MmkvStore.putString( NativeStringDecoder.decodeString( new byte[]{}, 149 ), DeviceInfo.bytesToHex( val ) );
                break;

            case KEY_24:
                MmkvStore.putString( StringDecoder.decodeString( new byte[]{}, 105 ), DeviceInfo.bytesToHex( val ) );
                break;

            case KEY_25:
                MmkvStore.putString( StringDecoder.decodeString( new byte[]{}, 29 ), DeviceInfo.bytesToHex( val ) );
                break;

            default:
                break;
        }
    }

    public static byte[] loadBytes( int key ) {
        // Absent entries read as an empty string before conversion.
        String res = "";
        switch ( key ) {
            case KEY_19:
                res = MmkvStore.getString( NativeStringDecoder.decodeString( new byte[]{}, 62 ), "" );
                break;

            case KEY_20:
                res = MmkvStore.getString( StringDecoder.decodeString( new byte[]{}, 37 ), "" );
                break;

            case KEY_21:
                res = MmkvStore.getString( NativeStringDecoder.decodeString( new byte[]{}, 175 ), "" );
                break;

            case KEY_22:
                res = MmkvStore.getString( NativeStringDecoder.decodeString( new byte[]{}, 149 ), "" );
                break;

            case KEY_24:
                res = MmkvStore.getString( StringDecoder.decodeString( new byte[]{}, 105 ), "" );
                break;

            case KEY_25:
                res = MmkvStore.getString( StringDecoder.decodeString( new byte[]{}, 29 ), "" );
                break;

            default:
                // Unsupported keys return an empty array without touching storage.
                return "".getBytes();
        }

        // Reverses the encoding applied in storeBytes.
        return DeviceInfo.hexStringToBytes( res );
    }
}
