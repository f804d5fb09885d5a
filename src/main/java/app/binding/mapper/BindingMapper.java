/*
 * Maps layout resource ids to generated binding classes for the data binding runtime. A static
 * table turns each of twelve layout ids into an index from 1 to 12. getDataBinder switches on that
 * index, checks the root view's tag against a string returned by a decoder call, and builds the
 * matching LayoutNBinding. LayoutIdMap gives the reverse path from a tag string to a layout id,
 * and BrIdStrings maps binding-variable ids to names. collectDependencies returns six further
 * mappers, and getDataBinder returns null for a layout id outside its own table.
 */
package app.binding.mapper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.y.nativecodec.NativeStringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.widget.ui.layout.LayoutBinderMapper;
import app.binding.mapper.bindings.Layout10Binding;
import app.binding.mapper.bindings.Layout11Binding;
import app.binding.mapper.bindings.Layout12Binding;
import app.binding.mapper.bindings.Layout1Binding;
import app.binding.mapper.bindings.Layout2Binding;
import app.binding.mapper.bindings.Layout3Binding;
import app.binding.mapper.bindings.Layout4Binding;
import app.binding.mapper.bindings.Layout5Binding;
import app.binding.mapper.bindings.Layout6Binding;
import app.binding.mapper.bindings.Layout7Binding;
import app.binding.mapper.bindings.Layout8Binding;
import app.binding.mapper.bindings.Layout9Binding;
import app.util.text.builder.TextBuilder;
import app.common.text.codec.strings.StringDecoder;

public class BindingMapper extends DataBinderMapper {

	/**
	 * Keyed by layout resource id, with an index from 1 to 12 as the value. SparseIntArray.get
	 * returns 0 for an unknown key, which is why getDataBinder tests for a value above 0. The
	 * capacity 12 matches the twelve entries put below.
	 */
	private static final SparseIntArray LAYOUT_INDEX_MAP = new SparseIntArray(12);

	/**
	 * These are the switch labels for the twelve layouts. They start at 1 so that 0 stays free as
	 * the not-found result of the lookup.
	 */
	private static final int LAYOUT_INDEX_1 = 1;
	private static final int LAYOUT_INDEX_2 = 2;
	private static final int LAYOUT_INDEX_3 = 3;
	private static final int LAYOUT_INDEX_4 = 4;
	private static final int LAYOUT_INDEX_5 = 5;
	private static final int LAYOUT_INDEX_6 = 6;
	private static final int LAYOUT_INDEX_7 = 7;
	private static final int LAYOUT_INDEX_8 = 8;
	private static final int LAYOUT_INDEX_9 = 9;
	private static final int LAYOUT_INDEX_10 = 10;
	private static final int LAYOUT_INDEX_11 = 11;
	private static final int LAYOUT_INDEX_12 = 12;

