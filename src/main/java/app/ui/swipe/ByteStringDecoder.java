package app.ui.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

/**
 * The pager whose pages a {@link PageTransformer} moves: a {@link ViewPager} whose transformers also
 * learn which pager the page belongs to.
 */
public class ByteStringDecoder extends ViewPager {

    public interface PageTransformer {
        void transformPage(ByteStringDecoder pager, View page, float position);
    }

    public ByteStringDecoder(Context context) {
        super(context);
    }

    public ByteStringDecoder(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPageTransformer(boolean reverseDrawingOrder, @Nullable PageTransformer transformer) {
        setPageTransformer(reverseDrawingOrder,
                transformer == null ? null : (ViewPager.PageTransformer) (page, position) -> transformer.transformPage(this, page, position));
    }
}
