package app.geo.model

/** An item that ItemRepository loads. */
class Item
