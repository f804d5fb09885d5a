package app.common.binding;

import app.databinding.base.BaseBinderMapper;

/** Binder mapper of a module whose bound layouts are not in this tree; it answers no lookup. */
public class CommonBinderMapper extends BaseBinderMapper {
}
