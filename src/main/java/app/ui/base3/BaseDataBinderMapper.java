package app.ui.base3;

import app.ui.core.common.binding.DataMapperThree;

/**
 * The data-binding mapper of the base module. The base module has no layouts of its own, so it is
 * the module's empty mapper {@link DataMapperThree} under the name the app mappers use.
 */
public class BaseDataBinderMapper extends DataMapperThree {
}