	static {
        // Each layout resource needs a distinct index, or two layouts would be bound by the same
        // case. Adding a layout needs an entry here, a new index constant, a case in getDataBinder
        // and a name entry in LayoutIdMap.
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.hxn, LAYOUT_INDEX_1);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.odn, LAYOUT_INDEX_2);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.uqz, LAYOUT_INDEX_3);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.g5y, LAYOUT_INDEX_4);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.p6g, LAYOUT_INDEX_5);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.wtt, LAYOUT_INDEX_6);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.ekl, LAYOUT_INDEX_7);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.phx, LAYOUT_INDEX_8);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.ak0, LAYOUT_INDEX_9);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.hll, LAYOUT_INDEX_10);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.f7i, LAYOUT_INDEX_11);
        LAYOUT_INDEX_MAP.put(com.android.rich.mean.battery.R.layout.mnp, LAYOUT_INDEX_12);
	}

	/**
	 * Builds a new list on each call: the library's base adapters mapper first, then five app
	 * mappers in the order shown. The initial capacity 6 equals the number of adds.
	 */
	@Override
	public List<DataBinderMapper> collectDependencies() {
		ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
		{
            result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
		}
		{
            result.add(new app.binding.mapper3.ActivityBinderMapper());
		}
		{
            result.add(new app.binding.layout.root.LayoutBinderMapper());
		}
		{
            result.add(new app.ui.core.common.binding.DataMapperThree());
		}
		{
			result.add(new app.binding.core.CoreBinderMapper());
		}
		{
			result.add(new LayoutBinderMapper());
		}
		return result;
	}

	/**
	 * Looks up the index for layoutId. A positive index requires the view to carry a tag that
	 * equals the string decoded for that case. For example, an id mapped to index 3 whose tag
	 * matches returns a new Layout3Binding, while an id absent from LAYOUT_INDEX_MAP yields 0 and
	 * the method returns null.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
		int localizedLayoutId = LAYOUT_INDEX_MAP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = view.getTag();
			// A null tag is rejected here with a RuntimeException. A non-null tag that does not
			// match gets an IllegalArgumentException in the switch instead.
			if(tag == null) {
                String str = NativeStringDecoder.decodeString(new byte[]{},238);
				throw new RuntimeException(str);
			}
			switch(localizedLayoutId) {
				case  LAYOUT_INDEX_1: {
					// equals is called on the decoded string, not on the tag, so a tag of a type
					// other than String never matches and goes on to the exception below.
					if(NativeStringDecoder.decodeString(new byte[]{}, 40).equals(tag)) {
						return new Layout1Binding(bindingComponent, view);
					}
                    // Every case ends in a throw when its tag check fails. No case falls through
                    // into the next one. The exception message is built by TextBuilder from the
                    // tag.
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{}, 128, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_2: {
					// Cases differ in which decoder they call, StringDecoder or
					// NativeStringDecoder, and which TextBuilder message builder they use. Each
					// case pairs its check with its own binding class.
					if(StringDecoder.decode(new byte[]{}, 117).equals(tag)) {
						return new Layout2Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{},201, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_3: {
					if(StringDecoder.decode(new byte[]{}, 67).equals(tag)) {
						return new Layout3Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{}, 147, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_4: {
					if(StringDecoder.decode(new byte[]{}, 39).equals(tag)) {
						return new Layout4Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessageAlt(new byte[]{}, 43, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_5: {
					if(NativeStringDecoder.decodeString(new byte[]{}, 58).equals(tag)) {
						return new Layout5Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessageAlt(new byte[]{}, 31, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_6: {
					if(NativeStringDecoder.decodeString(new byte[]{}, 194).equals(tag)) {
						return new Layout6Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{}, 42, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_7: {
					if(NativeStringDecoder.decodeString(new byte[]{}, 217).equals(tag)) {
						return new Layout7Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{}, 156, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_8: {
					if(NativeStringDecoder.decodeString(new byte[]{}, 148).equals(tag)) {
						return new Layout8Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{}, 163, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_9: {
					if(NativeStringDecoder.decodeString(new byte[]{}, 170).equals(tag)) {
						return new Layout9Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessageAlt(new byte[]{}, 231, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_10: {
					if(StringDecoder.decode(new byte[]{}, 123).equals(tag)) {
						return new Layout10Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{}, 110, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_11: {
					if(StringDecoder.decode(new byte[]{}, 62).equals(tag)) {
						return new Layout11Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessageAlt(new byte[]{}, 237, new StringBuilder(), tag));
				}
				case  LAYOUT_INDEX_12: {
					if(StringDecoder.decode(new byte[]{}, 133).equals(tag)) {
						return new Layout12Binding(bindingComponent, view);
					}
                    throw new IllegalArgumentException(TextBuilder.buildErrorMessage(new byte[]{},25, new StringBuilder(), tag));
				}
			}
		}
		// Reached only when the index is 0, meaning the layout id is not in LAYOUT_INDEX_MAP,
		// because every case in the switch returns or throws.
		return null;
	}

	/**
	 * The multi-view variant checks only the array and the tag of its first view. For an unknown
	 * layout id, and for a known id whose first view has a tag, it returns null without building a
	 * binding.
	 */
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
		if(views == null || views.length == 0) {
			return null;
		}
		// This is the same lookup as in the single-view method: 0 means the id is not handled
		// here.
		int localizedLayoutId = LAYOUT_INDEX_MAP.get(layoutId);
		if(localizedLayoutId > 0) {
			final Object tag = views[0].getTag();
			if(tag == null) {
                throw new RuntimeException(NativeStringDecoder.decodeString(new byte[]{},32));
			}
		}
		return null;
	}

	/**
	 * Reverse lookup from a tag string to a layout resource id through LayoutIdMap. A null tag or
	 * an unknown name gives 0 rather than null, because the Integer from the map is unboxed only
	 * after its null check.
	 */
	@Override
	public int getLayoutId(String tag) {
		if (tag == null) {
			return 0;
		}
		Integer tmpVal = LayoutIdMap.LAYOUT_ID_BY_NAME.get(tag);
		return tmpVal == null ? 0 : tmpVal;
	}

	/**
	 * Returns the name for a binding-variable id from BrIdStrings. Ids other than 0 and 1 get
	 * null, since SparseArray.get returns null for a missing key.
	 */
	@Override
	public String convertBrIdToString(int localId) {
		String tmpVal = BrIdStrings.BR_NAMES.get(localId);
		return tmpVal;
	}

	/**
	 * The table is filled once, by the static initializer, when the class is first used. The
	 * private constructor stops instances from being created.
	 */
	public static class LayoutIdMap {

		public static final HashMap<String, Integer> LAYOUT_ID_BY_NAME = new HashMap<String, Integer>(12);

		static {
            // Each key is a decoder result for one of the twelve layouts. If two calls produced
            // the same string, the later put would replace the earlier entry, and that layout id
            // could no longer be reached through getLayoutId.
            LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{}, 40), com.android.rich.mean.battery.R.layout.hxn);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 42), com.android.rich.mean.battery.R.layout.odn);
            LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{},86), com.android.rich.mean.battery.R.layout.uqz);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 155), com.android.rich.mean.battery.R.layout.g5y);
            LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{},107), com.android.rich.mean.battery.R.layout.p6g);
            LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{},201), com.android.rich.mean.battery.R.layout.wtt);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 46), com.android.rich.mean.battery.R.layout.ekl);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 84), com.android.rich.mean.battery.R.layout.phx);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 185), com.android.rich.mean.battery.R.layout.ak0);
            LAYOUT_ID_BY_NAME.put(NativeStringDecoder.decodeString(new byte[]{},111), com.android.rich.mean.battery.R.layout.hll);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 235), com.android.rich.mean.battery.R.layout.f7i);
            LAYOUT_ID_BY_NAME.put(StringDecoder.decode(new byte[]{}, 55), com.android.rich.mean.battery.R.layout.mnp);
		}

		private LayoutIdMap() {}
	}

	/**
	 * Holds the names for the two binding-variable ids 0 and 1, filled once when the class
	 * initializes.
	 */
	public static class BrIdStrings {

		public static final SparseArray<String> BR_NAMES = new SparseArray<String>(2);

		static {
            BR_NAMES.put(0, NativeStringDecoder.decodeString(new byte[]{},83));
            BR_NAMES.put(1, NativeStringDecoder.decodeString(new byte[]{},244));
		}

		private BrIdStrings() {}
	}
}
