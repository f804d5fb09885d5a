package app.ui.tabs;

import app.ui.core.common.binding.DataMapperThree;

/**
 * The data-binding mapper of a library module whose bound layouts are not part of this tree: the
 * empty module mapper {@link DataMapperThree} under the name the app mapper uses.
 */
public class TabsDataBinderMapper extends DataMapperThree {
}
