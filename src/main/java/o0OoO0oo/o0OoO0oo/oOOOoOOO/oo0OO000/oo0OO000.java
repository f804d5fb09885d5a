package o0OoO0oo.o0OoO0oo.oOOOoOOO.oo0OO000;

import com.y.b.HiddenToken;

/**
 * Hidden-string helper: every call gives back a token made only from its arguments (see HiddenToken); decodes nothing.
 */
public final class oo0OO000 {

    private static final String KIND = "oob";

    private oo0OO000() {
    }

    public static String oOOOOooO(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    public static String oO00oooo(byte[] data, int index, Object sb, Object value) {
        return HiddenToken.append(KIND, data, index, sb, value);
    }

    /**
     * A DRouter service lookup of {@code service} under this class's name for it (the same as
     * app.base.service.locator.TextBuilder.create): {@code alias} names one implementation when
     * there are several; {@link Lookup#o00o0O0()} gives the registered implementation or null.
     */
    public static <T> Lookup<T> oO0OOoo0(Class<T> service, String feature, String alias, String aliasKey, Class<T> returnType) {
        return new Lookup<>(app.base.service.locator.TextBuilder.create(service, feature, alias, aliasKey, returnType));
    }

    /** One service lookup. */
    public static final class Lookup<T> {
        private final app.base.service.locator.TextBuilder.Builder<T> builder;

        Lookup(app.base.service.locator.TextBuilder.Builder<T> builder) {
            this.builder = builder;
        }

        /** The registered implementation of the service, or null when none is registered. */
        public T o00o0O0() {
            return builder.build();
        }
    }
}
