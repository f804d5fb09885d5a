/*
 * An RxJava error consumer that unwraps wrapper exceptions and passes the underlying throwable to
 * Logger2. It uses a separate message for undeliverable errors, for missing onError handlers and
 * for everything else.
 */
package app.ui.base2;

import com.y.nativecodec.NativeStringDecoder;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

import app.logging.Logger2;

import app.common.text.codec.strings.StringDecoder;

public class RxErrorHandler implements Consumer<Throwable> {
    @Override
    public void accept(Throwable throwable) {
        if (throwable instanceof UndeliverableException) {
            throwable = ((UndeliverableException) throwable).getCause();
            Logger2.logException(throwable, NativeStringDecoder.decodeString(new byte[]{}, 237));
        } else if (throwable instanceof OnErrorNotImplementedException) {
            // Keeps the wrapper itself when it carries no cause, so the log always gets a
            // throwable.
            throwable = throwable.getCause() != null ? throwable.getCause() : throwable;
            Logger2.logException(throwable, StringDecoder.decodeString(new byte[]{}, 17));
        } else {
            Logger2.logException(throwable, NativeStringDecoder.decodeString(new byte[]{}, 55));
        }

    }
}
