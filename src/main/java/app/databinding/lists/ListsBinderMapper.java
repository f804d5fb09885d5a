package app.databinding.lists;

import app.databinding.base.BaseBinderMapper;

/** Binder mapper of a module whose bound layouts are not in this tree; it answers no lookup. */
public class ListsBinderMapper extends BaseBinderMapper {
}
