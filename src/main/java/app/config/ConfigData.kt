package app.config

/** One event record uploaded to the config server. */
class ConfigData
