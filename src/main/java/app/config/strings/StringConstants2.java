/*
 * Holds two groups of shared string values, each produced by a static decode call with an empty
 * byte array and a number. Each value is computed once, in declaration order, when its nested
 * class is first initialized. The two nested classes initialize independently of each other and of
 * the outer class, so reading one group never runs the other's decode calls. Nothing here reads
 * the values; the fields are public and not final, so any code may reassign them, and every reader
 * sees the new value.
 */
package app.config.strings;

import app.common.text.codec.strings.StringDecoder;
import com.y.nativecodec.NativeStringDecoder;

/**
 * String constants decoded once when the nested classes are initialized.
 */
public final class StringConstants2 {
    
    /**
     * Its forty fields are filled by two decoders. A call that throws stops class initialization
     * with ExceptionInInitializerError, and later accesses to the class then fail with
     * NoClassDefFoundError.
     */
    public static final class PrimaryStrings {
        
        /**
         * The second argument is passed through as given. Fields with the same decoder and
         * arguments repeat the same call, as primaryValue01 and primaryValue18 both do with 218.
         */
        public static String primaryValue01 = StringDecoder.decode(new byte[] {}, 218);

        public static String primaryValue02 = StringDecoder.decode(new byte[] {}, 197);

        public static String primaryValue03 = StringDecoder.decode(new byte[] {}, 1);

        public static String primaryValue04 = StringDecoder.decode(new byte[] {}, 255);

        /**
         * This field uses NativeStringDecoder rather than StringDecoder. The two decoders are
         * mixed freely, so the same number can go to either one: 222 goes to NativeStringDecoder
         * here and to StringDecoder for primaryValue33.
         */
        public static String primaryValue05 = NativeStringDecoder.decode(new byte[] {}, 222);

        public static String primaryValue06 = StringDecoder.decode(new byte[] {}, 132);

        public static String primaryValue07 = NativeStringDecoder.decode(new byte[] {}, 156);

        public static String primaryValue08 = NativeStringDecoder.decode(new byte[] {}, 90);

        public static String primaryValue09 = NativeStringDecoder.decode(new byte[] {}, 162);

        public static String primaryValue10 = NativeStringDecoder.decode(new byte[] {}, 249);

        public static String primaryValue11 = NativeStringDecoder.decode(new byte[] {}, 219);

        public static String primaryValue12 = StringDecoder.decode(new byte[] {}, 85);

        public static String primaryValue13 = NativeStringDecoder.decode(new byte[] {}, 247);

        public static String primaryValue14 = StringDecoder.decode(new byte[] {}, 49);

        public static String primaryValue15 = NativeStringDecoder.decode(new byte[] {}, 82);

        public static String primaryValue16 = NativeStringDecoder.decode(new byte[] {}, 9);

        public static String primaryValue17 = NativeStringDecoder.decode(new byte[] {}, 2);

        /**
         * This call matches primaryValue01's call exactly, and it runs again as a separate call
         * during initialization.
         */
        public static String primaryValue18 = StringDecoder.decode(new byte[] {}, 218);

        public static String primaryValue19 = StringDecoder.decode(new byte[] {}, 242);

        public static String primaryValue20 = StringDecoder.decode(new byte[] {}, 91);

        public static String primaryValue21 = NativeStringDecoder.decode(new byte[] {}, 244);

        public static String primaryValue22 = NativeStringDecoder.decode(new byte[] {}, 196);

        public static String primaryValue23 = StringDecoder.decode(new byte[] {}, 232);

        public static String primaryValue24 = StringDecoder.decode(new byte[] {}, 178);

        public static String primaryValue25 = NativeStringDecoder.decode(new byte[] {}, 48);

        public static String primaryValue26 = StringDecoder.decode(new byte[] {}, 66);

        public static String primaryValue27 = NativeStringDecoder.decode(new byte[] {}, 111);

        public static String primaryValue28 = StringDecoder.decode(new byte[] {}, 97);

        public static String primaryValue29 = StringDecoder.decode(new byte[] {}, 107);

        public static String primaryValue30 = NativeStringDecoder.decode(new byte[] {}, 16);

        public static String primaryValue31 = NativeStringDecoder.decode(new byte[] {}, 17);

        public static String primaryValue32 = NativeStringDecoder.decode(new byte[] {}, 250);

        public static String primaryValue33 = StringDecoder.decode(new byte[] {}, 222);

        public static String primaryValue34 = StringDecoder.decode(new byte[] {}, 74);

        public static String primaryValue35 = NativeStringDecoder.decode(new byte[] {}, 233);

        public static String primaryValue36 = NativeStringDecoder.decode(new byte[] {}, 115);

        public static String primaryValue37 = NativeStringDecoder.decode(new byte[] {}, 238);

        public static String primaryValue38 = StringDecoder.decode(new byte[] {}, 125);

        public static String primaryValue39 = NativeStringDecoder.decode(new byte[] {}, 105);

        public static String primaryValue40 = NativeStringDecoder.decode(new byte[] {}, 176);
    }
    
    /**
     * Unlike PrimaryStrings, this class is not final, so it can be subclassed. Reading a static
     * field through a subclass still initializes only this class, because that is where the field
     * is declared.
     */
    public static class SecondaryStrings {
        
        public static String secondaryValue01 = StringDecoder.decode(new byte[] {}, 195);

        public static String secondaryValue02 = NativeStringDecoder.decode(new byte[] {}, 197);

        /**
         * This field is set to null with no decode call, so readers must handle null here.
         */
        public static String secondaryValue03 = null;

        public static String secondaryValue04 = NativeStringDecoder.decode(new byte[] {}, 211);

        public static String secondaryValue05 = NativeStringDecoder.decode(new byte[] {}, 168);

        public static String secondaryValue06 = NativeStringDecoder.decode(new byte[] {}, 193);

        public static String secondaryValue07 = NativeStringDecoder.decode(new byte[] {}, 20);

        /**
         * This field is also null, like secondaryValue03.
         */
        public static String secondaryValue08 = null;

        public static String secondaryValue09 = NativeStringDecoder.decode(new byte[] {}, 237);

        /**
         * StringDecoder gets 207 here, while secondaryValue15 sends the same number to
         * NativeStringDecoder.
         */
        public static String secondaryValue10 = StringDecoder.decode(new byte[] {}, 207);

        public static String secondaryValue11 = StringDecoder.decode(new byte[] {}, 242);

        public static String secondaryValue12 = NativeStringDecoder.decode(new byte[] {}, 30);

        public static String secondaryValue13 = NativeStringDecoder.decode(new byte[] {}, 117);

        public static String secondaryValue14 = NativeStringDecoder.decode(new byte[] {}, 160);

        public static String secondaryValue15 = NativeStringDecoder.decode(new byte[] {}, 207);

        public static String secondaryValue16 = NativeStringDecoder.decode(new byte[] {}, 60);

        public static String secondaryValue17 = NativeStringDecoder.decode(new byte[] {}, 182);

        public static String secondaryValue18 = StringDecoder.decode(new byte[] {}, 58);

        /**
         * The number is passed to the decoder unchanged like every other second argument, with no
         * special handling in this class.
         */
        public static String secondaryValue19 = StringDecoder.decode(new byte[] {}, 0);

        public static String secondaryValue20 = NativeStringDecoder.decode(new byte[] {}, 106);

        /**
         * This is the last initializer to run. If any earlier call in this class throws, this
         * field is never assigned and the whole class stays unusable.
         */
        public static String secondaryValue21 = NativeStringDecoder.decode(new byte[] {}, 232);
    }
}
