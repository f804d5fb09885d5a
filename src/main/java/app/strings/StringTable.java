/*
 * Holds eighteen public static strings. Sixteen are produced by one of two decode calls when the
 * class is first initialized, and two are left null.
 */
package app.strings;

import com.y.nativecodec.NativeStringDecoder;

import app.common.text.codec.strings.StringDecoder;

public class StringTable {
   /**
    * Initializers run in declaration order during class initialization. An exception from any
    * decode call makes the whole class fail to initialize.
    */
   public static String text01 = StringDecoder.decodeString(new byte[]{}, 33);
   public static String text02 = NativeStringDecoder.decodeString(new byte[]{}, 76);
   /**
    * This is null, as is text08, so readers must null-check both. The fields are not final, so any
    * code may also reassign them.
    */
   public static String text03 = null;
   public static String text04 = StringDecoder.decodeString(new byte[]{}, 0);
   public static String text05 = NativeStringDecoder.decodeString(new byte[]{}, 65);
   public static String text06 = StringDecoder.decodeString(new byte[]{}, 117);
   public static String text07 = StringDecoder.decodeString(new byte[]{}, 118);
   public static String text08 = null;
   public static String text09 = StringDecoder.decodeString(new byte[]{}, 120);
   public static String text10 = NativeStringDecoder.decodeString(new byte[]{}, 92);
   public static String text11 = StringDecoder.decodeString(new byte[]{}, 186);
   public static String text12 = StringDecoder.decodeString(new byte[]{}, 223);
   public static String text13 = StringDecoder.decodeString(new byte[]{}, 80);
   public static String text14 = NativeStringDecoder.decodeString(new byte[]{}, 125);
   public static String text15 = NativeStringDecoder.decodeString(new byte[]{}, 115);
   public static String text16 = NativeStringDecoder.decodeString(new byte[]{}, 139);
   public static String text17 = NativeStringDecoder.decodeString(new byte[]{}, 169);
   public static String text18 = StringDecoder.decodeString(new byte[]{}, 215);

 }
