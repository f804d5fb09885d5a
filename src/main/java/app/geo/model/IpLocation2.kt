package app.geo.model

/** The answer of the IP info lookup (cy/getIpInfo); no field of it is read. */
class IpLocation2
