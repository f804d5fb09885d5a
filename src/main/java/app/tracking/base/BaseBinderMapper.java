package app.tracking.base;

/** Binder mapper of a module whose bound layouts are not in this tree; it answers no lookup. */
public class BaseBinderMapper extends app.databinding.base.BaseBinderMapper {
}
