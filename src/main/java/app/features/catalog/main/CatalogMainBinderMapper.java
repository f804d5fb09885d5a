package app.features.catalog.main;

import app.databinding.base.BaseBinderMapper;

/** Binder mapper of a module whose bound layouts are not in this tree; it answers no lookup. */
public class CatalogMainBinderMapper extends BaseBinderMapper {
}
